// Stand-in for Facebook's SDK and server, which can't be had here: the shared sns.Network core.
package com.facebook;

import sns.Network;

public final class Facebook extends Network {
	public static final Facebook service = new Facebook();
}
