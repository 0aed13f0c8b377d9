/*
 * Looks up RecentFragment's recycler view, empty-state text and swipe layout in the fragment's
 * view, and drops those references on unbind. RecentFragment's setupViews and refreshList use
 * these fields, so they depend on this binding having run first.
 */
package comm.manga.darkk.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import comm.manga.darkk.R;

public class RecentFragment_ViewBinding implements Unbinder {
  private RecentFragment target;

  public RecentFragment_ViewBinding(RecentFragment target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from source or the view has another type, so a
    // layout lacking any of the three ids fails here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyler_recent, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RecentFragment target = this.target;
    // Unbinding clears target first, so a repeated unbind throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvEmpty = null;
    target.swipeLayout = null;
  }
}
