/*
 * Fetches, as a suspending call, the projection rows of the widget with a given uuid. The query
 * joins form_widget_projection to form_widget on the widget id and filters on form_widget.uuid.
 * The statement, index 1 and the uuid go to ActionFailureHandler.bindAndCreateSignal, alongside a
 * MultiQueryCallable built over the same statement.
 */
package app.dao;

import D.CoroutinesRoom;
import app.database.dao4.ActionFailureHandler;
import app.database.monitor.MultiQueryCallable;
import kotlin.coroutines.Continuation;
import net.cylerel.app.database.AppDatabase_Impl;
import v4.RoomSQLiteQuery;

public final class FormWidgetProjectionDao_Impl implements FormWidgetProjectionDao {
    public final AppDatabase_Impl db;

    public FormWidgetProjectionDao_Impl(AppDatabase_Impl database) {
        this.db = database;
    }

    @Override
    public final Object getProjectionsByWidgetUuid(String uuid, Continuation $completion) {
        // An unknown uuid gives no rows; widgets sharing one uuid would all contribute their
        // projections.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.a(1, "\n        SELECT \n\n        form_widget_projection.id, \n        form_widget_projection.type, \n        form_widget_projection.filterBy,\n        form_widget_projection.filterValue \n\n        FROM form_widget_projection \n        INNER JOIN form_widget\n        ON form_widget.id = form_widget_projection.widgetId\n        WHERE form_widget.uuid = ?\n    ");
        return CoroutinesRoom.d(this.db, ActionFailureHandler.bindAndCreateSignal(_statement, 1, uuid), new MultiQueryCallable(this, _statement, 2), $completion);
    }
}
