/*
 * Coroutine body that shows a two-button dialog built from string resources when a tag name is
 * present, wiring the confirm button to onConfirm and the cancel button to onCancel with that
 * name. create copies the four captured values into a fresh instance bound to the new
 * continuation. invoke runs create and then invokeSuspend with Unit, and invokeSuspend finishes
 * without suspending.
 */
package app.beacon.create;

import android.content.Context;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import core.lazy.UnitValue;

import dialog.MaterialDialogBuilder;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import suspension.DebugMetadata;

import suspension.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
        f = "CreateTagScreen.kt",
        l = {},
        m = "invokeSuspend",
        c = "net.cylerel.app.admin.sensors.CreateTagScreenKt$CreateTagScreen$1$1"
)
public final class CreateTagEffect extends SuspendLambda implements db.Function2<Object, Object, Object> {

    public final String $name;
    public final Context $context;
    public final Function1<String, Unit> $onConfirm;
    public final Function1<String, Unit> $onCancel;

    public CreateTagEffect(
            final String $name,
            final Context $context,
            final Function1<? super String, Unit> $onConfirm,
            final Function1<? super String, Unit> $onCancel,
            final Continuation<? super CreateTagEffect> $completion
    ) {
        // Arity 2 matches the two arguments invoke receives, a CoroutineScope and a Continuation.
        super(2, (Continuation) $completion);
        this.$name = $name;
        this.$context = $context;
        this.$onConfirm = (Function1<String, Unit>) $onConfirm;
        this.$onCancel = (Function1<String, Unit>) $onCancel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new CreateTagEffect(this.$name, this.$context, this.$onConfirm, this.$onCancel, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CreateTagEffect) (Object) this.create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed result, before any dialog work
        // starts.
        ResultKt.throwOnFailure($result);
        // A null name skips the dialog entirely, and the coroutine just returns Unit.
        if (this.$name != null) {
            Context context = this.$context;
            MaterialDialogBuilder builder = new MaterialDialogBuilder(context).setTitle(context.getString(2131952689));

            String message = context.getString(2131952637);
            builder.params.message = message;

            // Each listener gets the name captured when this coroutine was created, so the
            // callback it runs is told which tag the dialog was about.
            builder.setPositiveButton(context.getString(2131951702), new ConfirmClickListener(this.$name, this.$onConfirm));
            String negbtnstr = context.getString(2131951701);
            builder.setNegativeButton(negbtnstr, new CancelClickListener(this.$name, this.$onCancel));
            // The cancelable flag is cleared on the builder params before create() and show() are
            // called.
            builder.params.cancelable = false;
            builder.create().show();
        }

        return UnitValue.INSTANCE;
    }
}
