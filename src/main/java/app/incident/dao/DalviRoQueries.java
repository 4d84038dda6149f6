/*
 * Suspend-style category and group queries for incidents. Each method takes a Continuation last
 * and returns Object, following Kotlin's suspend convention, so a caller gets either the result or
 * COROUTINE_SUSPENDED and is resumed later.
 */
package app.incident.dao;


import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;

public interface DalviRoQueries {

    Object getLatestCategoriesForIncident(String incidentUuid,
                                          Continuation continuation);

    Object getCategoriesByIds(List<Long> categoryIds,
                              Continuation continuation);

    /**
     * Only this method and getGroupIdsForCategories type their result through the Continuation;
     * the others take a raw Continuation.
     */
    Object getCategoriesForIncident(String incidentUuid,
                                    Continuation<? super List<incident.IncidentCategory>> continuation);

    Object getGroupIdsForCategory(long categoryId, Continuation continuation);

    Object getGroupIdsForCategories(List<Long> categoryIds,
                                    Continuation<? super List<Long>> continuation);

    Object getCategoryNamesForIncident(String incidentUuid,
                                       Continuation continuation);

    Object getActiveCategories(Continuation continuation);

    Object searchCategories(String searchQuery,
                            Continuation continuation);
}
