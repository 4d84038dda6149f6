/*
 * Runs form and form-page queries against a Room database. Each one-shot method builds a
 * one-argument statement and passes it, slot 1 and the id to
 * CancellationBinder.bindAndCreateSignal to get a CancellationSignal. It then hands the statement
 * to a Callable that reads the cursor and runs that through CoroutinesRoom.execute outside a
 * transaction. observePageIds instead binds directly and returns a Flow that queries again
 * whenever form_page changes. The callables receive this object; FormQueryCallable uses it to
 * reach __db.
 */
package app.dynamicentity.data;

import androidx.room.CoroutinesRoom;

import cancel.CancellationBinder;

import app.database.callables.EditGroupState;

import app.database.dao6.ConfirmDismissCallback;
import app.database.dao6.GroupScreenUpdater;

import app.period.ActivePeriodItem;


import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import net.cylerel.app.database.AppDatabase_Impl;

import v4.r_2;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FormDaoImpl implements FormDao {

    // Read directly by FormQueryCallable to open its cursor, so its visibility cannot shrink
    // without changing that class too.
    public final AppDatabase_Impl __db;

    public FormDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        super();
        __db = appDatabase_Impl;
    }

    // Counts the pages of formId. An unknown id still gets one COUNT row, holding 0. That row is
    // read by ConfirmDismissCallback, built with 2, this and the statement.
    @Override
    public Object countFormPages(long formId, Continuation continuation) {
        String _sql_method1 = "SELECT COUNT(id) FROM form_page WHERE formId = ?";
        r_2 _statement_method1 = r_2.a_2.a(1, _sql_method1);
        CancellationSignal _cancellation_method_input = CancellationBinder.bindAndCreateSignal(_statement_method1, 1, formId);
        ConfirmDismissCallback _call_method_countFormPages = new ConfirmDismissCallback(2, this, _statement_method1);
        return CoroutinesRoom.execute(__db, false, _cancellation_method_input, _call_method_countFormPages, continuation);
    }

    @Override
    public Flow<List<Long>> observePageIds(long formId) {
        // createFlow reruns the callable each time form_page is written, so this statement, with
        // formId bound once, is queried again on every change.
        String _sql_method = "SELECT id FROM form_page WHERE formId = ? ORDER BY `order`";
        final r_2 _statement_method = r_2.a_2.a(1, _sql_method);
        long _arg_index_method_j = formId;
        _statement_method.bindLong(1, _arg_index_method_j);

        return CoroutinesRoom.createFlow(__db, false, new String[]{"form_page"}, new Callable() {
            @Override
            public List call() {
                Cursor _cursor_method3 = androidx.room.util.DBUtil.query(__db, _statement_method, false);
                List _result_method_call;
                try {
                    // Sized from the row count. A form with no pages yields an empty list, not
                    // null.
                    _result_method_call = new ArrayList(_cursor_method3.getCount());
                    while (_cursor_method3.moveToNext()) {
                        _result_method_call.add(Long.valueOf(_cursor_method3.getLong(0)));
                    }
                } finally {
                    // Closing in finally frees the cursor even when a read throws.
                    _cursor_method3.close();
                }
                return _result_method_call;
            }

            // Every rerun of call() reuses the same statement, so it is released only when this
            // callable is finalized, not after each query.
            @Override
            public void finalize() {
                _statement_method.release();
            }
        });
    }

    @Override
    public Object getPageIds(long formId, Continuation continuation) {
        // Same query as observePageIds, run once. `order` is backquoted because ORDER is an SQL
        // keyword, and sorting on it returns page ids in page order.
        String _sql_method3 = "SELECT id FROM form_page WHERE formId = ? ORDER BY `order`";
        r_2 _statement_method2 = r_2.a_2.a(1, _sql_method3);
        CancellationSignal _cancellation_method2_input = CancellationBinder.bindAndCreateSignal(_statement_method2, 1, formId);
        GroupScreenUpdater _call_method2_getPageIds = new GroupScreenUpdater(3, this, _statement_method2);
        return CoroutinesRoom.execute(__db, false, _cancellation_method2_input, _call_method2_getPageIds, continuation);
    }

    @Override
    public Object getPageTitle(long formPageId, Continuation continuation) {
        // LIMIT 1 lets at most one title row reach EditGroupState.
        String _sql_method4 = "SELECT title FROM form_page WHERE id = ? LIMIT 1";
        r_2 _statement_method3 = r_2.a_2.a(1, _sql_method4);
        CancellationSignal _cancellation_method3_input = CancellationBinder.bindAndCreateSignal(_statement_method3, 1, formPageId);
        EditGroupState _call_method3_getPageTitle = new EditGroupState(3, this, _statement_method3);
        return CoroutinesRoom.execute(__db, false, _cancellation_method3_input, _call_method3_getPageTitle, continuation);
    }

    @Override
    public Object getFormName(long formId, Continuation continuation) {
        // Reads one form name by id. The row is read by ActivePeriodItem, built with 1, this and
        // the statement.
        String _sql_method5 = "SELECT name FROM form WHERE id = ? LIMIT 1";
        r_2 _statement_method4 = r_2.a_2.a(1, _sql_method5);
        CancellationSignal _cancellation_method4_input = CancellationBinder.bindAndCreateSignal(_statement_method4, 1, formId);
        ActivePeriodItem _call_method4_getFormName = new ActivePeriodItem(1, this, _statement_method4);
        return CoroutinesRoom.execute(__db, false, _cancellation_method4_input, _call_method4_getFormName, continuation);
    }

    @Override
    public Object hasScorableMaxScore(long formId, Continuation callback) {
        // COUNT always returns one row, so the CASE yields 1 only when the form exists with a
        // positive maxScore and 0 otherwise. For example, a maxScore of 0 or NULL both give 0.
        String _sql_method2 = "\n        SELECT CASE WHEN COUNT(form.id) > 0 THEN 1 ELSE 0 END \n        FROM form \n        WHERE form.id = ? \n        AND form.maxScore IS NOT NULL \n        AND form.maxScore > 0 \n    ";
        r_2 _statement_method5 = r_2.a_2.a(1, _sql_method2);
        CancellationSignal _cancellation_method5_input = CancellationBinder.bindAndCreateSignal(_statement_method5, 1, formId);
        // Kind 0 of FormQueryCallable turns that single 0 or 1 into a Boolean.
        FormQueryCallable _call_method5_hasScorableMaxScore = new FormQueryCallable(0, this, _statement_method5);
        return CoroutinesRoom.execute(__db, false, _cancellation_method5_input, _call_method5_hasScorableMaxScore, callback);
    }
}
