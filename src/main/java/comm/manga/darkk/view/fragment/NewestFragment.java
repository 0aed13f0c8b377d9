/*
 * Lists articles scraped with Jsoup from a web page, loads more pages as the list is scrolled, and
 * records each opened article in RecentDatabase. setupViews puts the adapter over the shared
 * articles list. The first visible setUserVisibleHint starts FetchNewestTask: its background step
 * stores the page in document, and its main-thread step parses that page into articles and
 * refreshes the list. Each load-more call advances page and runs the task again, so rows
 * accumulate across pages.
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

public class NewestFragment extends BaseFragment {

	@BindView(R.id.recyler_article)
	LoadMoreListView recycler;
	@BindView(R.id.prgLoading)
	ProgressBar mPrgLoading;
	ArticleListAdapter adapter;
	/**
	 * parseArticles appends to this list, and the adapter and the click handler read it. Nothing
	 * in this class clears it, so each fetch adds rows.
	 */
	ArrayList<Article> articles = new ArrayList<>();
	public int page = 1;
	Document document;//JSOUP
	/**
	 * Gates the first fetch: it runs only when setUserVisibleHint gets isvisible true while this
	 * is set, and the first such call clears it.
	 */
	boolean needsLoad = true;
	@Override
	public final int getLayoutResId() {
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
					new FetchNewestTask().execute();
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
				// opening an article again removes and re-adds it instead of only adding it.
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
				new FetchNewestTask().execute();
			}
			needsLoad = false;
		}


	}

	//Fetch data from websites
	final class FetchNewestTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {

			return fetchPage();
		}

		private Void fetchPage() {
			try {
				// In mode "1" the URL is baseUrl plus listPath and leaves page out. Otherwise
				// pagePath is followed by the current page number, so page 3 appends 3.
				document = Jsoup.connect(AppConstants.baseUrl + (AppConstants.sourceMode.equals("1")?AppConstants.listPath:
								AppConstants.pagePath + page)).get();
			} catch (IOException e) {
				// A failed fetch leaves document null, and onPostExecute checks for that before
				// parsing.
				document = null;
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);
			// The spinner is hidden after every fetch, but the list's loading state ends only when
			// a document arrived.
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
				// Each element with the class in itemSelector becomes one Article, and a missing
				// h3, img, a, p or aye_icon child leaves that field unset. An exception stops the
				// loop and keeps the rows added so far. The return value is the same shared list.
				for (final Element element : document.getElementsByClass(AppConstants.itemSelector)) {
					Article article = new Article();
					Element header = element.select("h3").first();
					Element image = element.select("img").first();
					Element url = element.select("a").first();
					Element description = element.select("p").first();
					Element type = element.getElementsByClass("aye_icon").first();
					if (header != null)
						article.title = header.text();
					if (image != null)
						article.imageUrl = image.attr("src");
					if (url != null)
						article.url = url.attr("href");
					if (description != null)
						article.description = description.text();
					if (type != null)
						article.type=type.text();
					articles.add(article);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return articles;
	}

}
