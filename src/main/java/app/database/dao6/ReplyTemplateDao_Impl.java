/*
 * Implements the reply template DAO on the app's Room database. Each method wraps its work in a
 * Callable and hands it to CoroutinesRoom.execute with the shared database. Reads pass false for
 * the transaction flag and a CancellationSignal, while writes pass true. The two insert adapters
 * are built once in the constructor, so they share the database's compiled statements.
 */
package app.database.dao6;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.TreeMap;

import android.os.CancellationSignal;

import cancellation.CancellationBinder;

import androidx.room.CoroutinesRoom;

import app.database.callables.EditGroupState;


import net.cylerel.app.database.AppDatabase_Impl;

import v4.RoomSqlQuery;

public final class ReplyTemplateDao_Impl implements ReplyTemplateDao {

    public final AppDatabase_Impl database;
    public final ReplyTemplateInsertAdapter replyTemplateInsertAdapter;
    public final EntityInsertAdapter replyMessageInsertAdapter;

    public ReplyTemplateDao_Impl(final AppDatabase_Impl database) {
        this.database = database;
        this.replyTemplateInsertAdapter = new ReplyTemplateInsertAdapter(database);
        // Kind 0 makes this adapter write template_reply_message rows.
        this.replyMessageInsertAdapter = new EntityInsertAdapter(database, 0);
        // the delete statement is created but not kept
        new EntityDeleteOrUpdateQuery(database, 0);
    }

    @Override
    public final Object getRepliesByTemplateId(final long templateId,
            final Continuation continuation) {
        final TreeMap<Integer, RoomSqlQuery> queryPool = RoomSqlQuery.queryPool;
        // The first argument is the number of bind slots; one slot takes templateId.
        final RoomSqlQuery query = RoomSqlQuery.QueryFactory.acquire(1,
                "\n        SELECT *\n        FROM template_reply_message\n        WHERE templateId = ?\n    ");
        // The returned signal is the one later passed to execute, so cancelling the coroutine can
        // stop the read.
        final CancellationSignal cancellationSignal = CancellationBinder.bindLong(query, 1, templateId);
        // Kind 0 maps each row to a TemplateMessageEntity and releases this query when done.
        final ReplyQueryCallable accountTaskCallable =
                new ReplyQueryCallable(
                        0, this, query);
        // false runs the read outside a transaction.
        return CoroutinesRoom.execute(
                this.database, false,
                cancellationSignal,
                accountTaskCallable,
                continuation);
    }

    @Override
    public final Object getAllTemplates(final Continuation continuation) {
        final TreeMap<Integer, RoomSqlQuery> queryPool = RoomSqlQuery.queryPool;
        // Zero bind slots, because this query takes no parameters.
        final RoomSqlQuery query = RoomSqlQuery.QueryFactory.acquire(0,
                "\n        SELECT *\n        FROM reply_template\n    ");
        // A fresh signal, since no parameter binding produced one.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        final TemplateListQueryCallable accountTaskCallable =
                new TemplateListQueryCallable(
                        0, this, query);
        return CoroutinesRoom.execute(
                this.database, false,
                cancellationSignal,
                accountTaskCallable,
                continuation);
    }

    @Override
    public final Object upsertTemplates(
            final ArrayList templates,
            final Continuation continuation) {
        final TemplateQueryCallable accountTaskCallable =
                new TemplateQueryCallable(
                        0, this, templates);
        // true runs the callable inside a database transaction.
        return CoroutinesRoom.execute(
                this.database, true,
                accountTaskCallable,
                continuation);
    }

    @Override
    public final Object saveTemplateReply(
            final ReplyTemplateEntity entity, final Continuation continuation) {
        final EditGroupState accountTaskCallable = new EditGroupState(1, this, entity);
        return CoroutinesRoom.execute(
                this.database, true,
                accountTaskCallable,
                continuation);
    }
}
