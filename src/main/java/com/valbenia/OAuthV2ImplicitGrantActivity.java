/*
 * Activity that shows the oauthv2 layout when it is created, and holds a redirect address and
 * client credentials as fields.
 */
package com.valbenia;

import android.app.Activity;
import android.os.Bundle;

public class OAuthV2ImplicitGrantActivity extends Activity{
	private static String TAG = "OAuthV2ImplicitGrantActivity.class";
    private String redirectUri = "http://www.tencent.com/zh-cn/index.shtml";
    private String clientId = "YOUR_CLIENT_ID";
    private String clientSecret = "YOUR_CLIENT_SECRET";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.oauthv2);
    }
    
    
}
