/*
 * Renders a group-details body. Unless the composer may skip, it wraps the stored state and both
 * callbacks in three keyed composable lambdas, reads a container color from the current Colors,
 * and passes them all to W_2.c. The retry callback reaches the body through GroupDetailsSection
 * kind 0, and the range callback through ConfirmDismissCallback.
 */
package app.groups2;

import G0.W_2;
import G0.v0_2;
import G0.w0_2;

import Qa.x_2;

import app.stats.ui.ApiResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.Colors;

public final class GroupDetailsBody implements db.p_2 {

    public final GroupContentEffect state;
    public final Function0<Unit> onRetry;
    public final Function1<Long, Unit> onRangeChanged;

    public GroupDetailsBody(GroupContentEffect groupContentEffect, Function0<Unit> function0, Function1<? super Long, Unit> function1) {
        this.state = groupContentEffect;
        this.onRetry = function0;
        // The cast only narrows the wildcard: a function taking Long or a supertype of it can take
        // each Long sent through this field.
        this.onRangeChanged = (Function1<Long, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer iVar = (androidx.compose.runtime.Composer) obj;
        // When the low two change bits equal 2 and the composer reports it may skip, the whole
        // group is skipped and nothing is rebuilt.
        if ((((Number) obj2).intValue() & 3) == 2 && iVar.getSkipping()) {
            iVar.skipToGroupEnd();
        } else {
            Function2 composableLambdaImplRememberComposableLambda = V0.c_2.c(-95697753, new ApiResponse(this.state, 3), iVar);
            GroupContentEffect groupContentEffect = this.state;
            Function2 composableLambdaImplRememberComposableLambda2 = V0.c_2.c(-2026199579, new GroupDetailsSection(0, this.onRetry), iVar);
            Function2 composableLambdaImplRememberComposableLambda3 = V0.c_2.c(-1696029732, new ConfirmDismissCallback(groupContentEffect, this.onRangeChanged), iVar);
            long jContainerColor = v0_2.i((Colors) iVar.consume(w0_2.a_5));
            W_2.c(composableLambdaImplRememberComposableLambda, null, composableLambdaImplRememberComposableLambda2, composableLambdaImplRememberComposableLambda3, jContainerColor, 0L, 0, iVar, 1576326, 34);
        }
        return x_2.a;
    }
}
