// Stand-in for Sina Weibo's SDK and server, which can't be had here: the shared sns.Network core.
package com.sina.weibo;

import sns.Network;

public final class SinaWeibo extends Network {
	public static final SinaWeibo service = new SinaWeibo();
}
