/*
 * Receives binder transactions in one of two modes fixed at construction. In mode 0, caller-facing
 * codes are checked against the attached interface token and handed to a subclass through
 * dispatchTransaction. In mode 1 the object must be a ResultHolder: each code from 1 to 15 reads a
 * Status and then a typed payload, checks that the parcel is fully consumed, and either completes
 * the holder's task source when the code matches its callbackType or reports the call as
 * unhandled. System transactions above IBinder.LAST_CALL_TRANSACTION go to Binder's own handler
 * first in both modes.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;

public abstract class StatusResultStub extends Binder implements IInterface {
    // 0: transactions go to dispatchTransaction; 1: result callbacks are handled here.
    public final int variant;

    /**
     * Selects mode 1, the result-callback path; because onTransact then casts this to
     * ResultHolder, only ResultHolder subclasses can use this constructor without a
     * ClassCastException on the first call.
     */
    public StatusResultStub() {
        this.variant = 1;
    }

    /**
     * Selects mode 0 and registers this object as the local implementation of the given
     * descriptor, which is the token that the interface check in onTransact compares incoming
     * parcels against.
     */
    public StatusResultStub(String descriptor) {
        this.variant = 0;
        attachInterface(this, descriptor);
    }

    /**
     * Throws BadParcelableException when bytes remain after the expected fields were read, so a
     * sender writing extra or mismatched data is rejected rather than silently ignored; a parcel
     * consumed exactly (dataAvail 0) passes.
     */
    public static void enforceNoDataAvail(Parcel parcel) {
        int dataAvail = parcel.dataAvail();
        if (dataAvail > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + dataAvail);
        }
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Mode-0 handler for codes that passed the token check and for system codes the base class
     * declined; it receives only the code and data parcel, so reply and flags are not forwarded.
     */
    public abstract boolean dispatchTransaction(int code, Parcel data);

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        switch (this.variant) {
            case 0:
                // Codes above IBinder.LAST_CALL_TRANSACTION are system transactions, which the
                // base class gets first and which skip the interface token check.
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, parcel, reply, flags)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                // Also reached when super.onTransact returned false for a system code, so
                // dispatchTransaction can see codes above LAST_CALL_TRANSACTION.
                return dispatchTransaction(code, parcel);
            default:
                // Mode 1 tests the same two ranges in the opposite order; a system code the base
                // class does not handle falls through to the code switch below, hits default and
                // returns false.
                if (code <= IBinder.LAST_CALL_TRANSACTION) {
                    parcel.enforceInterface(getInterfaceDescriptor());
                } else if (super.onTransact(code, parcel, reply, flags)) {
                    return true;
                }
                // Throws ClassCastException here if a mode-1 instance is not a ResultHolder.
                ResultHolder resultHolder = (ResultHolder) this;
                switch (code) {
                    case 1:
                        Status status = (Status) ParcelHelper.createTypedObject(parcel, Status.CREATOR);
                        ResultData resultData = (ResultData) ParcelHelper.createTypedObject(parcel, ResultData.CREATOR);
                        // Checked before the status is used, so a parcel with trailing data throws
                        // before the task is touched; a null Status then fails on the next line
                        // with NullPointerException.
                        enforceNoDataAvail(parcel);
                        status.getClass();
                        // Code 1 carries ResultData and is accepted only by callbackType 2; any
                        // other holder type throws UnsupportedOperationException instead of
                        // completing its task with the wrong result type.
                        switch (resultHolder.callbackType) {
                            case 2:
                                // Completes the task with resultData when the status is successful
                                // and with an ApiException built from the status otherwise;
                                // returning true reports the transaction as handled.
                                TaskUtil.setResultOrApiException(status, resultData, resultHolder.taskSource);
                                return true;
                            default:
                                throw new UnsupportedOperationException();
                        }
                    case 2:
                        // Codes 2 to 6, 8 and 11 to 15 read their payload only to validate the
                        // parcel, discard it, call ResponseNotifier.reportUnhandled and return
                        // false.
                        Status status2 = (Status) ParcelHelper.createTypedObject(parcel, Status.CREATOR);
                        ParcelHelper.createTypedObject(parcel, PendingRequest.CREATOR);
                        enforceNoDataAvail(parcel);
                        status2.getClass();
                        ResponseNotifier.reportUnhandled();
                        break;
                    case 3:
                        Status status3 = (Status) ParcelHelper.createTypedObject(parcel, Status.CREATOR);
                        ParcelHelper.createTypedObject(parcel, ConnectionRequest.CREATOR);
                        enforceNoDataAvail(parcel);
                        status3.getClass();
                        ResponseNotifier.reportUnhandled();
                        break;
                    case 4:
                        Status status4 = (Status) ParcelHelper.createTypedObject(parcel, Status.CREATOR);
                        ParcelHelper.createTypedObject(parcel, ClientRequest.CREATOR);
                        enforceNoDataAvail(parcel);
                        status4.getClass();
                        ResponseNotifier.reportUnhandled();
                        break;
                    case 5:
                        Status status5 = (Status) ParcelHelper.createTypedObject(parcel, Status.CREATOR);
                        ParcelHelper.createTypedObject(parcel, ServiceRequest.CREATOR);
                        enforceNoDataAvail(parcel);
                        status5.getClass();
                        ResponseNotifier.reportUnhandled();
                        break;
                    case 6:
                        Status status6 = (Status) ParcelHelper.createTypedObject(parcel, Status.CREATOR);
                        ParcelHelper.createTypedObject(parcel, SignInRequest.CREATOR);
                        enforceNoDataAvail(parcel);
                        status6.getClass();
                        ResponseNotifier.reportUnhandled();
                        break;
                    case 7:
                        Status status7 = (Status) ParcelHelper.createTypedObject(parcel, Status.CREATOR);
                        CredentialResult credentialResult = (CredentialResult) ParcelHelper.createTypedObject(parcel, CredentialResult.CREATOR);
                        enforceNoDataAvail(parcel);
                        status7.getClass();
                        // Code 7 pairs with callbackType 1: e.g. a holder built for type 1
                        // receiving code 7 completes its task with the CredentialResult, while the
                        // same code on a type-2 holder throws.
                        switch (resultHolder.callbackType) {
                            case 1:
                                TaskUtil.setResultOrApiException(status7, credentialResult, resultHolder.taskSource);
                                return true;
                            default:
                                throw new UnsupportedOperationException();
                        }
                    case 8:
                        Status status8 = (Status) ParcelHelper.createTypedObject(parcel, Status.CREATOR);
                        ParcelHelper.createTypedObject(parcel, ProviderRequest.CREATOR);
                        enforceNoDataAvail(parcel);
                        status8.getClass();
                        ResponseNotifier.reportUnhandled();
                        break;
                    case 9:
                        Status status9 = (Status) ParcelHelper.createTypedObject(parcel, Status.CREATOR);
                        CreateRequest createRequest = (CreateRequest) ParcelHelper.createTypedObject(parcel, CreateRequest.CREATOR);
                        enforceNoDataAvail(parcel);
                        status9.getClass();
                        // Code 9 is accepted only by callbackType 0 holders, and its CreateRequest
                        // payload becomes the task result.
                        switch (resultHolder.callbackType) {
                            case 0:
                                TaskUtil.setResultOrApiException(status9, createRequest, resultHolder.taskSource);
                                return true;
                            default:
                                throw new UnsupportedOperationException();
                        }
                    case 10:
                        Status status10 = (Status) ParcelHelper.createTypedObject(parcel, Status.CREATOR);
                        GetRequest getRequest = (GetRequest) ParcelHelper.createTypedObject(parcel, GetRequest.CREATOR);
                        enforceNoDataAvail(parcel);
                        status10.getClass();
                        // Code 10 is accepted only by callbackType 3 holders, with the GetRequest
                        // payload as the result.
                        switch (resultHolder.callbackType) {
                            case 3:
                                TaskUtil.setResultOrApiException(status10, getRequest, resultHolder.taskSource);
                                return true;
                            default:
                                throw new UnsupportedOperationException();
                        }
                    case 11:
                        Status status11 = (Status) ParcelHelper.createTypedObject(parcel, Status.CREATOR);
                        ParcelHelper.createTypedObject(parcel, DeleteRequest.CREATOR);
                        enforceNoDataAvail(parcel);
                        status11.getClass();
                        ResponseNotifier.reportUnhandled();
                        break;
                    case 12:
                        Status status12 = (Status) ParcelHelper.createTypedObject(parcel, Status.CREATOR);
                        ParcelHelper.createTypedObject(parcel, PendingResult.CREATOR);
                        enforceNoDataAvail(parcel);
                        status12.getClass();
                        ResponseNotifier.reportUnhandled();
                        break;
                    case 13:
                        Status status13 = (Status) ParcelHelper.createTypedObject(parcel, Status.CREATOR);
                        ParcelHelper.createTypedObject(parcel, ErrorInfo.CREATOR);
                        enforceNoDataAvail(parcel);
                        status13.getClass();
                        ResponseNotifier.reportUnhandled();
                        break;
                    case 14:
                        Status status14 = (Status) ParcelHelper.createTypedObject(parcel, Status.CREATOR);
                        ParcelHelper.createTypedObject(parcel, SessionRequest.CREATOR);
                        enforceNoDataAvail(parcel);
                        status14.getClass();
                        ResponseNotifier.reportUnhandled();
                        break;
                    case 15:
                        Status status15 = (Status) ParcelHelper.createTypedObject(parcel, Status.CREATOR);
                        ParcelHelper.createTypedObject(parcel, ProviderInfo.CREATOR);
                        enforceNoDataAvail(parcel);
                        status15.getClass();
                        ResponseNotifier.reportUnhandled();
                        break;
                    // Codes outside 1 to 15, including system codes the base class declined,
                    // return false without reading the parcel.
                    default:
                        return false;
                }
                return false;
        }
    }
}
