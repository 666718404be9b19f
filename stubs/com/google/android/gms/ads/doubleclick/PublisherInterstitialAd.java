/* Stand-in for the Google Mobile Ads SDK: the ad service is not rebuilt here; this lets the app run. */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

/** Has no network: loadAd marks the ad loaded and tells the listener on the main looper. */
public class PublisherInterstitialAd {
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public PublisherInterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	// Posted, since the caller may set its listener after loadAd.
	public void loadAd(PublisherAdRequest request) {
		loaded = true;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) {
				listener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Only logs, unlike the real SDK, which shows a full-screen ad.
	 */
	public void show() {
		Log.i("PublisherInterstitialAd", "showing interstitial " + adUnitId);
	}
}
