/*
 * Provides two composable bodies as one Function2, chosen by kind. Kind 0 passes the stored
 * Function0 and FeedComposableSingletons.iconButtonContent to Z1_2.a. Any other kind draws the
 * text from a MutableState with q4_2.b, unless tc.q_2.M returns true for that text. Both kinds
 * skip all work when the composer allows it.
 */
package app.feed.ui;

import G0.Z1_2;

import K0.q4_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final Object state;

    public ScreenContentLambda(Object state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                {
                    Composer $composer = (Composer) composer;
                    if ((((Number) changed).intValue() & 3) == 2 && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                    } else {
                        V0.b_2 content = FeedComposableSingletons.iconButtonContent;
                        // The stored object is cast to Function0 here, so kind 0 must be
                        // constructed with one.
                        Z1_2.a((Function0) state, null, false, content, $composer, 24576, 14);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer $composer = (Composer) composer;
                    int $dirty = ((Number) changed).intValue();
                    // Composes only when ComposerRenamed.o returns true. It is given bit 0 of
                    // changed and whether the low two bits differ from 2; otherwise the group is
                    // skipped.
                    if (androidx.compose.runtime.ComposerRenamed.o($composer, $dirty & 1, ($dirty & 3) != 2)) {
                        State text = (MutableState) state;
                        if (!tc.q_2.M((CharSequence) text.getValue())) {
                            // The two branches use distinct group keys so the text branch and the
                            // empty branch stay apart in the slot table. The shared
                            // endReplaceGroup below closes whichever group was opened.
                            $composer.startReplaceGroup(-327061465);
                            q4_2.b((String) text.getValue(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                    $composer, 0, 0, 262142);
                        } else {
                            $composer.startReplaceGroup(-1548950640);
                        }
                        $composer.endReplaceGroup();
                    } else {
                        $composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
