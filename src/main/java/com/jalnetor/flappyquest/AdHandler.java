/*
 * Single-method callback for switching ad display on or off.
 */
package com.jalnetor.flappyquest;

public interface AdHandler {
    public void showAds(boolean show);
}
