/*
 * Suspend effect body for FormPagesScreen. When the captured view state is a single-page form, it
 * passes that state to onChanged once per run; otherwise it does nothing. create builds a new
 * instance with the same captured state and callback for each launch, and invoke runs the body at
 * once without suspending.
 */
package app.forms.formpages;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "net.cylerel.app.forms.formpages.FormPagesScreenKt$FormPagesScreen$1$1", f = "FormPagesScreen.kt", l = {}, m = "invokeSuspend")
public final class FormPagesScreenEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FormPagesViewState $formPage;
    public final Function1<FormPagesViewState, Unit> $onChanged;

    public FormPagesScreenEffect(FormPagesViewState formPagesViewState, Function1<? super FormPagesViewState, Unit> function1, Continuation<? super FormPagesScreenEffect> continuation) {
        super(2, (Continuation) continuation);
        this.$formPage = formPagesViewState;
        this.$onChanged = (Function1<FormPagesViewState, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The scope argument is ignored; state and callback come from this instance.
        return (Continuation) new FormPagesScreenEffect(this.$formPage, this.$onChanged, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FormPagesScreenEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the effect was resumed with a failure.
        ResultKt.throwOnFailure(value);
        // A multi-page state returns Unit without calling onChanged.
        if (this.$formPage.isSinglePage) {
            this.$onChanged.invoke(this.$formPage);
        }
        return Unit.INSTANCE;
    }
}
