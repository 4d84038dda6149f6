/*
 * Three pieces of composable content share this class, chosen by variant, and each casts the
 * captured target to its own type. Variant 0 shows the LIKE reaction count from the state's
 * reactions-by-type map, variant 1 draws a surface in rectangle shape whose content is a
 * remembered composable lambda built around a click callback, and any other variant shows a title
 * in the theme typography and current content color. Every branch skips its whole group when the
 * changed flags' low two bits equal 2 and the composer is skipping.
 */
package app.posts.reactions;

import androidx.compose.runtime.Composer;

import material.TextComposable;
import material.ThemeTypography;
import material.ThemeTypographyKey;
import material.ContentColorValue;
import material.ContentColorLocals;
import material.SurfaceComposable;

import text.TextStyle;

import app.widgets.ActionContentLambda;
import app.widgets.ButtonDefaults;

import app.onsite.summary.IncidentDetailsRouteRecomposer;

import shapes.ShapeDefaults;

import app.compose.internal.ComposableLambdas;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import functions.Function2;

import java.util.List;

import net.cylerel.app.core.enums.posts.ReactionType;
import net.cylerel.app.core.features.user.UserSummaryDomainModel;

public final class ReactionsContentLambda implements Function2 {
    public final int variant;
    public final Object target;

    public ReactionsContentLambda(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // A missing LIKE list counts as 0, so the text reads "0"; a list of four users
                    // reads "4".
                    List<UserSummaryDomainModel> list = ((AccountComposables) this.target).reactionsByType.get(ReactionType.LIKE);
                    TextComposable.Text(String.valueOf(list != null ? list.size() : 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // The inner content lambda is remembered under a fixed key, so the same
                    // instance is reused across recompositions at this call site; it receives the
                    // captured callback with variant 0.
                    SurfaceComposable.Surface(ButtonDefaults.colors, null, null, ComposableLambdas.rememberComposableLambda(1223464168, new ActionContentLambda((Function0) this.target, 0), composer2), ShapeDefaults.RectangleShape, 0L, 0, composer2, 1600518, 38);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // The title comes from the captured target and is drawn in the typography and
                    // content color the surrounding composition provides.
                    String str = ((IncidentDetailsRouteRecomposer) this.target).title;
                    TextStyle textStyle = ((ThemeTypography) composer3.consume(ThemeTypographyKey.LocalTypography)).textStyle;
                    TextComposable.Text(str, null, ((ContentColorValue) composer3.consume(ContentColorLocals.LocalContentColor)).getColor(), 0L, null, null, 0L, null, 0L, 2, false, 2, 0, null, textStyle, composer3, 0, 3120, 55290);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
        }
        return UnitValue.INSTANCE;
    }
}
