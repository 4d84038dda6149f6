/*
 * Composable slot that draws two M5_2.a items for selectedIndex, marking the first when it is 0
 * and the second when it is 1; any other index marks neither. Each item's click handler is
 * remembered in its own replace group and rebuilt only when onTabSelected changes, so
 * recompositions reuse the same handler objects. The second handler is a NavigationAction of kind
 * 0, which passes 1 to onTabSelected.
 */
package app.cymevan;

import G0.M5_2;
import G0.v0_2;
import G0.w0_2;
import Qa.x_2;
import V0.b_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import app.posts.reactions.FilterTypeLambda;
import db.a_2;
import db.l_2;
import db.p_2;
import h1.F_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.material.Colors;

public final class TabSelectorContent implements p_2 {

    public final int selectedIndex;
    public final Function1<Integer, Unit> onTabSelected;

    public TabSelectorContent(int i, Function1<? super Integer, Unit> function1) {
        this.selectedIndex = i;
        this.onTabSelected = (Function1<Integer, Unit>) function1;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean selected = this.selectedIndex == 0;
            composer.startReplaceGroup(-966891688);
            Function1<Integer, Unit> onTabSelected = this.onTabSelected;
            // changed is called inside the group so the composer records onTabSelected for
            // comparison on the next pass.
            boolean changed = composer.changed(onTabSelected);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A new FilterTypeLambda is built on first composition, when the slot still holds the
            // empty sentinel, or when onTabSelected is a different object. Otherwise the stored
            // handler is reused.
            if (changed || rememberedValue == empty) {
                rememberedValue = new FilterTypeLambda(2, onTabSelected);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            composer.endReplaceGroup();

            b_2 d = ContentDataSourceContract.firstTabText;

            ProvidableCompositionLocal contentColor = w0_2.a_5;
            // Both items read the same Colors composition local and apply F_2.b with 0.5f to the
            // color from v0_2.f.
            M5_2.a(selected, onClick, null, false, d, null, 0L, F_2.b(0.5f, v0_2.f((Colors) composer.consume(contentColor))), composer, 24576, 236);
            boolean selected2 = this.selectedIndex == 1;
            // A separate group key keeps this remembered handler apart from the first one.
            composer.startReplaceGroup(-966877960);
            boolean changed2 = composer.changed(onTabSelected);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new NavigationAction(onTabSelected, 0);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 onClick2 = (Function0) rememberedValue2;
            composer.endReplaceGroup();
            M5_2.a(selected2, onClick2, null, false, ContentDataSourceContract.secondTabText, null, 0L, F_2.b(0.5f, v0_2.f((Colors) composer.consume(contentColor))), composer, 24576, 236);
        }
        return x_2.a;
    }
}
