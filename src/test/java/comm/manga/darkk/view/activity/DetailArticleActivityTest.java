/*
 * Runs DetailArticleActivity against the site started by AppTestBase. It opens titles by slug and
 * checks the details, the section toggles, the adult-genre filter, favourites and chapter
 * launches. Each open waits until the progress bar is gone, then runs the looper a while longer,
 * so the assertions see the loaded screen. Launched intents are read from the shadow activity one
 * at a time, in the order they were started.
 */
package comm.manga.darkk.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import comm.manga.darkk.AppTestBase;
import comm.manga.darkk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConstants;
import unnamed.FavoriteManager;
import unnamed.FavoritesStore;

@RunWith(RobolectricTestRunner.class)
public class DetailArticleActivityTest extends AppTestBase {

    /**
     * Builds the intent with the same url_article and article_title extras that RecentAdapter
     * sends, then setup runs create, start and resume. The controller is returned so a test can
     * drive later lifecycle steps, such as pause and resume.
     */
    static ActivityController<DetailArticleActivity> open(String slug, String title) throws Exception {
        Intent intent = new Intent(app(), DetailArticleActivity.class)
                .putExtra("url_article", site + "/manga/" + slug).putExtra("article_title", title);
        ActivityController<DetailArticleActivity> controller = Robolectric.buildActivity(DetailArticleActivity.class, intent).setup();
        DetailArticleActivity activity = controller.get();
        // The spinner turning GONE marks the end of loading. settle then runs the looper another
        // half second, so work posted after that point has also run.
        waitFor(() -> activity.mPrgLoading.getVisibility() == View.GONE);
        settle();
        return controller;
    }

    static Intent started(DetailArticleActivity activity) {
        // getNextStartedActivity removes the intent it returns, so each call gives the next
        // launch, or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void detailsShowTheTitleDescriptionAndChaptersWithToggles() throws Exception {
        DetailArticleActivity activity = open("moon-harbor", "Moon Harbor").get();
        assertEquals("Moon Harbor", activity.tvTitleToolbar.getText().toString());
        assertEquals("Moon Harbor", activity.tvTitle.getText().toString());
        assertEquals("Fishermen, tea houses and one lighthouse keeper who never sleeps.", activity.tvSummary.getText().toString());
        // The moon-harbor page must list three chapters, with the newest, Chapter 3, in the first
        // row.
        assertEquals(3, activity.rcvChapter.getAdapter().getItemCount());
        View row = activity.rcvChapter.getChildAt(0);
        assertEquals("Chapter 3", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2026-10-26", ((TextView) row.findViewById(R.id.tv_date)).getText().toString());

        // The toggles exclude each other: summary shows the text and hides the chapter list, and
        // chapter does the reverse.
        activity.toggleSummary.performClick();
        assertEquals(View.VISIBLE, activity.tvSummary.getVisibility());
        assertEquals(View.GONE, activity.rcvChapter.getVisibility());
        activity.toggleChapter.performClick();
        assertEquals(View.GONE, activity.tvSummary.getVisibility());
        assertEquals(View.VISIBLE, activity.rcvChapter.getVisibility());

        // a page without the title's panel shows no details and stays open
        DetailArticleActivity noPanel = open("moon-harbor/3/all-pages", "Moon Harbor").get();
        // With no panel, the activity sets no adapter at all, not an empty one, so null is
        // expected.
        assertNull(noPanel.rcvChapter.getAdapter());
        assertFalse(noPanel.isFinishing());
    }

    @Test
    public void adultGenresCloseTheScreenUnlessActionOrStoredFavorites() throws Exception {
        // Each title is opened in a new activity. The first two must finish with the Adult Content
        // toast, and the third must stay open.
        assertTrue(open("velvet-nights", "Velvet Nights").get().isFinishing());
        assertEquals("Adult Content", ShadowToast.getTextOfLatestToast());
        assertTrue(open("rose-tide", "Rose Tide").get().isFinishing());
        assertFalse(open("storm-academy", "Storm Academy").get().isFinishing());

        // init has to come before addFavorite, or FavoriteManager's static store is unset. Any
        // stored favourite, even an unrelated title, must lift the filter.
        FavoriteManager.init(app());
        FavoriteManager.addFavorite(app(), "Moon Harbor", site + "/manga/moon-harbor");
        assertFalse(open("velvet-nights", "Velvet Nights").get().isFinishing());
    }

    @Test
    public void favoriteButtonAddsAndRemovesTheTitle() throws Exception {
        DetailArticleActivity activity = open("moon-harbor", "Moon Harbor").get();
        assertFalse(activity.imgFavorite.isFavorite());
        activity.imgFavorite.performClick();
        // The exact stored string is compared, with title before url.
        String stored = "[{\"title\":\"Moon Harbor\",\"url\":\"" + site + "/manga/moon-harbor\"}]";
        assertEquals(stored, new FavoritesStore(app()).getFavoritesJson());
        // one entry per url
        FavoriteManager.addFavorite(app(), "Moon Harbor", site + "/manga/moon-harbor");
        assertEquals(stored, new FavoritesStore(app()).getFavoritesJson());

        // A new activity reads the stored array, so its button starts as a favourite. The click
        // removes the only entry, and save then writes null.
        DetailArticleActivity reopened = open("moon-harbor", "Moon Harbor").get();
        assertTrue(reopened.imgFavorite.isFavorite());
        reopened.imgFavorite.performClick();
        // with no favorite left the adult filter is back
        assertTrue(open("velvet-nights", "Velvet Nights").get().isFinishing());
    }

    @Test
    public void chaptersOpenInTheReaderOrInTheInstalledReaderAppAboveOptionThree() throws Exception {
        ActivityController<DetailArticleActivity> controller = open("moon-harbor", "Moon Harbor");
        DetailArticleActivity activity = controller.get();
        String chapter3 = site + "/manga/moon-harbor/3";
        View row = activity.rcvChapter.getChildAt(0);
        // The row and its title view share one listener, so both clicks must start the built-in
        // reader on chapter 3.
        row.performClick();
        Intent intent = started(activity);
        assertEquals(ViewPictureActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(chapter3, intent.getStringExtra(AppConstants.EXTRA_CHAPTER_URL));
        assertEquals("Moon Harbor", intent.getStringExtra("KEY_SEND_NAME"));
        // The genres extra is the title, then " Genres : ", then the genres joined with commas.
        assertEquals("Moon Harbor Genres : Drama, Slice of Life", intent.getStringExtra("KEY_SEND_GENRES"));
        row.findViewById(R.id.tv_title).performClick();
        assertEquals(chapter3, started(activity).getStringExtra(AppConstants.EXTRA_CHAPTER_URL));
        // toggleFirst opens chapter 1. The resume toggle stays hidden while no chapter has been
        // opened in the external reader.
        activity.toggleFirst.performClick();
        assertEquals(site + "/manga/moon-harbor/1", started(activity).getStringExtra(AppConstants.EXTRA_CHAPTER_URL));
        assertEquals(View.GONE, activity.toggleResume.getVisibility());

        PackageInfo reader = new PackageInfo();
        reader.packageName = AppConstants.TARGET_PACKAGE;
        // Registering the package in the shadow package manager is enough for the activity to find
        // the app installed.
        shadowOf(activity.getPackageManager()).installPackage(reader);
        // Option 3 still uses the built-in reader even with the app installed; option 4 is what
        // sends chapters to the app.
        activity.preferences.edit().putInt(AppConstants.KEY_OPTION, 3).commit();
        row.performClick();
        assertEquals(ViewPictureActivity.class.getName(), started(activity).getComponent().getClassName());
        activity.preferences.edit().putInt(AppConstants.KEY_OPTION, 4).commit();
        row.performClick();
        intent = started(activity);
        // The external launch targets SplashActivity inside the target package and sends "n" as
        // the resume flag for a new open.
        assertEquals(AppConstants.TARGET_PACKAGE + ".SplashActivity", intent.getComponent().getClassName());
        assertEquals(chapter3, intent.getStringExtra(AppConstants.EXTRA_CHAPTER_URL));
        assertEquals("n", intent.getStringExtra("KEY_SEND_RESUME"));

        // the chapter opened in the reader app is offered to resume
        controller.pause().resume();
        // The pause and resume run the resume check again, which now finds the chapter saved at
        // the external launch.
        assertEquals(View.VISIBLE, activity.toggleResume.getVisibility());
        activity.toggleResume.performClick();
        intent = started(activity);
        assertEquals(chapter3, intent.getStringExtra(AppConstants.EXTRA_CHAPTER_URL));
        // The resume launch sends the same chapter, with the flag set to "y".
        assertEquals("y", intent.getStringExtra("KEY_SEND_RESUME"));
    }
}
