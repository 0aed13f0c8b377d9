// Stand-in for the Audience Network ad error (no ad server is reached here).
package com.facebook.ads;

public class AdError {
}
