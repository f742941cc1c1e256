/*
 * Builds three f objects, one for the white star drawable, one for the caller's bitmapId and one
 * for the pink star drawable, each with the activity and 2800L. It then configures each through
 * the same sequence of b, c and a calls, ending with a(view, 100). The white and pink sets receive
 * identical values. Any exception is printed and swallowed.
 */
package com.brarofen.carrom.board.landing;

import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import c.b.a.f;

import com.brarofen.carrom.board.R;

public class StarAnimator {
    /**
     * bitmapId is a drawable resource id, and CoinConfirmClickListener passes R.drawable.coin.
     */
    public static void playStarBurst(final Activity activity, final View view, int bitmapId) {
        try{

            f whiteStars = new f(activity, 100, R.drawable.star_white, 2800L);
            // This is the only one that differs: it passes 50 instead of 100 and a maxSpeed of 0.45
            // instead of 0.35.
            f prizeStars = new f(activity, 50, bitmapId, 2800L);
            f pinkStars = new f(activity, 100, R.drawable.star_pink, 2800L);
            // These locals are reassigned before each block so that each block reads complete on
            // its own. Only maxSpeed actually changes between blocks.
            float minScale = 0.7f;
            float maxScale = 1.3f;
            float minRotationSpeed = 90;
            float maxRotationSpeed = 180;
            long fadeOutTime = 200;

            float minSpeed = 0.1f;
            float maxSpeed = 0.35f;
            // The calls run in the same order for all three objects, and the a(view, 100) call
            // always comes last.
            whiteStars.b(minScale, maxScale);
            whiteStars.c(minSpeed, maxSpeed);
            whiteStars.a(minRotationSpeed, maxRotationSpeed);
            whiteStars.a(fadeOutTime, new AccelerateInterpolator());
            whiteStars.a(view, 100);

            // These are the same values as the first block, apart from maxSpeed below.
            minScale = 0.7f;
            maxScale = 1.3f;
            minRotationSpeed = 90;
            maxRotationSpeed = 180;
            fadeOutTime = 200;

            minSpeed = 0.1f;
            maxSpeed = 0.45f;
            prizeStars.b(minScale, maxScale);
            prizeStars.c(minSpeed, maxSpeed);
            prizeStars.a(minRotationSpeed, maxRotationSpeed);
            prizeStars.a(fadeOutTime, new AccelerateInterpolator());
            prizeStars.a(view, 100);


            minScale = 0.7f;
            maxScale = 1.3f;
            minRotationSpeed = 90;
            maxRotationSpeed = 180;
            fadeOutTime = 200;

            minSpeed = 0.1f;
            maxSpeed = 0.35f;
            pinkStars.b(minScale, maxScale);
            pinkStars.c(minSpeed, maxSpeed);
            pinkStars.a(minRotationSpeed, maxRotationSpeed);
            pinkStars.a(fadeOutTime, new AccelerateInterpolator());
            pinkStars.a(view, 100);
        }
        catch (final Exception ex)
        {
            // Because the failure is only printed, callers such as CoinConfirmClickListener still
            // go on to credit the coins.
            ex.printStackTrace();
        }
    }
}
