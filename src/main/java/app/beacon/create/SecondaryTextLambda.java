/*
 * Stateless composable body that shows one string resource through TextComposable.Text, passing
 * nulls and zeros for every other argument. One INSTANCE is shared because it holds no fields.
 */
package app.beacon.create;

import material.TextComposable;

import resources.StringResources;

import core.lazy.UnitValue;

public final class SecondaryTextLambda implements db.Function2 {

    public static final SecondaryTextLambda INSTANCE = new SecondaryTextLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
        int it = ((Number) p2).intValue();
        // Text is skipped only when the changed word's low two bits equal 2 and the composer
        // reports skipping.
        if (((it & 3) != 2 || !$composer.getSkipping())) {
            TextComposable.Text(StringResources.stringResource(2131953032, $composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
        } else {
            $composer.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }
}
