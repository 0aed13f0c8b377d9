/*
 * Feeds a list of page URLs to the fragment-based pager, creating one PageFragment per URL on
 * demand. setUrls swaps the list and notifies the pager. Because getItemPosition always answers
 * POSITION_NONE, every existing page is destroyed and rebuilt after such a change.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public final class PageFragmentAdapter extends StatePagerAdapter {


    private List<String> urls;
    private boolean rtl;

    public PageFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final String makeTag(int position) {
        // Tags combine position and direction, e.g. position 3 with rtl false gives "chh:3:LTR";
        // StatePagerAdapter reapplies saved state only when the tags match.
        return PageFragment.TAG + ":" + position + ":" + (rtl ? "RTL" : "LTR");
    }

    public final void setUrls(List<String> urls) {
        this.urls = urls;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        if (urls != null)
            return urls.size();
        return 0;
    }

    @Override
    public final int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public final Fragment getItem(int position) {
        // With no URLs, getCount() reports 0 pages. Asking for an item anyway throws instead of
        // returning an empty page.
        if (urls == null) {
            throw new IllegalStateException("Null Image Urls");
        }
        return PageFragment.newInstance( urls.get(position), position);
    }

}
