// Stand-in for the Audience Network ad type (the ad SDK is not served here).
package com.facebook.ads;

public interface Ad {
}
