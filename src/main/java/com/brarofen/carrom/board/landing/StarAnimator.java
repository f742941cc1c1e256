package com.brarofen.carrom.board.landing;

import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import c.b.a.f;

import com.brarofen.carrom.board.R;

/**
 * Builds three f instances from the white star, bitmapId and the pink star drawables, each with
 * 2800L, all on the given view.
 */
public class StarAnimator {
    public static void playStarBurst(final Activity activity, final View view, int bitmapId) {
        try{

            f star1Parf = new f(activity, 100, R.drawable.star_white, 2800L);
            // This is the only one that differs: it passes 50 instead of 100 and a maxWh of 0.45
            // instead of 0.35.
            f star2Parf = new f(activity, 50, bitmapId, 2800L);
            f star3Parf = new f(activity, 100, R.drawable.star_pink, 2800L);
            float minScale = 0.7f;
            float maxScale = 1.3f;
            float minRotation = 90;
            float maxRotation = 180;
            long emittingTime = 200;

            float minWh = 0.1f;
            float maxWh = 0.35f;
            star1Parf.b(minScale, maxScale);
            star1Parf.c(minWh, maxWh);
            star1Parf.a(minRotation, maxRotation);
            star1Parf.a(emittingTime, new AccelerateInterpolator());
            star1Parf.a(view, 100);

            // The values are reassigned before each block, so a change to one block's settings
            // does not carry into the next.
            minScale = 0.7f;
            maxScale = 1.3f;
            minRotation = 90;
            maxRotation = 180;
            emittingTime = 200;

            minWh = 0.1f;
            maxWh = 0.45f;
            star2Parf.b(minScale, maxScale);
            star2Parf.c(minWh, maxWh);
            star2Parf.a(minRotation, maxRotation);
            star2Parf.a(emittingTime, new AccelerateInterpolator());
            star2Parf.a(view, 100);


            minScale = 0.7f;
            maxScale = 1.3f;
            minRotation = 90;
            maxRotation = 180;
            emittingTime = 200;

            minWh = 0.1f;
            maxWh = 0.35f;
            star3Parf.b(minScale, maxScale);
            star3Parf.c(minWh, maxWh);
            star3Parf.a(minRotation, maxRotation);
            star3Parf.a(emittingTime, new AccelerateInterpolator());
            star3Parf.a(view, 100);
        }
        catch (final Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
