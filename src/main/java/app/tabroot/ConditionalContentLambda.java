/*
 * Composes the top area of the screen. When visible is true and the selected state holds true, it
 * draws the tab holder's current item with the config's enabled flag and count, wiring a select
 * listener and a show callback that the composer caches across recompositions. In every other case
 * it emits nothing.
 */
package app.tabroot;

import androidx.compose.runtime.i_2$a_2$a;
import net.cylerel.app.ConnectionBannerKt;
import tabs.TabHolder;
import tabs.TabItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalContentLambda implements db.Function2 {
    public final boolean visible;
    public final TabHolder siteHolder;
    public final CreatePostViewModel config;
    public final androidx.compose.runtime.MutableState<Boolean> expandedState;
    public final androidx.compose.runtime.MutableState<Boolean> selectedState;

    public ConditionalContentLambda(final boolean visible, final TabHolder siteHolder, final CreatePostViewModel config, final androidx.compose.runtime.MutableState<Boolean> expandedState, final androidx.compose.runtime.MutableState<Boolean> selectedState) {
        this.visible = visible;
        this.siteHolder = siteHolder;
        this.config = config;
        this.expandedState = expandedState;
        this.selectedState = selectedState;
    }

    @Override
    public Object invoke(final Object o, final Object o2) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
        // Low two change bits equal to 2 mean the caller reports no changed inputs; if the
        // composer also allows skipping, the whole group is skipped and no state is read.
        if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else if (this.visible) {
            final androidx.compose.runtime.L_2 bannerInsets = ConnectionBannerKt.LocalBannerInsets;
            // Reading selectedState here subscribes this scope to it, so flipping it recomposes
            // and adds or removes the tab content.
            if (this.selectedState.getValue().booleanValue()) {
                final TabHolder siteHolder = this.siteHolder;
                final TabItem item = siteHolder.currentItem();
                final CreatePostViewModel config = this.config;
                final boolean e = config.enabled;
                // Each startReplaceGroup is paired with the endReplaceGroup below, so each
                // remembered slot stays in its own group.
                composer.startReplaceGroup(1830797636);
                final boolean y = composer.changedInstance(siteHolder);
                Object w = composer.rememberedValue();
                final i_2$a_2$a empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                // the remembered listener is rebuilt when the holder instance changes
                if (y || w == empty) {
                    w = new TabSelectListener(siteHolder);
                    composer.updateRememberedValue(w);
                }
                final Function1 onSelect = (Function1)w;
                composer.endReplaceGroup();
                composer.startReplaceGroup(1830802200);
                final androidx.compose.runtime.MutableState<Boolean> expanded = this.expandedState;
                // The show callback is cached per expanded-state object: a new state object builds
                // a new BooleanStateLambda of kind 0, which sets the banner visible through that
                // state.
                final boolean k = composer.changed(expanded);
                Object w2 = composer.rememberedValue();
                if (k || w2 == empty) {
                    w2 = new BooleanStateLambda(expanded, 0);
                    composer.updateRememberedValue(w2);
                }
                final Function0 onShow = (Function0)w2;
                composer.endReplaceGroup();
                // The modifier argument is passed as null and the change bits as 0.
                TabContentKt.tabContent(item, e, config.count, onSelect, onShow, null, composer, 0);
            }
        }
        return core.lazy.UnitValue.INSTANCE;
    }
}
