/*
 * Draws the incident feed inside the home screen. On each composition it reads the feed view state
 * from a MutableState and the selected id from the view model's timeline form repository. It
 * builds two callbacks bound to the IncidentFeedViewModel and caches them in the composer, then
 * passes them with the captured paging items and callbacks to IncidentFeedScreen. The cached
 * callbacks are rebuilt only when the view model instance changes, so repeated recompositions pass
 * the same lambda objects.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.paging.compose.LazyPagingItems;

import beacon.ReceiverCallback;

import homefeed.FeedEvent;
import app.home.feed.FeedItem;

import app.feed3.HomeFeedViewState;
import incidentfeed.IncidentFeedScreenKt;
import app.feed3.IncidentFeedViewModel;

import java.util.List;

import net.cylerel.app.core.features.ContentDomainModel;

import gallevio.ReceiverAction;

import incident.timeline.IncidentTimelineFormDomainModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeFeedLambda implements db.p_2 {
    public final Function0<Unit> $this_HomeFeed;
    public final Function1<FeedEvent, Unit> $viewState;
    public final IncidentFeedViewModel $viewStateOrInitial$inlined;
    public final Function0<Unit> $onRetry;
    public final LazyPagingItems<FeedItem> $pagedContent;
    public final Function1<FeedItem, Unit> $viewUiState;
    public final Function0<Unit> $onLoadMore;
    public final Function1<String, Unit> $onQueryChanged;
    public final Function2<List<? extends ContentDomainModel>, ContentDomainModel, Unit> $onSelectContent;
    public final Function1<IncidentTimelineFormDomainModel, Unit> $onSelectUser;
    public final MutableState $vm;

    /**
     * Argument order differs from both the field order and IncidentFeedScreen's parameter order,
     * and several slots share a function type, so callers must match by position, not by name: for
     * example thisHomeFeed is a Function0 and viewState a Function1 taking a FeedEvent.
     */
    public HomeFeedLambda(IncidentFeedViewModel incidentFeedViewModel, LazyPagingItems pagedContent, Function0 thisHomeFeed, Function1 viewState, Function0 onRetry, Function1 viewUiState, Function0 onLoadMore, Function1 onQueryChanged, Function2 onSelectContent, Function1 onSelectUser, MutableState vm) {
        this.$viewStateOrInitial$inlined = incidentFeedViewModel;
        this.$pagedContent = pagedContent;
        this.$this_HomeFeed = thisHomeFeed;
        this.$viewState = viewState;
        this.$onRetry = onRetry;
        this.$viewUiState = viewUiState;
        this.$onLoadMore = onLoadMore;
        this.$onQueryChanged = onQueryChanged;
        this.$onSelectContent = onSelectContent;
        this.$onSelectUser = onSelectUser;
        this.$vm = vm;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Flags whose low two bits are 2, such as 2 or 6, together with a skipping composer jump
        // to the group end; any other combination recomposes the feed.
        if ((((Number) o1).intValue() & 3) != 2 || !composer.getSkipping()) {
            HomeFeedViewState homeFeedViewState = (HomeFeedViewState) this.$vm.getValue();
            IncidentFeedViewModel incidentFeedViewModel = this.$viewStateOrInitial$inlined;
            // Read fresh on every recomposition and never cached in the composer.
            Long selectedId = incidentFeedViewModel.incidentTimelineFormRepository.getSelectedId();
            composer.startReplaceGroup(-955820096);
            boolean changed = composer.changedInstance(incidentFeedViewModel);
            Object remembered = composer.rememberedValue();
            // Builds a new action on first composition, when the slot still holds the empty
            // marker, or when the view model is a different instance than last time; otherwise the
            // remembered action is reused.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ReceiverAction(incidentFeedViewModel, 4);
                composer.updateRememberedValue(remembered);
            }
            Function0 action = (Function0) remembered;
            composer.endReplaceGroup();
            // A separate group key gives the second cached callback its own slot, so the two
            // remembered values stay apart.
            composer.startReplaceGroup(-955812123);
            boolean changed2 = composer.changedInstance(incidentFeedViewModel);
            Object remembered2 = composer.rememberedValue();
            if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                remembered2 = new ReceiverCallback(incidentFeedViewModel, 3);
                composer.updateRememberedValue(remembered2);
            }
            Function0 callback = (Function0) remembered2;
            composer.endReplaceGroup();
            Function2<List<? extends ContentDomainModel>, ContentDomainModel, Unit> onSelectContent = this.$onSelectContent;
            Function1<IncidentTimelineFormDomainModel, Unit> onSelectUser = this.$onSelectUser;
            // The two cached callbacks go into the fifth and ninth parameter slots, and the
            // selected id into the eighth as a boxed Long.
            IncidentFeedScreenKt.IncidentFeedScreen(this.$pagedContent, homeFeedViewState, this.$this_HomeFeed, this.$viewState, action, this.$onRetry, this.$viewUiState, selectedId, callback, this.$onLoadMore, this.$onQueryChanged, onSelectContent, onSelectUser, null, composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Qa.x_2.a;
    }
}
