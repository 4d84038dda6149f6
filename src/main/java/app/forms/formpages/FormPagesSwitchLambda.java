/*
 * Composable lambda that holds two unrelated bodies chosen by $kind. Kind 0 passes Z1_2.a a
 * remembered click handler built from the Function0 in $repo, together with
 * ComposableLambdas.iconLambda. Any other kind draws the title of the TaskDetailsState in $repo in
 * the H6 style. Both branches skip drawing when the low flag bits are 2 and the composer is
 * skipping.
 */
package app.forms.formpages;

import G0.J6_2;
import G0.S6_2;
import G0.T6_2;
import G0.Z1_2;
import G0.v0_2;
import G0.w0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import paging.PagingLambda;

import app.tasks.details.TaskDetailsState;
import androidx.compose.material.Typography;
import androidx.compose.material.Colors;

public final class FormPagesSwitchLambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int $kind;
    /**
     * Its type depends on $kind: a Function0 for 0 and a TaskDetailsState otherwise. A mismatch
     * throws ClassCastException.
     */
    public final Object $repo;

    public FormPagesSwitchLambda(Object obj, int i10) {
        this.$kind = i10;
        this.$repo = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i10 = ((Number) obj2).intValue();
        switch (this.$kind) {
            case 0:
                if ((i10 & 3) != 2 || !composer.getSkipping()) {
                    // The replace group keeps the remembered slot in a fixed position, so
                    // rememberedValue reads the value stored by the last composition.
                    composer.startReplaceGroup(1104943229);
                    Function0 function0 = (Function0) this.$repo;
                    boolean zK = composer.changed(function0);
                    Object object = composer.rememberedValue();
                    // The handler is rebuilt only when composer.changed reports a different
                    // function0, or when the slot holds Composer.Companion.a. Otherwise the
                    // previous PagingLambda is reused and keeps its identity.
                    if (zK || object == Composer.Companion.a) {
                        object = new PagingLambda(2, function0);
                        composer.updateRememberedValue(object);
                    }
                    Function0 onClick = (Function0) object;
                    composer.endReplaceGroup();
                    Z1_2.a(onClick, null, false, ComposableLambdas.iconLambda, composer, 24576, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any $kind other than 0, not only 1, takes this branch.
            default:
                if ((i10 & 3) != 2 || !composer.getSkipping()) {
                    String str = ((TaskDetailsState) this.$repo).title;
                    TextStyle textStyle = ((Typography) composer.consume(T6_2.b)).getH6();
                    J6_2.b(str, null, v0_2.f((Colors) composer.consume(w0_2.a_5)), 0L, null, null, 0L, null, 0L, 2, false, 2, 0, null, textStyle, composer, 0, 3120, 55290);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
