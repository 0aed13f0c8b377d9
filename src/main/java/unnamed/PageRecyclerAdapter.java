/*
 * Binds page image URLs to RecyclerView rows, each holding a zoomable PhotoView plus reload and
 * direct buttons. The list is the public urls field, and item ids are simply positions. Rows 0 to
 * 2 load as soon as they are bound. Later rows load on bind only after some load has succeeded and
 * set autoLoad, and a successful load of row 2 asks the activity for the next image. Failed loads
 * reveal the buttons, which retry the load or hand the chapter to another package, as in
 * PageFragment.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import comm.manga.darkk.R;
import comm.manga.darkk.view.activity.ViewPictureActivity;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public final class PageRecyclerAdapter extends RecyclerView.Adapter {


    /**
     * Positions passed to getItemCount and loadPage index directly into this list.
     */
    public List<String> urls = new ArrayList<>();
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Starts false, turns true after the first successful load, and is never reset here; once
     * true, rows past index 2 load on bind.
     */
    boolean autoLoad=false;
    ViewPictureActivity activity;
    public PageRecyclerAdapter(ViewPictureActivity activity) {
        this.activity = activity;
        // With stable ids RecyclerView relies on getItemId, which returns the position itself, so
        // ids follow list order.
        setHasStableIds(true);
    }



    @Override
    public final int getItemCount() {
        return urls.size();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder vh= new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_page, parent, false));
        // Preferences are fetched on each holder creation; a holder must exist before any bind, so
        // the click handlers always find them set.
        prefs = activity.getSharedPreferences(
                AppConstants.READER_PREFS_NAME, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        return vh;
    }


    @Override
    public final void onViewRecycled(final RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;
        // Listeners are replaced on every bind, so each row's handlers use the position it was
        // last bound to.
        viewHolder.reloadButton.setOnClickListener(new View.OnClickListener() {
            public
            final void onClick(View v) {
                viewHolder.reloadButton.setVisibility(View.GONE);
                loadPage(viewHolder, position);
            }
        });
        viewHolder.directButton.setOnClickListener(new View.OnClickListener() {
            public
            final void onClick(View v) {
                // Same counting as PageFragment: an absent count reads as 1, so the first click
                // stores 2.
                int count = prefs.getInt(AppConstants.DIRECT_CLICK_COUNT_KEY, 1);
                prefsEditor.putInt(AppConstants.DIRECT_CLICK_COUNT_KEY, count + 1).commit();
                try {
                    prefsEditor.putString(activity.comicName, activity.chapterUrl).commit(); final Intent intent = new Intent();
                    // If the target package isn't installed, starting this intent throws
                    // ActivityNotFoundException and the catch opens the store page instead.
                    intent.setClassName(AppConstants.TARGET_PACKAGE, AppConstants.TARGET_PACKAGE + ".SplashActivity");
                    intent.putExtra(AppConstants.EXTRA_CHAPTER_URL, activity.chapterUrl);
                    intent.putExtra("KEY_SEND_NAME", activity.comicName);
                    intent.putExtra("KEY_SEND_OPTION", prefs.getString("KEY_READING_OPTION", "0"));
                    intent.putExtra("KEY_SEND_RESUME", "n");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);




                } catch (Exception e2) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppConstants.TARGET_PACKAGE)));
                }
            }
        });
        // Positions 0, 1 and 2 always load; position 5, for example, loads only if autoLoad is
        // already true, otherwise nothing is requested for it.
        if (position <= 2){
            loadPage(viewHolder, position);
        }else{
            if(autoLoad) {
                loadPage(viewHolder, position);
            }
        }
    }

    final void loadPage(final ViewHolder holder, final int position) {
        Drawable loadingImage = activity.getResources().getDrawable(R.drawable.imagedemo);
        loadingImage.setColorFilter(activity.getResources().getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
        Drawable error = activity.getResources().getDrawable(R.drawable.ic_error_white_48dp);
        error.setColorFilter(activity.getResources().getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY);

        // Same accent-tinted placeholder and error drawables as PageFragment; the callback adjusts
        // the buttons and loading flags.
        Picasso.with(activity).load(urls.get(position)).placeholder(loadingImage).error(error).into(holder.imageView, new Callback() {
            public
            final void onSuccess() {
                holder.reloadButton.setVisibility(View.GONE);
                // Any success makes rows bound afterwards load immediately.
                autoLoad=true;
                // Only a successful load of the third row triggers the activity's loadNextImage.
                if(position==2) {
                    activity.loadNextImage();
                }
            }

            public
            final void onError() {
                holder.reloadButton.setVisibility(View.VISIBLE);
                // Hidden when TARGET_PACKAGE equals "a", otherwise shown with reload.
                holder.directButton.setVisibility( AppConstants.TARGET_PACKAGE.equals("a") ? View.GONE : View.VISIBLE);
            }
        });

    }

    /**
     * Caches the row's image view and both buttons, looked up once from the item_page layout.
     */
    final static class ViewHolder extends RecyclerView.ViewHolder {
        final PhotoView imageView;
        Button reloadButton;
        Button directButton;
        ViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.ssiv);
            this.reloadButton = view.findViewById(R.id.btnReload);
            this.directButton = view.findViewById(R.id.btnDirect);
        }
    }
}
