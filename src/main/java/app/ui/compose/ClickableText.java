/*
 * Emits something only when tc.q_2.M rejects the stored text. In that case it passes Z1_2.a a
 * remembered click callback built from onTextChange, a modifier chain coloured from the theme
 * Colors, and ClearTextIcons.clearIcon. When M accepts the text, this call emits nothing.
 */
package app.ui.compose;

import G0.Z1_2;
import textlambdas.TextCallbackLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.material.Colors;

public final class ClickableText implements db.p_2 {
    public final String text;
    public final Function1<String, Unit> onTextChange;

    public ClickableText(String text, Function1<? super String, Unit> onTextChange) {
        this.text = text;
        this.onTextChange = (Function1<String, Unit>) onTextChange;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // When the low two bits of the changed flags are 2 and the composer may skip, the last
        // output is kept. Flags of 2 can skip, while 3 or 0 always recompose.
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (!tc.q_2.M(this.text)) {
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.v0_2.l(androidx.compose.foundation.a_2.a(a5.W_2.b(androidx.compose.ui.Modifier.Companion, 0.3f), G0.v0_2.f((Colors) composer.consume(G0.w0_2.a_5)), A0.g_2.a), 20);
            composer.startReplaceGroup(-437554399);
            Function1<String, Unit> onTextChange = this.onTextChange;
            // The callback is rebuilt on first composition or when onTextChange differs from the
            // last one seen, so a click always reaches the current onTextChange.
            boolean callbackChanged = composer.changed(onTextChange);
            Object remembered = composer.rememberedValue();
            if (callbackChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new TextCallbackLambda(1, onTextChange);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            Z1_2.a(onClick, modifier, false, ClearTextIcons.clearIcon, composer, 24576, 12);
        }
        return Qa.x_2.a;
    }
}
