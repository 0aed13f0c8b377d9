/*
 * Binds NewestFragment's list view and progress bar from the fragment's view and releases them on
 * unbind. After unbind, the fragment's fields stay null until it is bound again.
 */
package comm.manga.darkk.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import comm.manga.darkk.R;
import comm.manga.darkk.util.LoadMoreListView;

public class NewestFragment_ViewBinding implements Unbinder {
  private NewestFragment target;

  public NewestFragment_ViewBinding(NewestFragment target, View source) {
    this.target = target;

    // Both lookups throw when the id is missing or the view has another class, so the layout must
    // contain recyler_article and prgLoading.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recyler_article, "field 'recycler'", LoadMoreListView.class);
    target.mPrgLoading = Utils.findRequiredViewAsType(source, R.id.prgLoading, "field 'mPrgLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NewestFragment target = this.target;
    // unbind may run once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.mPrgLoading = null;
  }
}
