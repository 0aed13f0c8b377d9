/*
 * Finds which child of a RecyclerView straddles the list's center line, horizontally or
 * vertically, by comparing coordinates from getLocationOnScreen. The find*Child methods return the
 * first such child or null, and the find*Position methods return that child's adapter position.
 * Children are checked in child index order, so when two children both touch the center line
 * exactly, the lower index wins.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public final class RecyclerViewUtils {

    public static android.view.View findHorizontalCenterChild(RecyclerView list) {
        int childCount = list.getChildCount();
        if (childCount <= 0) {
            return null;
        }

        android.view.View child;
        for (int i = 0; i < childCount; i++) {
            child = list.getChildAt(i);
            if (isCenteredHorizontally(list, child)) {
                return child;
            }
        }

        return null;
    }

    private static boolean isCenteredHorizontally(RecyclerView list, android.view.View child) {
        int childCount = list.getChildCount();
        int[] listLocation = new int[2];
        int[] childLocation = new int[2];
        list.getLocationOnScreen(listLocation);
        // Integer division truncates, e.g. a list at x=100 with width 301 has its center at 100 +
        // 150 = 250.
        int listCenterX = listLocation[0] + list.getWidth() / 2;

        if (childCount <= 0) {
            return false;
        }

        child.getLocationOnScreen(childLocation);
        // Both edges are inclusive, so a child whose right edge lands exactly on the center still
        // counts.
        return (childLocation[0] <= listCenterX)
                && ((childLocation[0] + child.getWidth()) >= listCenterX);
    }

    public static int findHorizontalCenterPosition(RecyclerView list) {
        int childCount = list.getChildCount();
        if (childCount <= 0) {
            // An empty list returns childCount, which is 0 and so equals the first adapter
            // position.
            return childCount;
        }

        android.view.View child;
        for (int i = 0; i < childCount; i++) {
            child = list.getChildAt(i);
            if (isCenteredHorizontally(list, child)) {
                // getChildAdapterPosition gives RecyclerView.NO_POSITION (-1) for a child without
                // a current adapter position.
                return list.getChildAdapterPosition(child);
            }
        }

        // When no child covers the center, the child count is returned instead of a position; e.g.
        // 3 children with none centered gives 3.
        return childCount;
    }

    private static boolean isCenteredVertically(RecyclerView list, android.view.View child) {
        int childCount = list.getChildCount();
        int[] listLocation = new int[2];
        int[] childLocation = new int[2];
        list.getLocationOnScreen(listLocation);
        // Vertical counterpart of the horizontal check, using the list's top coordinate plus half
        // its height.
        int listCenterY = listLocation[1] + list.getHeight() / 2;

        if (childCount <= 0) {
            return false;
        }

        child.getLocationOnScreen(childLocation);
        return (childLocation[1] <= listCenterY)
                && ((childLocation[1] + child.getHeight()) >= listCenterY);
    }

    public static android.view.View findVerticalCenterChild(RecyclerView list) {
        int childCount = list.getChildCount();
        if (childCount <= 0) {
            return null;
        }

        android.view.View child;
        for (int i = 0; i < childCount; i++) {
            child = list.getChildAt(i);
            if (isCenteredVertically(list, child)) {
                return child;
            }
        }

        return null;
    }

    public static int findVerticalCenterPosition(RecyclerView list) {
        int childCount = list.getChildCount();
        if (childCount <= 0) {
            return childCount;
        }

        android.view.View child;
        for (int i = 0; i < childCount; i++) {
            child = list.getChildAt(i);
            if (isCenteredVertically(list, child)) {
                return list.getChildAdapterPosition(child);
            }
        }

        // As in the horizontal version, no centered child yields the child count rather than a
        // position.
        return childCount;
    }
}
