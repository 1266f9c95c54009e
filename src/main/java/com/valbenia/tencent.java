package com.valbenia;

import android.content.Intent;

import com.tencent.weibo.oauthv1.OAuthV1;
import com.tencent.weibo.oauthv1.OAuthV1Client;
import com.tencent.weibo.oauthv1.OAuthV1SignInActivity;

public class tencent {
	// App credentials registered with Tencent Weibo; placeholders until the real ones are filled in.
	private static final String consumerKey = "YOUR_TENCENT_APP_KEY";
	private static final String consumerSecret = "YOUR_TENCENT_APP_SECRET";
	private static final String callback = "oob";

	/**
	 * Gets a request token and starts the sign-in screen; DRope.onActivityResult receives its
	 * answer under request code 1.
	 */
	public void loginTencent_OAuthV1(OAuthV1 oauth, DRope activity) {
		if (oauth == null) {
			oauth = new OAuthV1(consumerKey, consumerSecret, callback);
		}
		oauth = OAuthV1Client.requestToken(oauth);
		Intent intent = new Intent(activity, OAuthV1SignInActivity.class);
		intent.putExtra("oauth", oauth);
		activity.startActivityForResult(intent, 1);
	}
}
