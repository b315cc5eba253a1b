/*
 * Holds one static, mutable string shared across the app, starting empty.
 */
package com.hp_071.imageplus;

public class VideoAdConstants {
    public static String currentAd = "";
}
