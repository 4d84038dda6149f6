/*
 * Deferred builder that, when invoked, walks every PrimitiveType and looks up both its class and
 * its array class by name in the given BuiltIns, taking each one's default type. From that walk it
 * fills three lookup tables, keyed by enum, by primitive type and by array type, and wraps them in
 * BuiltIns.Maps.
 */
package app.builtins;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import db.Function0;

import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public final class PrimitiveTypeMaps implements Function0 {

    public final BuiltIns builtIns;

    public PrimitiveTypeMaps(BuiltIns builtIns) {
        this.builtIns = builtIns;
    }

    @Override
    public final Object invoke() {

        Map primitiveToArrayType = new EnumMap(PrimitiveType.class);
        Map primitiveTypeToArrayType = new HashMap();
        Map arrayTypeToPrimitiveType = new HashMap();

        for (PrimitiveType type : PrimitiveType.values()) {
            String typeName = type.typeName.asString();
            BuiltIns builtIns = this.builtIns;

            if (typeName == null) {
                BuiltIns.fail(46);
                throw null;
            }

            // Each name must resolve to a class whose default type is non-null; a null stops the
            // build through BuiltIns.fail(47), and the array lookup below uses the same code.
            SimpleType primitiveType = builtIns.getBuiltInClassByName(typeName).getDefaultType();
            if (primitiveType == null) {
                BuiltIns.fail(47);
                throw null;
            }

            String arrayTypeName = type.arrayTypeName.asString();
            if (arrayTypeName == null) {
                BuiltIns.fail(46);
                throw null;
            }

            SimpleType arrayType = builtIns.getBuiltInClassByName(arrayTypeName).getDefaultType();
            if (arrayType == null) {
                BuiltIns.fail(47);
                throw null;
            }

            // The last two maps hold the same pairs in opposite directions; if an equal key is met
            // twice, the later value replaces the earlier one.
            primitiveToArrayType.put(type, arrayType);
            primitiveTypeToArrayType.put(primitiveType, arrayType);
            arrayTypeToPrimitiveType.put(arrayType, primitiveType);
        }

        return new BuiltIns.Maps(primitiveToArrayType, primitiveTypeToArrayType, arrayTypeToPrimitiveType);
    }
}
