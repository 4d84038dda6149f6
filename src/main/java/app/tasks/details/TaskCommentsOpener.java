/*
 * Navigates to the task comments destination for a monitor and a monitor period, each given as a
 * long id.
 */
package app.tasks.details;

import net.cylerel.app.tasks.comments.TaskCommentsDestination;

import navigation.Navigator;

import core.lazy.UnitValue;

import db.Function2;

public final class TaskCommentsOpener implements Function2 {
    public final Navigator navigator;

    public TaskCommentsOpener(Navigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object monitorId, Object monitorPeriodId) {
        // Both arguments must be boxed Long values; an Integer or a null argument fails on the
        // cast or the unboxing before any navigation happens.
        long monitorIdValue = ((Long) monitorId).longValue();
        long monitorPeriodIdValue = ((Long) monitorPeriodId).longValue();

        TaskCommentsDestination dest = new TaskCommentsDestination(monitorIdValue, monitorPeriodIdValue);
        this.navigator.navigate(dest);

        return UnitValue.INSTANCE;
    }
}
