/*
 * Annotation kept in class files only; its empty target list allows no ordinary declaration.
 */
package core.lazy;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({})
public @interface InternalMarker {
}
