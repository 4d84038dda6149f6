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
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerObject;
        // Bits 0–1 of changed equal to 2, together with composer.h(), skip drawing. Any other
        // value draws the icon.
        if ((((Number) changedObject).intValue() & 3) != 2 || !composer.h()) {
            Painter painter = PainterResources.painterResource(2131231032, 0, composer);
            // While loading, the icon takes the disabled content color.
            if (this.state.isLoading) {
                // Each branch opens L with its own key and closes it with F, so the pair stays
                // balanced whichever branch runs.
                composer.L(78852797);
                color = ThemeColors.disabledContentColor((ContentColorValue) composer.j(ContentColorLocals.local));
                composer.F();
            } else {
                composer.L(78955779);
                color = ((ContentColorValue) composer.j(ContentColorLocals.local)).contentColor();
                composer.F();
            }
            Icon.icon(painter, null, null, color, composer, 48, 4);
        } else {
            composer.D();
        }
        return UnitValue.INSTANCE;
    }
}
