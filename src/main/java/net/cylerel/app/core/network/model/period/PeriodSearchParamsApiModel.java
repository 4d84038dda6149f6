package net.cylerel.app.core.network.model.period;

/**
 * Search criteria of ApiService.searchPeriods / searchPeriodsV2. Its callers (sync/period,
 * belnorix, cymevan, sync2) build and read it with three different sets of field names, so its
 * fields are left for the part that settles them.
 */
public final class PeriodSearchParamsApiModel {
}
