/*
 * Type constructor that carries no data. It has no parameters, returns null from d and l and false
 * from m, and prints a fixed label.
 */
package app.types;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.C_2;
import kotlin.reflect.jvm.internal.impl.types.Y_2;

import builtins.BuiltIns;
import kotlin.collections.EmptyList;
import descriptors.Classifier;
import descriptors.TypeSubstitutor;

public final class IntegerValueType implements Y_2 {

    @Override 
    public final List<TypeSubstitutor> getParameters() {
        return EmptyList.INSTANCE;
    }

    @Override 
    public final Collection<C_2> d() {
        return null;
    }

    @Override 
    public final BuiltIns k() {
        // throw null raises a NullPointerException, so every call to k fails.
        throw null;
    }

    @Override 
    public final Classifier l() {
        return null;
    }

    @Override 
    public final boolean m() {
        return false;
    }

    @Override
    public final String toString() {
        return "IntegerValueType(0)";
    }
}
