package unnamed;

import android.support.v4.app.Fragment;

import java.util.List;

public final class PageFragmentAdapter extends StatePagerAdapter {


    private List<String> urls;
    private boolean rtl;

    public PageFragmentAdapter(fj fm) {
        super(fm);
    }

    @Override
    public final String makeTag(int position) {
        // The tag includes the direction, e.g. "chh:3:LTR". Flipping rtl makes older tags
        // mismatch, so their saved states are not reused.
        return PageFragment.TAG + ":" + position + ":" + (rtl ? "RTL" : "LTR");
    }

    public final void setUrls(List<String> urls) {
        this.urls = urls;
        synchronized (this) {
            if (b != null) {
                b.onChanged();
            }
        }
        a.notifyChanged();
    }

    @Override
    public final int c() {
        if (urls != null)
            return urls.size();
        return 0;
    }

    @Override
    public final int d() {
        return -2;
    }

    @Override
    public final Fragment getItem(int position) {
        // With no URLs, c() reports 0 pages. Asking for an item anyway throws instead of returning
        // an empty page.
        if (urls == null) {
            throw new IllegalStateException("Null Image Urls");
        }
        return PageFragment.newInstance( urls.get(position), position);
    }

}
