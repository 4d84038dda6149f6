package app.groups2;

import G0.W_2;
import G0.v0_2;
import G0.w0_2;

import Qa.x_2;

import app.stats.ui.ApiResponse;
import androidx.compose.material.Colors;

public final class GroupDetailsBody implements db.p_2 {

    public final GroupContentEffect state;
    public final db.a_2<x_2> onRetry;
    public final db.l_2<Long, x_2> onRangeChanged;

    public GroupDetailsBody(GroupContentEffect groupContentEffect, db.a_2<x_2> function0, db.l_2<? super Long, x_2> function1) {
        this.state = groupContentEffect;
        this.onRetry = function0;
        this.onRangeChanged = (db.l_2<Long, x_2>) function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer iVar = (androidx.compose.runtime.Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && iVar.getSkipping()) {
            iVar.skipToGroupEnd();
        } else {
            // The three slot lambdas are remembered under fixed keys. ApiResponse gets kind 3, and
            // the retry slot uses GroupDetailsSection kind 0.
            db.p_2 composableLambdaImplRememberComposableLambda = V0.c_2.c(-95697753, new ApiResponse(this.state, 3), iVar);
            GroupContentEffect groupContentEffect = this.state;
            db.p_2 composableLambdaImplRememberComposableLambda2 = V0.c_2.c(-2026199579, new GroupDetailsSection(0, this.onRetry), iVar);
            // onRangeChanged is handed to ConfirmDismissCallback together with the same state
            // object.
            db.p_2 composableLambdaImplRememberComposableLambda3 = V0.c_2.c(-1696029732, new ConfirmDismissCallback(groupContentEffect, this.onRangeChanged), iVar);
            // The container colour reads i() from the same w0_2.a_5 value that the icons read g()
            // from.
            long jContainerColor = v0_2.i((Colors) iVar.consume(w0_2.a_5));
            W_2.c(composableLambdaImplRememberComposableLambda, null, composableLambdaImplRememberComposableLambda2, composableLambdaImplRememberComposableLambda3, jContainerColor, 0L, 0, iVar, 1576326, 34);
        }
        return x_2.a;
    }
}
