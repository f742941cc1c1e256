/*
 * Gesture callbacks for ItemTouchListener. onSingleTapUp returns true, which makes
 * GestureDetector.onTouchEvent report a tap on the finger-up event.
 */
package com.brarofen.carrom.board.landing;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TapGestureListener  extends GestureDetector.SimpleOnGestureListener {
    private final ItemTouchListener owner;
    TapGestureListener(final ItemTouchListener ownerIn){owner=ownerIn;}

    @Override
    public boolean onSingleTapUp(final MotionEvent e) {
        return true;
    }

    /**
     * This is left empty so a long press triggers nothing.
     */
    @Override
    public void onLongPress(final MotionEvent e) {
    }
}
