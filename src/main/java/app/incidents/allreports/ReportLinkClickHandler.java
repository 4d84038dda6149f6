/*
 * Handles a tap on a report that carries either an id or a URL. An id goes to onIdSelected;
 * otherwise the URL opens in an external VIEW activity started from the report item's context.
 */
package app.incidents.allreports;

import core.lazy.UnitValue;

import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function1;
import db.Function2;

import net.cylerel.app.incidentreports.allreports.GroupedIncidentReportsItem;
import kotlin.Unit;

public final class ReportLinkClickHandler implements Function2 {
    public final Function1<Long, Unit> onIdSelected;
    public final GroupedIncidentReportsItem report;

    public ReportLinkClickHandler(Function1<? super Long, Unit> onIdSelected, GroupedIncidentReportsItem report) {
        this.onIdSelected = (Function1<Long, Unit>) onIdSelected;
        this.report = report;
    }

    @Override
    public final Object invoke(Object idValue, Object urlValue) {
        Long id = (Long) idValue;
        String url = (String) urlValue;
        // The id wins when both are present, and the URL is then ignored.
        if (id != null) {
            Function1<Long, Unit> onIdSelected = this.onIdSelected;
            onIdSelected.invoke(id);
            return UnitValue.INSTANCE;
        }
        // When both are null nothing happens, and Unit is still returned.
        if (url != null) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_SINGLE_TOP
            intent.setFlags(805306368);
            // startActivity throws ActivityNotFoundException if no installed app handles the
            // parsed URI.
            report.getContext().startActivity(intent);
        }
        return UnitValue.INSTANCE;
    }
}
