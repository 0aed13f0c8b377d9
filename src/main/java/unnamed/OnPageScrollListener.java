/*
 * Single-method callback taking the current scroll offset and the latest scroll delta.
 */
package unnamed;

public interface OnPageScrollListener {
    void onScrolled(int scrollX, int dx);
}
