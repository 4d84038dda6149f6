package app.ui.compose;

import G0.C0_2;
import G0.J6_2;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.material.Colors;

/**
 * Passes the stored text to J6_2.b with a text colour from v0_2.f of the theme Colors. It also
 * passes a modifier from a5.W_2.b whose factor depends on the content colour consumed from
 * C0_2.a_5.
 */
public final class HeadlineText implements db.p_2 {
    public final String text;

    public HeadlineText(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            long contentColor = h1.F_2.a(composer.consume(C0_2.a_5));
            ProvidableCompositionLocal colorsLocal = G0.w0_2.a_5;
            // 0.74 is chosen when v0_2.j is true and T9.b_2.s of the content colour exceeds 0.5,
            // or when v0_2.j is false and s is below 0.5. Every other case gives 0.6, including s
            // exactly 0.5; for example, j true with s at 0.3 gives 0.6.
            androidx.compose.ui.Modifier modifier = a5.W_2.b(companion, (G0.v0_2.j((Colors) composer.consume(colorsLocal)) ? T9.b_2.s(contentColor) > 0.5d : T9.b_2.s(contentColor) < 0.5d) ? 0.74f : 0.6f);
            long textColor = G0.v0_2.f((Colors) composer.consume(colorsLocal));
            J6_2.b(this.text, modifier, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064);
        }
        return Qa.x_2.a;
    }
}
