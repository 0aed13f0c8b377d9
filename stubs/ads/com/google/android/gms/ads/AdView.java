// Stand-in for the AdMob banner view (the ad SDK is not served here). It shows nothing and serves
// no ad: every load reports a failure to the listener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import unnamed.AdEventListener;
import unnamed.AdRequestParams;
import unnamed.AdSizeSpec;

public class AdView extends View {
    private AdEventListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /** No ad ever shows, so it takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setAdSize(AdSizeSpec adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
    }

    /** Loads a banner: none comes. */
    public void a(AdRequestParams request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(3); // no fill
                }
            }
        });
    }
}
