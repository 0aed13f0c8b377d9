package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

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

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
