// Stand-in for the PremiumHelper SDK's banner ad view (a proprietary ad SDK): not served by any
// registry here. It shows no ad: an empty FrameLayout usable in layouts.
package com.zipoapps.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PhShimmerBannerAdView extends FrameLayout {
    public PhShimmerBannerAdView(Context context) {
        super(context);
    }

    public PhShimmerBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
