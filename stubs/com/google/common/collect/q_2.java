package com.google.common.collect;

import java.util.Collection;

/**
 * R8-renamed name of Guava's {@code com.google.common.collect.ImmutableList}: an ImmutableList (a
 * subclass in Guava's package) that holds Guava's own copy and hands reads on to it; j = copyOf.
 */
public final class q_2<E> extends ImmutableList<E> {
    private final ImmutableList<E> list;

    private q_2(ImmutableList<E> list) {
        this.list = list;
    }

    /** copyOf */
    public static <E> q_2<E> j(Collection<? extends E> elements) {
        return new q_2<>(ImmutableList.copyOf(elements));
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    boolean isPartialView() {
        return false;
    }
}
