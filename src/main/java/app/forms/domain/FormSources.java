/*
 * Groups the form DAO, the report DAO and the app preferences in final fields; it has no behaviour
 * of its own.
 */
package app.forms.domain;

import app.dynamicentity.data.FormDao;
import app.monitor.dao2.ReportDao;
import app.prefs.AppPreferences;

public final class FormSources {
    public final FormDao formStore;
    public final ReportDao reportDao;
    public final AppPreferences sessionProvider;

    /**
     * The constructor's order differs from the field order: reportDao comes first.
     */
    public FormSources(ReportDao reportDao, FormDao formStore, AppPreferences sessionProvider) {
        this.reportDao = reportDao;
        this.formStore = formStore;
        this.sessionProvider = sessionProvider;
    }
}
