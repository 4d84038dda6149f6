/*
 * Coroutine body that shows the tab bar again. When run, it rethrows a failed incoming result and
 * otherwise calls TabShellViewModel.setTabBarVisible(true), finishing without suspending. create
 * and invoke each build a fresh instance that carries the same shell.
 */
package editgroup;

import app.tabroot.TabShellViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "net.cylerel.app.admin.groups.editgroup.EditGroupDestination$Content$1$1", f = "EditGroupDestination.kt", l = {}, m = "invokeSuspend")
public final class EditGroupSaveAction2 extends SuspendLambda implements Function2<Object, Object, Object> {

    // Copied into every instance that create makes.
    public final TabShellViewModel shell;

    public EditGroupSaveAction2(TabShellViewModel shell, Continuation<? super EditGroupSaveAction2> completion) {
        super(2, (Continuation) completion);
        this.shell = shell;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored; only the completion is taken into the new instance.
        return (Continuation) new EditGroupSaveAction2(shell, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the new instance, not this one, with Unit as its starting result.
        return ((EditGroupSaveAction2) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result throws its exception here, before the tab bar is touched.
        ResultKt.throwOnFailure(result);
        // setTabBarVisible is static; this call only makes a null shell throw NullPointerException
        // first.
        shell.getClass();
        TabShellViewModel.setTabBarVisible(true);
        return Unit.INSTANCE;
    }
}
