/*
 * Wraps AnimatorSet.getTotalDuration in a shared singleton, failing with NullPointerException
 * first when the set passed in is null.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorSetDuration {
    public static final AnimatorSetDuration INSTANCE = new AnimatorSetDuration();

    public final long totalDuration(AnimatorSet animatorSet) {
        animatorSet.getClass();
        return animatorSet.getTotalDuration();
    }
}
