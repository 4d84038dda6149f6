/*
 * Click listener that hands the stored report's detail text and a stored URL to a
 * ConfirmDismissCallback.
 */
package app.incidents.allreports;

import android.view.View;

import app.incidentreports.GroupedIncidentReport;

import net.cylerel.app.incidentreports.allreports.GroupedIncidentReportsItem;

public final class ReportDetailClickListener implements View.OnClickListener {
    public final ConfirmDismissCallback onClick;
    public final GroupedIncidentReport holder;
    public final String url;

    /**
     * The report passed as labelText is kept as holder and is read only when a click arrives.
     */
    public ReportDetailClickListener(ConfirmDismissCallback onClick, GroupedIncidentReport labelText, String url) {
        this.onClick = onClick;
        holder = labelText;
        this.url = url;
    }

    @Override
    public final void onClick(View $this$onClick) {
        int stability = GroupedIncidentReportsItem.stability;
        // detail is read at click time rather than at construction, so the value the holder has
        // when clicked is the one passed on.
        String detail = holder.detail;
        onClick.invoke(detail, url);
    }
}
