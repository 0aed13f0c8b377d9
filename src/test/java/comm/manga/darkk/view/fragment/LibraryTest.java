/*
 * Opens MainActivity before each test and checks its library against the site server: the three
 * tab titles, how Newest and Ongoing fetch further pages as their last row comes into view, a
 * tapped title opening its details and feeding the recent list, and the Recent tab's empty text
 * and pull-to-refresh. fragment() finds a page fragment by class among those the activity's
 * fragment manager has added, and titles() reads a list's rows as Article titles. A tab must be
 * made current before its fragment can be found.
 */
package comm.manga.darkk.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import comm.manga.darkk.AppTestBase;
import comm.manga.darkk.R;
import comm.manga.darkk.view.activity.DetailArticleActivity;
import comm.manga.darkk.view.activity.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConstants;
import unnamed.Article;
import unnamed.RecentDatabase;
import unnamed.RecentItem;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest extends AppTestBase {
    MainActivity activity;
    ViewPager pager;

    @Before
    public void start() {
        // setup() takes the activity to visible, so the Newest tab is added and starts loading its
        // first page.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = activity.findViewById(R.id.viewpager);
    }

    <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // The fragment manager lists only added fragments, so asking for a tab not yet made
        // current fails here.
        throw new AssertionError(type + " not shown");
    }

    static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            titles.add(((Article) list.getItemAtPosition(i)).title);
        }
        return titles;
    }

    @Test
    public void startShowsTheLibraryTabs() {
        TabLayout tabs = activity.findViewById(R.id.viewpagertab);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Newest", tabs.getTabAt(0).getText());
        assertEquals("Ongoing", tabs.getTabAt(1).getText());
        assertEquals("Recent", tabs.getTabAt(2).getText());
    }

    @Test
    public void newestLoadsMorePagesAtTheEndUpToPageEight() throws Exception {
        NewestFragment newest = fragment(NewestFragment.class);
        // The first page brings ten titles, and the page counter is then 1.
        waitFor(() -> newest.recycler.getCount() == 10);
        assertEquals("Iron Lotus", titles(newest.recycler).get(0));
        assertEquals("completed", newest.articles.get(1).type);
        assertEquals(1, newest.page);
        // the last row comes into view twice before the next page is in: it is asked for once
        newest.recycler.onScroll(newest.recycler, 5, 5, 10);
        // Both calls meet the rule, since 5 + 5 >= 10 and 5 < 10, but the second one still finds a
        // load running, so only page 2 is fetched, bringing the rows to 14.
        newest.recycler.onScroll(newest.recycler, 5, 5, 10);
        waitFor(() -> newest.recycler.getCount() == 14);
        assertEquals(2, newest.page);
        assertEquals("Quiet Blade", titles(newest.recycler).get(13));
        // past the last title the site's pages are empty: they are asked for up to page 8, no further
        newest.recycler.setSelection(13);
        waitFor(() -> newest.page == 8);
        settle();
        assertEquals(14, newest.recycler.getCount());
        assertEquals(8, newest.page);
    }

    @Test
    public void ongoingListsOngoingTitlesPageByPageAndBothInSourceModeOne() throws Exception {
        // Making the Ongoing tab current adds its fragment, so fragment() can find it.
        pager.setCurrentItem(1);
        OngoingFragment ongoing = fragment(OngoingFragment.class);
        waitFor(() -> ongoing.recycler.getCount() > 0);
        assertEquals("[Iron Lotus, Storm Academy, Velvet Nights, Crimson Ledger, Salt and Ember, Hollow Crown, "
                + "Tin Robot Diary, Lantern Keeper]", titles(ongoing.recycler).toString());
        // the end of the list asks for the next pages, which hold no title already shown
        ongoing.recycler.setSelection(7);
        waitFor(() -> ongoing.page == 8);
        settle();
        assertEquals(8, ongoing.recycler.getCount());

        // In source mode "1" the tab reads the list path; the page and rows are reset before a
        // fetch is started by hand. The first fetch brings ten rows, the next brings four more,
        // and the set check proves all 14 titles differ.
        AppConstants.sourceMode = "1";
        ongoing.page = 1;
        ongoing.articles.clear();
        ongoing.new FetchOngoingTask().execute();
        waitFor(() -> ongoing.articles.size() > 0);
        assertEquals(10, ongoing.recycler.getCount());
        assertEquals("Moon Harbor", titles(ongoing.recycler).get(1));
        ongoing.recycler.setSelection(9);
        waitFor(() -> ongoing.recycler.getCount() == 14);
        assertEquals(14, new HashSet<>(titles(ongoing.recycler)).size());
    }

    @Test
    public void tappingATitleOpensItsDetailsAndKeepsOneRecentEntryPerUrl() throws Exception {
        NewestFragment newest = fragment(NewestFragment.class);
        waitFor(() -> newest.recycler.getCount() == 10);
        // Row 1 is Moon Harbor; the details intent carries its URL and its title.
        newest.recycler.performItemClick(null, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailArticleActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(site + "/manga/moon-harbor", intent.getStringExtra("url_article"));
        assertEquals("Moon Harbor", intent.getStringExtra("article_title"));

        // Three taps, two of them on Moon Harbor, leave two recent entries, one per URL, with the
        // latest tapped first.
        newest.recycler.performItemClick(null, 0, 0);
        newest.recycler.performItemClick(null, 1, 1);
        List<RecentItem> recent = RecentDatabase.getInstance(activity).getAllRecent();
        assertEquals(2, recent.size());
        assertEquals("Moon Harbor", recent.get(0).title);
        assertEquals(site + "/manga/iron-lotus", recent.get(1).url);
    }

    @Test
    public void recentShowsEmptyThenStoredTitlesOnPullToRefresh() throws Exception {
        ((TabLayout) activity.findViewById(R.id.viewpagertab)).getTabAt(2).select();
        // With nothing stored, the Recent tab shows its empty text.
        RecentFragment recent = fragment(RecentFragment.class);
        assertEquals(View.VISIBLE, recent.tvEmpty.getVisibility());

        RecentDatabase.getInstance(activity).addRecent("Moon Harbor", site + "/manga/moon-harbor");
        // The refresh listener is read from SwipeRefreshLayout's private mListener and called
        // directly, in place of a pull gesture; once refreshing stops, the stored title shows as
        // one row.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(recent.swipeLayout)).onRefresh();
        waitFor(() -> !recent.swipeLayout.isRefreshing());
        assertEquals(View.GONE, recent.tvEmpty.getVisibility());
        assertEquals(1, recent.recyclerView.getAdapter().getItemCount());

        // Tapping the recent row opens the same details intent as the list does.
        recent.recyclerView.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(site + "/manga/moon-harbor", intent.getStringExtra("url_article"));
        assertEquals("Moon Harbor", intent.getStringExtra("article_title"));
    }
}
