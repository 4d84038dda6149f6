/*
 * Abstract GroupScreenUpdater subclass whose only code passes its constructor argument to the
 * superclass.
 */
package app.types;

public abstract class TypeWrapper extends GroupScreenUpdater {

    public TypeWrapper(Object wrappedType) {
        super(wrappedType);
    }
}
