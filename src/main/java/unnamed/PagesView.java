/*
 * Contract for a page display that takes pages as strings, binds to a ViewPictureActivity, reports
 * page changes, and can be cleared or refreshed.
 */
package unnamed;

import comm.manga.darkk.readwebtoon.recyclerpager.RecyclerViewPager;
import comm.manga.darkk.view.activity.ViewPictureActivity;

import java.util.List;

public interface PagesView {
    void clear();

    void setOnPageChangedListener(RecyclerViewPager.OnPageChangedListener onPageChangedListener);

    void setActivity(ViewPictureActivity activity);

    void refresh();

    void setPages(List<String> pages);
}
