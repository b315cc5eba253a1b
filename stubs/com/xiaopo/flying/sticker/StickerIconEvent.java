/* Stand-in for the sticker view library that FramesActivity uses: no registry here serves it. */
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/** What a handle does with the current sticker while it is dragged and when it is let go. */
public interface StickerIconEvent {
    /**
     * The library's interface also has onActionDown, which this stub leaves out.
     */
    void onActionMove(StickerView view, MotionEvent event);

    void onActionUp(StickerView view, MotionEvent event);
}
