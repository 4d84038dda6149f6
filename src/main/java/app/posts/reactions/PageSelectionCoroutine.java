package app.posts.reactions;

import scrolling.ScrollPositionState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import suspension.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import core.lazy.ResultKt;
import core.lazy.UnitValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "net.cylerel.app.posts.reactions.UserReactionsScreenKt$UserReactionsScreen$1$2$1", f = "UserReactionsScreen.kt", l = {}, m = "invokeSuspend")
public final class PageSelectionCoroutine extends SuspendLambda implements Function2 {
    public final ScrollPositionState $listState;
    public final Function1<Integer, UnitValue> $onPageSelected;

    public PageSelectionCoroutine(Function1 function1, ScrollPositionState positionState, Continuation continuation) {
        this.$onPageSelected = function1;
        this.$listState = positionState;
        super(2, continuation);
    }

    @Override // suspension.SuspendLambda
    public final Continuation<UnitValue> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance bound to the given continuation, carrying the same
        // callback and list state.
        return (Continuation<UnitValue>) (Continuation) new PageSelectionCoroutine(this.$onPageSelected, this.$listState, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PageSelectionCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override // suspension.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the callback runs.
        ResultKt.throwOnFailure(obj);
        // The index is read when the body runs, not when the coroutine is created. If item 2 is
        // topmost at that moment, onPageSelected receives 2.
        this.$onPageSelected.invoke(Integer.valueOf(this.$listState.getFirstVisibleItemIndex()));
        return UnitValue.INSTANCE;
    }
}
