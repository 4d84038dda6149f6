/*
 * Three pieces of composable content share this class, chosen by variant, and each casts the
 * captured target to its own type. Variant 0 shows the CLAP reaction count from the state's
 * reactions-by-type map, variant 1 shows a user item's label in the theme typography and current
 * content color, and any other variant shows an action button with a click handler that is
 * remembered across recompositions. Every branch skips its whole group when the changed flags' low
 * two bits equal 2 and the composer is skipping.
 */
package app.posts.reactions;

import androidx.compose.runtime.Composer;

import material.TextComposable;
import material.ThemeTypography;
import material.ThemeTypographyKey;
import material.ContentColorValue;
import material.ContentColorLocals;
import material.ActionButtonComposable;

import text.TextStyle;

import app.widgets.ReactionUserItem;

import app.onsite.summary.OnSiteSummaryStyles;

import app.incidents.ui.InvokeAction;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import functions.Function2;

import java.util.List;

import net.cylerel.app.core.enums.posts.ReactionType;
import net.cylerel.app.core.features.user.UserSummaryDomainModel;

public final class ReactionTabContent implements Function2 {
    public final int variant;
    public final Object target;

    public ReactionTabContent(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // A missing CLAP list counts as 0, so the text reads "0"; a list of two users
                    // reads "2".
                    List<UserSummaryDomainModel> list = ((AccountComposables) this.target).reactionsByType.get(ReactionType.CLAP);
                    TextComposable.Text(String.valueOf(list != null ? list.size() : 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    String str = ((ReactionUserItem) this.target).label;
                    // Typography and content color come from composition locals, so the label
                    // follows whatever theme and color the surrounding composition provides.
                    TextStyle textStyle = ((ThemeTypography) composer2.consume(ThemeTypographyKey.LocalTypography)).textStyle;
                    TextComposable.Text(str, null, ((ContentColorValue) composer2.consume(ContentColorLocals.LocalContentColor)).getColor(), 0L, null, null, 0L, null, 0L, 2, false, 2, 0, null, textStyle, composer2, 0, 3120, 55290);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // This replace group wraps the remembered lookup, and its start and end must
                    // stay paired so the composer's slots stay in step with this call site.
                    composer3.startReplaceGroup(960736916);
                    Function0 function0 = (Function0) this.target;
                    boolean changed = composer3.changed(function0);
                    Object rememberedValue = composer3.rememberedValue();
                    // Recreate the click action only when the captured callback changes.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        // The callback is wrapped with variant 2 of the action type and stored
                        // back, so later recompositions reuse the same wrapper until the callback
                        // changes.
                        rememberedValue = new InvokeAction(2, function0);
                        composer3.updateRememberedValue(rememberedValue);
                    }
                    Function0 function02 = (Function0) rememberedValue;
                    composer3.endReplaceGroup();
                    // The button gets the remembered wrapper rather than the raw callback, so its
                    // click handler stays the same object across recompositions while the callback
                    // is unchanged.
                    ActionButtonComposable.ActionButton(function02, null, false, OnSiteSummaryStyles.Default, composer3, 24576, 14);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
        }
        return UnitValue.INSTANCE;
    }
}
