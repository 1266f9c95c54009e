// Stand-in for Tencent Weibo's OAuth v1 SDK (a sign-in service, not rebuilt): the sign-in state of
// one app, from a request token to an access token. Status 0 means signed in.
package com.tencent.weibo.oauthv1;

import java.io.Serializable;

public class OAuthV1 implements Serializable {
	final String consumerKey;
	final String consumerSecret;
	final String callback;
	String token;
	String verifier;
	int status = 1;

	public OAuthV1(String consumerKey, String consumerSecret, String callback) {
		this.consumerKey = consumerKey;
		this.consumerSecret = consumerSecret;
		this.callback = callback;
	}

	public int getStatus() {
		return status;
	}
}
