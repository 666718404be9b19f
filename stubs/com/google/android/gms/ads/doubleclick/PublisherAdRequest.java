/* Stand-in for the Google Mobile Ads SDK: the ad service is not rebuilt here; this lets the app run. */
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {
	public static class Builder {
		public PublisherAdRequest build() {
			return new PublisherAdRequest();
		}
	}
}
