/*
 * Streams lists of report query models, either grouped or filtered by a generated id.
 */
package app.reportcontent;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface ReportContentStore {
    Flow<List<GroupedIncidentReportQueryModel>> observeContents();

    Flow<List<IncidentReportQueryModel>> observeContentsById(String generatedId);
}
