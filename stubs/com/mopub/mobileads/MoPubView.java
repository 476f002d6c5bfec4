// Stand-in for the MoPub ad SDK's banner view: no ad service is reached. It keeps the ad unit id
// and shows an empty banner, so the layout and MainActivity run without the SDK.
package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {

	private String adUnitId;

	public MoPubView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Asks no server for an ad; the banner stays empty. */
	public void loadAd() {
	}
}
