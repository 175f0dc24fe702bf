/*
 * Decides whether a downloaded image is older than a day.
 */
package com.devlomi.fireapp.utils;

public class TimeHelper {
    /**
     * 86,400,000 ms. The comparison below is strict, so an image exactly one day old still counts
     * as fresh.
     */
    private static final long IMAGE_LIFETIME = 24 * 60 * 60 * 1000L;

    /**
     * True when more than a day has passed between lastTime and now (both in milliseconds).
     */
    public static boolean isExpired(long now, long lastTime) {
        return now - lastTime > IMAGE_LIFETIME;
    }
}
