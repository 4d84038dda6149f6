package app.reports.db;

import java.util.concurrent.Callable;

import app.database.query.IncidentQueryCallable;
import v4.r_2;

/**
 * R8-merged read of IncidentHistoryDao_Impl (absent from the first commit, written from the DAO
 * that builds it): kind 1 reads the categories added on the incident (deleteByKey), the same rows
 * as the first commit's IncidentQueryCallable kind 0. Other kinds are not built by any DAO in the build.
 */
public final class CategoryQueryCallable implements Callable<Object> {
    public final int kind;
    public final Object source;
    public final Object statement;

    public CategoryQueryCallable(int kind, Object source, Object statement) {
        this.kind = kind;
        this.source = source;
        this.statement = statement;
    }

    @Override
    public Object call() {
        if (this.kind != 1) {
            throw new IllegalStateException("kind " + this.kind);
        }
        return new IncidentQueryCallable(this.source, (r_2) this.statement, 0).call();
    }
}
