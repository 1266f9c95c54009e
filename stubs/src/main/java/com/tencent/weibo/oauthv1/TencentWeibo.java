// Stand-in for Tencent Weibo's posting API and server, which can't be had here: the shared
// sns.Network core, posting as the user that an OAuthV1 signed in.
package com.tencent.weibo.oauthv1;

import java.io.IOException;

import sns.Network;

public final class TencentWeibo extends Network {
	public static final TencentWeibo service = new TencentWeibo();

	public long post(OAuthV1 oauth, String text, String picPath) throws IOException {
		return post(oauth.token, text, picPath);
	}
}
