package com.valbenia;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.Facebook;

public class facebook {
	private String content;

	// Keeps the content; false when the device has no network connection to reach Facebook.
	public boolean initfacebook(DRope activity, String content) {
		this.content = content;
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		return network != null && network.isConnected();
	}

	public void loginfacebook(DRope activity) {
		snsshare.share(activity, Facebook.service, content, DRope.sPicPath);
	}
}
