// Stand-in for MPAndroidChart (com.github.mikephil.charting; no registry reached here serves it),
// written from the calls of the app's charts: easing curves for the chart animations.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = input -> input;

    public static final EasingFunction EaseInOutQuad = input -> {
        input *= 2f;
        if (input < 1f) {
            return 0.5f * input * input;
        }
        return -0.5f * ((--input) * (input - 2f) - 1f);
    };
}
