/*
 * Two-mode Function2 whose mode is fixed by the constructor that is used. The Modifier.Companion
 * constructor makes a composable call to SearchPlaceholder. The Function2 constructor forwards a
 * long and a boolean to the wrapped callback.
 */
package app.feed.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import compose.ComposeUtils;
import core.lazy.UnitValue;
import kotlin.jvm.functions.Function2;

public final class WrappedLambda implements Function2 {

    public final int kind;
    public final Object content;

    /**
     * This constructor sets kind 1, which routes invoke to the default branch that forwards to the
     * wrapped callback.
     */
    public WrappedLambda(Function2 function2) {
        this.kind = 1;
        this.content = function2;
    }

    @Override // db.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                GroupSearchScreens.SearchPlaceholder((Modifier.Companion) this.content, composer, ComposeUtils.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            default:
                // In the callback mode the first argument must be a Number and the second a
                // Boolean. They are unboxed and then reboxed, so a call with 42 and true invokes
                // the content with 42L and true.
                long j = ((Number) obj).longValue();
                boolean z = ((Boolean) obj2).booleanValue();
                ((Function2) this.content).invoke(Long.valueOf(j), Boolean.valueOf(z));
                return UnitValue.INSTANCE;
        }
    }

    /**
     * This constructor sets kind 0, the placeholder branch. The int parameter is not stored.
     */
    public WrappedLambda(Modifier.Companion companion, int i) {
        this.kind = 0;
        this.content = companion;
    }
}
