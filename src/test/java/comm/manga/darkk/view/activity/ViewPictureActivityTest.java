/*
 * Drives the chapter reader activity in Robolectric against the site server that AppTestBase
 * starts for each test. Each test writes a reading option and a visit count to the reader
 * preferences, opens the reader on a chapter URL with a name and genres, and runs the main looper
 * until the title shows. It then checks the pages, the page counter, chapter navigation, the
 * buttons on a page that fails and when pages wait for ads. Options "0" to "3" are checked as
 * pager, vertical list, reversed pager and no reader; StatePagerAdapterTest reuses read().
 */
package comm.manga.darkk.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import comm.manga.darkk.AppTestBase;
import comm.manga.darkk.R;
import comm.manga.darkk.readwebtoon.recyclerpager.RecyclerViewPager;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class ViewPictureActivityTest extends AppTestBase {

    /**
     * The file holds the reading option, which the tests write, and the visit, click and direct
     * click counts, which they read back.
     */
    static SharedPreferences prefs() {
        return app().getSharedPreferences(AppConstants.READER_PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Creates the reader for the chapter, the main looper not run yet. */
    static ActivityController<ViewPictureActivity> create(String chapter, String option, int visits) {
        // commit() writes at once, so the option and the count are in place before onCreate reads
        // them.
        prefs().edit().putString("KEY_READING_OPTION", option).putInt(AppConstants.KEY_VISIT_COUNT, visits).commit();
        // The chapter argument is a path under /manga/, so "moon-harbor/3" becomes site +
        // "/manga/moon-harbor/3"; the genres extra is checked again on the intent for the next
        // chapter.
        Intent intent = new Intent(app(), ViewPictureActivity.class)
                .putExtra(AppConstants.EXTRA_CHAPTER_URL, site + "/manga/" + chapter)
                .putExtra("KEY_SEND_NAME", "Moon Harbor").putExtra("KEY_SEND_GENRES", "Genres : Drama");
        // Only onCreate has run here, so a test can look at the state before start and resume and
        // before posted work runs, as the ad test does with the progress bar.
        return Robolectric.buildActivity(ViewPictureActivity.class, intent).create();
    }

    /** Opens the chapter and waits until its pages are laid out. */
    public static ViewPictureActivity read(String chapter, String option, int visits) throws Exception {
        // The activity is taken as far as visible so its views get laid out; a non-empty title
        // marks the chapter as read, and settle() then lets the page views build.
        ViewPictureActivity activity = create(chapter, option, visits).start().resume().visible().get();
        waitFor(() -> activity.tvTitle.getText().length() > 0);
        settle();
        return activity;
    }

    /**
     * Both events carry the same down time and the point (50, 50), the up 50 ms after the down, so
     * the view gets one tap.
     */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 50, 0));
    }

    @Test
    public void pagerShowsThePagesPreloadsFromTheFourthAndTogglesTheTitleOnATap() throws Exception {
        // One visit stored before opening reads back as 2 afterwards, so each open adds one visit.
        ViewPictureActivity activity = read("moon-harbor/3", "0", 1);
        assertEquals("Moon Harbor Chapter 3", activity.tvTitle.getText().toString());
        assertEquals(6, activity.pagerAdapter.getCount());
        assertEquals(site + "/img/page2.png", activity.pageUrls.get(1));
        assertEquals("Page 1/6", activity.tvNumberPage.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.reader).getVisibility());
        assertEquals(2, prefs().getInt(AppConstants.KEY_VISIT_COUNT, 0));

        // The title bar hides by itself after the chapter opens; the tap on the pager shows it
        // again.
        waitFor(() -> activity.layoutTitle.getVisibility() == View.GONE);
        tap(activity.viewPagerPicture);
        waitFor(() -> activity.layoutTitle.getVisibility() == View.VISIBLE);

        // On index 2 no preloading has started and loadIndex is still 0; on index 3, page 4 of 6,
        // it climbs to 6, the page count.
        activity.viewPagerPicture.setCurrentItem(2);
        assertEquals(0, activity.loadIndex);
        activity.viewPagerPicture.setCurrentItem(3);
        assertEquals("Page 4/6", activity.tvNumberPage.getText().toString());
        waitFor(() -> activity.loadIndex == 6);
    }

    @Test
    public void verticalReaderFollowsThePageAtTheCentre() throws Exception {
        // Option "1" shows the vertical list and hides the pager, with the same six pages.
        ViewPictureActivity activity = read("moon-harbor/3", "1", 1);
        RecyclerViewPager reader = activity.findViewById(R.id.reader);
        assertEquals(View.VISIBLE, reader.getVisibility());
        assertEquals(View.GONE, activity.viewPagerPicture.getVisibility());
        assertEquals(6, reader.getAdapter().getItemCount());
        assertEquals("Page 1/6", activity.tvNumberPage.getText().toString());

        // Two reader heights down moves the counter from page 1 to page 3; it is read only once
        // the smooth scroll is idle.
        reader.smoothScrollBy(0, reader.getHeight() * 2);
        waitFor(() -> reader.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("Page 3/6", activity.tvNumberPage.getText().toString());
    }

    @Test
    public void reversedPagerOpensOnTheFirstPage() throws Exception {
        // Option "2" reverses the order: index i holds page 6 - i, so the pager opens on index 5,
        // page 1, and index 4 is page 2.
        ViewPictureActivity activity = read("moon-harbor/3", "2", 1);
        assertEquals(5, activity.viewPagerPicture.getCurrentItem());
        assertEquals(site + "/img/page1.png", activity.pageUrls.get(5));
        assertEquals("Page 1/6", activity.tvNumberPage.getText().toString());
        activity.viewPagerPicture.setCurrentItem(4);
        assertEquals("Page 2/6", activity.tvNumberPage.getText().toString());
    }

    @Test
    public void nextChapterBackAndAChapterNotOutYet() throws Exception {
        // Opening chapter 1 shows the next button; its click closes this reader and starts another
        // on chapter 2 with the same genres.
        ViewPictureActivity activity = read("moon-harbor/1", "0", 1);
        assertEquals(View.VISIBLE, activity.btnNextComic.getVisibility());
        activity.btnNextComic.performClick();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewPictureActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(site + "/manga/moon-harbor/2", next.getStringExtra(AppConstants.EXTRA_CHAPTER_URL));
        assertEquals("Genres : Drama", next.getStringExtra("KEY_SEND_GENRES"));

        ViewPictureActivity second = read("moon-harbor/2", "0", 1);
        second.btnBack.performClick();
        assertTrue(second.isFinishing());

        // A chapter the site does not have makes the reader close itself and show the toast.
        ViewPictureActivity notOut = read("iron-lotus/3", "0", 1);
        assertTrue(notOut.isFinishing());
        assertEquals("Sorry, This chapter is not available yet.", ShadowToast.getTextOfLatestToast());

        // without a chapter url nothing is read and the progress bar goes
        ViewPictureActivity none = Robolectric.buildActivity(ViewPictureActivity.class, new Intent(app(), ViewPictureActivity.class)).setup().get();
        // With no chapter URL the progress bar still goes away and no pager adapter is made.
        waitFor(() -> none.layoutProgressBar.getVisibility() == View.GONE);
        assertNull(none.pagerAdapter);
    }

    @Test
    public void nextChapterIsTheLastNextLinkAndHiddenWhenNotListed() throws Exception {
        // chapter 3 is announced, not published: the site lists only chapters 1 and 2
        ViewPictureActivity activity = read("iron-lotus/2", "0", 1);
        // nextChapterUrl is already set to chapter 3, yet the button stays hidden since chapter 3
        // is not in the list.
        assertEquals(site + "/manga/iron-lotus/3", activity.nextChapterUrl);
        assertEquals(View.GONE, activity.btnNextComic.getVisibility());

        activity.btnNextComic.setVisibility(View.VISIBLE);
        activity.document = Jsoup.parse("<div class='list-switcher-2'><a href='http://s/2'>next</a> <a href='http://s/3'>NEXT</a>"
                + " <a href='http://s/1'>PREV</a></div><div class='pull-left'><a href='http://s/3'>3</a></div>");
        activity.findNextChapter();
        assertEquals("http://s/3", activity.nextChapterUrl);
        assertEquals(View.VISIBLE, activity.btnNextComic.getVisibility());
    }

    @Test
    public void aPageThatFailsOffersReloadAndTheReaderApp() throws Exception {
        // past 60 visits the trial spoils the page URLs, so no page loads
        ViewPictureActivity activity = read("moon-harbor/3", "0", 61);
        // With 61 visits and the access code not "a", "aaa" is added to each page URL, so
        // page1.png becomes page1.pngaaa and no page loads.
        assertEquals(site + "/img/page1.pngaaa", activity.pageUrls.get(0));
        // The pager's first child is page 1, which carries the reload and direct buttons.
        View page = activity.viewPagerPicture.getChildAt(0);
        View reload = page.findViewById(R.id.btnReload);
        View direct = page.findViewById(R.id.btnDirect);
        waitFor(() -> reload.getVisibility() == View.VISIBLE && direct.getVisibility() == View.VISIBLE);
        // Reload hides its button while it retries, and the button comes back when that load fails
        // too.
        reload.performClick();
        assertEquals(View.GONE, reload.getVisibility());
        waitFor(() -> reload.getVisibility() == View.VISIBLE);

        // The direct button opens the chapter's all-pages URL in the external reader's
        // SplashActivity, and the stored direct click count is expected to read 2.
        direct.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppConstants.TARGET_PACKAGE + ".SplashActivity", intent.getComponent().getClassName());
        assertEquals(site + "/manga/moon-harbor/3/all-pages", intent.getStringExtra(AppConstants.EXTRA_CHAPTER_URL));
        assertEquals(2, prefs().getInt(AppConstants.DIRECT_CLICK_COUNT_KEY, 0));

        // The vertical list's rows show the same two buttons when a page fails.
        ViewPictureActivity vertical = read("moon-harbor/3", "1", 61);
        View row = ((RecyclerView) vertical.findViewById(R.id.reader)).getChildAt(0);
        waitFor(() -> row.findViewById(R.id.btnReload).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, row.findViewById(R.id.btnDirect).getVisibility());
    }

    @Test
    public void pagesWaitForTheAdsPast20VisitsAndStillLoadWhenNoneComes() throws Exception {
        // At 20 visits the progress bar is still shown right after onCreate; at 21 it is hidden,
        // and the pages load while no ad ever arrives.
        assertEquals(View.VISIBLE, create("moon-harbor/3", "0", 20).get().layoutProgressBar.getVisibility());
        ViewPictureActivity past20 = create("moon-harbor/3", "0", 21).get();
        assertEquals(View.GONE, past20.layoutProgressBar.getVisibility());
        waitFor(() -> past20.pagerAdapter != null);
        assertEquals(6, past20.pagerAdapter.getCount());
        // the AdMob ad may fail before the Facebook one does
        ViewPictureActivity adMobFirst = create("moon-harbor/3", "0", 21).get();
        // The interstitial's private adListener is read by reflection and told the load failed
        // with code 3, so that ad fails first; the pages still load.
        Field listener = InterstitialAd.class.getDeclaredField("adListener");
        listener.setAccessible(true);
        ((AdListener) listener.get(adMobFirst.adLoader)).onAdFailedToLoad(3);
        waitFor(() -> adMobFirst.pagerAdapter != null);
        // At 60 visits the URLs are still whole: the first spoiled count is 61.
        assertEquals(site + "/img/page1.png", read("moon-harbor/3", "0", 60).pageUrls.get(0));
    }

    @Test
    public void everyFifthVisitPast30IsAnAdRound() throws Exception {
        // Each run stores a click count and opens the reader once, which adds one click. Only 35
        // is an ad round: there layoutBlack is not clickable and the next button does not close
        // the reader, while 30 and 36 behave as usual.
        for (int clicks : new int[]{30, 35, 36}) {
            prefs().edit().putInt(AppConstants.KEY_CLICK_COUNT, clicks).commit();
            ViewPictureActivity activity = read("moon-harbor/1", "0", 1);
            assertEquals(clicks != 35, activity.layoutBlack.isClickable());
            activity.btnNextComic.performClick();
            assertEquals(clicks != 35, activity.isFinishing());
            assertEquals(clicks + 1, prefs().getInt(AppConstants.KEY_CLICK_COUNT, 0));
        }
    }

    @Test
    public void appModeOneTakesAtMostSixImagesAndAdsAreNoPages() throws Exception {
        // With APP_MODE "1" only page1 to page5 remain as pages; AppTestBase sets the mode back to
        // "0" after the test.
        AppConstants.APP_MODE = "1";
        ViewPictureActivity activity = read("moon-harbor/3", "0", 1);
        assertEquals(Arrays.asList(site + "/img/page1.png", site + "/img/page2.png", site + "/img/page3.png",
                site + "/img/page4.png", site + "/img/page5.png"), activity.pageUrls);
    }

    @Test
    public void anotherReadingOptionBuildsNoReader() throws Exception {
        // Option "3" still reads the six URLs, yet makes no adapter, hides both readers and leaves
        // the activity open.
        ViewPictureActivity activity = read("moon-harbor/3", "3", 1);
        assertEquals(6, activity.pageUrls.size());
        assertNull(activity.pagerAdapter);
        assertEquals(View.GONE, activity.viewPagerPicture.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.reader).getVisibility());
        assertFalse(activity.isFinishing());
    }
}
