/*
 * Shows each RecentItem title in a one-line row. A tap opens DetailArticleActivity and passes the
 * item's url and title as the url_article and article_title extras. The adapter keeps the caller's
 * list itself, so clear also empties the caller's list.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import comm.manga.darkk.view.activity.DetailArticleActivity;

import java.util.List;

/**
 * A row per recent title; a tap opens its details.
 */
public final class RecentAdapter extends RecyclerView.Adapter<RecentAdapter.ViewHolder> {
    private final Context context;
    private final List<RecentItem> items;

    public RecentAdapter(Context context, List<RecentItem> items) {
        this.context = context;
        this.items = items;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of the built-in simple_list_item_1 layout is itself a TextView, which is why it
        // can be cast and why the holder keeps no other view.
        return new ViewHolder((TextView) LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RecentItem item = items.get(position);
        holder.title.setText(item.title);
        // A new listener is set on every bind and captures the item bound now, so a recycled row
        // opens the title it currently shows.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailArticleActivity.class);
                intent.putExtra("url_article", item.url);
                intent.putExtra("article_title", item.title);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(TextView title) {
            super(title);
            this.title = title;
        }
    }
}
