/*
 * Connects DetailArticleActivity's @BindView fields to the views of a layout and disconnects them
 * again. The constructor looks up each field's view id in source, casts it to the field's type and
 * assigns it to the target. unbind nulls every one of those fields and forgets the target. One
 * instance binds once and unbinds once.
 */
package comm.manga.darkk.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ivbaranov.mfb.MaterialFavoriteButton;

import comm.manga.darkk.R;

/**
 * Implements ButterKnife's Unbinder, so the holder of this object can call unbind to drop the view
 * references.
 */
public class DetailArticleActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the bindings as already released.
     */
    private DetailArticleActivity target;

    public DetailArticleActivity_ViewBinding(DetailArticleActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view has another
        // type; the quoted field name only labels that error message.
        target.mPrgLoading = Utils.findRequiredViewAsType(source, R.id.prgLoading, "field 'mPrgLoading'", ProgressBar.class);
        target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
        target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_action_left, "field 'rlLeft'", RelativeLayout.class);
        target.imvLeft = Utils.findRequiredViewAsType(source, R.id.imv_action_left, "field 'imvLeft'", ImageView.class);
        target.ablToolbar = Utils.findRequiredViewAsType(source, R.id.abl_toolbar, "field 'ablToolbar'", AppBarLayout.class);
        target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.img_thumbnail, "field 'imgThumbnail'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvLastUpdate = Utils.findRequiredViewAsType(source, R.id.tv_last_update, "field 'tvLastUpdate'", TextView.class);
        target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
        target.tvGenres = Utils.findRequiredViewAsType(source, R.id.tv_genres, "field 'tvGenres'", TextView.class);
        target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
        target.toggleChapter = Utils.findRequiredViewAsType(source, R.id.toggle_chapter, "field 'toggleChapter'", ToggleButton.class);
        target.toggleSummary = Utils.findRequiredViewAsType(source, R.id.toggle_summary, "field 'toggleSummary'", ToggleButton.class);
        target.toggleResume = Utils.findRequiredViewAsType(source, R.id.toggle_resume, "field 'toggleResume'", ToggleButton.class);
        target.toggleFirst = Utils.findRequiredViewAsType(source, R.id.toggle_firt, "field 'toggleFirst'", ToggleButton.class);
        target.rcvChapter = Utils.findRequiredViewAsType(source, R.id.rcv_chapter, "field 'rcvChapter'", RecyclerView.class);
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
        target.imgFavorite = Utils.findRequiredViewAsType(source, R.id.img_favorite, "field 'imgFavorite'", MaterialFavoriteButton.class);
        target.linearFavorite = Utils.findRequiredViewAsType(source, R.id.linear_favorite, "field 'linearFavorite'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DetailArticleActivity target = this.target;
        // A second call finds target null and throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be freed while the activity object itself stays alive.
        target.mPrgLoading = null;
        target.tvTitleToolbar = null;
        target.rlLeft = null;
        target.imvLeft = null;
        target.ablToolbar = null;
        target.imgThumbnail = null;
        target.tvTitle = null;
        target.tvAuthor = null;
        target.tvStatus = null;
        target.tvLastUpdate = null;
        target.tvView = null;
        target.tvGenres = null;
        target.tvRating = null;
        target.toggleChapter = null;
        target.toggleSummary = null;
        target.toggleResume = null;
        target.toggleFirst = null;
        target.rcvChapter = null;
        target.tvSummary = null;
        target.imgFavorite = null;
        target.linearFavorite = null;
    }
}
