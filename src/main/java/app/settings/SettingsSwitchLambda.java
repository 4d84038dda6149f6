/*
 * Two-argument composable body with two variants. When switchingField is 0, it reads a
 * MutableState holding a Boolean and passes that value to u1_2.a.a. Any other value treats state
 * as a Function0, remembers a SwitchedAction around it and passes that to Z1_2.a with
 * TaskListComposables.iconItem.
 */
package app.settings;

import G0.Z1_2;
import G0.u1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.guide.SwitchedAction;

import app.tasks.TaskListComposables;
import kotlin.jvm.functions.Function0;

public final class SettingsSwitchLambda implements db.p_2 {
    public final int switchingField;
    public final Object state;

    public SettingsSwitchLambda(Object obj, int i) {
        this.switchingField = i;
        this.state = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchingField) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Reading the MutableState value during composition ties this body to that
                    // state, so a later change schedules it to recompose; a non-Boolean value
                    // throws ClassCastException.
                    u1_2.a.a((Boolean) ((MutableState) this.state).getValue(), null, composer, 0);
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceGroup(935329096);
                    Function0 onClick = (Function0) this.state;
                    boolean changed = composer2.changed(onClick);
                    Object remembered = composer2.rememberedValue();
                    // The SwitchedAction is rebuilt only when the callback changes or nothing is
                    // remembered yet; otherwise the stored instance is reused.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new SwitchedAction(1, onClick);
                        composer2.updateRememberedValue(remembered);
                    }
                    composer2.endReplaceGroup();
                    Z1_2.a((Function0) remembered, null, false, TaskListComposables.iconItem, composer2, 24576, 14);
                }
                break;
        }
        return Qa.x_2.a;
    }
}
