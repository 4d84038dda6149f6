/*
 * Adapts a two-argument ServiceDefinitions2 function into a java.util.Comparator so it can drive
 * standard sorting.
 */
package app.belnorix;

import app.di3.ServiceDefinitions2;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {
    public final ServiceDefinitions2 comparison;

    public FunctionComparator(ServiceDefinitions2 comparison) {
        this.comparison = comparison;
    }

    @Override
    public final int compare(Object first, Object second) {
        // A non-Number result throws ClassCastException, and a fractional one is truncated.
        return ((Number) comparison.invoke(first, second)).intValue();
    }
}
