package net.cylerel.app.core.network.model.period;

/** One period found by ApiService.searchPeriods (callers read its id). Read by Moshi from the fields. */
public final class PeriodSearchApiModel {
    public Long id;
}
