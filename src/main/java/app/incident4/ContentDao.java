package app.incident4;

import incident.ApiResponse;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;

public interface ContentDao {
    Object insert(DalviRoEntity dalviRoEntity, Continuation continuation);

    Object insertAll(ArrayList arrayList, Continuation continuation);

    /**
     * Unlike the other methods, this one takes an ApiResponse. The implementation hands it to
     * CoroutinesRoom.execute in the continuation position.
     */
    Object updateAll(ArrayList arrayList, ApiResponse apiResponse);

    Object getCountById(long id, Continuation continuation);
}
