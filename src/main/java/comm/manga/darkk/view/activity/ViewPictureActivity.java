/*
 * Shows one manga chapter. onCreate reads the chapter URL, comic name and genres from the intent,
 * counts visits and clicks in shared preferences and sets up the banner and interstitial ads. It
 * then starts PageLoaderTask either directly or from an interstitial callback. PageLoaderTask
 * fetches the chapter page with Jsoup off the main thread and collects image URLs into pageUrls.
 * onPostExecute fills either the GestureViewPager (forward or reversed) or the PagesView reader,
 * chosen by the stored reading option. findNextChapter reads the next-chapter link from the same
 * document, and the Next handlers restart this activity with that URL.
 */
package comm.manga.darkk.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import comm.manga.darkk.R;
import comm.manga.darkk.readhorizoltal.GestureViewPager;
import comm.manga.darkk.readwebtoon.recyclerpager.RecyclerViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import unnamed.AppConstants;
import unnamed.HtmlText;
import unnamed.PageFragmentAdapter;
import unnamed.PagesView;

public class ViewPictureActivity extends AppCompatActivity {

    @BindView(R.id.layoutPage)
    RelativeLayout layoutPage;

    @BindView(R.id.tvNumberPage)
    TextView tvNumberPage;

    @BindView(R.id.layoutTitle)
    View layoutTitle;

    @BindView(R.id.gradient)
    View gradient;

    @BindView(R.id.viewpagerPicture)
    GestureViewPager viewPagerPicture;

    @BindView(R.id.btnBack)
    RelativeLayout btnBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    PageFragmentAdapter pagerAdapter;

    /**
     * Chapter page address with "/all-pages" appended in onCreate; PageLoaderTask fetches it only
     * when it contains "http".
     */
    public String chapterUrl = "";
    String title = "";
    /**
     * Empty until findNextChapter finds a link; every Next handler does nothing while it is empty.
     */
    String nextChapterUrl = "";
    /**
     * Image URLs of the current chapter, replaced by a new list on each load; reading option "2"
     * reverses it in place.
     */
    List<String> pageUrls = new ArrayList<String>();
    /**
     * Last fetched chapter page; stays null when the fetch is skipped or fails, and onPostExecute
     * then leaves the reader views untouched.
     */
    Document document;

    public String comicName = "";

    @BindView(R.id.btnNextComic)
    LinearLayout btnNextComic;

    /**
     * Vertical reader for reading option "1", looked up with findViewById in onCreate rather than
     * bound by ButterKnife.
     */
    PagesView readerView;

    @BindView(R.id.layoutProgressBar)
    RelativeLayout layoutProgressBar;

    @BindView(R.id.layoutBlack)
    LinearLayout layoutBlack;

    @BindView(R.id.imgdemo)
    ImageView imgdemo;

    private InterstitialAd interstitialAd;

    com.google.android.gms.ads.InterstitialAd adLoader;

    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Stored visit count read before this open's increment; above 20 interstitials are requested,
     * above 60 image addresses are altered in loadPages.
     */
    int visitCount;
    String genres;

    /**
     * Cleared by the first interstitial that loads from either network, so only that one is shown
     * and starts page loading.
     */
    boolean showAdOnLoad = true;
    /**
     * While true, a Facebook ad error starts page loading. It is cleared when loading starts; an
     * AdMob failure sets it, so a Facebook error that comes later still starts loading.
     */
    boolean adFailed = true;

    /**
     * Index into pageUrls of the next image loadNextImage fetches; it only grows, so a finished
     * image is not requested again by this activity.
     */
    int loadIndex = 0;

    /**
     * Fetches the chapter's images one at a time through Picasso into imgdemo: each success
     * advances loadIndex and recurses. The chain stops at the end of pageUrls or at the first
     * failed image, which leaves loadIndex unchanged, so a later call retries that image.
     */
    public void loadNextImage() {
        try {
            if (loadIndex < pageUrls.size()) {
                Picasso.with(this)
                        .load(pageUrls.get(loadIndex))
                        .into(imgdemo, new Callback() {
                            @Override
                            public void onSuccess() {
                                loadIndex++;
                                Log.d("lam", "onResourceReady: " + loadIndex);
                                loadNextImage();
                            }
                            @Override
                            public void onError() {
                            }
                        });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Must run after the document is loaded. If several link texts contain "NEXT" (any case), the
     * last one wins, kept without the "/all-pages" suffix that onCreate adds. Any exception leaves
     * nextChapterUrl and the button as they were.
     */
    void findNextChapter() {
        try {
            //SEARCH URL NEXT
            Elements listATags = document.getElementsByClass("list-switcher-2").first().select("a");
            for (Element link : listATags) {
                if (link.text().toUpperCase().contains("NEXT")) {
                    nextChapterUrl = link.attr("href").replace("/all-pages", "");
                }
            }
        } catch (Exception e) {
        }

        // Hides the Next button when the first "pull-left" block does not contain the next-chapter
        // address; if no next link was found the address is empty, contains("") is true, and the
        // button stays visible.
        try {
            //NOT NEXT OF COMIC
            String listComics = document.getElementsByClass("pull-left").first().toString();
            if (!listComics.contains(nextChapterUrl.replace("/all-pages", ""))) {
                findViewById(R.id.btnNextComic).setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Uses layoutTitle's visibility as the toggle state and fades the title bar and gradient in or
     * out over 500 ms. On fade-in the listener is reset to null so a pending fade-out listener
     * from an earlier toggle cannot set GONE after the view is shown again.
     */
    public void toggleTitleVisibility() {
        boolean isHide = layoutTitle.getVisibility() == View.GONE;
        if (isHide) {
            // Starting from alpha 0 makes the view fade in instead of jumping to fully visible.
            layoutTitle.setAlpha(0);
            layoutTitle.setVisibility(View.VISIBLE);
            layoutTitle
                    .animate()
                    .alpha(1)
                    .setDuration(500)
                    .setListener(null);

            gradient.setAlpha(0);
            gradient.setVisibility(View.VISIBLE);
            gradient
                    .animate()
                    .alpha(1)
                    .setDuration(500)
                    .setListener(null);

        } else {
            // Visibility becomes GONE only when the fade ends, so a toggle during the animation
            // still sees VISIBLE and fades back in.
            layoutTitle
                    .animate()
                    .alpha(0)
                    .setDuration(500)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            layoutTitle.setVisibility(View.GONE);
                        }
                    });

            gradient
                    .animate()
                    .alpha(0)
                    .setDuration(500)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            gradient.setVisibility(View.GONE);
                        }
                    });
        }
    }

    /**
     * Shows a 1-based position: item 0 of 12 pages gives "Page 1/12".
     */
    void updatePageNumberForward() {
        try {
            tvNumberPage.setText("Page " + (viewPagerPicture.getCurrentItem() + 1) + "/" + pageUrls.size());
        } catch (Exception e) {
        }
    }

    /**
     * In the reversed pager the number counts down from the end: with 12 pages item 11 shows "Page
     * 1/12" and item 0 shows "Page 12/12".
     */
    void updatePageNumberReverse() {
        try {
            tvNumberPage.setText("Page " + ((pageUrls.size() - viewPagerPicture.getCurrentItem())) + "/" + pageUrls.size());
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            try {
                // Hardware acceleration is turned on unless the genres contain "Webtoons"; a
                // missing extra makes genres null, the contains call throws into the empty catch,
                // and the flag is not set.
                genres = getIntent().getStringExtra("KEY_SEND_GENRES");
                if ( !genres.contains("Webtoons")) {

                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                }
            } catch (Exception e) {
            }

        setContentView(R.layout.activity_view_picture);
        ButterKnife.bind(this);

        prefs = getSharedPreferences(AppConstants.READER_PREFS_NAME,
                Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Defaults to 1 and is stored incremented, so the first open reads 1 and the second reads
        // 2.
        visitCount = prefs.getInt(AppConstants.KEY_VISIT_COUNT, 1);
        prefsEditor.putInt(AppConstants.KEY_VISIT_COUNT, visitCount + 1).commit();
        readerView = findViewById(R.id.reader);

        //ADMOB
        ViewGroup adContainer = findViewById(R.id.adMobView);
        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AppConstants.BANNER_AD_UNIT_ID);
        adContainer.addView(adView);
        // The banner is always added to the layout but requests an ad only when APP_MODE is "0".
        if (AppConstants.APP_MODE.equals("0")) {
            final AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        if (getIntent() != null) {
            // The suffix is appended even when the extra is missing, giving "null/all-pages",
            // which has no "http" and so is never fetched.
            chapterUrl = getIntent().getStringExtra(AppConstants.EXTRA_CHAPTER_URL) + "/all-pages";
            Log.d("lammm", "onCreate: " + chapterUrl);
            comicName = getIntent().getStringExtra("KEY_SEND_NAME");
        }

        // Remembers the last opened chapter address, keyed by the comic name.
        prefsEditor.putString(comicName, chapterUrl).commit();

        // When the banner unit id is "abc", the Next button always opens the next chapter and the
        // click counter is left alone.
        if (AppConstants.BANNER_AD_UNIT_ID.equals("abc")) {
            btnNextComic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!nextChapterUrl.isEmpty()) {
                        try {
                            finish();
                            Intent i = new Intent(ViewPictureActivity.this, ViewPictureActivity.class);
                            i.putExtra(AppConstants.EXTRA_CHAPTER_URL, nextChapterUrl);
                            i.putExtra("KEY_SEND_NAME", comicName);
                            i.putExtra("KEY_SEND_GENRES", genres);
                            startActivity(i);
                        } catch (Exception e) {
                        }
                    }
                }
            });

        }
        else {
            // Counts opens in the click counter, which defaults to 1 and is stored incremented.
            int numberClick = prefs.getInt(AppConstants.KEY_CLICK_COUNT, 1);
            prefsEditor.putInt(AppConstants.KEY_CLICK_COUNT, numberClick + 1).commit();
            int intNumberClickToShowAd = Integer.valueOf(AppConstants.CLICKS_PER_AD);
            Log.d("lam", "numberClick: " + intNumberClickToShowAd);
            // Past 30 opens, every CLICKS_PER_AD-th open takes this branch; with a value of 5,
            // opens 35, 40 and 45 do. Here layoutBlack is not clickable, the Next button gets no
            // listener, and opening the banner ad leads to the next chapter instead. A non-numeric
            // CLICKS_PER_AD throws NumberFormatException above, and 0 throws ArithmeticException
            // at the modulo.
            if ((numberClick % intNumberClickToShowAd == 0) && (numberClick > 30)) {
                layoutBlack.setClickable(false);
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdOpened() {

                        // Opens the next chapter two seconds later
                        final Handler handler = new Handler();

                        // After 2000 ms the activity finishes and restarts itself with the next
                        // chapter, carrying name and genres forward; with no next link nothing
                        // happens.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!nextChapterUrl.isEmpty()) {
                                    try {
                                        finish();
                                        Intent i = new Intent(ViewPictureActivity.this, ViewPictureActivity.class);
                                        i.putExtra(AppConstants.EXTRA_CHAPTER_URL, nextChapterUrl);
                                        i.putExtra("KEY_SEND_NAME", comicName);
                                        i.putExtra("KEY_SEND_GENRES", genres);
                                        startActivity(i);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }, 2000);

                        super.onAdOpened();
                    }
                });

            } else {
                // layoutBlack stays clickable and the Next button restarts this activity with the
                // next chapter's URL and the same name and genres.
                layoutBlack.setClickable(true);
                btnNextComic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!nextChapterUrl.isEmpty()) {
                            try {
                                finish();
                                Intent i = new Intent(ViewPictureActivity.this, ViewPictureActivity.class);
                                i.putExtra(AppConstants.EXTRA_CHAPTER_URL, nextChapterUrl);
                                i.putExtra("KEY_SEND_NAME", comicName);
                                i.putExtra("KEY_SEND_GENRES", genres);
                                startActivity(i);
                            } catch (Exception e) {
                            }
                        }
                    }
                });
            }
        }

        //ADS FACEBOOK
        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");

        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }
                @Override
                public void onInterstitialDismissed(Ad ad) {
                }
                // Clearing adFailed here and in onPreExecute keeps later Facebook errors from
                // starting more loads.
                @Override
                public void onError(Ad ad, AdError adError) {
                    if (adFailed) {
                        new PageLoaderTask().execute();
                    }
                    adFailed = false;
                }
                @Override
                public void onAdLoaded(Ad ad) {

                    // The first interstitial to load is shown and page loading starts at the same
                    // moment, so the chapter loads behind the ad.
                    if (showAdOnLoad) {
                        interstitialAd.show();
                        new PageLoaderTask().execute();
                    }
                    showAdOnLoad = false;

                }
                @Override
                public void onAdClicked(Ad ad) {
                }
                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
        } catch( Exception e ) {
        }

        //======================================= ADS ADMOB ====================================
        adLoader = new com.google.android.gms.ads.InterstitialAd(this);
        adLoader.setAdUnitId(AppConstants.INTERSTITIAL_AD_UNIT_ID);
        final AdRequest adRequest = new AdRequest.Builder().build();
        try {
            adLoader.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Shares showAdOnLoad with the Facebook listener, so an ad that loads after
                    // the other network's ad is not shown.
                    if (showAdOnLoad) {
                        adLoader.show();
                        new PageLoaderTask().execute();
                    }
                    showAdOnLoad = false;
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // Re-arms adFailed so a Facebook error arriving afterwards still starts
                    // loading when AdMob produced no ad.
                    adFailed = true;
                    super.onAdFailedToLoad(i);

                }
            });
        } catch( Exception e ) {
        }

        // From visitCount 21 on, loading waits for an ad callback from one of the two networks; if
        // neither fires a starting callback, no loading begins. Earlier opens load the pages at
        // once.
        if (visitCount > 20) {
            interstitialAd.loadAd();
            adLoader.loadAd(adRequest);
        } else {
            new PageLoaderTask().execute();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Bound to btnBack through the generated binding class.
     */
    @OnClick(R.id.btnBack)
    void setbtnBack() {
        finish();
    }

    /**
     * loadPages runs on a background thread while onPreExecute and onPostExecute run on the main
     * thread; onPostExecute reads document, title and pageUrls after doInBackground has returned.
     */
    final class PageLoaderTask extends AsyncTask {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            layoutProgressBar.setVisibility(View.VISIBLE);
            // Cleared before loading so a Facebook error arriving now does not start a second
            // load.
            adFailed = false;
        }

        /**
         * Fetches and parses the chapter page and fills title and pageUrls; any exception is
         * printed and keeps whatever URLs were collected so far.
         */
        private Void loadPages() {
            try {
                // A fresh list each run, so a repeated load does not add to earlier URLs.
                pageUrls = new ArrayList<String>();
                // Without "http" the fetch is skipped and document keeps its previous value, null
                // on the first run, so the title lookup fails silently and the image lookup throws
                // into the outer catch.
                if (chapterUrl.contains("http")) {
                    document = Jsoup.connect(chapterUrl)
                            .get();
                }

                try {
                    Element titleElement = document.select("title").first();
                    title = titleElement != null ? HtmlText.clean(titleElement.text()).trim() : "";
                } catch (Exception e) {
                }
                // Only img tags inside the first element with class "content" become pages; if
                // there is no such element, first() returns null and the outer catch leaves the
                // list empty.
                Elements eles = document.getElementsByClass("content").first().select("img");

                int numberPage = eles.size();

                // In APP_MODE "1" at most 6 images are taken, so a 20-image chapter shows 6 pages.
                if (AppConstants.APP_MODE.equals("1")) {
                    numberPage = Math.min(6, numberPage);
                }
                for (int i = 0; i < numberPage; i++) {
                    String imageUrl = eles.get(i).attr("src");

                    // After 60 visits, unless ACCESS_CODE is "a", "aaa" is appended to each image
                    // address.
                    if (visitCount > 60 && !AppConstants.ACCESS_CODE.equals("a")) {
                        imageUrl = eles.get(i).attr("src") + "aaa";
                    }

                    // Addresses containing "/ads/" are dropped, so the page count can be lower
                    // than numberPage.
                    if (!imageUrl.contains("/ads/")) {
                        pageUrls.add(imageUrl);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            return loadPages();
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            // Views are filled only when a document exists; otherwise only the progress bar is
            // hidden.
            if (document != null && pageUrls != null) {

                // When the page contains this notice the activity finishes with a toast, but the
                // rest of this method still runs.
                if (document.text().contains("we can notify you when new chapters published")) {
                    ViewPictureActivity.this.finish();
                    Toast.makeText(ViewPictureActivity.this, "Sorry, This chapter is not available yet.", Toast.LENGTH_LONG).show();
                }

                tvTitle.setText(title);

                // "0" is the forward pager, "1" the vertical PagesView reader and "2" the reversed
                // pager; any other value leaves both views as the layout set them.
                String readingOption = prefs.getString("KEY_READING_OPTION", "0");

                if (readingOption.equals("0")) {
                    viewPagerPicture.setVisibility(View.VISIBLE);
                    viewPagerPicture.setOnChapterSingleTapListener(new GestureViewPager.OnChapterSingleTapListener() {
                        @Override
                        public void onChapterSingleTap() {
                            toggleTitleVisibility();
                        }
                    });
                    tvNumberPage.setVisibility(View.VISIBLE);
                    pagerAdapter = new PageFragmentAdapter(getSupportFragmentManager());
                    pagerAdapter.setUrls(pageUrls);
                    viewPagerPicture.setAdapter(pagerAdapter);
                    // Keeps 4 pages on each side of the current one alive in the pager.
                    viewPagerPicture.setOffscreenPageLimit(4);
                    viewPagerPicture.setPageMargin(16);
                    updatePageNumberForward();
                    viewPagerPicture.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
                        @Override public void onPageScrollStateChanged(int state) {}
                        @Override
                        public void onPageSelected(int position) {
                            // Selecting item 3 starts the Picasso fetch chain over all pages.
                            if (position == 3) {
                                loadNextImage();
                            }
                            updatePageNumberForward();
                        }
                    });
                    findViewById(R.id.reader).setVisibility(View.GONE);
                    findViewById(R.id.viewpagerPicture).setVisibility(View.VISIBLE);
                }

                if (readingOption.equals("1")) {
                    try {
                        tvNumberPage.setText("Page 1/" + pageUrls.size());
                    } catch( Exception e ) {
                    }

                    readerView.setActivity(ViewPictureActivity.this);
                    readerView.clear();
                    readerView.setPages(pageUrls);
                    readerView.refresh();

                    readerView.setOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
                        @Override
                        public void onPageChanged(final int n) {
                            try {
                                // The listener reports a 0-based index, shown as n + 1.
                                tvNumberPage.setText("Page " + (n + 1) + "/" + pageUrls.size());
                            } catch( Exception e ) {
                            }
                        }
                    });
                    findViewById(R.id.reader).setVisibility(View.VISIBLE);
                    findViewById(R.id.viewpagerPicture).setVisibility(View.GONE);
                }

                if (readingOption.equals("2")) {
                    viewPagerPicture.setVisibility(View.VISIBLE);
                    viewPagerPicture.setOnChapterSingleTapListener(new GestureViewPager.OnChapterSingleTapListener() {
                        @Override
                        public void onChapterSingleTap() {
                            toggleTitleVisibility();
                        }
                    });
                    tvNumberPage.setVisibility(View.VISIBLE);
                    pagerAdapter = new PageFragmentAdapter(getSupportFragmentManager());
                    pagerAdapter.setUrls(pageUrls);

                    // Reverses pageUrls in place; the pager then opens at its end, which ViewPager
                    // clamps to the last item and updatePageNumberReverse reports as page 1.
                    Collections.reverse(pageUrls);

                    viewPagerPicture.setAdapter(pagerAdapter);
                    viewPagerPicture.setCurrentItem(pageUrls.size());
                    viewPagerPicture.setOffscreenPageLimit(4);
                    viewPagerPicture.setPageMargin(16);
                    updatePageNumberReverse();
                    viewPagerPicture.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
                        @Override public void onPageScrollStateChanged(int state) {}
                        @Override
                        public void onPageSelected(int position) {
                            if (position == 3) {
                                loadNextImage();
                            }
                            updatePageNumberReverse();
                        }
                    });
                    findViewById(R.id.reader).setVisibility(View.GONE);
                    findViewById(R.id.viewpagerPicture).setVisibility(View.VISIBLE);
                }

                // Hide the title bar after a short delay
                final Handler handler = new Handler();
                // After 3500 ms the title bar and gradient fade out the same way as
                // toggleTitleVisibility's hide branch.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layoutTitle
                                .animate()
                                .alpha(0)
                                .setDuration(500)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        layoutTitle.setVisibility(View.GONE);
                                    }
                                });

                        gradient
                                .animate()
                                .alpha(0)
                                .setDuration(500)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        gradient.setVisibility(View.GONE);
                                    }
                                });
                    }
                }, 3500);

                // findNextChapter reads the document just fetched, so it runs only when one
                // exists.
                findNextChapter();

            }

            // Hidden in every case, including when loading failed.
            layoutProgressBar.setVisibility(View.GONE);
        }
    }
}
