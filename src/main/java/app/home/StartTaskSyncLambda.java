/*
 * Suspend lambda that takes an int and switches the home view model's navigator on or off. Invoke
 * boxes the int, create copies the lambda with that value stored, and invokeSuspend reads it back
 * without suspending.
 */
package app.home;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@Wa.e_2(c = "net.cylerel.app.home.HomeViewModel$startTaskSync$2", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class StartTaskSyncLambda extends Wa.i_2 implements db.p_2<Object, Object, Object> {
    public int I$0;
    public final HomeViewModel this$0;

    public StartTaskSyncLambda(HomeViewModel homeViewModel, Continuation<? super StartTaskSyncLambda> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = homeViewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int intValue = ((Number) o).intValue();
        Continuation continuation = (Continuation) o1;
        return ((StartTaskSyncLambda) (Object) create(Integer.valueOf(intValue), continuation)).invokeSuspend(Qa.x_2.a);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        int intValue = ((Number) obj).intValue();
        StartTaskSyncLambda startTaskSyncLambda = new StartTaskSyncLambda(this.this$0, (Continuation) continuation);
        // The value lives on the fresh copy, not on this instance, so each invocation sees its own
        // number.
        startTaskSyncLambda.I$0 = intValue;
        return (Continuation<Unit>) (Continuation) startTaskSyncLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Qa.k_2.b(obj);
        // Any nonzero value starts the navigator, e.g. 1 or -3; only 0 stops it.
        if (this.I$0 != 0) {
            this.this$0.navigator.start();
        } else {
            this.this$0.navigator.stop();
        }
        return Qa.x_2.a;
    }
}
