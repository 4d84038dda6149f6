/*
 * Defers a report query. invoke calls getReportsPagingSource on the use case's dataSource with
 * formId and the three field lists and returns its result, so each invoke makes a fresh call.
 */
package app.forms.domain;

import app.monitor.dao2.FormPageReportDao;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class FormCompletionTask implements Function0 {

    public final String formId;
    public final List fieldsA;
    public final List fieldsB;
    public final IncidentFormSelectionUseCase useCase;

    public FormCompletionTask(IncidentFormSelectionUseCase useCase, String formId, List fieldsA, List fieldsB, List fieldsC) {
        this.useCase = useCase;
        this.formId = formId;
        this.fieldsA = fieldsA;
        this.fieldsB = fieldsB;
        this.fieldsC = fieldsC;
    }

    public final List fieldsC;

    @Override
    public final Object invoke() {
        // dataSource is read when invoke runs, not when the task is built.
        FormPageReportDao dataSource = useCase.dataSource;
        List fieldsB = this.fieldsB;
        List fieldsC = this.fieldsC;
        return dataSource.getReportsPagingSource(formId, fieldsA, fieldsB, fieldsC);
    }
}
