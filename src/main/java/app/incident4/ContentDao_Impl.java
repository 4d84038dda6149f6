/*
 * Implements ContentDao on top of AppDatabase_Impl. Each operation wraps its arguments in a task
 * object and hands it to CoroutinesRoom.execute with the transaction flag set to true, so every
 * call here runs inside a database transaction while the caller suspends. The adapters and the
 * shared statement are built once in the constructor. The tasks are given this DAO instance and
 * reach those shared objects back through it.
 */
package app.incident4;

import kotlin.coroutines.Continuation;

import app.database.user.EntityInsertAdapter;

import converters.Converters;

import formreport.MultiInsertAdapter;

import net.cylerel.app.database.AppDatabase_Impl;

import app.database.query.ListQueryCallable;
import app.database.query.SingleQueryCallable;

import androidx.room.CoroutinesRoom;

import app.database.incident.IncidentDeleteStatement;

import app.translation.TranslationQueryTask;

import app.database.dao4.EntityUpsertAdapter;

import java.util.ArrayList;

public final class ContentDao_Impl implements ContentDao {
    public final Converters converter = new Converters();
    public final AppDatabase_Impl database;
    public final EntityUpsertAdapter deletionAdapter;
    public final MultiInsertAdapter insertionAdapter;
    public final EntityInsertAdapter preparedStatement;
    public final IncidentDeleteStatement updateAdapter;

    /**
     * The database is assigned first. The adapters given this receive the DAO before the later
     * fields are set, so they must not read those fields during construction.
     */
    public ContentDao_Impl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertionAdapter = new MultiInsertAdapter(this, appDatabase_Impl, 2);
        this.deletionAdapter = new EntityUpsertAdapter(this, appDatabase_Impl, 2);
        this.preparedStatement = new EntityInsertAdapter(this, appDatabase_Impl, 2);
        // updateAdapter is the shared statement that CountByIdCallable acquires, binds with an id
        // and executes.
        this.updateAdapter = new IncidentDeleteStatement(appDatabase_Impl, 3);
    }

    @Override
    public final Object insert(DalviRoEntity dalviRoEntity, Continuation continuation) {
        // The entity is handed to the task, which Room runs off the caller's thread. The true
        // argument makes Room wrap it in a transaction.
        TranslationQueryTask task = new TranslationQueryTask(3, this, dalviRoEntity);
        return CoroutinesRoom.execute(this.database, true, task, continuation);
    }

    @Override
    public final Object insertAll(ArrayList arrayList, Continuation continuation) {
        // The whole list goes to one callable, so all rows are written in the same transaction.
        ListQueryCallable callable = new ListQueryCallable(1, this, arrayList);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object updateAll(ArrayList arrayList, Continuation continuation) {
        SingleQueryCallable callable = new SingleQueryCallable(1, this, arrayList);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object getCountById(long id, Continuation continuation) {
        // The callable binds id into updateAdapter's shared statement and resumes the caller with
        // the Integer row count returned by executeUpdateDelete.
        CountByIdCallable callable = new CountByIdCallable(this, id);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}
