/*
 * Suspending callback that processes one item and resumes through the given continuation.
 */
package app.database2;

import Mf.b_2;

import kotlin.coroutines.Continuation;

public interface ItemProcessor {
    Object process(b_2.a item, Continuation continuation);
}
