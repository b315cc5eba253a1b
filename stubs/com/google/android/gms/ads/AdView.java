/* Stand-in for the Google Mobile Ads SDK: no ad server can be reached here, so no ad ever loads. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner's place on screen; it stays empty because no ad loads. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    /**
     * The size is dropped in this stub, while the SDK's AdView keeps it and sizes the banner by
     * it.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        // No network: nothing is fetched and nothing is drawn.
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // No ad is ever loaded, so the banner takes no room.
        setMeasuredDimension(0, 0);
    }
}
