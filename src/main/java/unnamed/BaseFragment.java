/*
 * Base class for fragments. It inflates getLayoutResId() without attaching the view to the
 * container, binds the ButterKnife fields to that view, then calls setupViews. Because binding
 * happens first, every bound field is already set when setupViews runs.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutResId(), binds the fragment's views to it, then lets setupViews() use them.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutResId();

    public abstract void setupViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }
}
