package lowered;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * Hand-on helper for the renamed-name stubs: finds a served library function whose JVM name
 * Kotlin mangled (inline-class parameters such as Color, Dp, TextUnit give names like
 * {@code Text--4IGK_g} that Java source cannot call), so a stub can pass the caller's arguments,
 * composer, changed and default masks on to it unchanged.
 */
public final class Lowered {
    private Lowered() {
    }

    /** The public static method {@code name(params)} returning {@code ret} of {@code owner}. */
    public static MethodHandle find(Class<?> owner, String name, Class<?> ret, Class<?>... params) {
        try {
            return MethodHandles.publicLookup().findStatic(owner, name, MethodType.methodType(ret, params));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The public instance method {@code name(params)} of {@code receiver}, bound to it. */
    public static MethodHandle bound(Object receiver, String name, Class<?> ret, Class<?>... params) {
        try {
            return MethodHandles.publicLookup()
                    .findVirtual(receiver.getClass(), name, MethodType.methodType(ret, params))
                    .bindTo(receiver);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Rethrows what the handed-on function threw, unchanged. */
    public static RuntimeException rethrow(Throwable t) {
        return Lowered.<RuntimeException>sneaky(t);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
