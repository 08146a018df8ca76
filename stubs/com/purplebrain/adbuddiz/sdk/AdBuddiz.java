// Stand-in for the AdBuddiz interstitial SDK (an ad service, not rebuilt here): an ad is ready
// once cached, and showing one only counts it.
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;

public final class AdBuddiz {

	private static boolean cached;
	private static int shown;

	private AdBuddiz() {
	}

	public static void setPublisherKey(String publisherKey) {
	}

	public static void cacheAds(Activity activity) {
		cached = true;
	}

	public static boolean isReadyToShowAd(Activity activity) {
		return cached;
	}

	public static void showAd(Activity activity) {
		shown++;
		System.out.println("AdBuddiz stand-in: interstitial " + shown);
	}

	public static int getShownCount() {
		return shown;
	}
}
