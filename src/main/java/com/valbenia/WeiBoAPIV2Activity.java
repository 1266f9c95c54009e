/*
 * Shows the text and picture passed in as intent extras, lets the user edit the text, and on send
 * posts both to Tencent Weibo with the OAuthV1 from the "oauth" extra. The post's outcome picks
 * the toast, and the screen closes either way; cancel closes without posting.
 */
package com.valbenia;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.tencent.weibo.oauthv1.OAuthV1;
import com.tencent.weibo.oauthv1.TencentWeibo;

import java.io.IOException;

// Posts the text and picture to Tencent Weibo as the user that the "oauth" extra signed in.
public class WeiBoAPIV2Activity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weibo);
		final OAuthV1 oauth = (OAuthV1) getIntent().getSerializableExtra("oauth");
		final String picPath = getIntent().getStringExtra("PicPath");
		final EditText content = findViewById(R.id.tencentedittext);
		content.setText(getIntent().getStringExtra("weibocontent"));
		((ImageView) findViewById(R.id.tencentimageView)).setImageBitmap(BitmapFactory.decodeFile(picPath));

		findViewById(R.id.btnSendMsgWithPic).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Starts as success and changes only when post throws, so any IOException, such as
				// Network.post refusing an empty text, shows senderror.
				int result = R.string.sendok;
				try {
					TencentWeibo.service.post(oauth, content.getText().toString(), picPath);
				} catch (IOException e) {
					result = R.string.senderror;
				}
				Toast.makeText(WeiBoAPIV2Activity.this, result, Toast.LENGTH_SHORT).show();
				// Runs after either toast, so a failed send cannot be retried from this screen.
				finish();
			}
		});
		findViewById(R.id.btnCancelSendMsgWithPic).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
