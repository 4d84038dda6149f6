/*
 * Holds TypeProjection elements in an ArrayList that also serves as a TypeArgumentList. contains,
 * indexOf, lastIndexOf and remove(Object) first check the argument's type. Since `true ^ x` equals
 * `!x`, a null or non-TypeProjection argument gets false or -1 at once, and ArrayList is reached
 * only with a TypeProjection.
 */
package app.types.model;

import java.util.ArrayList;

public final class TypeProjectionList extends ArrayList<TypeProjection> implements TypeArgumentList {
    public final boolean contains(Object obj) {
        if (true ^ (obj instanceof TypeProjection)) {
            return false;
        }
        return super.contains((TypeProjection) obj);
    }

    public final int indexOf(Object obj) {
        if (true ^ (obj instanceof TypeProjection)) {
            return -1;
        }
        return super.indexOf((TypeProjection) obj);
    }

    public final int lastIndexOf(Object obj) {
        if (true ^ (obj instanceof TypeProjection)) {
            return -1;
        }
        return super.lastIndexOf((TypeProjection) obj);
    }

    public final boolean remove(Object obj) {
        if (true ^ (obj instanceof TypeProjection)) {
            return false;
        }
        return super.remove((TypeProjection) obj);
    }

    public TypeProjectionList(int capacity) {
        super(capacity);
    }
}
