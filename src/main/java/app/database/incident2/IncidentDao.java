/*
 * Declares incident lookups as three Continuation-based suspend methods and one Flow: an
 * incident's owner, its tagged user and group history, and names for lists of group and user ids.
 */
package app.database.incident2;

import kotlin.coroutines.Continuation;


import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface IncidentDao {
    public abstract Object loadIncidentOwner(String param, Continuation param1);

    public abstract Object loadTaggedHistory(String param, Continuation<? super List<MelnoZoQuery>> param1);

    public abstract Flow<List<MelnoZoQuery>> getTaggedIncidentHistory(String param);

    public abstract Object queryGroupAndUserNames(List param, List param1,
            Continuation param2);
}
