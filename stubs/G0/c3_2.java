package G0;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.material.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * R8-renamed name (stubs/NAMES.md): material 1.7.6 OutlinedTextFieldKt. a is
 * OutlinedTextField(String, ...) without interactionSource, which R8 dropped (always defaulted);
 * the changed and default masks keep the real layout and are passed on as they are.
 */
public final class c3_2 {
    private c3_2() {
    }

    public static void a(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly,
            TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon,
            boolean isError, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions,
            KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, Shape shape,
            TextFieldColors colors, Composer composer, int changed, int changed1, int dflt) {
        OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label,
                placeholder, leadingIcon, trailingIcon, isError, visualTransformation, keyboardOptions, keyboardActions,
                singleLine, maxLines, minLines, (MutableInteractionSource) null, shape, colors, composer, changed,
                changed1, dflt);
    }
}
