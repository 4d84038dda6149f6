/*
 * Stateless composable body that renders one string resource as text, with placeholder nulls and
 * zeros for the remaining Text arguments. INSTANCE is its single shared copy.
 */
package app.beacon.create;

import material.TextComposable;

import resources.StringResources;

import core.lazy.UnitValue;

public final class TagScreenTextLambda implements db.Function2 {

    public static final TagScreenTextLambda INSTANCE = new TagScreenTextLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
        int $changed = ((Number) p2).intValue();
        // The text is emitted unless the low two bits of $changed equal 2 and the composer is
        // skipping.
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            TextComposable.Text(StringResources.stringResource(2131953027, $composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
        } else {
            $composer.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }
}
