/*
 * Drives ResultHolder with parcels built the way a sender writes them: an interface token, then
 * the status and the payload as typed objects. The tests check four things: each handled code
 * completes the TaskCompletionSource only for its own callback type; a failed status becomes an
 * ApiException; unhandled codes return false; and malformed parcels fail before the task changes.
 * Calls go either through transact, with a reply to inspect, or straight to onTransact, where
 * exceptions are thrown directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultHolderTest {
    /** A result callback as a sender writes it; the receiver attaches no interface, so no token. */
    private static Parcel callback(Status status, Parcelable payload) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(null);
        // Status before payload: the receiver reads them in this order, each as a flag int
        // followed by the object.
        data.writeTypedObject(status, 0);
        data.writeTypedObject(payload, 0);
        // Rewinds so the receiver reads from the token onward.
        data.setDataPosition(0);
        return data;
    }

    /**
     * Through transact, an exception comes back written into reply, and readException rethrows it
     * here; null means the call went through.
     */
    private static Exception failure(ResultHolder holder, int code, Parcel data) throws Exception {
        Parcel reply = Parcel.obtain();
        holder.transact(code, data, reply, 0);
        try {
            reply.readException();
            return null;
        } catch (Exception e) {
            return e;
        }
    }

    @Test
    public void matchingCallbackCompletesTheTaskWithThePayload() throws Exception {
        TaskCompletionSource source = new TaskCompletionSource();
        // Type 2 is the one that answers code 1.
        ResultHolder holder = new ResultHolder(2, source);
        ResultData payload = new ResultData();

        assertTrue(holder.transact(1, callback(Status.RESULT_SUCCESS, payload), Parcel.obtain(), 0));
        assertTrue(source.getTask().isSuccessful());
        // Checked with instanceof rather than sameness, because the payload is rebuilt from the
        // parcel.
        assertTrue(source.getTask().getResult() instanceof ResultData);

        TaskCompletionSource other = new TaskCompletionSource();
        // Type 3 refuses code 1 with UnsupportedOperationException and leaves its task pending.
        assertTrue(failure(new ResultHolder(3, other), 1, callback(Status.RESULT_SUCCESS, payload)) instanceof UnsupportedOperationException);
        assertFalse(other.getTask().isComplete());
    }

    @Test
    public void otherHandledCodesAnswerOnlyTheirCallbackType() throws Exception {
        // Each row is {code, type}: 7 answers type 1, 9 answers type 0 and 10 answers type 3.
        int[][] codeAndType = {{7, 1}, {9, 0}, {10, 3}};
        Parcelable[] payloads = {new CredentialResult(), new CreateRequest(), new GetRequest()};
        for (int i = 0; i < codeAndType.length; i++) {
            int code = codeAndType[i][0];
            int type = codeAndType[i][1];
            TaskCompletionSource source = new TaskCompletionSource();
            // A null reply is accepted, so a handled callback writes nothing back.
            assertTrue(new ResultHolder(type, source).onTransact(code, callback(Status.RESULT_SUCCESS, payloads[i]), null, 0));
            assertEquals(payloads[i].getClass(), source.getTask().getResult().getClass());

            TaskCompletionSource other = new TaskCompletionSource();
            // (type + 1) % 4 picks a different type in 0..3: 1 becomes 2, 0 becomes 1 and 3
            // becomes 0.
            Exception e = failure(new ResultHolder((type + 1) % 4, other), code, callback(Status.RESULT_SUCCESS, payloads[i]));
            assertTrue(e instanceof UnsupportedOperationException);
            assertFalse(other.getTask().isComplete());
        }
    }

    @Test
    public void failedStatusCompletesTheTaskWithApiException() throws Exception {
        TaskCompletionSource source = new TaskCompletionSource();
        // A TIMEOUT status fails the task, and the ApiException carries that status code.
        new ResultHolder(3, source).onTransact(10, callback(new Status(CommonStatusCodes.TIMEOUT), new GetRequest()), null, 0);

        Exception e = source.getTask().getException();
        assertTrue(e instanceof ApiException);
        assertEquals(CommonStatusCodes.TIMEOUT, ((ApiException) e).getStatusCode());
    }

    @Test
    public void unhandledAndUnknownCodesReturnFalseAndLeaveTheTask() throws Exception {
        TaskCompletionSource source = new TaskCompletionSource();
        ResultHolder holder = new ResultHolder(2, source);

        // Codes 2, 15 and 16 are outside the handled set, so onTransact returns false whatever the
        // payload.
        assertFalse(holder.onTransact(2, callback(Status.RESULT_SUCCESS, new PendingRequest()), null, 0));
        assertFalse(holder.onTransact(15, callback(Status.RESULT_SUCCESS, new ProviderInfo()), null, 0));
        assertFalse(holder.onTransact(16, callback(Status.RESULT_SUCCESS, new ResultData()), null, 0));
        assertFalse(source.getTask().isComplete());
    }

    @Test
    public void malformedCallbacksFailBeforeTheTaskIsTouched() throws Exception {
        TaskCompletionSource source = new TaskCompletionSource();
        ResultHolder holder = new ResultHolder(2, source);

        Parcel trailing = callback(Status.RESULT_SUCCESS, new ResultData());
        // Appends an int after the payload, then rewinds; since the payload reads no bytes, the 7
        // stays unread.
        trailing.setDataPosition(trailing.dataSize());
        trailing.writeInt(7);
        trailing.setDataPosition(0);
        // The leftover int is rejected with BadParcelableException.
        assertTrue(failure(holder, 1, trailing) instanceof BadParcelableException);
        // A null status is written as flag 0 and read back as null, which ends in
        // NullPointerException.
        assertTrue(failure(holder, 1, callback(null, new ResultData())) instanceof NullPointerException);
        // Neither malformed call completed the task.
        assertFalse(source.getTask().isComplete());
    }
}
