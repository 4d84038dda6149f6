package net.cylerel.app.core.network.model.period;

import java.util.List;

/**
 * Reply of ApiService.searchPeriodsV2: the ids of the periods found, by kind. Read by Moshi from
 * the fields.
 */
public final class PeriodSearchV2ApiModel {
    public PeriodIds map;

    public static final class PeriodIds {
        public List<Long> sensorPeriodIds;
        public List<Long> formPeriodIds;
        public List<Long> onSitePeriodIds;
    }
}
