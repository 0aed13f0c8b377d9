// Stand-in for the AdMob interstitial (the ad SDK is not served here). It serves no ad: every
// load reports a failure to the listener on the main thread.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialLoader {
    public final Interstitial impl = new Interstitial();
    private AdEventListener adListener;

    public InterstitialLoader(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequestParams request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(3); // no fill
                }
            }
        });
    }

    /** The loaded ad; there is none to show. */
    public static final class Interstitial {
        public void show() {
        }
    }
}
