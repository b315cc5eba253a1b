/*
 * Robolectric tests of the frames screen. A fresh test picture is put into img, the screen is
 * started, and buttons, a touch drag and the rewarded-video listener are driven by hand. The tests
 * check which frame row is visible, the frame image and its size, and what OK stores into img
 * after a drag. They also check how a reward unlocks a frame and keeps it unlocked across restarts
 * through the friendshiplock preferences.
 */
package com.hp_071.imageplus;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.hp_071.imageplus.Pictures.assertColour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Frames over the photo, and frames unlocked by a rewarded video. */
@RunWith(RobolectricTestRunner.class)
public class FramesActivityTest {
    private final Bitmap picture = Pictures.picture();

    @Before
    public void setUp() {
        BaseActivity.img = picture;
        // Resets the ad slot name kept in a static field, so a lock tapped in one test cannot leak
        // into the next.
        VideoAdConstants.currentAd = "";
    }

    private static FramesActivity start() {
        return Robolectric.buildActivity(FramesActivity.class).setup().get();
    }

    private static void assertOpenedEditing(FramesActivity frames) {
        assertEquals(EditingActivity.class.getName(),
                shadowOf(frames).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachPackButtonShowsOnlyItsRow() {
        FramesActivity frames = start();
        int[] packs = {R.id.btnLoveFrames, R.id.btnFriendsFrames, R.id.btnBdayFrames, R.id.btnSimpleFrame};
        int[] rows = {R.id.HSview_loveframe, R.id.HSview_frndframe, R.id.HSview_hbdframe, R.id.HSview_normalframe};
        assertEquals(View.VISIBLE, frames.findViewById(R.id.HSview_normalframe).getVisibility());
        for (int pack = 0; pack < packs.length; pack++) {
            frames.findViewById(packs[pack]).performClick();
            for (int row = 0; row < rows.length; row++) {
                // Rows other than the chosen one must be INVISIBLE, not GONE.
                assertEquals(row == pack ? View.VISIBLE : View.INVISIBLE, frames.findViewById(rows[row]).getVisibility());
            }
        }
    }

    @Test
    public void frameButtonShowsItsFrameSizedToThePhotoAndNoFrameClearsIt() {
        FramesActivity frames = start();
        ImageView frame = (ImageView) frames.findViewById(R.id.imgFrame);

        frames.findViewById(R.id.btnlf125).performClick();
        Bitmap expected = BitmapFactory.decodeResource(frames.getResources(), R.drawable.framel25);
        // Compares pixels with a fresh decode of the same resource, because the view holds its own
        // bitmap.
        assertTrue(expected.sameAs(((BitmapDrawable) frame.getDrawable()).getBitmap()));
        View photo = frames.findViewById(R.id.imgView);
        // The frame view's layout size must equal the photo view's size, so the frame covers the
        // photo exactly.
        assertEquals(photo.getWidth(), frame.getLayoutParams().width);
        assertEquals(photo.getHeight(), frame.getLayoutParams().height);

        frames.findViewById(R.id.btnNoFrame).performClick();
        // No frame leaves a BitmapDrawable in place, but with no bitmap behind it.
        assertNull(((BitmapDrawable) frame.getDrawable()).getBitmap());
    }

    @Test
    public void okStoresTheDraggedPhotoUnderItsFrameAndCancelLeavesImg() {
        FramesActivity frames = start();
        // Cancel is tried first on the same screen. It must leave img as the same object before
        // the drag and OK below.
        frames.findViewById(R.id.btnCancel).performClick();
        assertSame(picture, BaseActivity.img);
        assertOpenedEditing(frames);

        View stickers = frames.findViewById(R.id.stickerViewFrame);
        float x = stickers.getWidth() / 2f, y = stickers.getHeight() / 2f;
        // This is the scale at which the sticker view fits the 40x30 picture, so 5 * scale moves
        // the photo by five picture rows. For example, a 400x300 view gives a scale of 10 and a
        // 50-pixel drag.
        float scale = Math.min(stickers.getWidth() / (float) Pictures.W, stickers.getHeight() / (float) Pictures.H);
        long now = SystemClock.uptimeMillis();
        // Down, move and up share one timestamp and start at the view's centre, where the fitted
        // photo sits, so the gesture is a straight vertical drag.
        stickers.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        stickers.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y + 5 * scale, 0));
        stickers.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y + 5 * scale, 0));
        frames.findViewById(R.id.btnf1).performClick();
        frames.findViewById(R.id.btnOk).performClick();

        Bitmap framed = BaseActivity.img;
        // One column in from the left edge, half-way down, the stored image must show frame f1's
        // colour, which proves the frame is drawn over the photo.
        assertColour(0xff1565c0, framed.getPixel(1, framed.getHeight() / 2));
        // The photo, fitted and centred, then moved down by five of its rows: row 12 shows where row 17 was.
        float left = (framed.getWidth() - Pictures.W * scale) / 2, top = (framed.getHeight() - Pictures.H * scale) / 2;
        assertColour(picture.getPixel(30, 12), framed.getPixel((int) (left + 30.5f * scale), (int) (top + 17.5f * scale)));
        assertOpenedEditing(frames);
    }

    @Test
    public void rewardUnlocksTheTappedFrameForGood() {
        // Each row holds a lock view, the ad name the tap must select, the preference key the
        // reward writes, and a neighbouring lock that must stay shown.
        Object[][] slots = {{R.id.lockff3, "REWARD1", "value1", R.id.lockff4}, {R.id.lockb20, "REWARD39", "value39", R.id.lockb19}};
        for (Object[] slot : slots) {
            FramesActivity frames = start();
            frames.findViewById((Integer) slot[0]).performClick();
            assertEquals(slot[1], VideoAdConstants.currentAd);
            // Tapping a lock only selects the ad slot; it opens no screen.
            assertNull(shadowOf(frames).getNextStartedActivity());

            // Fires the listener's reward callback directly, with no reward item.
            frames.mRewardedVideoAd.getRewardedVideoAdListener().onRewarded(null);

            assertEquals(View.INVISIBLE, frames.findViewById((Integer) slot[0]).getVisibility());
            SharedPreferences locks = frames.getSharedPreferences("friendshiplock", Context.MODE_PRIVATE);
            assertEquals(1, locks.getInt((String) slot[2], 0));
            // A new screen instance must read the stored flag and hide the same lock, while the
            // neighbouring lock stays visible.
            FramesActivity again = start();
            assertEquals(View.INVISIBLE, again.findViewById((Integer) slot[0]).getVisibility());
            assertEquals(View.VISIBLE, again.findViewById((Integer) slot[3]).getVisibility());
        }
    }

    @Test
    public void rewardWithNoLockTappedUnlocksNothingAndAFailedLoadSaysSo() {
        FramesActivity frames = start();
        // A fresh start must already show this toast from the failed video load.
        assertEquals("Internet connection failed", ShadowToast.getTextOfLatestToast());

        // Because setUp reset currentAd, no lock has been tapped, so the reward must write no
        // preference and hide no lock.
        frames.mRewardedVideoAd.getRewardedVideoAdListener().onRewarded(null);

        assertTrue(frames.getSharedPreferences("friendshiplock", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals(View.VISIBLE, frames.findViewById(R.id.lockff3).getVisibility());
    }
}
