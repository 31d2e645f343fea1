/*
 * Contract with a single switch for turning ad display on or off.
 */
package com.jalnetor.biggins;

public interface AdHandler {
	public void showAds(boolean show); 
}
