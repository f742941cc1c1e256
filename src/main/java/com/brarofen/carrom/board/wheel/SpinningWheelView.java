package com.brarofen.carrom.board.wheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ArrayRes;

/**
 * A prize wheel: one coloured slice per item with its label, and a fixed pointer at the top.
 * {@link #rotate} turns it clockwise on the main thread and tells the listener which item stopped
 * under the pointer.
 */
public class SpinningWheelView extends View {

    /** Told of every turning step and, once the wheel stops, of the item under the pointer. */
    public interface OnRotationListener<T> {
        void onRotation();

        void onRotationStopped(T item);
    }

    /** Slice colours until {@link #setColors} is called. */
    private static final int[] DEFAULT_COLORS = {0xFFE53935, 0xFFFDD835, 0xFF43A047, 0xFF1E88E5,
            0xFF8E24AA, 0xFFFB8C00};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path pointer = new Path();
    private String[] items = new String[0];
    private int[] colors = DEFAULT_COLORS;
    private OnRotationListener<String> listener;
    /** Clockwise turn of the wheel in degrees, from 0 up to 360. */
    private float angle;
    /** The step of the spin under way, or null. */
    private Runnable spin;

    public SpinningWheelView(Context context) {
        super(context);
    }

    public SpinningWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpinningWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The labels, one slice each, from a string-array. */
    public void setItems(@ArrayRes int itemsId) {
        items = getResources().getStringArray(itemsId);
        invalidate();
    }

    /** The slice colours, from an array of colours; they repeat when there are more items. */
    public void setColors(@ArrayRes int colorsId) {
        TypedArray array = getResources().obtainTypedArray(colorsId);
        colors = new int[array.length()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = array.getColor(i, Color.GRAY);
        }
        array.recycle();
        invalidate();
    }

    public void setOnRotationListener(OnRotationListener<String> listener) {
        this.listener = listener;
    }

    /**
     * Every {@code interval} ms turns the wheel by a step that starts at {@code maxAngle} degrees
     * and falls linearly to nothing at {@code duration} ms; then reports the item under the pointer.
     */
    public void rotate(final float maxAngle, final long duration, final long interval) {
        handler.removeCallbacks(spin);
        spin = new Runnable() {
            private long elapsed;

            @Override
            public void run() {
                if (elapsed >= duration) {
                    spin = null;
                    listener.onRotationStopped(itemAtPointer());
                    return;
                }
                angle = (angle + maxAngle * (duration - elapsed) / duration) % 360;
                elapsed += interval;
                invalidate();
                listener.onRotation();
                handler.postDelayed(this, interval);
            }
        };
        handler.post(spin);
    }

    /** Stops a spin under way and turns the wheel back to 0. */
    public void reset() {
        handler.removeCallbacks(spin);
        spin = null;
        angle = 0;
        invalidate();
    }

    /**
     * Slice i starts at the top, i slices clockwise, before the wheel turns. Turned by angle, the
     * pointer at the top meets the wheel at 360 - angle degrees clockwise from slice 0's start.
     */
    private String itemAtPointer() {
        float offset = (360 - angle) % 360;
        // An offset just short of 360 may round up to items.length: that is slice 0 again.
        return items[(int) (offset * items.length / 360f) % items.length];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        float sweep = 360f / items.length;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setTextSize(radius / 7);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.save();
        canvas.rotate(angle, cx, cy);
        for (int i = 0; i < items.length; i++) {
            float start = -90 + i * sweep;
            paint.setColor(colors[i % colors.length]);
            canvas.drawArc(oval, start, sweep, true, paint);
            // The label stands on the slice's middle line, two thirds of the way out.
            canvas.save();
            canvas.rotate(start + sweep / 2 + 90, cx, cy);
            paint.setColor(Color.WHITE);
            canvas.drawText(items[i], cx, cy - radius * 2 / 3, paint);
            canvas.restore();
        }
        canvas.restore();
        // The pointer: a triangle over the rim at the top, pointing at the centre.
        float size = radius / 6;
        pointer.reset();
        pointer.moveTo(cx - size / 2, cy - radius);
        pointer.lineTo(cx + size / 2, cy - radius);
        pointer.lineTo(cx, cy - radius + size);
        pointer.close();
        paint.setColor(Color.DKGRAY);
        canvas.drawPath(pointer, paint);
    }
}
