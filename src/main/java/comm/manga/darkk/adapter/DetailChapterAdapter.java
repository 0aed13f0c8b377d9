/*
 * Shows each ChapterItem in a list as a row with its name and date, and reports taps to the public
 * clickListener field. The adapter keeps the caller's list itself, not a copy, so a caller that
 * changes that list must notify the adapter afterwards.
 */
package comm.manga.darkk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import comm.manga.darkk.R;

import java.util.ArrayList;

import unnamed.ChapterItem;

/**
 * A row per chapter: its name and date. A tap on the row or its name goes to clickListener.
 */
public class DetailChapterAdapter extends RecyclerView.Adapter<DetailChapterAdapter.ViewHolder> {
    /**
     * Must be set before any row can be tapped, because onClick calls it directly.
     */
    public ChapterClickListener clickListener;
    private final Context context;
    private final ArrayList<ChapterItem> chapters;

    public DetailChapterAdapter(Context context, ArrayList<ChapterItem> chapters) {
        this.context = context;
        this.chapters = chapters;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chapter, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ChapterItem chapter = chapters.get(position);
        holder.title.setText(chapter.name);
        holder.date.setText(chapter.date);
        // One listener serves both the row and its title view, so a tap on either one reports the
        // same position.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from getAdapterPosition when the tap happens, not captured
                // at bind time, so it stays correct after rows shift. It is NO_POSITION (-1) while
                // a change is still pending.
                clickListener.onChapterClick(v, holder.getAdapterPosition());
            }
        };
        holder.itemView.setOnClickListener(listener);
        holder.title.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    public interface ChapterClickListener {
        void onChapterClick(View view, int position);
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView date;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            date = view.findViewById(R.id.tv_date);
        }
    }
}
