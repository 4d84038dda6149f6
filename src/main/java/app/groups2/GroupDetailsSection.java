/*
 * Builds a composable that draws a control around a remembered callback; GroupDetailsBody uses
 * kind 0 for its retry action. In both branches onClick is wrapped in an IndexedCallback that is
 * remembered across recompositions and rebuilt only when onClick changes. As a result, the drawn
 * control keeps the same callback object from one frame to the next.
 */
package app.groups2;

import G0.Z1_2;
import G0.j0_2;

import Qa.x_2;

import app.beacon.create.IndexedCallback;

import app.lornetix.ui.LorneTixComposables;
import kotlin.jvm.functions.Function0;

public final class GroupDetailsSection implements db.p_2 {
    /**
     * Picks the branch in invoke, and 0 is the only value with its own case.
     */
    public final int kind;
    public final Function0 onClick;

    public GroupDetailsSection(int kind, Function0 onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind 0 draws Z1_2 with GroupDetailsComposables.contentColors. Every other kind draws
        // j0_2 with LorneTixComposables.DefaultContent.
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer iVar = (androidx.compose.runtime.Composer) obj;
                // Skips the whole group when the low two change bits equal 2 and the composer
                // allows skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && iVar.getSkipping()) {
                    iVar.skipToGroupEnd();
                } else {
                    // A replace group with a fixed key scopes the remembered value to this branch,
                    // so the kind 0 and default branches keep separate slots.
                    iVar.startReplaceGroup(-1243300930);
                    Function0 function0 = this.onClick;
                    boolean changed = iVar.changed(function0);
                    Object objW = iVar.rememberedValue();
                    // Getting Empty back means this slot is being composed for the first time, so
                    // the wrapper must be created even when onClick is unchanged.
                    if (changed || objW == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        objW = new IndexedCallback(1, function0);
                        iVar.updateRememberedValue(objW);
                    }
                    Function0 function02 = (Function0) objW;
                    iVar.endReplaceGroup();
                    Z1_2.a(function02, null, false, GroupDetailsComposables.contentColors, iVar, 24576, 14);
                }
                return x_2.a;
            }
            default: {
                androidx.compose.runtime.Composer iVar2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && iVar2.getSkipping()) {
                    iVar2.skipToGroupEnd();
                } else {
                    iVar2.startReplaceGroup(1055631349);
                    Function0 function02 = this.onClick;
                    boolean changed2 = iVar2.changed(function02);
                    Object objW2 = iVar2.rememberedValue();
                    if (changed2 || objW2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // This follows the same caching rule as the kind 0 branch, but the wrapper
                        // is built with index 3 instead of 1.
                        objW2 = new IndexedCallback(3, function02);
                        iVar2.updateRememberedValue(objW2);
                    }
                    Function0 function03 = (Function0) objW2;
                    iVar2.endReplaceGroup();
                    j0_2.c(function03, null, false, null, null, null, null, LorneTixComposables.DefaultContent, iVar2, 805306368, 510);
                }
                return x_2.a;
            }
        }
    }
}
