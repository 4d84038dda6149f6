/*
 * Passes the message of the stored m4_2 value to J6_2.b, along with h1.F_2.b and the body1 style
 * of the Typography consumed from T6_2.b. Every other argument is left at 0, false or null.
 */
package app.ui.compose;

import G0.J6_2;
import G0.S6_2;
import G0.T6_2;
import G0.m4_2;
import androidx.compose.material.Typography;

public final class ErrorMessage implements db.p_2 {
    public final m4_2 error;

    public ErrorMessage(m4_2 error) {
        this.error = error;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // Skips only when the low two bits of the flags equal 2 and the composer allows it; any
        // other value reads the message again.
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String message = this.error.getMessage();
            J1.S_2 textStyle = ((Typography) composer.consume(T6_2.b)).getBody1();
            J6_2.b(message, null, h1.F_2.b, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 384, 0, 65530);
        }
        return Qa.x_2.a;
    }
}
