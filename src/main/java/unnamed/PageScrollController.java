/*
 * Contract with a reset operation and registration of page-scroll and scale-change listeners.
 */
package unnamed;

public interface PageScrollController {
    void reset();

    void addPageScrollListener(OnPageScrollListener listener);

    void addScaleChangeListener(ScaleChangeListener listener);
}
