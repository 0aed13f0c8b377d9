// Stand-in for the AdMob ad request (the ad SDK is not served here).
package unnamed;

public final class AdRequestParams {

    public static final class Builder {
        public AdRequestParams build() {
            return new AdRequestParams();
        }
    }
}
