/*
 * Suspend lambda that turns a boolean flag and a TranslationEntity into a
 * TranslationCompletionNotification. The entity is kept only when the flag is true; otherwise null
 * is passed. invoke builds a fresh instance for each call, stores both arguments in its fields and
 * runs the body at once, and the body never suspends.
 */
package app.core.translation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import app.translation.TranslationEntity;

@DebugMetadata(c = "net.cylerel.app.core.translation.TranslationManager$notifyOnTranslationCompletions$1", f = "TranslationManager.kt", l = {}, m = "invokeSuspend")
public final class NotifyCompletionsLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean Z$0;
    public TranslationEntity L$0;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean z10 = (Boolean) obj;
        TranslationEntity translationEntity = (TranslationEntity) obj2;
        Continuation continuation = (Continuation) obj3;
        // A new instance per call keeps separate invocations from sharing Z$0 and L$0; arity 3
        // counts the two values plus the continuation.
        NotifyCompletionsLambda arrayList = new NotifyCompletionsLambda(3, continuation);
        arrayList.Z$0 = z10;
        arrayList.L$0 = translationEntity;
        return arrayList.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        boolean z10 = this.Z$0;
        TranslationEntity translationEntity = this.L$0;
        // Example: (false, entity) gives a notification holding null, and (true, entity) gives one
        // holding entity.
        return new TranslationCompletionNotification(z10, z10 ? translationEntity : null);
    }

    public NotifyCompletionsLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
