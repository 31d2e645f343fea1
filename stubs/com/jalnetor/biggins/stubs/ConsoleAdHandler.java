package com.jalnetor.biggins.stubs;

import com.jalnetor.biggins.AdHandler;

/**
 * Stand-in for the ad service: shows no ads, only prints each call on the console.
 */
public class ConsoleAdHandler implements AdHandler {
	@Override
	public void showAds(boolean show) {
		System.out.println(show ? "ads shown" : "ads hidden");
	}
}
