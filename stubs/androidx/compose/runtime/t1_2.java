// Renamed-name hand-on (not project code): R8's `t1_2.a(composer, block, value)` is the inlined
// `Updater.set(value, block)` of a layout node's set-up.
package androidx.compose.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class t1_2 {
    private t1_2() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(Composer composer, Function2 block, Object value) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
