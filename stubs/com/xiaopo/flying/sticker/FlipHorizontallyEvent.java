/* Stand-in for the sticker view library that FramesActivity uses: no registry here serves it. */
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/** A tap on this handle mirrors the current sticker left to right. */
public class FlipHorizontallyEvent implements StickerIconEvent {
    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.flipCurrentSticker();
    }
}
