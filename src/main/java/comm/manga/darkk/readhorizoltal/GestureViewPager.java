/*
 * Passes every touch to a GestureDetector before the pager's normal handling. A tap that the
 * detector confirms as single, not the start of a double tap, calls the optional listener. Swipes
 * still turn pages as usual.
 */
package comm.manga.darkk.readhorizoltal;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A pager that reports a confirmed single tap; swipes still turn its pages.
 */
public class GestureViewPager extends ViewPager {
    private OnChapterSingleTapListener onChapterSingleTapListener;
    private final GestureDetector gestureDetector;

    public GestureViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onChapterSingleTapListener != null) {
                    onChapterSingleTapListener.onChapterSingleTap();
                }
                return true;
            }
        });
    }

    public void setOnChapterSingleTapListener(OnChapterSingleTapListener listener) {
        onChapterSingleTapListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector's return value is ignored, so every event also reaches the pager's own
        // handling and page swipes keep working.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public interface OnChapterSingleTapListener {
        void onChapterSingleTap();
    }
}
