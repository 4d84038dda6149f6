/*
 * Coroutine body for a share-post screen effect. It sets the incident reports visibility to the
 * opposite of the destination's embedded flag. It completes in one step without suspending, so
 * create and invoke just build a fresh copy bound to the new continuation and run it.
 */
package app.feed;

import app.tabroot.AllIncidentReportsViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import net.cylerel.app.posts.sharepost.SharePostDestination;

@DebugMetadata(c = "net.cylerel.app.posts.sharepost.SharePostDestination$Content$1$1", f = "SharePostDestination.kt", l = {}, m = "invokeSuspend")
public final class SharePostContentEffect extends SuspendLambda implements Function2<Object, Object, Object> {

	public SharePostContentEffect(AllIncidentReportsViewModel viewModel, SharePostDestination destination, Continuation<? super SharePostContentEffect> continuation) {
		super(2, (Continuation) continuation);
		this.viewModel = viewModel;
		this.destination = destination;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		// Each launch gets its own instance carrying the same view model and destination; the
		// scope argument is not kept.
		return (Continuation<Unit>) (Continuation) new SharePostContentEffect(this.viewModel, this.destination, (Continuation) continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((SharePostContentEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows if the coroutine was resumed with a failure, before any side effect takes
		// place.
		ResultKt.throwOnFailure(obj);
		// getClass() throws a NullPointerException when the view model is null, so the static call
		// below runs only with a non-null view model.
		this.viewModel.getClass();
		// setVisible is static. An embedded destination gives setVisible(false), and a
		// non-embedded one gives setVisible(true).
		AllIncidentReportsViewModel.setVisible(!this.destination.embedded);
		return Unit.INSTANCE;
	}

	public final AllIncidentReportsViewModel viewModel;
	public final SharePostDestination destination;
}
