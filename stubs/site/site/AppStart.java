// The start, as the app's host does it here: the stand-in site on this machine, then MainActivity
// launched under Robolectric with site.url pointing at it; prints what the first screen lists.
// Run by the README's start command; not a test.
package site;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import comm.manga.darkk.R;
import comm.manga.darkk.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.Article;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.setProperty("site.url", SiteServer.start(Integer.getInteger("site.port", 8080)).url);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView newest = activity.findViewById(R.id.recyler_article);
        for (long end = System.currentTimeMillis() + 20000; newest.getCount() == 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Newest on " + System.getProperty("site.url") + ":");
        for (int i = 0; i < newest.getCount(); i++) {
            System.out.println("  " + ((Article) newest.getItemAtPosition(i)).title);
        }
    }
}
