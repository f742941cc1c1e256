package com.brarofen.carrom.board.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** SKELETON: replaced by the wheel. */
public class SpinningWheelView extends View {
    public interface OnRotationListener<T> {
        void onRotation();

        void onRotationStopped(T item);
    }

    public SpinningWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(int itemsRes) {
    }

    public void setColors(int colorsRes) {
    }

    public void setOnRotationListener(OnRotationListener<String> listener) {
    }

    public void rotate(float maxAngle, long duration, long interval) {
    }

    public void reset() {
    }
}
