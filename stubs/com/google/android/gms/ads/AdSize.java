// Stand-in for Google Mobile Ads' AdSize (play-services-ads 11.x): width and height in dp, with the
// FULL_WIDTH / AUTO_HEIGHT markers.
package com.google.android.gms.ads;

public final class AdSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
