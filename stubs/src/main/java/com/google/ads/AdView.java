// Stand-in for the AdMob SDK's banner view (no registry serves that SDK, and ads are not rebuilt
// here): loadAd fills a box of the ad size's dimensions with one solid colour where the ad would be.
package com.google.ads;

import android.app.Activity;
import android.widget.LinearLayout;

public class AdView extends LinearLayout {
	private final AdSize adSize;

	public AdView(Activity activity, AdSize adSize, String publisherId) {
		super(activity);
		this.adSize = adSize;
	}

	public void loadAd(AdRequest request) {
		float density = getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (adSize.width * density));
		setMinimumHeight((int) (adSize.height * density));
		setBackgroundColor(0xFF7B1FA2);
	}

	public void destroy() {
		setBackground(null);
	}
}
