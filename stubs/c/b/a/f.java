package c.b.a;

import android.app.Activity;
import android.view.View;
import android.view.animation.Interpolator;

/** SKELETON: replaced by the particle emitter stand-in. */
public class f {
    public f(Activity activity, int maxParticles, int drawableRedId, long timeToLive) {
    }

    public void b(float minScale, float maxScale) {
    }

    public void c(float minSpeed, float maxSpeed) {
    }

    public void a(float minRotationSpeed, float maxRotationSpeed) {
    }

    public void a(long fadeOutMillis, Interpolator interpolator) {
    }

    public void a(View emitter, int count) {
    }
}
