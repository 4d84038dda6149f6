/*
 * Groups five unrelated no-argument actions in one class, chosen by variant, with the captured
 * target cast to the type each branch needs. Some branches return the unit value after a side
 * effect and others return a computed value, so callers must know which variant they built to
 * interpret the result.
 */
package app.webview;

import core.lazy.UnitValue;

import androidx.lifecycle.P_2;
import androidx.paging.j;

import kotlin.jvm.functions.Function0;

import app.form.FormWidgetItemDomainModel;
import app.cymevan.ActivityMonitorLambda;

import net.cylerel.app.IncidentsTab;
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus;
import net.cylerel.app.home.HomeDestination;
import net.cylerel.app.webview.WebViewFragment;

import tabs.TabNavigator;

import feed.FeedHolder;

public final class MultiActionLambda implements Function0 {
    public final int variant;
    public final Object target;

    public MultiActionLambda(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        Object obj = this.target;
        switch (this.variant) {
            case 0:
                Function0 function0 = ((WebViewFragment) obj).onDismiss;
                // The dismiss callback is optional; when it is null nothing happens and the unit
                // value is still returned.
                if (function0 != null) {
                    function0.invoke();
                }
                return UnitValue.INSTANCE;
            case 1:
                String text = ((FormWidgetItemDomainModel) obj).title.getText(true);
                // A null title text becomes the empty string, so callers of this variant always
                // receive a non-null String.
                return text != null ? text : "";
            case 2:
                Object obj2 = HomeDestination.INSTANCE;
                IncidentsTab instance = IncidentsTab.INSTANCE;
                ((TabNavigator) obj).selectTab(instance);
                return UnitValue.INSTANCE;
            case 3:
                ActivityMonitorLambda activityMonitorLambda = (ActivityMonitorLambda) obj;
                // Observes the repository for COMPLETE monitor periods and passes that result on
                // together with the captured lambda.
                return j.a(activityMonitorLambda.repository.observe(MonitorActivityPeriodStatus.COMPLETE), P_2.a(activityMonitorLambda));
            default:
                // Any variant from 4 upward lands here and returns whatever the feed's load call
                // returns.
                return ((FeedHolder) obj).feed.load();
        }
    }
}
