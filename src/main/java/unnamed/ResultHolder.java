/*
 * Pairs a callback type with a TaskCompletionSource, and the onTransact inherited from
 * StatusResultStub completes that source; this class's own dispatch hook declines every code.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Result callback receiver: the callback type picks the one callback code that may complete the
 * task source.
 */
public final class ResultHolder extends StatusResultStub {
    /**
     * The tests pair types 0, 1, 2 and 3 with codes 9, 7, 1 and 10; any other pairing throws
     * UnsupportedOperationException.
     */
    public final int callbackType;
    /**
     * Gets the payload on a success status, or an ApiException with the status code on a failed
     * one; mismatched, unhandled and malformed callbacks leave it pending.
     */
    public final TaskCompletionSource taskSource;

    public ResultHolder(int callbackType, TaskCompletionSource taskSource) {
        super();
        this.callbackType = callbackType;
        this.taskSource = taskSource;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data) {
        // The callback role handles every code in onTransact and never reaches this.
        return false;
    }
}
