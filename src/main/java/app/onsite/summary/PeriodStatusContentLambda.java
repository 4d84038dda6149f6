/*
 * Composable body that redraws the active-period content from values captured at construction. The
 * Compose runtime calls invoke with a Composer and a flags number, and the captured values are
 * replayed into ActivePeriod.Content.
 */
package app.onsite.summary;

import java.util.Date;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import composeruntime.ComposeUtils;
import core.lazy.UnitValue;
import kotlin.jvm.functions.Function1;
import functions.Function2;
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus;

public final class PeriodStatusContentLambda implements Function2 {
    /**
     * The seven integers are forwarded unchanged and in this order, so firstValue fills Content's
     * first int parameter and seventhValue its seventh.
     */
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final int fourthValue;
    public final int fifthValue;
    public final int sixthValue;
    public final int seventhValue;
    public final MonitorActivityPeriodStatus status;
    public final Date date;
    public final Function1 onClick;
    public final Modifier modifier;

    public PeriodStatusContentLambda(int i, int i2, int i3, int i4, int i5, int i6, int i7, MonitorActivityPeriodStatus monitorActivityPeriodStatus, Date date, Function1 function1, Modifier modifier, int i8) {
        this.firstValue = i;
        this.secondValue = i2;
        this.thirdValue = i3;
        this.fourthValue = i4;
        this.fifthValue = i5;
        this.sixthValue = i6;
        this.seventhValue = i7;
        this.status = monitorActivityPeriodStatus;
        this.date = date;
        this.onClick = function1;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Content's flags are derived from the constant 1 through updateChangedFlags rather than
        // from the second argument, which is only converted to an int above.
        int o = ComposeUtils.updateChangedFlags(1);
        ActivePeriod.Content(this.firstValue, this.secondValue, this.thirdValue, this.fourthValue, this.fifthValue, this.sixthValue, this.seventhValue, this.status, this.date, this.onClick, this.modifier, composer, o);
        return UnitValue.INSTANCE;
    }
}
