/*
 * Each method gives a RelativeLayout one flat colour from resources, resolved through
 * ContextCompat for the given context.
 */
package com.brarofen.carrom.board.util;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.brarofen.carrom.board.R;

/**
 * Sets the plain colour backgrounds of the screens and dialogs.
 */
public class BackgroundHelper {
    public static void setLandingBackgroundNoGradient(RelativeLayout layout, Context context) {
        // setBackgroundColor replaces any earlier background drawable with a solid colour.
        layout.setBackgroundColor(ContextCompat.getColor(context, R.color.landing_background));
    }

    public static void setBlueBoxBackground(RelativeLayout layout, Context context) {
        layout.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_box));
    }

    /**
     * Same as setBlueBoxBackground, but with the blue_box_second colour.
     */
    public static void setBlueBoxBackgroundSecond(RelativeLayout layout, Context context) {
        layout.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_box_second));
    }
}
