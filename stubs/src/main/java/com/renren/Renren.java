// Stand-in for Renren's SDK and server, which can't be had here: the shared sns.Network core.
package com.renren;

import sns.Network;

public final class Renren extends Network {
	public static final Renren service = new Renren();
}
