/*
 * Suspend body, run once from composition, that tells the view model whether the selector should
 * offer folders only, based on the destination's allowFiles flag. create builds a fresh copy
 * holding the same view model and destination for each new continuation, and invoke runs that
 * copy's invokeSuspend with Unit. The body has no suspension point, so it completes in a single
 * step and returns Unit.
 */
package app.containerselector.ui;

import app.tabroot.AllIncidentReportsViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import net.cylerel.app.admin.containerselector.AccountSelectionDestination;

@DebugMetadata(
		c = "net.cylerel.app.admin.containerselector.AccountSelectionDestination$Content$1$1",
		f = "AccountSelectionDestination.kt",
		l = {},
		m = "invokeSuspend"
)
public final class ContentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final AccountSelectionDestination destination;
	public final AllIncidentReportsViewModel state;

	public ContentCoroutine(AllIncidentReportsViewModel viewModel, AccountSelectionDestination destination, Continuation<? super ContentCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.state = viewModel;
		this.destination = destination;
	}

	public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new ContentCoroutine(state, destination, (Continuation) continuation);
	}

	public final Object invoke(Object scope, Object continuation) {
		return ((ContentCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation))
				.invokeSuspend(Unit.INSTANCE);
	}

	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		// The flag is inverted: allowFiles true gives folderOnly false, and allowFiles false gives
		// true.
		boolean isFolderOnly = !this.destination.allowFiles;
		// getClass throws if the captured view model is null; the static setter that follows would
		// run without it.
		this.state.getClass();
		AllIncidentReportsViewModel.setFolderOnly(isFolderOnly);
		return Unit.INSTANCE;
	}
}
