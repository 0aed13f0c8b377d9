package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import comm.manga.darkk.view.fragment.NewestFragment;
import comm.manga.darkk.view.fragment.OngoingFragment;
import comm.manga.darkk.view.fragment.RecentFragment;

/**
 * The library's tabs: Newest, Ongoing and Recent.
 */
public final class LibraryPagerAdapter extends FragmentPagerAdapter {
    // The titles stand here: the constructor, as LibraryFragment calls it, gets no Context to
    // read resources with.
    private static final String[] TITLES = {"Newest", "Ongoing", "Recent"};

    public LibraryPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new NewestFragment();
            case 1:
                return new OngoingFragment();
            default:
                return new RecentFragment();
        }
    }

    /**
     * Adds the pages first, so that a page is told it is visible once its views exist: a tab
     * tapped two pages away would otherwise be told before (RecentFragment reads its views then).
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        finishUpdate(container);
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
