// Stand-in for the AdMob banner size (no ad server is reached here).
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
