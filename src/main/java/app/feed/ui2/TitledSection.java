/*
 * Holds the arguments of UnscheduledTimelineScreenKt.LabeledSection. When invoked with a Composer
 * and a non-null second value, it calls LabeledSection with the stored title, onSelected, content
 * and modifier.
 */
package app.feed.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.compose.internal.ComposableLambda;
import app.compose.util.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TitledSection implements Function2 {
    public final ComposableLambda content;
    public final int $changed;
    public final Modifier.Companion modifier;

    public final String title;
    public final Function1 onSelected;

    public TitledSection(String title, Function1 onSelected, ComposableLambda content, Modifier.Companion modifier, int changed) {
        this.title = title;
        this.onSelected = onSelected;
        this.content = content;
        this.modifier = modifier;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A null second argument throws NullPointerException here.
        obj2.getClass();
        // Keeps the caller's flags and sets the lowest bit. For example, a stored changed of 6
        // becomes 6 | 1 = 7 before updateChangedFlags.
        int changed = ComposeUtils.updateChangedFlags(this.$changed | 1);
        ComposableLambda content = this.content;
        Modifier.Companion modifier = this.modifier;
        UnscheduledTimelineScreenKt.LabeledSection(title, this.onSelected, content, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
