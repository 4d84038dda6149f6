package G0;

import androidx.compose.material.BadgeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function3;
import lowered.Lowered;

/** R8-renamed name (stubs/NAMES.md): material 1.7.6 BadgeKt; a is Badge, b BadgedBox. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class c0_2 {
    private static final MethodHandle BADGE = Lowered.find(BadgeKt.class, "Badge-eopBjH0", void.class,
            Modifier.class, long.class, long.class, Function3.class, Composer.class, int.class, int.class);

    private c0_2() {
    }

    public static void a(Modifier modifier, long backgroundColor, long contentColor, Function3 content,
            Composer composer, int changed, int dflt) {
        try {
            BADGE.invoke(modifier, backgroundColor, contentColor, content, composer, changed, dflt);
        } catch (Throwable t) {
            throw Lowered.rethrow(t);
        }
    }

    public static void b(Function3 badge, Modifier modifier, Function3 content, Composer composer, int changed,
            int dflt) {
        BadgeKt.BadgedBox(badge, modifier, content, composer, changed, dflt);
    }
}
