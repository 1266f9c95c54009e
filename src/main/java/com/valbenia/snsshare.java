package com.valbenia;

import android.widget.Toast;

import java.io.IOException;

import sns.Network;

class snsshare {
	// Signs in to the network, posts the text with the picture as the signed-in user, and says in
	// a toast whether it was sent.
	static void share(DRope activity, Network network, String text, String picPath) {
		int result = R.string.sendok;
		try {
			network.post(network.login(), text, picPath);
		} catch (IOException e) {
			result = R.string.senderror;
		}
		Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
	}
}
