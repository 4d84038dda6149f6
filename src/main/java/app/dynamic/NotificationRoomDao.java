/*
 * Room-backed implementation of NotificationDao that turns each call into a callable object and
 * runs it through CoroutinesRoom.execute inside a database transaction. The constructor builds one
 * converter and three adapters bound to the same database. It passes this DAO to the insertion
 * adapter and to every callable, so they can reach these fields when they run. No statement runs
 * until the coroutine machinery invokes the callable, and the returned Object is either the result
 * or the coroutine suspension marker.
 */
package app.dynamic;

import androidx.room.CoroutinesRoom;

import converters.Converters;

import app.database.adapter.UpsertAdapter;
import app.database.callables.EditGroupState;
import app.database.dao6.EntityDeleteOrUpdateQuery;
import app.database.dao6.EntityInsertAdapter;
import app.database.dao6.TemplateListQueryCallable;
import app.database.dao6.TemplateQueryCallable;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;

import net.cylerel.app.database.AppDatabase_Impl;

public final class NotificationRoomDao implements NotificationDao {

    public final Converters dateConverter;
    public final AppDatabase_Impl database;
    public final UpsertAdapter insertionAdapter;
    public final EntityInsertAdapter deletionAdapter;
    public final EntityDeleteOrUpdateQuery updateAdapter;

    /**
     * Every adapter is built on the same database instance that the callables later run against,
     * so all of them share one connection pool.
     */
    public NotificationRoomDao(AppDatabase_Impl appDatabase) {
        this.dateConverter = new Converters();
        this.database = appDatabase;
        this.insertionAdapter = new UpsertAdapter(this, appDatabase, 2);
        this.deletionAdapter = new EntityInsertAdapter(appDatabase, 1);
        this.updateAdapter = new EntityDeleteOrUpdateQuery(appDatabase, 2);
    }

    @Override
    public final Object removeByUuid(String uuid, Continuation continuation) {
        TemplateListQueryCallable callable = new TemplateListQueryCallable(5, this, uuid);
        // Passing true runs the callable inside a transaction, so an exception part-way through
        // rolls back every change it made.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object upsert(DynamicEntity entity, Continuation continuation) {
        EditGroupState callable = new EditGroupState(7, this, entity);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object upsertAll(ArrayList entities, Continuation continuation) {
        TemplateQueryCallable callable = new TemplateQueryCallable(8, this, entities);
        // The list is unparameterised and its elements are not checked here; an empty list is
        // still handed to the callable.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}
