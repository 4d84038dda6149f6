package app.incident.dao;

import app.incident2.OpenIncidentContinuation;
import app.dalviro.GetAllIncidentCategoriesContinuation;
import app.dalviro.GetCategoriesContinuation;
import app.dalviro.SearchAllCategoriesContinuation;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * Each method takes its continuation last and returns Object, in the Kotlin suspend-function
 * shape: either the result, or a marker that the result will arrive through the continuation.
 */
public interface DalviRoQueries {

    Object getLatestCategoriesForIncident(String incidentUuid,
                                          GetAllIncidentCategoriesContinuation continuation);

    Object getCategoriesByIds(List<Long> categoryIds,
                              GetCategoriesContinuation continuation);

    Object getCategoriesForIncident(String incidentUuid,
                                    OpenIncidentContinuation continuation);

    /**
     * Returns group ids for one category. getGroupIdsForCategories does the same for several.
     */
    Object getGroupIdsForCategory(long categoryId, Continuation continuation);

    Object getGroupIdsForCategories(ArrayList<Long> categoryIds,
                                    OpenIncidentContinuation continuation);

    Object getCategoryNamesForIncident(String incidentUuid,
                                       Continuation continuation);

    Object getActiveCategories(GetAllIncidentCategoriesContinuation continuation);

    Object searchCategories(String searchQuery,
                            SearchAllCategoriesContinuation continuation);
}
