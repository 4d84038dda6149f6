/*
 * Click listener that routes a click to one of three handlers by type code: a status model or a
 * task model goes to a Function1, and a grouped report's ids go to a report link handler. The
 * stored ItemClickHandler is cast per branch, so it must also implement the interface the chosen
 * code expects.
 */
package ui.binding;

import android.view.View;

import app.content.firestore.DateUtilsKt;
import app.incidentreports.GroupedIncidentReport;
import app.incidents.allreports.ReportLinkClickHandler;
import app.jalrotec.NorriVelStatusModel;
import app.belnorix.BelnoRixDomainModel;

import core.lazy.ItemClickHandler;

import kotlin.jvm.functions.Function1;

import net.cylerel.app.incidentreports.allreports.GroupedIncidentReportsItem;
import net.cylerel.app.sensordetails.NorriVelStatusItem;
import net.cylerel.app.belnorix.BelnoRixItemView;

public final class MultiItemClickListener implements View.OnClickListener {

    /**
     * 0 and 1 pick the model branches; any other value picks the grouped report branch.
     */
    public final int type;

    public final ItemClickHandler callback;

    public final Object item;

    public MultiItemClickListener(int type, ItemClickHandler callback, Object item) {
        this.type = type;
        this.callback = callback;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ItemClickHandler itemClickCallbackHandler = this.callback;
        Object obj = this.item;
        switch (this.type) {
            case 0:
                int statusItemStable = NorriVelStatusItem.stable;
                ((Function1) itemClickCallbackHandler).invoke((NorriVelStatusModel) obj);
                break;
            case 1:
                int feedItemStable = BelnoRixItemView.stable;
                ((Function1) itemClickCallbackHandler).invoke((BelnoRixDomainModel) obj);
                break;
            default:
                int reportsItemStable = GroupedIncidentReportsItem.stable;
                // Example: reportCount 1, a groupName that passes DateUtilsKt.isBlank and grouped
                // false give a null group id. Raising reportCount to 2, a name that fails isBlank,
                // or grouped true each give Long.valueOf(groupId). The reportId is passed in every
                // case.
                GroupedIncidentReport groupedIncidentReport = (GroupedIncidentReport) obj;
                // A single ungrouped report opens without a group id.
                Long selectedGroupId = groupedIncidentReport.reportCount <= 1 && DateUtilsKt.isBlank(groupedIncidentReport.groupName) && !groupedIncidentReport.grouped ? null : Long.valueOf(groupedIncidentReport.groupId);
                ((ReportLinkClickHandler) itemClickCallbackHandler).invoke(selectedGroupId, groupedIncidentReport.reportId);
                break;
        }
    }
}
