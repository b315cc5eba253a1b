/*
 * Robolectric tests of the filters screen. Each test points the shared img at a fresh test
 * picture, starts the screen, presses filter buttons and reads the bitmap held by the preview
 * view. They check that previews keep the picture's size, that img stays the same, unaltered
 * object until OK, and that both Cancel and OK return to the editing screen.
 */
package com.hp_071.imageplus;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.hp_071.imageplus.Pictures.H;
import static com.hp_071.imageplus.Pictures.W;
import static com.hp_071.imageplus.Pictures.assertColour;
import static com.hp_071.imageplus.Pictures.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The filters screen previews each filter on img, and only OK stores it. */
@RunWith(RobolectricTestRunner.class)
public class FilteringActivityTest {
    private final Bitmap picture = Pictures.picture();
    /**
     * Pixel copy taken before any filter runs, so sameAs can later show that no filter drew into
     * the picture itself.
     */
    private final Bitmap untouched = picture.copy(Bitmap.Config.ARGB_8888, false);
    private FilteringActivity filtering;

    @Before
    public void setUp() {
        BaseActivity.img = picture;
        filtering = Robolectric.buildActivity(FilteringActivity.class).setup().get();
    }

    private Bitmap preview() {
        // Reads the bitmap behind the preview ImageView, which must hold a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) filtering.findViewById(R.id.imgFilter)).getDrawable()).getBitmap();
    }

    private void assertOpenedEditing() {
        assertEquals(EditingActivity.class.getName(),
                shadowOf(filtering).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachFilterPreviewsAPictureOfImgsSizeAndLeavesImg() {
        int[] buttons = {R.id.btnGray, R.id.btnRelief, R.id.btnAverageBlur, R.id.btnOil, R.id.btnNeon, R.id.btnPixelate,
                R.id.btnTV, R.id.btnInvert, R.id.btnBlock, R.id.btnOld, R.id.btnSharpen, R.id.btnLight, R.id.btnLomo,
                R.id.btnHdr, R.id.btnGaussianBlur, R.id.btnSoftGlow, R.id.btnSketch, R.id.btnMotionBlur, R.id.btnGotham};
        for (int button : buttons) {
            filtering.findViewById(button).performClick();
            String name = filtering.getResources().getResourceEntryName(button);
            assertEquals(name, W, preview().getWidth());
            assertEquals(name, H, preview().getHeight());
            // Each filter must change some pixel. Comparing against picture rather than the last
            // preview keeps this check independent of button order.
            assertFalse(name, preview().sameAs(picture));
            assertSame(picture, BaseActivity.img);
            assertTrue(name, untouched.sameAs(picture));
        }
    }

    @Test
    public void grayAndInvertPreviewTheirPixelsAndOriginalResets() {
        filtering.findViewById(R.id.btnGray).performClick();
        // One point per quadrant, so the grey conversion of each colour is checked: every sample
        // must have equal red, green and blue.
        for (int[] p : new int[][]{{5, 5}, {35, 5}, {5, 25}, {35, 25}}) {
            int c = preview().getPixel(p[0], p[1]);
            assertTrue(Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c));
        }

        filtering.findViewById(R.id.btnInvert).performClick();
        // The complement flips the colour bits and the OR restores an opaque alpha: at (5, 5) the
        // red pixel (137, 0, 0) must become (118, 255, 255).
        assertEquals(~picture.getPixel(5, 5) | 0xff000000, preview().getPixel(5, 5));

        filtering.findViewById(R.id.btnOriginal).performClick();
        assertSame(picture, preview());
    }

    @Test
    public void okStoresThePreviewAndCancelLeavesImg() {
        filtering.findViewById(R.id.btnInvert).performClick();
        filtering.findViewById(R.id.btnCancel).performClick();
        assertSame(picture, BaseActivity.img);
        assertOpenedEditing();

        // OK is pressed on the same screen after Cancel, so the inverted preview still stands. At
        // (30, 25) the white quadrant's (223, 223, 223) must show as about (32, 32, 32);
        // assertColour ignores the alpha that the complement clears.
        filtering.findViewById(R.id.btnOk).performClick();
        assertColour(~picture.getPixel(30, 25), shown(BaseActivity.img, picture, 30, 25));
        assertOpenedEditing();
    }
}
