/*
 * Stateless composable body that draws one drawable resource as an icon, tinted with the content
 * color consumed from ContentColorLocals.LOCAL. INSTANCE is the single shared copy.
 */
package app.prilelin.ui;

import material.IconComposable;

import material.ContentColorLocals;

import material.ContentColorValue;

import painter.PainterResources;

import core.lazy.UnitValue;

public final class SelectionIconComposable implements db.Function2 {

    public static final SelectionIconComposable INSTANCE = new SelectionIconComposable();

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
        int $changed = ((Number) p2).intValue();
        // Drawing is skipped only when the low two bits of $changed equal 2 and the composer is
        // skipping; otherwise the icon is emitted.
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            IconComposable.Icon(PainterResources.painterResource(2131230999, 0, $composer),
                    null, null, ((ContentColorValue) $composer.consume(ContentColorLocals.LOCAL)).getTint(), $composer, 48, 4);
        } else {
            $composer.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }
}
