/*
 * Stateless composable body that draws one icon from a drawable resource, tinted with the content
 * color read from ContentColorLocals.LOCAL. One INSTANCE is shared because the object holds no
 * fields.
 */
package app.beacon.create;

import material.IconComposable;

import material.ContentColorLocals;

import material.ContentColorValue;

import painter.PainterResources;

import core.lazy.UnitValue;

public final class SecondaryIconLambda implements db.Function2 {

    public static final SecondaryIconLambda INSTANCE = new SecondaryIconLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
        int it = ((Number) p2).intValue();
        // Draws unless the low two bits of the changed word equal 2 and the composer is skipping;
        // in that case the group is skipped.
        if ((it & 3) != 2 || !$composer.getSkipping()) {
            IconComposable.Icon(PainterResources.painterResource(2131231032, 0, $composer),
                    null, null, ((ContentColorValue) $composer.consume(ContentColorLocals.LOCAL)).getTint(), $composer, 48, 4);
        } else {
            $composer.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }
}
