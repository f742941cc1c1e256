// A small stand-in written for this project for an outside particle-emitter library that can't be had.
package c.b.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/**
 * Particle emitter: {@link #a(View, int)} throws a burst of images of one drawable out of a view's
 * centre. Each particle flies straight at its own random direction and speed, with its own scale
 * and turning speed, fades out at the end of its time to live and is then removed. The particles
 * are ImageViews added to the activity's content FrameLayout.
 */
public class f {
    private final Activity activity;
    private final int maxParticles;
    private final int drawableResId;
    private final long timeToLive;
    private final Random random = new Random();
    private float minScale = 1, maxScale = 1;
    private float minSpeed, maxSpeed;
    private float minRotationSpeed, maxRotationSpeed;
    private long fadeOut;
    private Interpolator fadeInterpolator = new LinearInterpolator();

    public f(Activity activity, int maxParticles, int drawableResId, long timeToLiveMs) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableResId = drawableResId;
        this.timeToLive = timeToLiveMs;
    }

    /** Scale range of the images. */
    public void b(float minScale, float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
    }

    /** Speed range in dp per millisecond (times the screen density gives px per ms). */
    public void c(float minSpeed, float maxSpeed) {
        float density = activity.getResources().getDisplayMetrics().density;
        this.minSpeed = minSpeed * density;
        this.maxSpeed = maxSpeed * density;
    }

    /** Turning speed range in degrees per second. */
    public void a(float minRotationSpeed, float maxRotationSpeed) {
        this.minRotationSpeed = minRotationSpeed;
        this.maxRotationSpeed = maxRotationSpeed;
    }

    /** Fade from opaque to clear over the last fadeOutMs of each particle's life. */
    public void a(long fadeOutMs, Interpolator interpolator) {
        this.fadeOut = fadeOutMs;
        this.fadeInterpolator = interpolator;
    }

    /** One burst of count particles (at most maxParticles) from the centre of emitter. */
    public void a(View emitter, int count) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        int[] from = new int[2];
        int[] origin = new int[2];
        emitter.getLocationInWindow(from);
        content.getLocationInWindow(origin);
        final float x0 = from[0] - origin[0] + emitter.getWidth() / 2f;
        final float y0 = from[1] - origin[1] + emitter.getHeight() / 2f;
        final int n = Math.min(count, maxParticles);
        final ImageView[] views = new ImageView[n];
        // Per particle: x and y speed in px per ms, turning speed in degrees per ms.
        final float[][] motion = new float[n][3];
        for (int i = 0; i < n; i++) {
            ImageView view = new ImageView(activity);
            view.setImageResource(drawableResId);
            float scale = minScale + random.nextFloat() * (maxScale - minScale);
            view.setScaleX(scale);
            view.setScaleY(scale);
            double direction = random.nextDouble() * 2 * Math.PI;
            float speed = minSpeed + random.nextFloat() * (maxSpeed - minSpeed);
            motion[i][0] = (float) Math.cos(direction) * speed;
            motion[i][1] = (float) Math.sin(direction) * speed;
            motion[i][2] = (minRotationSpeed + random.nextFloat() * (maxRotationSpeed - minRotationSpeed)) / 1000;
            content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            views[i] = view;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        final long start = SystemClock.uptimeMillis();
        // One frame every 16 ms until the time to live is over, then the particles go.
        new Runnable() {
            @Override
            public void run() {
                float t = SystemClock.uptimeMillis() - start;
                if (t >= timeToLive) {
                    for (ImageView view : views) {
                        content.removeView(view);
                    }
                    return;
                }
                float fade = fadeOut > 0 ? (t - (timeToLive - fadeOut)) / fadeOut : 0;
                float alpha = fade <= 0 ? 1 : 1 - fadeInterpolator.getInterpolation(fade);
                for (int i = 0; i < n; i++) {
                    ImageView view = views[i];
                    // The view's top left sits at the content's top left: centre it on its point.
                    view.setTranslationX(x0 + motion[i][0] * t - view.getWidth() / 2f);
                    view.setTranslationY(y0 + motion[i][1] * t - view.getHeight() / 2f);
                    view.setRotation(motion[i][2] * t);
                    view.setAlpha(alpha);
                }
                handler.postDelayed(this, 16);
            }
        }.run();
    }
}
