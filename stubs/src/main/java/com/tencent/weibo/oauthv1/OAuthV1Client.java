// Stand-in for Tencent Weibo's OAuth v1 client and server (a sign-in service, not rebuilt): it
// issues request tokens, remembers which ones the sign-in screen authorised, and turns an
// authorised one into an access token of the TencentWeibo stand-in.
package com.tencent.weibo.oauthv1;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class OAuthV1Client {
	private static final Map<String, String> authorised = new HashMap<>();

	public static OAuthV1 requestToken(OAuthV1 oauth) {
		oauth.token = UUID.randomUUID().toString();
		oauth.verifier = null;
		oauth.status = 1;
		return oauth;
	}

	static void authorise(OAuthV1 oauth) {
		oauth.verifier = UUID.randomUUID().toString();
		authorised.put(oauth.token, oauth.verifier);
	}

	public static OAuthV1 accessToken(OAuthV1 oauth) {
		String verifier = authorised.remove(oauth.token);
		if (verifier != null && verifier.equals(oauth.verifier)) {
			oauth.token = TencentWeibo.service.login();
			oauth.status = 0;
		} else {
			oauth.status = 2;
		}
		return oauth;
	}
}
