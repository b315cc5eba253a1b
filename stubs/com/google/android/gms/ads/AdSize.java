/* Stand-in for the Google Mobile Ads SDK: no ad server can be reached here, so no ad ever loads. */
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Sizes here carry no width or height, unlike the SDK's, where LARGE_BANNER is 320 by 100 dp.
     */
    public static final AdSize SMART_BANNER = new AdSize();
    public static final AdSize LARGE_BANNER = new AdSize();

    private AdSize() {
    }
}
