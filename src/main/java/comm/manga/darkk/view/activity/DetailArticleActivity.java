/*
 * Shows one article's details and chapter list by fetching its page, parsing it with Jsoup and
 * filling the views, then opens chapters in an installed external reader or in
 * ViewPictureActivity. initViews reads the extras, wires the toggles and favorite button, and
 * starts ArticleLoadTask. The task's background step stores the parsed page in document and the
 * panel text in genres; its main-thread step fills the header, may close the screen for some
 * genres, then calls getChapters to build the list. The per-article preferences map each title to
 * the last chapter URL sent to the reader; onResume uses that entry to show or hide the resume
 * button.
 */
package comm.manga.darkk.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ivbaranov.mfb.MaterialFavoriteButton;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import comm.manga.darkk.R;
import comm.manga.darkk.adapter.DetailChapterAdapter;
import comm.manga.darkk.view.base.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.jsoup.select.Selector;

import unnamed.AppConstants;
import unnamed.AppPrefs;
import unnamed.ArticleDetail;
import unnamed.ChapterItem;
import unnamed.FavoriteItem;
import unnamed.FavoriteManager;
import unnamed.FavoritesStore;

/**
 * Shows one article's details and chapter list, loaded from articleUrl in a background task.
 * Chapters open in the external package AppConstants.TARGET_PACKAGE only when it is installed and
 * the stored option is above 3; otherwise they open in ViewPictureActivity.
 */
public class DetailArticleActivity extends BaseActivity implements DetailChapterAdapter.ChapterClickListener {
    @BindView(R.id.prgLoading)
    ProgressBar mPrgLoading;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.rl_action_left)
    RelativeLayout rlLeft;
    @BindView(R.id.imv_action_left)
    ImageView imvLeft;
    @BindView(R.id.abl_toolbar)
    AppBarLayout ablToolbar;
    @BindView(R.id.img_thumbnail)
    ImageView imgThumbnail;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_last_update)
    TextView tvLastUpdate;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.tv_genres)
    TextView tvGenres;
    @BindView(R.id.tv_rating)
    TextView tvRating;
    @BindView(R.id.toggle_chapter)
    ToggleButton toggleChapter;
    @BindView(R.id.toggle_summary)
    ToggleButton toggleSummary;
    @BindView(R.id.toggle_resume)
    ToggleButton toggleResume;
    @BindView(R.id.toggle_firt)
    ToggleButton toggleFirst;
    @BindView(R.id.rcv_chapter)
    RecyclerView rcvChapter;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.img_favorite)
    MaterialFavoriteButton imgFavorite;
    @BindView(R.id.linear_favorite)
    LinearLayout linearFavorite;

    /**
     * Filled by getChapters and shared with the adapter, so click positions index straight into
     * it.
     */
    ArrayList<ChapterItem> chapters = new ArrayList<>();
    /**
     * Read by ArticleLoadTask.onPostExecute to decide whether the genre check runs.
     */
    boolean isFavorite = false;
    /**
     * Both the address fetched by ArticleLoadTask and the key used to match stored favorites.
     */
    String articleUrl;
    /**
     * Shown in the toolbar, and used in the per-article preferences as the key under which
     * openInReader stores the last chapter URL.
     */
    String articleTitle;

    /**
     * Whole text of the page's "panel-primary" block, assigned on the background thread by
     * fetchDetails; it stays null until then, or if the fetch fails.
     */
    String genres;
    /**
     * Parsed page kept from fetchDetails so getChapters can read the chapter list later on the
     * main thread.
     */
    Document document = null;
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    DetailChapterAdapter chapterAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through DetailArticleActivity_ViewBinding; a view id missing
        // from the layout makes the binding throw.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        // Layout resource whose view ids the generated binding looks up.
        return R.layout.activity_detail_article;
    }

    @Override
    public void initViews() {
        // read the article from the extras
        if (getIntent().getExtras() != null) {
            articleUrl = getIntent().getStringExtra("url_article");
            articleTitle = getIntent().getStringExtra("article_title");
            // The title is also written to the default shared preferences, and that preferences
            // object is kept in AppPrefs.preferences; commit writes synchronously.
            SharedPreferences.Editor editor = (AppPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(this)).edit();
            editor.putString("article_title", articleTitle);
            editor.commit();
        }
        // Per-article store: openInReader writes the last chapter URL under the title, and
        // onResume reads it back.
        preferences = getSharedPreferences(AppConstants.DETAIL_PREFS_NAME, MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        tvTitleToolbar.setText(articleTitle);

        // start control views of rcv chapter
        rlLeft.setVisibility(View.VISIBLE);
        imvLeft.setImageResource(R.drawable.back);
        // The left toolbar action acts as a back button and just finishes this screen.
        rlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcvChapter.setLayoutManager(layoutManager);

        toggleSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each toggle re-checks itself, because a ToggleButton click would otherwise flip
                // it off, and unchecks the other three so they behave like one selection group.
                toggleSummary.setChecked(true);
                toggleChapter.setChecked(false);
                toggleResume.setChecked(false);
                toggleFirst.setChecked(false);
                tvSummary.setVisibility(View.VISIBLE);
                rcvChapter.setVisibility(View.GONE);
            }
        });

        toggleChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the chapter list and hides the summary, the reverse of the summary toggle.
                toggleChapter.setChecked(true);
                tvSummary.setVisibility(View.GONE);
                toggleResume.setChecked(false);
                toggleFirst.setChecked(false);
                rcvChapter.setVisibility(View.VISIBLE);
                toggleSummary.setChecked(false);
            }
        });

        toggleFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFirst.setChecked(true);
                toggleChapter.setChecked(false);
                toggleResume.setChecked(false);
                toggleSummary.setChecked(false);
                // Opens the last element of chapters. If the list is still empty, get(-1) throws
                // and the outer catch swallows it, so nothing opens.
                try {
                    PackageManager pm = getPackageManager();
                    PackageInfo info = null;
                    try {
                        info = pm.getPackageInfo(AppConstants.TARGET_PACKAGE, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (null != info) {
                        // The option defaults to 1, so without a stored value the chapter goes to
                        // ViewPictureActivity even when the reader is installed; for example, 4
                        // goes to the reader and 3 does not.
                        int option = preferences.getInt(AppConstants.KEY_OPTION, 1);
                        if (option > 3) {
                            openInReader(chapters.get(chapters.size() - 1).url, "n");
                        } else {
                            Intent intent = new Intent(DetailArticleActivity.this, ViewPictureActivity.class);
                            intent.putExtra(AppConstants.EXTRA_CHAPTER_URL, chapters.get(chapters.size() - 1).url);
                            intent.putExtra("KEY_SEND_NAME", articleTitle);
                            intent.putExtra("KEY_SEND_GENRES", genres);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(DetailArticleActivity.this, ViewPictureActivity.class);
                        intent.putExtra(AppConstants.EXTRA_CHAPTER_URL, chapters.get(chapters.size() - 1).url);
                        intent.putExtra("KEY_SEND_NAME", articleTitle);
                        intent.putExtra("KEY_SEND_GENRES", genres);
                        startActivity(intent);
                    }
                } catch (Exception e) {

                }
            }
        });

        // mark the button when this article is among the stored favorites
        try {
            Gson parser = new Gson();
            // Favorites are stored as one JSON array string; each element is parsed with Gson into
            // a FavoriteItem and matched on its url.
            JSONArray favorites = new JSONArray();
            FavoritesStore store = new FavoritesStore(this);
            String json = store.getFavoritesJson();
            if (json != null && !json.isEmpty()) {
                favorites = new JSONArray(json);
            }
            for (int i = 0; i < favorites.length(); i++) {
                FavoriteItem item = parser.fromJson(favorites.get(i).toString(), FavoriteItem.class);
                if (item.url.equals(articleUrl)) {
                    // Only sets the button to favorite and never clears it. This runs before the
                    // change listener is attached, so marking the button here does not call
                    // addFavorite again.
                    imgFavorite.setFavorite(true);
                }
            }
        } catch (Exception e) {
            // don't' handle this exception
        }
        imgFavorite.setColor(MaterialFavoriteButton.STYLE_WHITE);
        imgFavorite.setOnFavoriteChangeListener(new MaterialFavoriteButton.OnFavoriteChangeListener() {

            @Override
            public void onFavoriteChanged(MaterialFavoriteButton buttonView, boolean favorite) {
                if (favorite) {
                    // FavoriteManager.init runs before every add or remove, so each call starts
                    // from a fresh initialization with this activity.
                    FavoriteManager.init(DetailArticleActivity.this);
                    FavoriteManager.addFavorite(DetailArticleActivity.this, articleTitle, articleUrl);
                } else {
                    FavoriteManager.init(DetailArticleActivity.this);
                    FavoriteManager.removeFavorite(DetailArticleActivity.this, articleUrl);
                }
            }
        });

        // remember whether any favorites are stored at all
        try {
            // isFavorite means "any favorites string is stored", not "this article is a favorite".
            // Once the last favorite is removed nothing is stored, so it is false again.
            FavoritesStore store = new FavoritesStore(this);
            String json = store.getFavoritesJson();
            if (json != null && !json.isEmpty()) {
                isFavorite = true;
            } else {
                isFavorite = false;
            }
        } catch (Exception e) {
            // don't' handle this exception
        }

        // load the content afterwards
        mPrgLoading.setVisibility(View.VISIBLE);
        // The loading indicator stays visible until onPostExecute hides it.
        ArticleLoadTask task = new ArticleLoadTask();
        task.execute(new String[]{articleUrl});

        // init ad banner
        RelativeLayout adContainer = findViewById(R.id.adMobView);
        // The banner is created in code and added to the adMobView container, so the layout only
        // needs the empty container.
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(AppConstants.BANNER_AD_UNIT_ID);
        adContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Shared routing for list clicks: the external reader only when its package is found and the
     * stored option is above 3, otherwise launchViewer. NameNotFoundException just leaves info
     * null.
     */
    private void openChapter(int index) {
        PackageManager pm = getPackageManager();
        PackageInfo info = null;
        try {
            info = pm.getPackageInfo(AppConstants.TARGET_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (null != info) {
            int option = preferences.getInt(AppConstants.KEY_OPTION, 1);
            if (option > 3) {
                openInReader(chapters.get(index).url, "n");
            } else {
                launchViewer(index);
            }
        } else {
            launchViewer(index);
        }
    }

    /**
     * genres may still be null when this runs before the load finishes; any exception while
     * starting the activity is swallowed.
     */
    private void launchViewer(int index) {
        try {
            Intent intent = new Intent(DetailArticleActivity.this, ViewPictureActivity.class);
            intent.putExtra(AppConstants.EXTRA_CHAPTER_URL, chapters.get(index).url);
            intent.putExtra("KEY_SEND_NAME", articleTitle);
            intent.putExtra("KEY_SEND_GENRES", genres);
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    @Override
    public void onChapterClick(View view, int position) {
        // Clicks on the whole row and on its title both open the chapter at that adapter position;
        // other ids are ignored.
        switch (view.getId()) {
            case R.id.itemChap:
                openChapter(position);
                break;
            case R.id.tv_title:
                openChapter(position);
                break;
        }
    }

    public void openInReader(String url, String resume) {
        try {
            // The URL is committed before launching, so it is stored even when the launch then
            // fails; onResume later turns this entry into the resume button.
            preferencesEditor.putString(articleTitle, url).commit();
            Intent intent = new Intent();
            // Targets the reader's SplashActivity by explicit class name. FLAG_ACTIVITY_NEW_TASK
            // starts it in its own task.
            intent.setClassName(AppConstants.TARGET_PACKAGE, AppConstants.TARGET_PACKAGE + ".SplashActivity");
            intent.putExtra(AppConstants.EXTRA_CHAPTER_URL, url);
            intent.putExtra("KEY_SEND_NAME", articleTitle);
            // KEY_READING_OPTION is a string with default "0", separate from the int stored under
            // KEY_OPTION.
            intent.putExtra("KEY_SEND_OPTION", preferences.getString("KEY_READING_OPTION", "0"));
            intent.putExtra("KEY_SEND_RESUME", resume);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            // Any failure to start the reader, for example when the activity is not found, shows a
            // toast and opens the package's store page through the market: scheme.
            Toast.makeText(this, "View Manga on image viewer app, powerful image viewer, lots of options for viewers",
                    Toast.LENGTH_LONG).show();
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + AppConstants.TARGET_PACKAGE)));
        }
    }

    /**
     * Raw AsyncTask: doInBackground does the network fetch off the main thread, and onPostExecute
     * updates the views on the main thread.
     */
    final class ArticleLoadTask extends AsyncTask {
        private ArticleLoadTask() {
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            return fetchDetails((String[]) objects);
        }

        @Override
        protected void onPostExecute(Object o) {
            ArticleDetail detail = (ArticleDetail) o;
            super.onPostExecute(detail);
            try {
                mPrgLoading.setVisibility(View.GONE);
                // The second argument is a null callback, so a failed image load leaves the
                // thumbnail unchanged.
                Picasso.with(DetailArticleActivity.this).load(detail.thumbnailUrl).into(imgThumbnail, null);

                tvTitle.setText(detail.title);
                // tvAuthor and tvSummary both get the joined description text.
                tvAuthor.setText(detail.description);
                tvSummary.setText(detail.description);
                // adult genres are only filtered while no favorites are stored
                if (!isFavorite) {
                    // Substring checks over the whole panel text. For example, "Genres : Adult"
                    // closes the screen. "Adult, Ecchi, Romance" also closes it because "Action"
                    // is absent, but "Action, Adult, Ecchi" stays open. A null genres throws here
                    // and is swallowed.
                    if (genres.contains("Genres : Adult") ||
                            genres.contains("Smut") || genres.contains("Yaoi") || genres.contains("Yuri")) {
                        DetailArticleActivity.this.finish();
                        Toast.makeText(DetailArticleActivity.this, "Adult Content", Toast.LENGTH_SHORT).show();
                    }
                    if (!genres.contains("Action")) {
                        if (genres.contains("Adult") && genres.contains("Ecchi")) {
                            DetailArticleActivity.this.finish();
                            Toast.makeText(DetailArticleActivity.this, "Adult Content", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            } catch (Exception e) {

            }
            // Runs outside the try, so the chapter list is still built after a failed header
            // update, and also after finish() has been called.
            getChapters();
        }

        /**
         * The parsed page is kept in document for getChapters. A failed fetch, or a page without
         * the panel or its heading, leaves the fields not reached null.
         */
        private ArticleDetail fetchDetails(String... strings) {
            ArticleDetail articleDetail = new ArticleDetail();
            try {
                document = Jsoup.connect(strings[0]).get();
                if (document != null) {
                    // A page without "panel-primary" or an h1 inside it throws here, so the outer
                    // catch returns the detail with every field still null.
                    Element bodyEl = document.getElementsByClass("panel-primary").first();
                    genres = bodyEl.text();
                    String title = Selector.select("h1", bodyEl).first().text();
                    try {
                        // Thumbnail is the src of the first img in the first "panel-body" block; a
                        // missing block or image leaves thumbnailUrl null.
                        articleDetail.thumbnailUrl = document.getElementsByClass("panel-body")
                                .first().select("img").first().attr("src");
                    } catch (Exception e) {

                    }
                    try {
                        articleDetail.title = title;
                        articleDetail.genres = bodyEl.text();
                    } catch (Exception e) {

                    }
                    try {
                        Elements descElements = document.getElementsByClass("movie-detail");
                        StringBuilder descBuilder = new StringBuilder();
                        // Joins the texts of every "movie-detail" element with single spaces; for
                        // example, "A" and "B" give "A B", and no such elements give "".
                        for (Element descElement : descElements) {
                            if (descBuilder.length() > 0) {
                                descBuilder.append(" ");
                            }
                            descBuilder.append(descElement.text());
                        }
                        articleDetail.description = descBuilder.toString();
                    } catch (Exception e) {

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return articleDetail;
        }
    }

    /**
     * Reads the page kept by fetchDetails; a null document or a missing "chp_lst" block throws,
     * the catch ignores it, and the list stays empty.
     */
    private void getChapters() {
        try {
            Element chpList = document.getElementsByClass("chp_lst").first();
            Log.d("dev", "getChapters: " + chpList);
            Elements chapterElements = Selector.select("li", chpList);
            for (Element el : chapterElements) {
                ChapterItem chapterItem = new ChapterItem();
                // Every li needs a "val" element, an a element and a "dte" element; the first item
                // lacking one throws and ends the loop, keeping the items added before it.
                String name = el.getElementsByClass("val").first().text();
                String url = el.select("a").first().attr("href");
                String date = el.getElementsByClass("dte").first().text();
                chapterItem.name = name;
                chapterItem.url = url;
                chapterItem.date = date;
                chapters.add(chapterItem);
                // Each pass builds a new adapter over the shared list and installs it, so the
                // RecyclerView ends with one adapter covering every item added so far.
                chapterAdapter = new DetailChapterAdapter(DetailArticleActivity.this, chapters);
                rcvChapter.setAdapter(chapterAdapter);
                chapterAdapter.clickListener = this;
            }
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void onResume() {
        try {
            SharedPreferences prefs = getSharedPreferences(AppConstants.DETAIL_PREFS_NAME,
                    MODE_PRIVATE);
            // An empty result means openInReader has not stored a chapter for this title, so the
            // resume button is hidden.
            String urlStored = prefs.getString(articleTitle, "");
            if (urlStored.isEmpty()) {
                toggleResume.setVisibility(View.GONE);
            } else {
                toggleResume.setVisibility(View.VISIBLE);
                // The listener captures the URL read at this resume, so a URL stored later is only
                // picked up at the next onResume.
                toggleResume.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleResume.setChecked(true);
                        toggleChapter.setChecked(false);
                        toggleFirst.setChecked(false);
                        toggleSummary.setChecked(false);
                        PackageManager pm = getPackageManager();
                        PackageInfo info = null;
                        try {
                            info = pm.getPackageInfo(AppConstants.TARGET_PACKAGE, 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (null != info) {
                            int option = preferences.getInt(AppConstants.KEY_OPTION, 1);
                            if (option > 3) {
                                // Passes "y" as the resume flag, where the other paths pass "n";
                                // the same package and option check as openChapter decides the
                                // destination.
                                openInReader(urlStored, "y");
                            } else {
                                Intent intent = new Intent(DetailArticleActivity.this, ViewPictureActivity.class);
                                intent.putExtra(AppConstants.EXTRA_CHAPTER_URL, urlStored);
                                intent.putExtra("KEY_SEND_NAME", articleTitle);
                                intent.putExtra("KEY_SEND_GENRES", genres);
                                startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(DetailArticleActivity.this, ViewPictureActivity.class);
                            intent.putExtra(AppConstants.EXTRA_CHAPTER_URL, urlStored);
                            intent.putExtra("KEY_SEND_NAME", articleTitle);
                            intent.putExtra("KEY_SEND_GENRES", genres);
                            startActivity(intent);
                        }
                    }
                });
            }
        } catch (Exception e) {

        }
        // Called after the try block, so it runs even when the lookup above throws.
        super.onResume();
    }
}
