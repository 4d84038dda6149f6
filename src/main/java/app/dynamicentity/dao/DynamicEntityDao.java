/*
 * Declares lookups on active dynamic_entity rows and their metadata: a search that returns a Flow,
 * plus two calls that deliver their result through the given Continuation.
 */
package app.dynamicentity.dao;


import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface DynamicEntityDao {

    Flow searchActiveEntities(long excludeId, String filterValue, String entityName);

    Object getActiveEntityById(long entityId, Continuation<? super DynamicEntityRecord> continuation);

    Object getMetadataForEntity(long dynamicEntityId, Continuation<? super java.util.List<MetaDataRecord>> continuation);
}
