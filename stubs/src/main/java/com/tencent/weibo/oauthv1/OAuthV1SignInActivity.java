// Stand-in for Tencent Weibo's OAuth v1 sign-in screen (a sign-in service, not rebuilt): it grants
// the request token in the "oauth" extra at once and answers result code 1 with it.
package com.tencent.weibo.oauthv1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class OAuthV1SignInActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		OAuthV1 oauth = (OAuthV1) getIntent().getSerializableExtra("oauth");
		OAuthV1Client.authorise(oauth);
		setResult(1, new Intent().putExtra("oauth", oauth));
		finish();
	}
}
