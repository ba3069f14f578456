/*
 * Checks under Robolectric that AnimatorSetDuration's totalDuration adds an AnimatorSet's start
 * delay to its children played in sequence, and that it throws on null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimatorSetDurationTest {
    @Test
    public void totalDurationCountsStartDelayAndEveryAnimator() {
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(ValueAnimator.ofInt(0, 1).setDuration(100), ValueAnimator.ofInt(0, 1).setDuration(200));
        set.setStartDelay(50);

        // 50 ms delay, then 100 ms and 200 ms in sequence, gives 50 + 100 + 200 = 350.
        assertEquals(350, AnimatorSetDuration.INSTANCE.totalDuration(set));
        assertThrows(NullPointerException.class, () -> AnimatorSetDuration.INSTANCE.totalDuration(null));
    }
}
