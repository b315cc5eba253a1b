/*
 * Robolectric tests for the rotate, straighten, brightness, colour balance and share screens. Each
 * test points img at a fresh test picture, starts a screen with a function extra, and drives its
 * buttons and seek bars. It then reads either the preview's bitmap or the image stored into img.
 * Stored images may be renders of a view, so pixel checks go through Pictures.shown and a colour
 * match with a tolerance rather than exact coordinates.
 */
package com.hp_071.imageplus;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.hp_071.imageplus.Pictures.H;
import static com.hp_071.imageplus.Pictures.W;
import static com.hp_071.imageplus.Pictures.assertColour;
import static com.hp_071.imageplus.Pictures.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rotate, straighten, brightness, colour balance and share. */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {
    private final Bitmap picture = Pictures.picture();

    @Before
    public void setUp() {
        BaseActivity.img = picture;
    }

    private static <T extends Activity> T start(Class<T> screen, String function) {
        // The same helper starts every screen; a null function simply adds a null extra.
        return Robolectric.buildActivity(screen, new Intent().putExtra("function", function)).setup().get();
    }

    private static void assertOpened(Activity from, Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private static Bitmap preview(Activity screen, int view) {
        return ((BitmapDrawable) ((ImageView) screen.findViewById(view)).getDrawable()).getBitmap();
    }

    @Test
    public void rotateTurnsThePreviewAndSetStoresIt() {
        RotateActivity rotate = start(RotateActivity.class, null);

        rotate.findViewById(R.id.btnrotateRt).performClick();
        Bitmap turned = preview(rotate, R.id.imgRotate);
        // A quarter turn swaps the sides, so the 40x30 picture previews as 30x40.
        assertEquals(H, turned.getWidth());
        assertEquals(W, turned.getHeight());
        // A quarter turn to the right puts (x, y) at (H - 1 - y, x).
        for (int[] p : new int[][]{{5, 5}, {35, 5}, {5, 25}, {35, 25}}) {
            // For example, picture's (5, 5) must appear at (24, 5) in the turned preview.
            assertColour(picture.getPixel(p[0], p[1]), turned.getPixel(H - 1 - p[1], p[0]));
        }
        rotate.findViewById(R.id.btnrotateLt).performClick();
        // A right turn followed by a left turn must give back exactly the picture's pixels, and
        // img must still be untouched.
        assertTrue(picture.sameAs(preview(rotate, R.id.imgRotate)));
        assertSame(picture, BaseActivity.img);

        rotate.findViewById(R.id.btnrotateRt).performClick();
        rotate.findViewById(R.id.btnSet).performClick();
        // Set stores the turned picture, so its pixel (24, 5) must show where picture's (5, 5)
        // went.
        assertColour(picture.getPixel(5, 5), shown(BaseActivity.img, turned, H - 1 - 5, 5));
        assertOpened(rotate, EditingActivity.class);
    }

    @Test
    public void flipIsWrittenIntoImgAtOnce() {
        RotateActivity rotate = start(RotateActivity.class, null);

        rotate.findViewById(R.id.btnrotateH).performClick();
        // A flip needs no Set: img changes at once, and its (5, 5) must show picture's (34, 5).
        assertColour(picture.getPixel(W - 1 - 5, 5), shown(BaseActivity.img, picture, 5, 5));

        // img is put back so the vertical flip starts from the original. Picture's (5, 24) must
        // then show at (5, 5).
        BaseActivity.img = picture;
        rotate.findViewById(R.id.btnrotateV).performClick();
        assertColour(picture.getPixel(5, H - 1 - 5), shown(BaseActivity.img, picture, 5, 5));
    }

    @Test
    public void flipAfterATurnFlipsTheTurnedPicture() {
        RotateActivity rotate = start(RotateActivity.class, null);
        rotate.findViewById(R.id.btnrotateRt).performClick();
        Bitmap turned = preview(rotate, R.id.imgRotate);

        rotate.findViewById(R.id.btnrotateH).performClick();
        // A quarter turn to the right, then a mirror, puts (x, y) at (y, x).
        assertColour(picture.getPixel(35, 5), shown(BaseActivity.img, turned, 5, 35));

        // The next turn must start from the flipped image, so the preview's width equals the
        // flipped image's height.
        Bitmap flipped = BaseActivity.img;
        rotate.findViewById(R.id.btnrotateRt).performClick();
        assertEquals(flipped.getHeight(), preview(rotate, R.id.imgRotate).getWidth());
    }

    @Test
    public void storedImageOutlivesAnotherOkAndTheScreen() {
        // Each row names a screen, its function extra and the button that stores into img. The
        // rotate screen appears twice because both Set and a horizontal flip store.
        Object[][] screens = {{RotateActivity.class, null, R.id.btnSet}, {RotateActivity.class, null, R.id.btnrotateH},
                {StraightenActivity.class, null, R.id.btnOk}, {ColorBalanceActivity.class, "brightness", R.id.btnOk},
                {FilteringActivity.class, null, R.id.btnOk}, {FramesActivity.class, null, R.id.btnOk}};
        for (Object[] screen : screens) {
            BaseActivity.img = picture;
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    ((Class<?>) screen[0]).asSubclass(Activity.class), new Intent().putExtra("function", (String) screen[1])).setup();
            View ok = controller.get().findViewById((Integer) screen[2]);
            ok.performClick();
            Bitmap first = BaseActivity.img;
            // A second store must not recycle the first stored bitmap, and destroying the screen
            // must not recycle the second.
            ok.performClick();
            assertFalse(screen[0] + " second press", first.isRecycled());
            Bitmap second = BaseActivity.img;
            controller.pause().stop().destroy();
            assertFalse(screen[0] + " destroyed", second.isRecycled());
        }
    }

    @Test
    public void straightenTurnsAndZoomsThePreviewAndOkStoresIt() {
        // Scaled up eight times without filtering, so each picture pixel becomes an 8x8 block and
        // the quadrant colours stay exact.
        Bitmap big = Bitmap.createScaledBitmap(picture, 320, 240, false);
        BaseActivity.img = big;
        StraightenActivity straighten = start(StraightenActivity.class, null);
        ImageView view = (ImageView) straighten.findViewById(R.id.imgStraighten);

        ((SeekBar) straighten.findViewById(R.id.seekBar)).setProgress(60);

        float[] m = new float[9];
        view.getImageMatrix().getValues(m);
        // The rotation is read from the view matrix as atan2(skewY, scaleX); progress 60 must give
        // 15 degrees.
        assertEquals(15, Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X])), 0.01);
        // The zoom that keeps a 320x240 picture turned by 15 degrees covering its frame.
        double y = 120 / Math.cos(Math.atan(320 / 240.0) - Math.toRadians(15));
        // Worked numbers: the half-diagonal is hypot(120, 160) = 200, and the diagonal sits
        // atan(4/3) = 53.13 degrees off the vertical. So y = 120 / cos(38.13 degrees) = 152.55,
        // and the expected zoom is 200 / 152.55, about 1.311.
        assertEquals(Math.hypot(120, 160) / y, Math.hypot(m[Matrix.MSCALE_X], m[Matrix.MSKEW_Y]), 1e-4);

        straighten.findViewById(R.id.btnOk).performClick();
        float[] point = {240, 60};
        // Maps a point of the big picture into view coordinates through the preview matrix; (240,
        // 60) lies in the green top-right quadrant.
        view.getImageMatrix().mapPoints(point);
        // The stored image is drawn at the view's size, so view coordinates index it directly.
        assertEquals(view.getWidth(), BaseActivity.img.getWidth());
        assertColour(big.getPixel(240, 60), BaseActivity.img.getPixel((int) point[0], (int) point[1]));
        assertOpened(straighten, EditingActivity.class);
    }

    @Test
    public void brightnessShowsItsBarAndSetStoresAGreyDarkerImage() {
        ColorBalanceActivity balance = start(ColorBalanceActivity.class, "brightness");
        assertEquals(View.VISIBLE, balance.findViewById(R.id.brightness_layout).getVisibility());
        assertEquals(View.GONE, balance.findViewById(R.id.clrbal_layout).getVisibility());

        ((SeekBar) balance.findViewById(R.id.brightness_bar)).setProgress(100);
        // The label shows the offset derived from the bar: progress 100 must read -155.0.
        assertEquals("-155.0", ((TextView) balance.findViewById(R.id.txtBrightness)).getText().toString());

        balance.findViewById(R.id.btnOk).performClick();
        int source = picture.getPixel(30, 25);
        // At (30, 25) the white quadrant is (223, 223, 223). 0.33 * 669 = 220.77, and subtracting
        // 155 gives 65.77, which the cast turns into 65. The stored pixel must therefore be about
        // (65, 65, 65).
        int grey = (int) (0.33f * (Color.red(source) + Color.green(source) + Color.blue(source)) - 155);
        assertColour(Color.rgb(grey, grey, grey), shown(BaseActivity.img, picture, 30, 25));
        assertOpened(balance, EditingActivity.class);
    }

    @Test
    public void colourBalanceShowsItsBarsAndSetStoresTheScaledChannels() {
        ColorBalanceActivity balance = start(ColorBalanceActivity.class, "colorbalance");
        assertEquals(View.GONE, balance.findViewById(R.id.brightness_layout).getVisibility());
        assertEquals(View.VISIBLE, balance.findViewById(R.id.clrbal_layout).getVisibility());

        ((SeekBar) balance.findViewById(R.id.redbar)).setProgress(0);
        balance.findViewById(R.id.btnOk).performClick();

        int white = picture.getPixel(30, 25);
        // A red bar at 0 must drop only the red channel: the white (223, 223, 223) becomes (0,
        // 223, 223). The pixel (30, 5) in the green quadrant already has no red, so it stays as it
        // was.
        assertColour(white & 0xff00ffff, shown(BaseActivity.img, picture, 30, 25));
        assertColour(picture.getPixel(30, 5), shown(BaseActivity.img, picture, 30, 5));
        assertOpened(balance, EditingActivity.class);
    }

    @Test
    public void cancelReturnsWithImgUnchanged() {
        Activity[] screens = {start(RotateActivity.class, null), start(StraightenActivity.class, null),
                start(ColorBalanceActivity.class, "brightness"), start(ColorBalanceActivity.class, "colorbalance")};
        for (Activity screen : screens) {
            screen.findViewById(R.id.btnCancel).performClick();
            // Cancel must leave img as the same object, not a copy, on every screen.
            assertSame(picture, BaseActivity.img);
            assertOpened(screen, EditingActivity.class);
        }
    }

    @Test
    public void shareSendsTheSavedImageWithTheStoreLink() {
        BaseActivity.SavedImageUri = Uri.parse("content://com.hp_071.imageplus.fileprovider/images/saved_image.png");
        ShareImageActivity share = start(ShareImageActivity.class, null);
        // The share screen shows img itself, not a copy.
        assertSame(picture, preview(share, R.id.imgView));

        share.findViewById(R.id.btnShareImage).performClick();

        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The actual send intent is wrapped inside the chooser's EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(BaseActivity.SavedImageUri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The read grant lets the receiving app open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The share text must end with the address of the app's store page.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.hp_071.imageplus"));
    }

    @Test
    public void homeOpensMainAndBackAsksBeforeClosing() {
        ShareImageActivity share = start(ShareImageActivity.class, null);
        share.findViewById(R.id.btnHome).performClick();
        // Home finishes this screen as well as opening MainActivity.
        assertTrue(share.isFinishing());
        assertOpened(share, MainActivity.class);

        share = start(ShareImageActivity.class, null);
        share.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the queued dialog work, so the dismissal becomes visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(share.isFinishing());

        share.onBackPressed();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // A second back press builds a new dialog rather than reusing the dismissed one.
        assertNotSame(dialog, again);
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the positive answer finishes the screen.
        assertTrue(share.isFinishing());
    }
}
