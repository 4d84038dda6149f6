/*
 * Declares the map DAO contract in the Java shape of Kotlin suspend functions: each method takes a
 * Continuation last and returns Object, which is either the result or the coroutine suspension
 * marker. The result type is stated only where a Continuation has a type argument.
 */
package app.database.dao;



import java.util.Date;
import java.util.List;
import kotlin.coroutines.Continuation;

public interface MapQueryDao {
    Object insertAll(List<MapLayerToMapLayerReferenceEntity> result, Continuation continuation);

    Object findIdsByNames(String mapName, String floorNum, Continuation<? super List<String>> continuation);

    /**
     * This continuation resumes with a List of MapFloorEntity, and the one for countMatching below
     * resumes with a List of MapConfigEntity.
     */
    Object deleteById(long id, Continuation<? super List<MapFloorEntity>> continuation);

    Object countMatching(Continuation<? super List<MapConfigEntity>> continuation);

    Object insertItem(Continuation<? super Long> continuation);

    Object updateFloor(MapFloorEntity mapFloorEntity, Continuation continuation);

    Object updateLastUsed(long id, Date lastUsedDate, Continuation updateLastUsedFloorJob);

    Object getLastUsedById(long id, Continuation continuation);

    Object deleteByName(String str, Continuation updateMapLayerReferences);

    Object updateMapConfig(MapConfigEntity mapConfigEntity, Continuation continuation);
}
