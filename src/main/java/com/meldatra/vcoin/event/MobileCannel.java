package com.meldatra.vcoin.event;

/**
 * Posted when the WeChat payment of a mobile top-up returns, so the top-up gets confirmed.
 */
public class MobileCannel {
}
