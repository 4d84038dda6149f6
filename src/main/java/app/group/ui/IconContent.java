/*
 * Draws the icon inside the top bar's navigation button. While the create-group state is loading,
 * the icon uses the theme's disabled content colour instead of the normal content colour.
 */
package app.group.ui;

import app.theme.ThemeColors;

import core.lazy.UnitValue;

import db.Function2;

import graphics.Painter;

import material.ContentColorLocals;
import material.ContentColorValue;
import material.Icon;

import painter.PainterResources;

public final class IconContent implements Function2 {

    public final CreateGroupState state;

    public IconContent(CreateGroupState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        long color;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // The icon is left out only when the low two bits of changedObject equal 2 and the
        // composer is skipping.
        if ((((Number) changedObject).intValue() & 3) != 2 || !composer.getSkipping()) {
            Painter painter = PainterResources.painterResource(2131231032, 0, composer);
            if (this.state.isLoading) {
                // Each branch sits in its own replace group with a distinct key. Switching between
                // loading and idle therefore replaces that group's slots instead of reusing the
                // other branch's.
                composer.startReplaceGroup(78852797);
                color = ThemeColors.disabledContentColor((ContentColorValue) composer.consume(ContentColorLocals.local));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(78955779);
                color = ((ContentColorValue) composer.consume(ContentColorLocals.local)).contentColor();
                composer.endReplaceGroup();
            }
            Icon.icon(painter, null, null, color, composer, 48, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
