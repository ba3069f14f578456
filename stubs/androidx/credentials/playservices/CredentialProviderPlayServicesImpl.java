// Stand-in for the Play services credential provider, a sign-in service that is not rebuilt here:
// it holds only the static method that unnamed.CredentialCallbackWrapper calls.
package androidx.credentials.playservices;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;

import java.util.concurrent.Executor;

public final class CredentialProviderPlayServicesImpl {
    /**
     * Delivers a finished clear-credential call: the callback's onResult(null) runs on the
     * executor, unless the signal was cancelled meanwhile.
     */
    public static Object deliverClearCredentialResult(CancellationSignal cancellationSignal, Executor executor, CredentialManagerCallback callback, Boolean result) {
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            return null;
        }
        executor.execute(() -> callback.onResult(null));
        return null;
    }
}
