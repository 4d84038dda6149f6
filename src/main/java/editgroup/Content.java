/*
 * Composable body that, unless the composer can skip, resolves the group_edit_title string
 * resource through the composer and hands it to J6_2.b with every other argument null, zero or
 * false; its single shared INSTANCE is wrapped by EditGroupComposables.
 */
package editgroup;

import B0.w0_2;

import G0.J6_2;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import net.cylerel.app.R;

public final class Content implements Function2 {

    public static final Content INSTANCE = new Content();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        if ((((Number) changed).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            J6_2.b(
                    w0_2.k(R.string.group_edit_title, composer), null, 0L, 0L,
                    null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer,
                    0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
