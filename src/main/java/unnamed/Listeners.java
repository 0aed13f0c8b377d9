/*
 * Provides page-scroll and scale-change listener implementations whose callbacks do nothing.
 */
package unnamed;

public interface Listeners {

    final class NoOpPageListener implements OnPageScrollListener {
        public final void onScrolled(int scrollX, int dx) {
        }
    }

    final class NoOpScaleListener implements ScaleChangeListener {
        public final void onScaleChanged(float scaleFactor) {
        }
    }
}
