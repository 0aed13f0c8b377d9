/*
 * Callback that receives a float scale factor; the implementer decides what to do with it.
 */
package unnamed;

public interface ScaleChangeListener {
    void onScaleChanged(float scaleFactor);
}
