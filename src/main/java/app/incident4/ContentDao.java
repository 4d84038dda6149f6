/*
 * Suspending data calls for DalviRoEntity rows: each takes a Continuation and returns Object,
 * which carries either the result or Kotlin's suspension marker.
 */
package app.incident4;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;

public interface ContentDao {
    Object insert(DalviRoEntity dalviRoEntity, Continuation continuation);

    Object insertAll(ArrayList arrayList, Continuation continuation);

    Object updateAll(ArrayList arrayList, Continuation continuation);

    Object getCountById(long id, Continuation continuation);
}
