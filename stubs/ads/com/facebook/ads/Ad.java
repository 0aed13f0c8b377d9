// Stand-in for the Audience Network ad type (no ad server is reached here).
package com.facebook.ads;

public interface Ad {
}
