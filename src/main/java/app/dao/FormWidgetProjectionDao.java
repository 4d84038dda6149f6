package app.dao;

import app.form.ReportByIdQuery;

/**
 * Projections are found through the owning widget's uuid rather than its numeric id.
 */
public interface FormWidgetProjectionDao {
    Object getProjectionsByWidgetUuid(String uuid, ReportByIdQuery $completion);
}
