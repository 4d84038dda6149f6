package app.formreport.data;

import java.util.Date;
import java.util.List;

import zc.i_2;

public interface FormReportDao {
    i_2<List<FormPageReport>> getPeriodReports(long periodId);

    /**
     * Unlike getPeriodReports, keeps reports without a clientDate and orders chosen reports first.
     */
    i_2<List<FormPageReport>> getPeriodReportsSorted(long periodId);

    i_2<List<FormPage>> getFormPages(long formId);

    i_2<List<ReportPhoto>> getPhotoContents(long periodId);

    i_2<List<Date>> getReportDates(long periodId);
}
