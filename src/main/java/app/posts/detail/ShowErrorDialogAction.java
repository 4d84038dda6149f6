/*
 * Clears the shared visibility flag, then configures a b_2 on the context with four resource ids.
 * onRetry is wrapped in an ActionClickListener, another id is paired with a
 * RemoveAccountReference, and the sequence ends with i().
 */
package app.posts.detail;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.ui.dialog.ActionClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import y7.b_2;

public final class ShowErrorDialogAction implements Function0 {
    public final Context $context;
    public final Function0 $onRetry;
    public final MutableState $visibleState;

    public ShowErrorDialogAction(Context context, Function0 function0, MutableState mutableState) {
        this.$context = context;
        this.$onRetry = function0;
        this.$visibleState = mutableState;
    }

    @Override
    public final Object invoke() {
        // The flag is cleared before the new b_2 is configured.
        this.$visibleState.setValue(Boolean.FALSE);
        b_2 builder = new b_2(this.$context);
        builder.q(2131952681);
        builder.j(2131952625);
        builder.n(2131951743, new ActionClickListener(this.$onRetry, 1));
        builder.k(2131951657, new RemoveAccountReference());
        builder.i();
        return Unit.INSTANCE;
    }
}
