package app.ui.compose;

import G0.Z1_2;
import textlambdas.TextCallbackLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Shows a clear control only when tc.q_2.M(text) is false. Clicks go through TextCallbackLambda to
 * onTextChange.
 */
public final class ClickableText implements db.p_2 {
    public final String text;
    public final Function1<String, Unit> onTextChange;

    public ClickableText(String text, Function1<? super String, Unit> onTextChange) {
        this.text = text;
        this.onTextChange = (Function1<String, Unit>) onTextChange;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerObject;
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.h()) {
            composer.D();
        } else if (!tc.q_2.M(this.text)) {
            androidx.compose.ui.d_2 modifier = androidx.compose.foundation.layout.v0_2.l(androidx.compose.foundation.a_2.a(a5.W_2.b(androidx.compose.ui.d_2.a_2.a, 0.3f), ((G0.v0_2) composer.j(G0.w0_2.a_5)).f(), A0.g_2.a), 20);
            composer.L(-437554399);
            Function1<String, Unit> onTextChange = this.onTextChange;
            // The handler is rebuilt whenever composer.K(onTextChange) is true or nothing is
            // stored. Otherwise the stored TextCallbackLambda is reused.
            boolean callbackChanged = composer.K(onTextChange);
            Object remembered = composer.w();
            if (callbackChanged || remembered == androidx.compose.runtime.i_2.a_2.a) {
                remembered = new TextCallbackLambda(1, onTextChange);
                composer.p(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.F();
            // The false argument and the flags 24576 and 12 are passed unchanged to Z1_2.a.
            Z1_2.a(onClick, modifier, false, ClearTextIcons.clearIcon, composer, 24576, 12);
        }
        return Qa.x_2.a;
    }
}
