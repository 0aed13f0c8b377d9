package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Pager adapter that represents each page as a {@link Fragment}.
 * When a page is destroyed its fragment is removed and only its
 * saved state is kept, so it can be restored when the page comes back.
 */
public abstract class StatePagerAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;
    private FragmentTransaction curTransaction = null;

    /**
     * The three lists are indexed by pager position. savedStates and fragmentTags are padded
     * together so that index i of one lines up with index i of the other.
     */
    private ArrayList<Fragment.SavedState> savedStates = new ArrayList<Fragment.SavedState>();
    /**
     * Holds the live fragment for each position, with null where that page is not instantiated.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private ArrayList<String> fragmentTags = new ArrayList<String>();
    private Fragment currentPrimaryItem = null;

    public StatePagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    /**
     * @return the item at the given position
     */
    public abstract Fragment getItem(int position);

    @Override
    public final void startUpdate(ViewGroup container) {
    }

    // Creates (or reuses) the fragment for the given position and adds it to the container.
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {

        // If we already have this item instantiated, there is nothing
        // to do.  This can happen when we are restoring the entire pager
        // from its saved state, where the fragment manager has already
        // taken care of restoring the fragments we previously had instantiated.
        if (fragments.size() > position) {
            Fragment f = fragments.get(position);
            if (f != null) {
                return f;
            }
        }
        
        // One transaction is opened lazily and shared by every add and remove until finishUpdate() commits it
        // and resets it to null.
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        
        Fragment fragment = getItem(position);
        String tag = makeTag(position);
        // Saved state is reused only when the tag recorded at removal matches this position's tag
        // now. With the base makeTag, both tags are null, and TextUtils.equals(null, null) is
        // true, so any stored state is applied. With "chh:3:LTR" against "chh:3:RTL", the state is
        // dropped.
        if (savedStates.size() > position && TextUtils.equals(tag, fragmentTags.get(position))) {
            Fragment.SavedState fss = savedStates.get(position);
            if (fss != null) {
                fragment.setInitialSavedState(fss);
            }
        }


        // Pads with nulls so set(position) cannot run past the end. For example, size 2 and
        // position 4 adds three nulls.
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        // ensure we aren't visible
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);

        fragments.set(position, fragment);
        
        curTransaction.add(container.getId(), fragment, tag);

        return fragment;
    }

    /**
     * Generate a tag (and a unique identifier) for a given position in the view pager.
     * @param position position in the pager to create a tag for
     * @return the unique tag for this position.
     */
    public String makeTag(int position) {
        // The base tag is null. Subclasses return a position-specific tag so that stale saved
        // state is not applied.
        return null;
    }

    // Removes the page's fragment and keeps its saved state and tag.
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the fragment returned for this page when it was instantiated.
        Fragment fragment = (Fragment) object;
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }

        // Both lists grow together so a tag and its state keep the same index.
        while (savedStates.size() <= position) {
            savedStates.add(null);
            fragmentTags.add(null);
        }
        // State and tag are recorded before the slot is cleared, so the next instantiate at this
        // position can compare tags and restore.
        savedStates.set(position, fragmentManager.saveFragmentInstanceState(fragment));
        fragmentTags.set(position, fragment.getTag());
        // Relies on the slot having been created when this page was instantiated.
        fragments.set(position, null);
        
        curTransaction.remove(fragment);
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Flags change only when the primary item changes. The previous item gets false and the
        // new one gets true. Passing null clears the primary item.
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                currentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentPrimaryItem = fragment;
        }
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        // Nothing is committed when no add or remove was queued since the last call.
        if (curTransaction != null) {
            curTransaction.commitAllowingStateLoss();
            curTransaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // This is an identity comparison: the view belongs to this page only if it is the very
        // object returned by the fragment's getView().
        return ((Fragment) object).getView() == view;
    }

    @Override
    public final Parcelable saveState() {
        Bundle state = null;
        // A bundle is created only when there is something to store. The result is null when there
        // are no saved states and no live fragments.
        if (savedStates.size() > 0) {
            state = new Bundle();
            Fragment.SavedState[] fss = new Fragment.SavedState[savedStates.size()];
            savedStates.toArray(fss);
            state.putParcelableArray("states", fss);
            state.putStringArrayList("tags", fragmentTags);
        }
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            if (f != null) {
                if (state == null) {
                    state = new Bundle();
                }
                // Live fragments are stored under "f" plus the position, e.g. "f3". Restore parses
                // the number back from this key.
                String key = "f" + i;
                fragmentManager.putFragment(state, key, f);
            }
        }
        return state;
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
        if (state != null) {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);
            Parcelable[] fss = bundle.getParcelableArray("states");
            savedStates.clear();
            fragments.clear();
            // Tags from the bundle replace the list object outright. When they are absent, the
            // current list is emptied.
            ArrayList<String> savedTags = bundle.getStringArrayList("tags");
            if (savedTags != null) {
                fragmentTags = savedTags;
            } else {
                fragmentTags.clear();
            }
            if (fss != null) {
                for (int i = 0; i < fss.length; i++) {
                    savedStates.add((Fragment.SavedState) fss[i]);
                }
            }
            Iterator<String> keys = bundle.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                // Every key starting with "f" must be followed by a decimal position, otherwise
                // parseInt throws. "states" and "tags" do not start with "f".
                if (key.startsWith("f")) {
                    int index = Integer.parseInt(key.substring(1));
                    Fragment f = fragmentManager.getFragment(bundle, key);
                    if (f != null) {
                        // Restored keys arrive in no fixed order, so the list is padded up to each
                        // index as it is met.
                        while (fragments.size() <= index) {
                            fragments.add(null);
                        }
                        f.setMenuVisibility(false);
                        fragments.set(index, f);
                    }
                }
            }
        }
    }
}
