package app.dynamicentity.dao;

import app.dynamicentity.domain.GetDynamicEntityContinuation;

import flow.Flow;

import suspension.Continuation2;

/**
 * searchActiveEntities returns a flow. The other two methods complete through the continuation
 * they are given.
 */
public interface DynamicEntityDao {

    Flow searchActiveEntities(long excludeId, String filterValue, String entityName);

    Object getActiveEntityById(long entityId, GetDynamicEntityContinuation continuation);

    Object getMetadataForEntity(long dynamicEntityId, Continuation2 continuation);
}
