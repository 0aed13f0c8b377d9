package comm.manga.darkk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import site.SiteServer;
import unnamed.AppConstants;
import unnamed.RecentDatabase;

/** The stand-in site for every test, and the app's static state put back after each. */
public abstract class AppTestBase {
    protected static String site;

    @Before
    public void startSite() throws Exception {
        site = SiteServer.forTests();
    }

    @After
    public void resetStatics() throws Exception {
        AppConstants.sourceMode = "0";
        AppConstants.APP_MODE = "0";
        Field instance = RecentDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            ((RecentDatabase) instance.get(null)).close();
            instance.set(null, null);
        }
        // Robolectric empties every looper's queue between tests, Picasso's dispatcher too: a load
        // whose completion is dropped there would hold its url in a shared Picasso for good
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, on a clock that moves 20 ms a turn, until done or 15 s have passed. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Runs the main looper for half a second. */
    protected static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }
}
