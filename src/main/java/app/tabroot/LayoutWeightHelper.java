/*
 * Small static helpers for building a weighted layout modifier and message strings, plus a result
 * callback that only checks the type of its argument.
 */
package app.tabroot;

import androidx.compose.foundation.layout.LayoutWeightElement;

public final class LayoutWeightHelper implements callbacks.CallbackRegistry.ResultCallback {
    public static androidx.compose.ui.Modifier weighted(final float weight, final androidx.compose.ui.Modifier modifier, final boolean fill) {
        return modifier.then(new LayoutWeightElement(weight, fill));
    }

    @Override
    public void invoke(final Object o) {
        ((results.ResultHolder)o).getClass();
    }

    public static String buildErrorMessage(final String str, final Exception obj) {
        return new StringBuilder(str).append(obj).toString();
    }

    /**
     * Appends the four values in argument order with no separators, so 3, "x", 4, "y" yields 3x4y.
     */
    public static void appendFields(final StringBuilder sb, final int i, final String str, final int i2, final String str2) {
        sb.append(i);
        sb.append(str);
        sb.append(i2);
        sb.append(str2);
    }
}
