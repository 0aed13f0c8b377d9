/*
 * Fills OngoingFragment's list and progress bar fields from the inflated view, and nulls them on
 * unbind so the fragment no longer holds those views.
 */
package comm.manga.darkk.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import comm.manga.darkk.R;
import comm.manga.darkk.util.LoadMoreListView;

public class OngoingFragment_ViewBinding implements Unbinder {
  private OngoingFragment target;

  public OngoingFragment_ViewBinding(OngoingFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes findRequiredViewAsType throw, naming the field
    // in its message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recyler_article, "field 'recycler'", LoadMoreListView.class);
    target.mPrgLoading = Utils.findRequiredViewAsType(source, R.id.prgLoading, "field 'mPrgLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    OngoingFragment target = this.target;
    // The cleared target marks the binding as spent, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.mPrgLoading = null;
  }
}
