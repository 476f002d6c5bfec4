// Stand-in for the MoPub ad SDK's banner view: no ad service is reached. It shows an empty
// banner, so the layout and MainActivity run without the SDK.
package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {

	public MoPubView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** With no ad service, the ad unit is not used. */
	public void setAdUnitId(String adUnitId) {
	}

	/** Asks no server for an ad; the banner stays empty. */
	public void loadAd() {
	}

	/** With no ad loaded, there is nothing to free. */
	public void destroy() {
	}
}
