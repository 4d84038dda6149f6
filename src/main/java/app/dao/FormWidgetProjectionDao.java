/*
 * Declares a suspending lookup of projections for the widget with a given uuid.
 */
package app.dao;

import kotlin.coroutines.Continuation;


public interface FormWidgetProjectionDao {
    Object getProjectionsByWidgetUuid(String uuid, Continuation $completion);
}
