/*
 * Checks the centre finders in RecyclerViewUtils on a 200 by 200 list of five 100 px items, laid
 * out vertically and then horizontally. A padding of 100 on the left and top with clipping off
 * puts item k at 100 + 100k - scroll along the axis, against a centre line at 100.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import comm.manga.darkk.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewUtilsTest extends AppTestBase {

    static int centre(RecyclerView list, int orientation) {
        return orientation == LinearLayoutManager.VERTICAL
                ? RecyclerViewUtils.findVerticalCenterPosition(list) : RecyclerViewUtils.findHorizontalCenterPosition(list);
    }

    @Test
    public void theCentreChildCountsItsEdgesAndNoChildGivesNone() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list, new ViewGroup.LayoutParams(200, 200));
        // the items start at the centre line, 100
        list.setPadding(100, 100, 0, 0);
        list.setClipToPadding(false);
        // With no adapter there are no children: the position finder gives 0 and the child finder
        // gives null.
        assertEquals(0, RecyclerViewUtils.findVerticalCenterPosition(list));
        assertNull(RecyclerViewUtils.findHorizontalCenterChild(list));

        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(activity);
                item.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        // A new LinearLayoutManager lays the same adapter out again from its start; settle() lets
        // the layout pass run.
        for (int orientation : new int[]{LinearLayoutManager.VERTICAL, LinearLayoutManager.HORIZONTAL}) {
            list.setLayoutManager(new LinearLayoutManager(activity, orientation, false));
            settle();
            assertEquals(0, centre(list, orientation));
            // now the centre line is the edge of items 0 and 1: the first wins
            list.scrollBy(100, 100);
            settle();
            assertEquals(0, centre(list, orientation));
            // The scroll is now 250, so item 2 spans 50 to 150 and covers the centre line, while
            // item 1 spans -50 to 50.
            list.scrollBy(150, 150);
            settle();
            View child = orientation == LinearLayoutManager.VERTICAL
                    ? RecyclerViewUtils.findVerticalCenterChild(list) : RecyclerViewUtils.findHorizontalCenterChild(list);
            assertEquals(2, list.getChildAdapterPosition(child));
        }
    }
}
