/*
 * Checks StatusResultStub's routing with EchoStub, a subclass registered under DESCRIPTOR whose
 * dispatchTransaction accepts only code 1. A call must carry the matching interface token and
 * leave no unread bytes. System codes go to Binder before any token check, and codes the subclass
 * declines make onTransact return false.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusResultStubTest {
    /**
     * Must match the token a caller writes, or the call is refused with SecurityException.
     */
    private static final String DESCRIPTOR = "unnamed.IEcho";

    /** A caller's interface stub: code 1 reads an int, checks the parcel and keeps the int. */
    static final class EchoStub extends StatusResultStub {
        /**
         * -1 shows that dispatchTransaction never ran.
         */
        int received = -1;

        EchoStub() {
            // Registers the descriptor, so queryLocalInterface returns this stub and incoming
            // tokens are checked against it.
            super(DESCRIPTOR);
        }

        @Override
        public boolean dispatchTransaction(int code, Parcel data) {
            if (code != 1) {
                // A declined code makes onTransact return false, as code 2 shows below.
                return false;
            }
            received = data.readInt();
            // Throws BadParcelableException if bytes remain after the int, as with the call that
            // carries 42 and then 7.
            enforceNoDataAvail(data);
            return true;
        }
    }

    private static Parcel call(String token, int... values) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(token);
        for (int value : values) {
            data.writeInt(value);
        }
        data.setDataPosition(0);
        return data;
    }

    @Test
    public void transactionWithTheInterfaceTokenReachesTheStub() throws Exception {
        EchoStub stub = new EchoStub();
        IBinder binder = stub.asBinder();
        Parcel reply = Parcel.obtain();

        // Token, then 42: the stub reads 42 and the reply carries no exception.
        assertTrue(binder.transact(1, call(DESCRIPTOR, 42), reply, 0));
        reply.readException();
        assertEquals(42, stub.received);
        assertEquals(stub, binder.queryLocalInterface(DESCRIPTOR));
    }

    @Test
    public void wrongTokenAndUnreadBytesAreRefused() throws Exception {
        EchoStub stub = new EchoStub();

        Parcel reply = Parcel.obtain();
        // A wrong token puts SecurityException into the reply before dispatch, so received stays
        // -1.
        stub.transact(1, call("unnamed.IOther", 42), reply, 0);
        assertThrows(SecurityException.class, reply::readException);
        assertEquals(-1, stub.received);

        assertThrows(BadParcelableException.class, () -> stub.onTransact(1, call(DESCRIPTOR, 42, 7), null, 0));
        assertFalse(stub.onTransact(2, call(DESCRIPTOR), null, 0));
    }

    @Test
    public void systemCodesGoToBinderFirst() throws Exception {
        EchoStub stub = new EchoStub();
        Parcel reply = Parcel.obtain();

        // INTERFACE_TRANSACTION carries no token; Binder answers it with the descriptor.
        assertTrue(stub.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
        // The reply holds only the descriptor string.
        assertEquals(DESCRIPTOR, reply.readString());

        // A system code that Binder declines falls through to the stub without a token check.
        assertFalse(stub.onTransact(IBinder.LAST_CALL_TRANSACTION + 1, Parcel.obtain(), null, 0));
    }
}
