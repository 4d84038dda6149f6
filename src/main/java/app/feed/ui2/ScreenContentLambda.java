/*
 * Supplies three composable bodies, chosen by kind. Kinds 0 and 1 draw an ActionButton whose click
 * goes through a remembered ButtonLambda around the captured Function0, each with different button
 * content. Any other kind draws the pause icon, tinted from LocalContentColor. captured must match
 * the kind, a Function0 for 0 and 1 and a DeviceConfig otherwise, or a cast throws
 * ClassCastException.
 */
package app.feed.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import app.compose.resources.PainterResources;
import app.compose.widgets.ActionButtons;
import app.compose.widgets.ContentColorLocals;
import app.compose.widgets.ContentColorValue;
import app.compose.widgets.Icon;
import app.di2.DeviceConfig;
import app.tabroot.ButtonLambda;
import app.theme.ThemeColors;
import app.ui.content.IconContents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import net.cylerel.app.R;

// Composable content lambdas; kind selects which action button or icon is drawn.
public final class ScreenContentLambda implements Function2 {

    public final Object captured;

    public final int kind;

    public ScreenContentLambda(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) o;
                // Skips the body when the flags' low two bits equal 2 and the composer allows
                // skipping. For example, flags 6 give 6 & 3 = 2 and may skip, while flags 3 give 3
                // and always draw.
                if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-581037097);
                    Function0 callback = (Function0) captured;
                    boolean changed = composer.changed(callback);
                    Object rememberedValue = composer.rememberedValue();
                    // A new ButtonLambda is built only when callback changed or the stored slot
                    // equals Composer.Companion.a. Otherwise the remembered one is reused, so the
                    // button keeps the same click object across recompositions.
                    if (changed || rememberedValue == Composer.Companion.a) {
                        rememberedValue = new ButtonLambda(2, callback);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    // The replace group must close before ActionButton is emitted, so the
                    // remembered slot stays inside its own group.
                    composer.endReplaceGroup();
                    ActionButtons.ActionButton(function0, null, false, ContentDataSourceContract.ButtonContent, composer, 24576, 14);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) o;
                if ((((Number) o2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceGroup(-2114945418);
                    Function0 callback2 = (Function0) captured;
                    boolean changed2 = composer2.changed(callback2);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.a) {
                        // Works the same as kind 0, but with ButtonLambda kind 3 and
                        // IconContents.ButtonContent as the button's content.
                        rememberedValue2 = new ButtonLambda(3, callback2);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Function0 function02 = (Function0) rememberedValue2;
                    composer2.endReplaceGroup();
                    ActionButtons.ActionButton(function02, null, false, IconContents.ButtonContent, composer2, 24576, 14);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) o;
                if ((((Number) o2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    Painter painter = PainterResources.painterResource(R.drawable.core_icon_pause, 0, composer3);
                    long tint;
                    // Each branch opens its own replace group with a distinct key, so the slots of
                    // the tablet and non-tablet paths stay apart when isTablet changes between
                    // compositions.
                    if (((DeviceConfig) captured).isTablet) {
                        composer3.startReplaceGroup(-1835274777);
                        tint = ((ContentColorValue) composer3.consume(ContentColorLocals.LocalContentColor)).getTint();
                        composer3.endReplaceGroup();
                    } else {
                        composer3.startReplaceGroup(-1835169439);
                        tint = ThemeColors.toThemeColor((ContentColorValue) composer3.consume(ContentColorLocals.LocalContentColor));
                        composer3.endReplaceGroup();
                    }
                    Icon.Icon(painter, null, null, tint, composer3, 48, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
