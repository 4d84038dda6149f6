/*
 * Holds one shared composable lambda that draws a single text taken from a string resource.
 * ScaffoldContent passes this same instance to the top app bar as its title on every composition.
 */
package app.group.ui;

import app.compose.internal.ComposableLambda;

import core.lazy.UnitValue;

import db.Function2;

import material.TextComposable;

import resources.StringResources;

public final class ComposeConstants {

    public static final ComposableLambda titleContent = new ComposableLambda(-1084117614, false, ContentLambda.INSTANCE);

    public static final class ContentLambda implements Function2 {

        public static final ContentLambda INSTANCE = new ContentLambda();

        @Override
        public final Object invoke(Object composerObject, Object changedObject) {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
            // The text is skipped only when the low two bits of the changed flags equal 2 and the
            // composer is skipping. For example, 6 & 3 = 2 skips, while 0 draws the text.
            if ((((Number) changedObject).intValue() & 3) != 2 || !composer.getSkipping()) {
                TextComposable.text(StringResources.stringResource(2131953019, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else {
                composer.skipToGroupEnd();
            }
            return UnitValue.INSTANCE;
        }
    }
}
