// Stand-in for the AdMob SDK's ad request: the plain request that the banner loads.
package com.google.ads;

public class AdRequest {
}
