/*
 * Builds a translationY animation on one view. Callers set duration and options on the returned
 * object before calling show, which starts a new animator each time.
 */
package app.converter;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Makes a result field hop: its translationY runs through the given values.
 */
public final class ResultPopup {
    // Length of one run of the animation, in milliseconds.
    public long duration;
    public FormatOptions options;
    private final View view;
    private final float[] values;

    private ResultPopup(View view, float[] values) {
        this.view = view;
        this.values = values;
    }

    public static ResultPopup create(View view, float... values) {
        return new ResultPopup(view, values);
    }

    public void show() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, values);
        animator.setDuration(duration);
        // options must be set before show, or this line throws NullPointerException. A repeat
        // count of 3 gives four runs in all.
        animator.setRepeatCount(options.repeatCount);
        animator.start();
    }
}
