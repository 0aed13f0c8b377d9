/*
 * Checks how PageFragmentAdapter keeps page state. A page fragment is added under a tag of "chh",
 * its position and a direction, for example "chh:3:LTR". saveState() keeps the state of a
 * destroyed page, and that state goes back to the page when it is rebuilt. A state kept under the
 * other direction's tag is dropped, and a restored adapter gives back a live page as the same
 * object. A reader opened with option "3" hosts the test, so its fragment manager holds no pages
 * of its own.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import comm.manga.darkk.AppTestBase;
import comm.manga.darkk.R;
import comm.manga.darkk.view.activity.ViewPictureActivity;
import comm.manga.darkk.view.activity.ViewPictureActivityTest;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatePagerAdapterTest extends AppTestBase {

    static Bundle initialState(Object fragment) throws Exception {
        // Fragment's private mSavedFragmentState is read by reflection: non-null means the new
        // page was given a saved state to start from.
        Field state = Fragment.class.getDeclaredField("mSavedFragmentState");
        state.setAccessible(true);
        return (Bundle) state.get(fragment);
    }

    @Test
    public void pagesKeepTheirStateUnderTheirDirectionTagAndComeBackFromASavedPager() throws Exception {
        // reading option "3" builds no reader of its own, so only the pages made here are added
        ViewPictureActivity activity = ViewPictureActivityTest.read("moon-harbor/3", "3", 1);
        FragmentManager fm = activity.getSupportFragmentManager();
        ViewGroup container = activity.findViewById(R.id.layoutBlack);
        PageFragmentAdapter adapter = new PageFragmentAdapter(fm);
        // The adapter makes one page per URL, so six copies of one URL give positions 0 to 5.
        List<String> urls = Collections.nCopies(6, site + "/img/page1.png");
        adapter.setUrls(urls);

        Fragment page = (Fragment) adapter.instantiateItem(container, 3);
        // finishUpdate commits the pending transaction; only after it is the page findable by its
        // tag and given a view.
        adapter.finishUpdate(container);
        assertSame(page, fm.findFragmentByTag("chh:3:LTR"));
        assertTrue(adapter.isViewFromObject(page.getView(), page));

        adapter.destroyItem(container, 3, page);
        adapter.finishUpdate(container);
        assertNull(fm.findFragmentByTag("chh:3:LTR"));
        Bundle saved = (Bundle) adapter.saveState();
        // The saved tags are indexed by position: positions 0 to 2 were never made and hold null,
        // position 3 holds its tag.
        assertEquals(Arrays.asList(null, null, null, "chh:3:LTR"), saved.getStringArrayList("tags"));
        // Rebuilding position 3 on the same adapter hands the kept state to the new fragment.
        Fragment again = (Fragment) adapter.instantiateItem(container, 3);
        assertNotNull(initialState(again));

        // a state kept under the other direction's tag is dropped
        saved.putStringArrayList("tags", new ArrayList<>(Arrays.asList(null, null, null, "chh:3:RTL")));
        // A new adapter restored with the RTL tag at position 3 finds no match, so its page starts
        // with no state.
        PageFragmentAdapter flipped = new PageFragmentAdapter(fm);
        flipped.setUrls(urls);
        flipped.restoreState(saved, getClass().getClassLoader());
        assertNull(initialState(flipped.instantiateItem(container, 3)));

        // a live page comes back at its position from the saved pager
        adapter.finishUpdate(container);
        Parcelable live = adapter.saveState();
        PageFragmentAdapter restored = new PageFragmentAdapter(fm);
        restored.setUrls(urls);
        restored.restoreState(live, getClass().getClassLoader());
        assertSame(again, restored.instantiateItem(container, 3));
    }
}
