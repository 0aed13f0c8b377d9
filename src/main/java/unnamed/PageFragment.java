/*
 * Shows one page image in a zoomable PhotoView, loaded by Picasso from a URL passed in the
 * fragment's arguments. newInstance stores the URL and position, and onCreate reads them back
 * along with the reader preferences and the hosting ViewPictureActivity. onCreateView finds the
 * image view and two buttons, and onActivityCreated wires the buttons and starts the first load. A
 * failed load reveals a reload button that retries the same load. It also reveals a direct button
 * that counts clicks, records the current chapter, and tries to open another package's splash
 * activity with the chapter details, falling back to that package's store page.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import comm.manga.darkk.R;
import comm.manga.darkk.view.activity.ViewPictureActivity;

import uk.co.senab.photoview.PhotoView;

public class PageFragment extends Fragment {

    /**
     * TAG also prefixes the two argument keys below and the fragment tags built in
     * PageFragmentAdapter.makeTag.
     */
    public static final String TAG = "chh";
    public static final String URL_KEY = TAG + ":UrlArgumentKey";
    public static final String POSITION_KEY = TAG + ":PositionArgumentKey";
    /**
     * Reader preferences opened in onCreate; they and the editor below are used only by the direct
     * button's click handler.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    private PhotoView imageView;
    Button reloadButton;
    Button directButton;
    private String url;
    private int position;
    /**
     * Set in onCreate by casting the host, so attaching this fragment to any other activity type
     * throws ClassCastException there.
     */
    ViewPictureActivity activity;

    /**
     * URL and position are kept in an argument Bundle under URL_KEY and POSITION_KEY, and
     * onCreate reads them back from getArguments() under the same keys.
     */
    public static PageFragment newInstance(String url, int position) {
        PageFragment fragment = new PageFragment();
        Bundle args = new Bundle();
        args.putString(URL_KEY, url);
        args.putInt(POSITION_KEY, position);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page, container, false);
        imageView = view.findViewById(R.id.gestureImageView);
        reloadButton = view.findViewById(R.id.btnReload);
        directButton = view.findViewById(R.id.btnDirect);
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getActivity().getSharedPreferences(AppConstants.READER_PREFS_NAME, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        activity= (ViewPictureActivity) getActivity();
        Bundle args = getArguments();
        // Missing arguments or missing keys leave url null and position at its default of 0.
        if (args != null) {
            if (args.containsKey(URL_KEY)) {
                url = args.getString(URL_KEY);
            }
            if (args.containsKey(POSITION_KEY)) {
                position = args.getInt(POSITION_KEY);
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the buttons looked up there are already set when the
        // listeners are attached.
        reloadButton.setOnClickListener(new View.OnClickListener() {
            public
            final void onClick(View v) {
                // The button is hidden before retrying; onError shows it again if the retry also
                // fails.
                reloadButton.setVisibility(View.GONE);
                loadImage();
            }
        });
        directButton.setOnClickListener(new View.OnClickListener() {
            public
            final void onClick(View v) {
                // The count reads as 1 when absent, so the first click ever stores 2 and the next
                // stores 3.
                int count = prefs.getInt(AppConstants.DIRECT_CLICK_COUNT_KEY, 1);
                prefsEditor.putInt(AppConstants.DIRECT_CLICK_COUNT_KEY, count + 1).commit();
                try {

                        // Stores the chapter URL under a preference key equal to the comic name.
                        prefsEditor.putString(activity.comicName, activity.chapterUrl).commit();

                        final Intent intent = new Intent();
                        // Starting an activity in a package that isn't installed throws
                        // ActivityNotFoundException, which the catch below turns into a store page
                        // request.
                        intent.setClassName(AppConstants.TARGET_PACKAGE, AppConstants.TARGET_PACKAGE + ".SplashActivity");
                        intent.putExtra(AppConstants.EXTRA_CHAPTER_URL, activity.chapterUrl);
                        intent.putExtra("KEY_SEND_NAME", activity.comicName);
                        // The reading option is sent as the string "0" when it has never been set.
                        intent.putExtra("KEY_SEND_OPTION", prefs.getString("KEY_READING_OPTION", "0"));
                        intent.putExtra("KEY_SEND_RESUME", "n");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);



                } catch (Exception e2) {
                    startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppConstants.TARGET_PACKAGE)));
                }
            }
        });
        // The first load starts only after both listeners are wired, because the load callbacks
        // toggle those buttons' visibility.
        loadImage();
    }

    final void loadImage() {
        // Both the placeholder and the error drawable are tinted by multiplying their pixels with
        // the accent color.
        Drawable loadingImage = getResources().getDrawable(R.drawable.imagedemo);
        loadingImage.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
        Drawable error = getResources().getDrawable(R.drawable.ic_error_white_48dp);
        error.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY);

        // Picasso shows the placeholder while fetching and the error drawable on failure; the
        // callback only switches button visibility.
        Picasso.with(getActivity()).load(url).placeholder(loadingImage).error(error).into(imageView, new Callback() {
            public
            final void onSuccess() {
                reloadButton.setVisibility(View.GONE);
                directButton.setVisibility(View.GONE);
            }

            public
            final void onError() {
                reloadButton.setVisibility(View.VISIBLE);
                // The direct button stays hidden when TARGET_PACKAGE equals "a"; otherwise it is
                // shown alongside reload.
                directButton.setVisibility( AppConstants.TARGET_PACKAGE.equals("a") ? View.GONE : View.VISIBLE);
            }
        });

    }
}
