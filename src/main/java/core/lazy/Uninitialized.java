/*
 * Sentinel marking a lazy slot with no value yet, compared by identity.
 */
package core.lazy;

public final class Uninitialized {

    public static final Uninitialized INSTANCE = new Uninitialized();
}
