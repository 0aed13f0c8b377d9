/*
 * Shows a tabbed pager whose pages come from LibraryPagerAdapter, with the tab strip and the pager
 * kept in step. The layout id and setupViews are overrides of BaseFragment.
 */
package comm.manga.darkk.view.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import comm.manga.darkk.R;

import unnamed.BaseFragment;
import unnamed.LibraryPagerAdapter;

public class LibraryFragment extends BaseFragment{

	@BindView(R.id.viewpagertab)
	TabLayout viewpagertab;
	@BindView(R.id.viewpager)
	ViewPager viewpager;

	@Override
    public final int getLayoutResId() {
        return R.layout.fragment_library;
		
    }

	@Override
	public final void setupViews() {
		// The pages are built with the activity's support fragment manager, not this fragment's
		// child manager. setupWithViewPager already links the tabs and the pager, and the two
		// listeners added below link them again in each direction.
		FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        LibraryPagerAdapter pagerAdapter = new LibraryPagerAdapter(fragmentManager);
        viewpager.setAdapter(pagerAdapter);
        viewpagertab.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(viewpagertab));
        viewpagertab.setTabsFromPagerAdapter(pagerAdapter);
        viewpagertab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewpager));
		
	}

}
