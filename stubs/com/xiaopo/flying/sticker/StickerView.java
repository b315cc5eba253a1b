/* Stand-in for the sticker view library that FramesActivity uses: no registry here serves it. */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its stickers, each through its own matrix, and the handles at the current sticker's
 * corners. A drag on a sticker moves it; a drag or tap on a handle runs that handle's event.
 */
public class StickerView extends View {
    private final List<Sticker> stickers = new ArrayList<>();
    /**
     * The list starts empty until setIcons is called, whereas the library's view starts with its
     * own delete, zoom and flip handles.
     */
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Matrix downMatrix = new Matrix();
    private Sticker currentSticker;
    private BitmapStickerIcon currentIcon;
    private float downX;
    private float downY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    /** Adds the sticker fitted into the view and centred, and makes it the current one. */
    public void addSticker(Sticker sticker) {
        stickers.add(sticker);
        currentSticker = sticker;
        if (getWidth() > 0) {
            fit(sticker, getWidth(), getHeight());
        }
        invalidate();
    }

    /** Returns what the view draws, without the handles, which it lets go of first. */
    public Bitmap createBitmap() {
        currentSticker = null;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void fit(Sticker sticker, int width, int height) {
        float scale = Math.min(width / (float) sticker.getWidth(), height / (float) sticker.getHeight());
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((width - sticker.getWidth() * scale) / 2, (height - sticker.getHeight() * scale) / 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stickers added before the view had a size are fitted once it has one.
        if (oldw == 0 && oldh == 0) {
            for (Sticker sticker : stickers) {
                fit(sticker, w, h);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker != null) {
            float[] corners = currentSticker.corners();
            for (BitmapStickerIcon icon : icons) {
                icon.x = corners[2 * icon.position];
                icon.y = corners[2 * icon.position + 1];
                icon.draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Only one finger is handled here: a second finger does nothing, whereas the library's
        // view zooms and rotates the current sticker with two fingers and reports each operation
        // to its listener.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                currentIcon = currentSticker == null ? null : iconAt(x, y);
                if (currentIcon == null) {
                    currentSticker = stickerAt(x, y);
                }
                if (currentSticker != null) {
                    downMatrix.set(currentSticker.matrix);
                }
                invalidate();
                return currentSticker != null;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionMove(this, event);
                } else if (currentSticker != null) {
                    currentSticker.matrix.set(downMatrix);
                    currentSticker.matrix.postTranslate(x - downX, y - downY);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionUp(this, event);
                    currentIcon = null;
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private BitmapStickerIcon iconAt(float x, float y) {
        for (BitmapStickerIcon icon : icons) {
            if (icon.iconEvent != null && Math.hypot(icon.x - x, icon.y - y) <= icon.radius()) {
                return icon;
            }
        }
        return null;
    }

    private Sticker stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    /** Scales the current sticker about its centre by how far the touch moved from that centre. */
    void zoomCurrentSticker(MotionEvent event) {
        float[] centre = {currentSticker.getWidth() / 2f, currentSticker.getHeight() / 2f};
        downMatrix.mapPoints(centre);
        double from = Math.hypot(downX - centre[0], downY - centre[1]);
        float scale = (float) (Math.hypot(event.getX() - centre[0], event.getY() - centre[1]) / from);
        currentSticker.matrix.set(downMatrix);
        currentSticker.matrix.postScale(scale, scale, centre[0], centre[1]);
    }

    /** Mirrors the current sticker left to right about its own centre line. */
    void flipCurrentSticker() {
        currentSticker.matrix.preScale(-1, 1, currentSticker.getWidth() / 2f, currentSticker.getHeight() / 2f);
    }
}
