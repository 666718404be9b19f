/* Stand-in for the Google Mobile Ads SDK: the ad service is not rebuilt here; this lets the app run. */
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {
	}
}
