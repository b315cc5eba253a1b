/* Stand-in for the Google Mobile Ads SDK: no ad server can be reached here, so no ad ever loads. */
package com.google.android.gms.ads.reward;

/** What a watched video earns; the project reads none of its members. */
public interface RewardItem {
}
