package app.incident4;

import incident.ApiResponse;

import sync.SyncContinuation;

import java.util.ArrayList;

public interface ContentDao {
    Object insert(DalviRoEntity dalviRoEntity, SyncContinuation continuation);

    Object insertAll(ArrayList arrayList, SyncContinuation continuation);

    /**
     * Unlike the other methods, this one takes an ApiResponse. The implementation hands it to
     * CoroutinesRoom.execute in the continuation position.
     */
    Object updateAll(ArrayList arrayList, ApiResponse apiResponse);

    Object getCountById(long id, SyncContinuation continuation);
}
