package app.database.dao;

import Wa.i_2;


import java.util.Date;
import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * Every method returns a bare Object and takes a continuation-typed argument last, so this
 * interface fixes no result type for any call.
 */
public interface MapQueryDao {
    Object insertAll(List<MapConfigEntity> result, Continuation continuation);

    Object findIdsByNames(String mapName, String floorNum, Continuation continuation);

    Object deleteById(long id, Continuation continuation);

    Object countMatching(Continuation continuation);

    Object insertItem(Continuation continuation);

    Object updateFloor(MapFloorEntity mapFloorEntity, Continuation continuation);

    Object updateLastUsed(long id, Date lastUsedDate, Continuation updateLastUsedFloorJob);

    Object getLastUsedById(long id, Continuation continuation);

    Object deleteByName(String str, Continuation updateMapLayerReferences);

    Object updateMapConfig(MapConfigEntity mapConfigEntity, Continuation continuation);
}
