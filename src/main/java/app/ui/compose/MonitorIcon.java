package app.ui.compose;

import G0.a2_2;

import net.cylerel.app.R;
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy;
import net.cylerel.app.core.enums.configuration.monitor.MonitorType;
import androidx.compose.material.Colors;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Picks a drawable from the monitor type and, for form monitors, from the progress strategy. It
 * loads that drawable through E1.c_2.a and passes it to a2_2.a with the tint from v0_2.f of the
 * theme Colors and a modifier built from 30 and 8.
 */
public final class MonitorIcon implements Function2 {
    public final MonitorType monitorType;
    /**
     * Read only for FORM_MONITOR, so monitors of other types may carry null here.
     */
    public final MonitorProgressCalculationStrategy progressStrategy;

    public MonitorIcon(MonitorType monitorType, MonitorProgressCalculationStrategy progressStrategy) {
        this.monitorType = monitorType;
        this.progressStrategy = progressStrategy;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Drawable depends on the monitor type and, for form monitors, on the progress strategy
            int iconRes = R.drawable.monitor_icon_default;
            // A null monitorType throws NullPointerException here. Types other than the two listed
            // keep the initial R.drawable.monitor_icon_default.
            switch (this.monitorType) {
                case FORM_MONITOR:
                    iconRes = R.drawable.monitor_icon_form;
                    // A null progressStrategy with FORM_MONITOR throws NullPointerException here.
                    // For example, FORM_MONITOR with UNSCHEDULED ends on
                    // monitor_icon_form_unscheduled, while ONSITE_MONITOR ends on
                    // monitor_icon_onsite whatever the strategy.
                    switch (this.progressStrategy) {
                        case BY_ASSIGNED_SENSORS:
                            iconRes = R.drawable.monitor_icon_form_sensors;
                            break;
                        case UNSCHEDULED:
                            iconRes = R.drawable.monitor_icon_form_unscheduled;
                            break;
                        // Any other strategy keeps R.drawable.monitor_icon_form, set just above for form monitors.
                        default:
                            break;
                    }
                    break;
                case ONSITE_MONITOR:
                    iconRes = R.drawable.monitor_icon_onsite;
                    break;
                default:
                    break;
            }
            // Both inputs are final fields, so one instance resolves the same iconRes on every run
            // of this body.
            androidx.compose.ui.graphics.painter.Painter painter = E1.c_2.a(iconRes, 0, composer);
            long tint = G0.v0_2.f((Colors) composer.consume(G0.w0_2.a_5));
            // Uses the same sizing chain as InfoIconContent, except that j0_2.f gets 8 in place of
            // 6.
            a2_2.a(painter, null, androidx.compose.foundation.layout.j0_2.f(androidx.compose.foundation.layout.v0_2.l(androidx.compose.ui.Modifier.Companion, 30), 8), tint, composer, 432, 0);
        }
        return Unit.INSTANCE;
    }
}
