package com.valbenia;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// Opens Twitter's share page for DRope's post text inside the app.
public class sendtwitter extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.twitter);
		WebView web = findViewById(R.id.sendtwitter);
		web.getSettings().setJavaScriptEnabled(true);
		web.setWebViewClient(new WebViewClient());
		web.loadUrl(twitter.shareUrl(DRope.sweiboconetent));
	}
}
