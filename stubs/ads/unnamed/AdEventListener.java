// Stand-in for the AdMob ad listener (the ad SDK is not served here): callbacks that do nothing
// unless overridden.
package unnamed;

public abstract class AdEventListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdOpened() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
