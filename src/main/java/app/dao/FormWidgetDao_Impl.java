/*
 * Loads form widget data through suspending Room calls: a section's widgets, a widget's items, and
 * a widget's content entries. Each method builds a one-argument statement and passes it, with
 * index 1 and the id, to CancellationBinder.bindLong. The returned CancellationSignal goes to
 * CoroutinesRoom.execute so the read can be cancelled with the calling coroutine. A separate
 * callable, chosen by a type number, maps the cursor.
 */
package app.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import binding.CancellationBinder;
import app.data.query.QueryCallable;
import kotlin.coroutines.Continuation;
import net.cylerel.app.database.AppDatabase_Impl;
import v4.RoomSQLiteQuery;

public final class FormWidgetDao_Impl implements FormWidgetDao {
    public final AppDatabase_Impl db;

    public FormWidgetDao_Impl(AppDatabase_Impl database) {
        this.db = database;
    }

    /**
     * Rows come back sorted by the widget's `order` column; branch 0 of WidgetQueryCallable maps
     * them and then releases the statement.
     */
    @Override
    public final Object getWidgetsBySection(long sectionId, Continuation $completion) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.a(1, "SELECT id, uuid, title, value, decimalFormat, required, type, max, min, step FROM form_widget WHERE sectionId = ? ORDER BY `order`");
        int _argIndex = 1;
        CancellationSignal signal = CancellationBinder.bindLong(_statement, _argIndex, sectionId);
        return CoroutinesRoom.execute(this.db, false, signal, new WidgetQueryCallable(0, this, _statement), $completion);
    }

    @Override
    public final Object getWidgetItems(long widgetId, Continuation $completion) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.a(1, "SELECT id, uuid, title, link, score FROM form_widget_item WHERE widgetId = ? ORDER BY `order`");
        int _argIndex = 1;
        CancellationSignal signal = CancellationBinder.bindLong(_statement, _argIndex, widgetId);
        return CoroutinesRoom.execute(this.db, false, signal, new QueryCallable(1, this, _statement), $completion);
    }

    @Override
    public final Object getWidgetContents(long widgetId, Continuation $completion) {
        // fullUrl is renamed url, and with no ORDER BY the row order is left to SQLite.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.a(1, "\n        SELECT\n        \n        form_widget_content.mimeType, \n        form_widget_content.fullUrl AS url, \n        form_widget_content.contentItemType,\n        form_widget_content.contentStatus\n        \n        FROM form_widget_content\n        WHERE form_widget_content.widgetId = ?\n    ");
        int _argIndex = 1;
        CancellationSignal signal = CancellationBinder.bindLong(_statement, _argIndex, widgetId);
        return CoroutinesRoom.execute(this.db, false, signal, new app.database.dao5.QueryCallable(3, this, _statement), $completion);
    }
}
