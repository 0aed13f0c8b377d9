/*
 * Contract exposing the scrolling View and whether it sits at its start or end.
 */
package unnamed;

import android.view.View;

public interface ScrollableView {
    View getScrollView();

    boolean isAtStart();

    boolean isAtEnd();
}
