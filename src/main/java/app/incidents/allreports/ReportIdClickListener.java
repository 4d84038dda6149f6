/*
 * Click listener that passes the stored report's reportId to a one-argument callback.
 */
package app.incidents.allreports;

import android.view.View;

import app.incidentreports.GroupedIncidentReport;

import kotlin.jvm.functions.Function1;

import net.cylerel.app.incidentreports.allreports.GroupedIncidentReportsItem;

public final class ReportIdClickListener implements View.OnClickListener {
    public final Function1 onClick;
    public final GroupedIncidentReport holder;

    /**
     * The report passed as labelText is kept as holder and is read only on click.
     */
    public ReportIdClickListener(Function1 onClick, GroupedIncidentReport labelText) {
        this.onClick = onClick;
        holder = labelText;
    }

    @Override
    public final void onClick(View $this$onClick) {
        int stability = GroupedIncidentReportsItem.stability;
        // reportId is read from holder on each click, so the value current at click time is the
        // one sent.
        String reportId = holder.reportId;
        onClick.invoke(reportId);
    }
}
