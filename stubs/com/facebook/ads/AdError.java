// Stand-in for the Facebook Audience Network SDK, no network: why an ad failed.
package com.facebook.ads;

public class AdError {
}
