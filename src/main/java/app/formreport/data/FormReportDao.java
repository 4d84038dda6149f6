/*
 * Declares read queries for form page reports, form pages, report photos and report dates. Each
 * returns a Flow of lists keyed by a period or form id.
 */
package app.formreport.data;

import java.util.Date;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface FormReportDao {
    Flow<List<FormPageReport>> getPeriodReports(long periodId);

    Flow<List<FormPageReport>> getPeriodReportsSorted(long periodId);

    Flow<List<FormPage>> getFormPages(long formId);

    Flow<List<ReportPhoto>> getPhotoContents(long periodId);

    Flow<List<Date>> getReportDates(long periodId);
}
