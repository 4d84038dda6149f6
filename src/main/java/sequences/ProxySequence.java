/*
 * Sequence built from a two-argument block. Each iterator() call hands the stored block to a
 * helper that builds the iterator.
 */
package sequences;

import Ub.s_2;

import java.util.Iterator;
import kotlin.jvm.functions.Function2;

public final class ProxySequence implements Sequence<Object> {
    public final Wa.h_2 delegate;

    public ProxySequence(Function2 block) {
        this.delegate = (Wa.h_2) block;
    }

    @Override
    public final Iterator<Object> iterator() {
        return s_2.m((Function2) this.delegate);
    }
}
