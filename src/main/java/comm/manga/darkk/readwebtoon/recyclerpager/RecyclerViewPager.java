/*
 * A vertical RecyclerView that shows page URLs through a PageRecyclerAdapter and reports the page
 * nearest its centre once a scroll comes to rest. setActivity must be called first, because it
 * creates the adapter that the other PagesView methods use. setPages and clear only change the URL
 * list, so refresh has to be called before the screen shows the change.
 */
package comm.manga.darkk.readwebtoon.recyclerpager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import comm.manga.darkk.view.activity.ViewPictureActivity;

import java.util.List;

import unnamed.PageRecyclerAdapter;
import unnamed.PagesView;
import unnamed.RecyclerViewUtils;

/**
 * The vertical reader: a list of page images that reports the page at its centre when a scroll
 * settles.
 */
public class RecyclerViewPager extends RecyclerView implements PagesView {
    private PageRecyclerAdapter pageAdapter;
    private OnPageChangedListener onPageChangedListener;
    /**
     * Starts at 0, so settling on the first page reports nothing.
     */
    private int currentPage;

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setActivity(ViewPictureActivity activity) {
        setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        pageAdapter = new PageRecyclerAdapter(activity);
        setAdapter(pageAdapter);
    }

    @Override
    public void setPages(List<String> pages) {
        pageAdapter.urls.addAll(pages);
    }

    @Override
    public void clear() {
        pageAdapter.urls.clear();
    }

    @Override
    public void refresh() {
        pageAdapter.notifyDataSetChanged();
    }

    @Override
    public void setOnPageChangedListener(OnPageChangedListener onPageChangedListener) {
        this.onPageChangedListener = onPageChangedListener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the idle state is checked, so a fling reports once, where it stops, rather than for
        // each page it passes.
        if (state == SCROLL_STATE_IDLE) {
            int page = RecyclerViewUtils.findVerticalCenterPosition(this);
            // A settle on the same page, such as a small drag that springs back, does not fire the
            // listener again.
            if (page != currentPage) {
                currentPage = page;
                if (onPageChangedListener != null) {
                    onPageChangedListener.onPageChanged(page);
                }
            }
        }
    }

    public interface OnPageChangedListener {
        void onPageChanged(int n);
    }
}
