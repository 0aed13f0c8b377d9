// Stand-in for the AdMob banner size (the ad SDK is not served here).
package unnamed;

public final class AdSizeSpec {
    public static final AdSizeSpec STANDARD_BANNER = new AdSizeSpec();
}
