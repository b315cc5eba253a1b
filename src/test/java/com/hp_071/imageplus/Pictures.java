/*
 * Shared helpers for the UI tests: a small picture with a known colour at every pixel, a mapping
 * from a picture pixel to where a rendered view image shows it, and a colour comparison with a
 * tolerance.
 */
package com.hp_071.imageplus;

import android.graphics.Bitmap;
import android.graphics.Color;

import static org.junit.Assert.assertEquals;

/** Test pictures and what a view shows of them. */
final class Pictures {
    static final int W = 40;
    static final int H = 30;

    private Pictures() {
    }

    /**
     * Quadrants red (top left), green (top right), blue (bottom left) and white (bottom right),
     * each brightening from left to right, so no two neighbouring columns are alike.
     */
    static Bitmap picture() {
        Bitmap picture = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                // Integer maths runs from 120 at x = 0 to 255 at x = 39. For example, x = 5 gives
                // 120 + 675 / 39 = 137, and x = 30 gives 223.
                int v = 120 + 135 * x / (W - 1);
                // Quadrant borders fall at x = W / 2 = 20 and y = H / 2 = 15.
                boolean right = x >= W / 2, bottom = y >= H / 2;
                // Red is set top left and bottom right, green top right and bottom right, and blue
                // across the bottom half, so the bottom right gets all three.
                picture.setPixel(x, y, Color.rgb(!bottom && !right || bottom && right ? v : 0,
                        !bottom && right || bottom && right ? v : 0, bottom ? v : 0));
            }
        }
        return picture;
    }

    /** The pixel that a view image, drawing {@code picture} centred and fitted, shows for (x, y). */
    static int shown(Bitmap viewImage, Bitmap picture, int x, int y) {
        // Worked example: an 80x90 view image and this picture give scale min(2, 3) = 2, left 0
        // and top 15. Pixel (5, 5) is then read at (11, 26), the centre of its scaled block.
        float scale = Math.min(viewImage.getWidth() / (float) picture.getWidth(),
                viewImage.getHeight() / (float) picture.getHeight());
        float left = (viewImage.getWidth() - picture.getWidth() * scale) / 2;
        float top = (viewImage.getHeight() - picture.getHeight() * scale) / 2;
        return viewImage.getPixel((int) (left + (x + 0.5f) * scale), (int) (top + (y + 0.5f) * scale));
    }

    /**
     * Compares only red, green and blue, each within 6, so alpha and small rounding from scaling
     * or filtering are ignored.
     */
    static void assertColour(int expected, int actual) {
        String message = String.format("expected #%08x, got #%08x", expected, actual);
        assertEquals(message, Color.red(expected), Color.red(actual), 6);
        assertEquals(message, Color.green(expected), Color.green(actual), 6);
        assertEquals(message, Color.blue(expected), Color.blue(actual), 6);
    }
}
