/*
 * Coroutine body that reports the list's first visible item index to a page-selection callback.
 * create builds a fresh copy bound to the same callback and list state with the given
 * continuation, invoke calls create and then runs invokeSuspend on the copy, and invokeSuspend
 * rethrows a failed incoming result before doing any work. It never suspends, so each launch
 * finishes in one step and returns the unit value.
 */
package app.posts.reactions;

import scrolling.ScrollPositionState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import suspension.DebugMetadata;
import suspension.SuspendLambda;

import kotlin.ResultKt;
import core.lazy.UnitValue;

import kotlin.jvm.functions.Function1;
import functions.Function2;
import kotlin.Unit;

@DebugMetadata(c = "net.cylerel.app.posts.reactions.UserReactionsScreenKt$UserReactionsScreen$1$2$1", f = "UserReactionsScreen.kt", l = {}, m = "invokeSuspend")
public final class PageSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScrollPositionState $listState;
    public final Function1<Integer, Unit> $onPageSelected;

    public PageSelectionCoroutine(Function1 function1, ScrollPositionState positionState, Continuation continuation) {
        this.$onPageSelected = function1;
        this.$listState = positionState;
        super(2, continuation);
    }

    @Override // suspension.SuspendLambda
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PageSelectionCoroutine(this.$onPageSelected, this.$listState, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PageSelectionCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // suspension.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The index is read when the body runs, so if item 5 is first visible at that moment the
        // callback receives 5.
        this.$onPageSelected.invoke(Integer.valueOf(this.$listState.getFirstVisibleItemIndex()));
        return UnitValue.INSTANCE;
    }
}
