package core.coroutines.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Decompiler-made name core.coroutines.internal.DebugMetadata: kotlin.coroutines.jvm.internal.DebugMetadata (a coroutine's source file, lines and
 * method, read only for debug stack traces). Stand-in with the same elements.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DebugMetadata {
    int v() default 1;

    String f() default "";

    int[] l() default {};

    String[] n() default {};

    String[] s() default {};

    int[] i() default {};

    String m() default "";

    String c() default "";
}
