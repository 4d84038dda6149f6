/*
 * Implements the form-structure reads with one single-parameter SQL query each, one on
 * form_conditional and one on form_section. Each method builds its query with r_2.a_2.a and passes
 * its one id with index 1 to CancellationBinder.bindAndCreateSignal. It then hands the database,
 * the returned signal, a callable and the continuation to B_2.d. The database given to the
 * constructor is the only shared state.
 */
package app.dao;

import android.os.CancellationSignal;

import java.util.TreeMap;

import cancel.CancellationBinder;
import app.database.callables.SectionListCallable;
import app.database.dao6.TemplateQueryCallable;
import D.B_2;
import v4.r_2;
import net.cylerel.app.database.AppDatabase_Impl;
import kotlin.coroutines.Continuation;

public final class FormStructureDaoImpl implements FormStructureDao {
    public final AppDatabase_Impl database;

    public FormStructureDaoImpl(AppDatabase_Impl database) {
        this.database = database;
    }

    @Override
    public final Object getConditionals(long sectionId, Continuation callback) {
        TreeMap<Integer, r_2> queryPool = r_2.y;
        r_2 query = r_2.a_2.a(1, "SELECT id, parentId, type, value, sourceUuid FROM form_conditional WHERE sectionId = ?");
        CancellationSignal cancellationSignal = CancellationBinder.bindAndCreateSignal(query, 1, sectionId);
        return B_2.d(this.database, cancellationSignal, new TemplateQueryCallable(4, this, query), callback);
    }

    @Override
    public final Object getSections(long pageId, Continuation callback) {
        TreeMap<Integer, r_2> queryPool = r_2.y;
        // order is an SQL keyword, so the column is quoted with backticks; sections come back
        // sorted by it, and ties have no defined order.
        r_2 query = r_2.a_2.a(1, "SELECT id, uuid, title, collapsible FROM form_section WHERE pageId = ? ORDER BY `order`");
        CancellationSignal cancellationSignal = CancellationBinder.bindAndCreateSignal(query, 1, pageId);
        return B_2.d(this.database, cancellationSignal, new SectionListCallable(4, this, query), callback);
    }
}
