/*
 * Holds a cancellation signal, executor and credential callback so that a later Boolean result can
 * be handed, together with them, to the Play Services provider's clear-credential delivery method.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import java.util.concurrent.Executor;

public final class CredentialCallbackWrapper implements Action {
    public final CancellationSignal cancellationSignal;
    public final Executor executor;
    public final CredentialManagerCallback callback;

    public CredentialCallbackWrapper(CancellationSignal cancellationSignal, Executor executor, CredentialManagerCallback credentialManagerCallback) {
        this.cancellationSignal = cancellationSignal;
        this.executor = executor;
        this.callback = credentialManagerCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean or null; any other type fails the cast with
        // ClassCastException before anything is delivered.
        return CredentialProviderPlayServicesImpl.deliverClearCredentialResult(this.cancellationSignal, this.executor, this.callback, (Boolean) obj);
    }
}
