/*
 * Lists ongoing manga by posting form data to listPath and parsing the reply with Jsoup, adds a
 * page of rows on each load-more, and records opened articles in RecentDatabase. The first visible
 * setUserVisibleHint runs FetchOngoingTask. Its background step stores the reply in document, and
 * its main-thread step parses the reply into the shared articles list and notifies the adapter.
 */
package comm.manga.darkk.view.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import butterknife.BindView;

import comm.manga.darkk.R;
import comm.manga.darkk.util.LoadMoreListView;
import comm.manga.darkk.view.activity.DetailArticleActivity;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import unnamed.AppConstants;
import unnamed.Article;
import unnamed.ArticleListAdapter;
import unnamed.BaseFragment;
import unnamed.RecentDatabase;

public class OngoingFragment extends BaseFragment {

	@BindView(R.id.recyler_article)
	LoadMoreListView recycler;
	@BindView(R.id.prgLoading)
	ProgressBar mPrgLoading;
	ArticleListAdapter adapter;
	/**
	 * parseArticles appends to this list, and the adapter and the click handler read it. Nothing
	 * in this class clears it, so the rows from each page stack up.
	 */
	ArrayList<Article> articles = new ArrayList<>();
	public int page = 1;
	Document document;//JSOUP
	/**
	 * Starts true so the first call of setUserVisibleHint with isvisible true fetches; later
	 * visible calls do not fetch again.
	 */
	boolean needsLoad = true;


	@Override
	public final int getLayoutResId() {
		// This is the same layout as NewestFragment, which is why the binding looks up the same
		// recyler_article and prgLoading ids.
		return R.layout.fragment_newest;
	}


	@Override
	public final void setupViews() {
		mPrgLoading.setVisibility(View.VISIBLE);

		adapter = new ArticleListAdapter(getActivity(), articles);
		recycler.setAdapter(adapter);
		//Loadmore
		recycler.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				//tambah page terbaru
				if (page <= 7) {
					page += 1;
					new FetchOngoingTask().execute();
				} else {
					recycler.loadComplete();
				}

			}

		});
		recycler.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
				
				Article article = articles.get(position);
				
				Intent i = new Intent(getActivity(), DetailArticleActivity.class);
				i.putExtra("url_article", article.url);
				i.putExtra("article_title", article.title);
				getActivity().startActivity(i);				
				
				// When a row already exists for this url it is deleted before addRecent, so
				// reopening an article removes and re-adds it rather than only adding it.
				if (RecentDatabase.getInstance(getActivity()).getCountByUrl(article.url)!=0) {
					
					   RecentDatabase.getInstance(getActivity()).deleteByUrl(article.url);
					}
				RecentDatabase.getInstance(getActivity()).addRecent(article.title,article.url);
				
			}
		});


	}

	// get data from websites
	@Override
	public final void setUserVisibleHint(boolean isvisible) {
		super.setUserVisibleHint(isvisible);
		if (isvisible) {
			if (needsLoad) {
				new FetchOngoingTask().execute();
			}
			needsLoad = false;
		}


	}

	//Fetch data from websites
	final class FetchOngoingTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {

			return fetchPage();
		}

		private Void fetchPage() {
			// post() sends the fields as a form body. page goes out as its decimal string, so the
			// first load-more sends "2".
			try {
				// Both branches send the X-Requested-With header to listPath. Mode "1" asks for
				// status both plus mangaName, the other asks for status ongoing. Both send page.
				document = AppConstants.sourceMode.equals("1")?
						Jsoup.connect(AppConstants.baseUrl+AppConstants.listPath).header("X-Requested-With","XMLHttpRequest")
								.data("type","all").data("status","both").data("manga-name", AppConstants.mangaName).data("page", String.valueOf(page)).post()
						:
						Jsoup.connect(AppConstants.baseUrl+AppConstants.listPath).header("X-Requested-With","XMLHttpRequest")
								.data("type","all").data("status","ongoing").data("page", String.valueOf(page)).post();
			} catch (IOException e) {
				// On an IOException, document becomes null, and onPostExecute then skips parsing
				// and notifying.
				document = null;
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);
			// The spinner hides on every result, while loadComplete runs only after a document was
			// parsed.
			mPrgLoading.setVisibility(View.GONE);
			if (document != null) {
				parseArticles(document);
				adapter.notifyDataSetChanged();
				recycler.loadComplete();
			}
		}

	}

	//JSOUP
	private ArrayList<Article> parseArticles(Document document) {
		try {
			if (document != null) {
				// Each itemSelector element gives one Article, titled from its first h2.
				// description is the element's whole text, so it also holds the title and any
				// other text inside it. A missing h2, img or a leaves that field unset, and an
				// exception ends the loop while keeping the rows added so far.
				for (final Element element : document.getElementsByClass(AppConstants.itemSelector)) {
					Article article = new Article();
					Element header = element.select("h2").first();
					Element image = element.select("img").first();
					Element url = element.select("a").first();
					if (header != null)
						article.title = header.text();
					if (image != null)
						article.imageUrl = image.attr("src");
					if (url != null)
						article.url = url.attr("href");
					article.description = element.text();
					articles.add(article);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return articles;
	}

}
