package app.startup;

import kotlinx.coroutines.SupervisorKt;

import androidx.compose.runtime.SnapshotStateKt;

import app.feed.ui2.FilterState;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineName;

import net.cylerel.app.application.CylerelApplication;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Picks one of three values by $kind: 0 gives a coroutine scope, 1 gives false, and any other
 * value gives mutableStateOf applied to FilterState.NONE.
 */
public final class StartupProvider implements Function0 {
    public final int $kind;

    public StartupProvider(int i10) {
        this.$kind = i10;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                // Read only to make sure CylerelApplication is initialized.
                int i10 = CylerelApplication.initMarker;
                CompletableJob job = SupervisorKt.SupervisorJob(null);
                CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
                // The scope gets the job from SupervisorJob(), the application exception handler and a
                // fixed name, so uncaught failures go to that handler.
                return CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(job, new CylerelApplication.ExceptionHandler(key)).plus(new CoroutineName("CyleRel Application Coroutine")));
            case 1:
                return Boolean.FALSE;
            default:
                return SnapshotStateKt.mutableStateOf(FilterState.NONE, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
