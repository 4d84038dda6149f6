package app.database.callables;

import java.util.concurrent.Callable;

import app.dao.SensorStatusLoader;

/**
 * A one-shot read of app.dao.FormPageReportDaoImpl (kind 1: updateReport): its query ends in LIMIT 1,
 * so the first form_page_report row is read into an IncidentEntity (null without a row), as
 * SensorStatusLoader's kind 0 reads it.
 */
public final class ReportRowCallable implements Callable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public ReportRowCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        return new SensorStatusLoader(0, owner, argument).call();
    }
}
