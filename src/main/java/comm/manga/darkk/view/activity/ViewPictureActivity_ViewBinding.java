/*
 * Looks up ViewPictureActivity's layout views by id, assigns them to its fields and sends btnBack
 * clicks to setbtnBack; unbind clears all of it. The constructor has to run on the inflated layout
 * before the activity uses a bound field, and unbind can run only once after that.
 */
package comm.manga.darkk.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import comm.manga.darkk.R;
import comm.manga.darkk.readhorizoltal.GestureViewPager;

public class ViewPictureActivity_ViewBinding implements Unbinder {
  private ViewPictureActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View viewBtnBack;

  public ViewPictureActivity_ViewBinding(final ViewPictureActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // findRequiredView throws IllegalStateException with this description when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'setbtnBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", RelativeLayout.class);
    viewBtnBack = view;
    // DebouncingOnClickListener ignores further clicks until the current one is handled, so a
    // quick double tap calls setbtnBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setbtnBack();
      }
    });
    target.viewPagerPicture = Utils.findRequiredViewAsType(source, R.id.viewpagerPicture, "field 'viewPagerPicture'", GestureViewPager.class);
    target.gradient = Utils.findRequiredView(source, R.id.gradient, "field 'gradient'");
    target.layoutTitle = Utils.findRequiredView(source, R.id.layoutTitle, "field 'layoutTitle'");
    target.tvNumberPage = Utils.findRequiredViewAsType(source, R.id.tvNumberPage, "field 'tvNumberPage'", TextView.class);
    target.layoutPage = Utils.findRequiredViewAsType(source, R.id.layoutPage, "field 'layoutPage'", RelativeLayout.class);
    target.layoutProgressBar = Utils.findRequiredViewAsType(source, R.id.layoutProgressBar, "field 'layoutProgressBar'", RelativeLayout.class);
    target.btnNextComic = Utils.findRequiredViewAsType(source, R.id.btnNextComic, "field 'btnNextComic'", LinearLayout.class);
    target.layoutBlack = Utils.findRequiredViewAsType(source, R.id.layoutBlack, "field 'layoutBlack'", LinearLayout.class);
    target.imgdemo = Utils.findRequiredViewAsType(source, R.id.imgdemo, "field 'imgdemo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ViewPictureActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnBack = null;
    target.viewPagerPicture = null;
    target.gradient = null;
    target.layoutTitle = null;
    target.tvNumberPage = null;
    target.layoutPage = null;
    target.layoutProgressBar = null;
    target.btnNextComic = null;
    target.layoutBlack = null;
    target.imgdemo = null;

    // Detaching the listener drops the reference the anonymous listener holds to the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
