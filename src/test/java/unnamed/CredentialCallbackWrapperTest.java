/*
 * Checks that CredentialCallbackWrapper hands a result to its callback through the executor, and
 * posts nothing once the cancellation signal is set. A list stands in for the executor, so queued
 * work runs only when the test runs it, and the callback records results while failing the test on
 * any error.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CredentialCallbackWrapperTest {
    /**
     * Used as the Executor through queued::add, so nothing runs until the test calls run on an
     * entry.
     */
    private final List<Runnable> queued = new ArrayList<>();
    private final List<Object> results = new ArrayList<>();

    private final CredentialManagerCallback callback = new CredentialManagerCallback() {
        @Override
        public void onResult(Object result) {
            results.add(result);
        }

        @Override
        public void onError(Object e) {
            // Throws, so any call that takes the error path fails the test.
            throw new AssertionError(String.valueOf(e));
        }
    };

    @Test
    public void resultIsDeliveredThroughTheExecutorUnlessCancelled() {
        // A live signal queues exactly one task and delivers nothing inline.
        new CredentialCallbackWrapper(new CancellationSignal(), queued::add, callback).invoke(Boolean.TRUE);
        assertTrue(results.isEmpty());
        assertEquals(1, queued.size());
        queued.get(0).run();
        assertEquals(1, results.size());
        // The callback gets null even though TRUE was passed in.
        assertNull(results.get(0));

        CancellationSignal cancelled = new CancellationSignal();
        cancelled.cancel();
        queued.clear();
        // With the signal already cancelled, nothing is queued, and results stays at the one entry
        // from the first call.
        new CredentialCallbackWrapper(cancelled, queued::add, callback).invoke(Boolean.TRUE);
        assertTrue(queued.isEmpty());
        assertEquals(1, results.size());
    }
}
