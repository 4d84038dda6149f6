/*
 * Suspend lambda run for each scanned NFC tag. Unless the login state is loading, it turns the tag
 * id bytes into a string, logs it and stores it in uiState through withScannedBadge. create makes
 * a copy with the tag attached, and invoke runs that copy at once.
 */
package app.login;

import android.nfc.Tag;

import app.content.firestore.DateUtilsKt;

import timber.log.Timber;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "net.cylerel.app.login.LoginViewModel$2", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoginNfcTagCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginViewModel this$;
    public Object tag;

    public LoginNfcTagCollector(final LoginViewModel viewModel, final Continuation<? super LoginNfcTagCollector> continuation) {
        super(2, (Continuation) continuation);
        this.this$ = viewModel;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        final LoginNfcTagCollector loginNfcTagCollector = new LoginNfcTagCollector(this.this$, (Continuation) continuation);
        // Each run gets its own copy holding its own tag, so a later scan never replaces the tag
        // an earlier run is using.
        loginNfcTagCollector.tag = o;
        return (Continuation<Unit>) (Continuation) loginNfcTagCollector;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((LoginNfcTagCollector) (Object) this.create((Tag) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        final Tag scannedTag = (Tag) this.tag;
        final LoginViewModel viewModel = this.this$;
        // Scans that arrive while isLoading is true are dropped, not queued.
        if (!((NamedItem) viewModel.uiState.getValue()).isLoading) {
            final byte[] id = scannedTag.getId();
            // A tag with no id bytes leaves the state unchanged.
            if (id != null) {
                final String tagId = DateUtilsKt.bytesToString(id);
                Timber.Forest.d("NFC Tag Scanned: ".concat(tagId));
                final MutableStateFlow uiState = viewModel.uiState;
                Object value;
                // If another writer changes uiState between getValue and compareAndSet, the loop
                // rebuilds the update from the newer value, so neither change is lost.
                do {
                    value = uiState.getValue();
                } while (!uiState.compareAndSet(value, ((NamedItem) value).withScannedBadge(tagId)));
            }
        }
        return Unit.INSTANCE;
    }
}
