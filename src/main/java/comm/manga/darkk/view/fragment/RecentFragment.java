/*
 * Shows the entries stored in RecentDatabase in a RecyclerView, with a text shown instead when
 * there are none. Each time the fragment becomes visible, and after a pull-to-refresh, the adapter
 * is cleared and refreshList reloads all rows into items and installs a fresh adapter.
 */
package comm.manga.darkk.view.fragment;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import comm.manga.darkk.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.RecentAdapter;
import unnamed.RecentDatabase;
import unnamed.RecentItem;

public class RecentFragment extends BaseFragment {

   @BindView(R.id.tv_empty)TextView tvEmpty;
   @BindView(R.id.swipeContainer)SwipeRefreshLayout swipeLayout;
   @BindView(R.id.recyler_recent)RecyclerView recyclerView;
    private List<RecentItem> items = new ArrayList<RecentItem>();
    RecentAdapter adapter;

    
    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_recent;
    }


    @Override
    public final void setupViews() {
        // Simple Swipe
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(true);
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.clear();
                        refreshList();
                        swipeLayout.setRefreshing(false);
                    }
                }, 2000);
            }
        });

        swipeLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright), getResources().getColor(android.R.color.holo_green_light));
    }



    /**
     * Adds every stored entry to items, shows or hides the empty text by the resulting size, then
     * replaces the layout manager and the adapter. Nothing here empties items first; both callers
     * call adapter.clear before it.
     */
    protected final void refreshList() {
        items.addAll(RecentDatabase.getInstance(getActivity()).getAllRecent());
        if (items.size() <= 0) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new RecentAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        if(isVisible)
        {
            Log.d("devtag", "onResumerc: ");
            // adapter is null until refreshList has run once, so the first clear throws and the
            // exception is ignored. Failures in refreshList are ignored as well.
            try {
                adapter.clear();
            }catch (Exception e){

            }
            try {
                refreshList();
            }catch (Exception e){

            }

        }

    }

}
