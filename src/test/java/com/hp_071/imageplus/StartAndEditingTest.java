/*
 * Robolectric tests of the app's start: picking a photo on the launcher screen, the routing of
 * every editing button, and Save. Picker results are fed back by hand through receiveResult. A PNG
 * of the test picture is registered as the content behind a URI, so decoding and the guard in
 * onActivityResult run on real bytes.
 */
package com.hp_071.imageplus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, picking a photo, and the editing screen: its tools and Save. */
@RunWith(RobolectricTestRunner.class)
public class StartAndEditingTest {
    private final Bitmap picture = Pictures.picture();
    private Intent pick;

    @Before
    public void setUp() {
        // img and SavedImageUri are static and shared by every screen, so each test starts with
        // both cleared.
        BaseActivity.img = null;
        BaseActivity.SavedImageUri = null;
    }

    private MainActivity pickFromMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnPickImage).performClick();
        ShadowActivity shadow = shadowOf(main);
        // peek keeps the request so the test can answer it later. The following
        // getNextStartedActivity drops that request from the queue, so the queue holds only what
        // the result goes on to start.
        pick = shadow.peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadow.getNextStartedActivity();
        return main;
    }

    @Test
    public void pickedPhotoBecomesImgAndOpensEditing() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the decoded pick can match picture pixel for pixel.
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://com.example.photos/picked/1");
        MainActivity activity = pickFromMain();
        // The resolver's shadow serves these bytes when MainActivity opens the URI.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        ShadowActivity main = shadowOf(activity);

        main.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

        assertTrue(picture.sameAs(BaseActivity.img));
        assertEquals(EditingActivity.class.getName(), main.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelledOrEmptyPickStaysOnTheScreen() {
        BaseActivity.img = picture;
        ShadowActivity main = shadowOf(pickFromMain());

        // Both answers must be rejected: a cancel with no data, and an OK whose intent carries no
        // URI.
        main.receiveResult(pick, Activity.RESULT_CANCELED, null);
        main.receiveResult(pick, Activity.RESULT_OK, new Intent());

        assertNull(main.getNextStartedActivity());
        assertSame(picture, BaseActivity.img);
    }

    @Test
    public void editingToolsOpenTheirScreens() {
        BaseActivity.img = picture;
        EditingActivity editing = Robolectric.buildActivity(EditingActivity.class).setup().get();
        int[] buttons = {R.id.btnRotate, R.id.btnStraighten, R.id.btnFilters, R.id.btnFrames, R.id.btnBrightness, R.id.btnColorBalance};
        Class<?>[] screens = {RotateActivity.class, StraightenActivity.class, FilteringActivity.class, FramesActivity.class,
                ColorBalanceActivity.class, ColorBalanceActivity.class};
        // Only the brightness and colour balance buttons carry the function extra. The others send
        // none, so getStringExtra returns null.
        String[] functions = {null, null, null, null, "brightness", "colorbalance"};
        for (int i = 0; i < buttons.length; i++) {
            editing.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(editing).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(functions[i], started.getStringExtra("function"));
        }
    }

    @Test
    public void saveWritesImgAsPngAndOpensShare() throws Exception {
        BaseActivity.img = picture;
        EditingActivity editing = Robolectric.buildActivity(EditingActivity.class).setup().get();

        editing.findViewById(R.id.btnSave).performClick();

        Uri saved = BaseActivity.SavedImageUri;
        assertEquals("content", saved.getScheme());
        assertEquals("com.hp_071.imageplus.fileprovider", saved.getAuthority());
        // Reads the file back through the content URI, which resolves through the same provider
        // authority.
        try (InputStream in = editing.getContentResolver().openInputStream(saved)) {
            assertTrue(picture.sameAs(BitmapFactory.decodeStream(in)));
        }
        assertEquals(ShareImageActivity.class.getName(),
                shadowOf(editing).getNextStartedActivity().getComponent().getClassName());
    }
}
