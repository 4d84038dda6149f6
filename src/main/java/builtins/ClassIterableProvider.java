/*
 * Singleton function that casts its argument to a descriptor and returns an iterable taken from
 * that descriptor.
 */
package builtins;

public final class ClassIterableProvider implements rc.b_2.b_3 {
    public static final ClassIterableProvider instance = new ClassIterableProvider();

    @Override
    public final Iterable a(Object obj) {
        tb.b_2 descriptor = (tb.b_2) obj;
        return (Iterable) descriptor.a().l();
    }
}
