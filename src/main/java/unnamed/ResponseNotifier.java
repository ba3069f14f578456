/*
 * Holds one static hook that writes a warning under the log tag ResponseNotifier and then returns.
 */
package unnamed;

import android.util.Log;

public final class ResponseNotifier {
    /**
     * Logs instead of throwing, so a callback this receiver has no use for leaves the task as it
     * was.
     */
    public static void reportUnhandled() {
        Log.w("ResponseNotifier", "Received a result callback that this receiver does not handle");
    }
}
