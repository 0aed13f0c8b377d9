// Stand-in for the Audience Network ad error (the ad SDK is not served here).
package com.facebook.ads;

public class AdError {
}
