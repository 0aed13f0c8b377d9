/*
 * Shows each Article from an ArrayList in a ListView row, with its title and a thumbnail that
 * Picasso loads. The adapter keeps the owner's list itself, so the owner's edits appear after
 * notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import comm.manga.darkk.R;

import java.util.ArrayList;

/**
 * A row per article: its thumbnail and title.
 */
public final class ArticleListAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Article> articles;

    public ArticleListAdapter(Context context, ArrayList<Article> articles) {
        this.context = context;
        this.articles = articles;
    }

    @Override
    public int getCount() {
        return articles.size();
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids change when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; its title is overwritten below, and Picasso cancels any
        // earlier load aimed at the same ImageView.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_article, parent, false);
        Article article = articles.get(position);
        ((TextView) row.findViewById(R.id.tv_title)).setText(article.title);
        Picasso.with(context).load(article.imageUrl).into((ImageView) row.findViewById(R.id.img_thumbnail));
        return row;
    }
}
