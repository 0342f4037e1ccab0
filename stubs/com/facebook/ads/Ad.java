/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt): an ad, native or interstitial.
 */
package com.facebook.ads;

public interface Ad {
}
