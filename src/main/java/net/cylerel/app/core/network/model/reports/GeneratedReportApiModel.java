package net.cylerel.app.core.network.model.reports;

import java.util.Date;
import java.util.List;

/**
 * A generated report (ApiService.searchReports): its id, name, date, status and creator, and the
 * projections it was made for (filterBy INCIDENT with the incident's server id as filterValue).
 */
public final class GeneratedReportApiModel {
    public long id;
    public String name;
    public Date date;
    public String reportStatus;
    public Long creatorId;
    public List<Projection> projections;

    /** One projection of a report (table generated_report_projection). */
    public static final class Projection {
        public long id;
        public String filterBy;
        public String filterValue;
        public String type;
        public String creationType;
    }
}
