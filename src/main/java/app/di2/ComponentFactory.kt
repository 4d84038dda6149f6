/*
 * Implements several unrelated single-argument callbacks in one Function1 class, with the
 * constructor's kind fixed for the life of each instance and picking the branch that invoke runs.
 * Each branch casts the untyped argument to the one type it expects. It then does one of four
 * things: builds a view from a Context, updates a view or item it was given, formats a label
 * string, or makes calls on an object it was given. Branch 1 is by far the largest: it passes v.a
 * a long, fixed sequence of values, each built from a class literal, a lambda-class instance and
 * either mj.c_2.Factory or mj.c_2.Singleton. No state is kept between calls, so the only order
 * that matters is the order of steps inside a branch.
 */
package app.di2

import android.content.Context
import app.account.AccountRepository
import admin.monitors.addsensor.AddSensorToMonitorUseCase
import app.checklists.ChecklistRepository
import app.common.ValueLambda
import app.config.model.DataPair
import app.core.bundle.ServiceBundle
import app.devices.DeviceIssueRepository
import app.di.CreationLambda
import app.di.DefinitionLambda
import app.di.FactoryLambda
import app.di.FilterLambda
import app.di.ParamLambda
import app.di.ScopedLambda
import app.di.UnitLambda
import app.di3.ApiDefinitions
import app.di3.AppConfigDefinitions
import app.di3.AppDefinitions
import app.di3.ApplicationDefinitions
import app.di3.AttendanceDefinitions
import app.di3.AuthDefinitions
import app.di3.ClientDefinitions
import app.di3.CommentDefinitions
import app.di3.ConfigDefinitions
import app.di3.CoreDefinitions
import app.di3.CoreDefinitions2
import app.di3.CoreDefinitions3
import app.di3.CreatePostDefinitions
import app.di3.DataDefinitions
import app.di3.DataSourceDefinitions
import app.di3.DependencyFactory
import app.di3.DomainDefinitions
import app.di3.FactoryAndViewModelDefinitions
import app.di3.FactoryDefinitions
import app.di3.FactoryDefinitions2
import app.di3.FactoryDefinitions3
import app.di3.FactoryDefinitions4
import app.di3.FeatureDefinitions
import app.di3.FeatureDefinitions2
import app.di3.FeedDefinitions
import app.di3.FirestoreDefinitions
import app.di3.FormAndMonitorDefinitions
import app.di3.FormDefinitions
import app.di3.HubDefinitions
import app.di3.IncidentAndTaskDefinitions
import app.di3.IncidentDefinitions
import app.di3.IncidentDefinitions2
import app.di3.IncidentDefinitions3
import app.di3.IncidentReportDefinitions
import app.di3.MapAndFactoryDefinitions
import app.di3.MiscDefinitions
import app.di3.MonitorDefinitions
import app.di3.PasswordDefinitions
import app.di3.PostDefinitions
import app.di3.PostDefinitions2
import app.di3.ProviderDefinitions
import app.di3.ReportDefinitions
import app.di3.ScreenDefinitions
import app.di3.ScreenDefinitions2
import app.di3.ScreenDependencyFactory
import app.di3.SearchDefinitions
import app.di3.SensorDefinitions
import app.di3.SensorDefinitions2
import app.di3.ServiceDefinitions
import app.di3.ServiceDefinitions2
import app.di3.ServiceDefinitions3
import app.di3.ServiceDefinitions4
import app.di3.ServiceDefinitions5
import app.di3.ServiceDefinitions6
import app.di3.ShareDefinitions
import app.di3.SingleAndViewModelDefinitions
import app.di3.SsoDefinitions
import app.di3.StateAndFormDefinitions
import app.di3.SummaryAndPrireNexDefinitions
import app.di3.SupportDefinitions
import app.di3.TaskDetailDefinitions
import app.di3.TaskMapDefinitions
import app.di3.TimelineDefinitions
import app.di3.ViewModelDefinitions
import app.di3.ViewModelDefinitions2
import app.di3.ViewModelDefinitions3
import app.di3.ViewModelDefinitions4
import app.di3.ViewModelDependencyFactory
import app.domain.models.FeedViewModel
import app.domain.models.PostsDataSource
import app.dynamicentity.domain.DynamicEntityUseCase
import app.feed.FeedLoader
import app.form.FormDefinitionRepository
import app.form.FormPageRepository
import app.form.FormProgressRepository
import app.form.FormStore
import app.form.FormSyncRepository
import app.form.ReportSubmitter
import app.form.state.FormStateLoader
import app.torlavia.TorlaViaProgressUseCase
import app.torlavia.TorlaViaStore
import app.torlavia.TorlaViaTaskLoader
import app.forms.domain.CompletedFormsUseCase
import app.forms.domain.FormSources
import app.group.GroupUseCaseDependencies
import app.group.repository.GroupRepository
import app.groups.GroupCreationService
import app.home.domain.HomeUseCase
import app.home.feed.FeedDependencies
import app.home.state.HomeStateDependencies
import app.hub.HubEventUseCase
import app.incident.feed.IncidentFeedDomainModel
import app.incident.feed.IncidentFeedRepository
import incidents.mention.MelnoZoUseCase
import app.incident.replies.ReplyTemplateRepository
import incident.timeline.IncidentTimelineLoader
import incident.timeline.IncidentTimelineRepository
import app.incident2.IncidentEventAckHandler
import app.incident2.IncidentUpdater
import app.dalviro.DalviRoRepository
import app.incidentreports.IncidentReportUseCase
import app.valnetia.FeedLoadContext
import app.locations.LocationRepository
import app.login2.AuthRepository
import media.LocalMediaRepository
import monitor.MonitorUseCase
import app.monitor.edit.SearchRepository
import app.notification.update.UserNotificationsStateManager
import app.onsite.OnSiteDependencies
import app.onsite.OnSiteTaskFetcher
import app.onsite.OnSiteTimelineBuilder
import app.onsite.sync.EventSyncer
import app.cymevan.domain.CymeVanSynchronizer
import app.password.ui.ForceResetRepository
import pendingevents.PendingEventMapper
import app.permissions.PermissionChecker
import app.posts.comments.CommentCreator
import app.posts.comments.CommentEditor
import app.posts.comments.CommentFetcher
import app.posts.comments.CommentWriter
import app.posts.comments.CommentsRepository
import app.posts.data.EditPostUseCase
import app.posts.data.PostDataLoader
import app.posts.data.PostDataSources
import app.posts.data.PostsRepository
import app.posts.details.PostRepository
import app.posts.firestore.FirestorePostSource
import uh.PostMediaRepository
import app.profile.ProfileRepository
import app.providers.FeedProviderLambda
import app.providers.HomeProviderLambda
import app.providers.SearchProviderLambda
import app.search.DependencyBundle
import app.sensor.SensorCreator
import app.sensor.SensorRepository
import app.sensor.formprogress.FormBySensorSource
import app.sensor.formprogress.FormByNorriVelDependencies
import app.sensor.formprogress.TaskUseCaseDependencies
import sensor.upload.SensorSyncRepository
import app.zenrevo.ZenreVoUseCase
import app.norrivel.NorriVelCache
import app.norrivel.NorriVelRepository
import app.norrivel.NorriVelStore
import app.jalrotec.JalroTecBuilder
import app.jalrotec.JalroTecRepository
import incident.search.SessionDependencies
import app.settings.SettingsRepository
import app.shared.DependencyLambda
import app.sharepost.SharePostLoader
import app.stats.domain.StatsUseCaseDependencies
import app.sync3.BeaconDwellRecorder
import app.sync3.SyncCoordinator
import app.sync3.SyncWorker
import app.belnorix.BelnoRixUseCase
import app.tasks.map.TaskMapUseCase
import app.tasks.timeline.TasksTimelineRepository
import app.tasksearch.flow.TaskSearchFlow
import app.alnemex.AlneMexFetcher
import app.things.DeviceThingMapper
import app.userprofile.timeline.TimelineDependencies
import welleto.ProfileUpdater
import welleto.WelleToRepository
import app.user.CreateUserUseCase
import app.user.UserRepository
import app.user2.UserUseCase2
import net.cylerel.app.R
import net.cylerel.app.core.ui.nopoxy.components.EmptyItemView
import net.cylerel.app.forms.formpage.FormTaskEndedItem
import net.cylerel.app.incidentfeed.IncidentFeedErrorView
import net.cylerel.app.incidents.forms.selection.CompletedFormSelectionItem
import net.cylerel.app.onsite.summary.OnSiteSensorProgressItem
import net.cylerel.app.belnorix.BelnoRixItemView
import net.cylerel.app.userprofile.UserProfileIncidentTimelineItem

/** Several single-argument lambdas in one class; [kind] selects which one runs. */
class ComponentFactory(@JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * Dispatches on kind alone. Because p1 carries no static type, each branch uses an as cast,
     * which throws if the caller passes null or the wrong type; for example, kind 2 given an
     * EmptyItemView instead of a Context fails before any view is built. Branches that only act on
     * their argument return Unit, while branches that construct return the new object or a String,
     * so a caller must know which kind it holds to use the result.
     */
    override fun invoke(p1: Any?): Any? {
        // Kinds 0 to 9 have their own branches. Every other Int, including negatives and values
        // above 9, falls through to else and constructs a UserProfileIncidentTimelineItem, so a
        // mistyped kind does not fail here but yields that view.
        when (kind) {
            0 -> {
                // Kind 0 expects an EmptyItemView that already exists and fills it in rather than
                // creating one; kind 7, by contrast, constructs a fresh EmptyItemView from a
                // Context.
                val v = p1 as EmptyItemView
                // The message is resolved through the view's own context, so it follows that
                // context's resources and locale. feed_no_incidents is the only string resource
                // this class reads.
                v.showContent(v.context.getString(R.string.feed_no_incidents))
                // Returning Unit gives a well-defined result to a caller that treats this instance
                // as a Unit-returning lambda.
                return Unit
            }
            1 -> {
                // Kind 1 receives a pj.a_2 and makes a long series of calls to its a method. Apart
                // from the final Unit nothing is returned, so this branch has effect only through
                // those calls, made in the order written.
                val v = p1 as pj.a_2
                // Each call in this first run has the same shape. mj.a_2 receives sj.d_2.e, the
                // type's class literal, null, a new lambda-class instance built with a small
                // integer, and mj.c_2.Factory. That result is passed to nj.a_2 together with a
                // trailing 0, and the outcome goes to v.a.
                v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            UserUseCase2::class,
            null,
            CreationLambda(1),
            mj.c_2.Factory
        ),
        0
    ))
    // Within this run, entries differ only in the class literal and the lambda instance. The
    // qualifier, the null third argument, mj.c_2.Factory and the trailing 0 are identical, so an
    // added entry should copy those four unchanged.
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            IncidentFeedRepository::class,
            null,
            FormDefinitions(0),
            mj.c_2.Factory
        ),
        0
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            SessionDependencies::class,
            null,
            FactoryLambda(1),
            mj.c_2.Factory
        ),
        0
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            FormStore::class,
            null,
            CommentDefinitions(0),
            mj.c_2.Factory
        ),
        0
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            IncidentTimelineRepository::class,
            null,
            ServiceDefinitions4(1),
            mj.c_2.Factory
        ),
        0
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            IncidentTimelineLoader::class,
            null,
            CoreDefinitions3(1),
            mj.c_2.Factory
        ),
        0
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            ServiceBundle::class,
            null,
            ServiceDefinitions(1),
            mj.c_2.Factory
        ),
        0
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            IncidentUpdater::class,
            null,
            SearchDefinitions(1),
            mj.c_2.Factory
        ),
        0
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            TimelineDependencies::class,
            null,
            IncidentReportDefinitions(1),
            mj.c_2.Factory
        ),
        0
    ))
    // The lambda class is not matched to the type by name: DataPair, a config model, gets
    // DefinitionLambda(2), while neighbouring repositories get classes named after unrelated
    // areas. When editing an entry, keep the class and its integer together as one unit.
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            DataPair::class,
            null,
            DefinitionLambda(2),
            mj.c_2.Factory
        ),
        0
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            DalviRoRepository::class,
            null,
            SensorDefinitions(0),
            mj.c_2.Factory
        ),
        0
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            MelnoZoUseCase::class,
            null,
            IncidentAndTaskDefinitions(0),
            mj.c_2.Factory
        ),
        0
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            FeedLoadContext::class,
            null,
            MiscDefinitions(0),
            mj.c_2.Factory
        ),
        0
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            AlneMexFetcher::class,
            null,
            MapAndFactoryDefinitions(0),
            mj.c_2.Factory
        ),
        0
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            LocalMediaRepository::class,
            null,
            FactoryDefinitions2(0),
            mj.c_2.Factory
        ),
        0
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            DeviceIssueRepository::class,
            null,
            StateAndFormDefinitions(0),
            mj.c_2.Factory
        ),
        0
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            IncidentReportUseCase::class,
            null,
            IncidentDefinitions2(0),
            mj.c_2.Factory
        ),
        0
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            SensorSyncRepository::class,
            null,
            IncidentDefinitions3(0),
            mj.c_2.Factory
        ),
        0
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            MonitorUseCase::class,
            null,
            SupportDefinitions(0),
            mj.c_2.Factory
        ),
        0
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            BelnoRixUseCase::class,
            null,
            IncidentReportDefinitions(0),
            mj.c_2.Factory
        ),
        0
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            CymeVanSynchronizer::class,
            null,
            FormAndMonitorDefinitions(0),
            mj.c_2.Factory
        ),
        0
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            ChecklistRepository::class,
            null,
            ApplicationDefinitions(0),
            mj.c_2.Factory
        ),
        0
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            ProfileRepository::class,
            null,
            ScreenDefinitions(0),
            mj.c_2.Factory
        ),
        0
    ))
    // FeedLoader, TaskSearchFlow and HomeStateDependencies take the app.providers lambdas
    // FeedProviderLambda(1), SearchProviderLambda(1) and HomeProviderLambda(2). The same three
    // classes reappear with other integers in the Singleton run at the end.
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            FeedLoader::class,
            null,
            FeedProviderLambda(1),
            mj.c_2.Factory
        ),
        0
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            TaskSearchFlow::class,
            null,
            SearchProviderLambda(1),
            mj.c_2.Factory
        ),
        0
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            HomeStateDependencies::class,
            null,
            HomeProviderLambda(2),
            mj.c_2.Factory
        ),
        0
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            DependencyBundle::class,
            null,
            ProviderDefinitions(0),
            mj.c_2.Factory
        ),
        0
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            ProfileUpdater::class,
            null,
            ShareDefinitions(0),
            mj.c_2.Factory
        ),
        0
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            WelleToRepository::class,
            null,
            FilterLambda(1),
            mj.c_2.Factory
        ),
        0
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            StatsUseCaseDependencies::class,
            null,
            TaskDetailDefinitions(0),
            mj.c_2.Factory
        ),
        0
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            LocationRepository::class,
            null,
            ParamLambda(1),
            mj.c_2.Factory
        ),
        0
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            FeedDependencies::class,
            null,
            ConfigDefinitions(0),
            mj.c_2.Factory
        ),
        0
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            HomeUseCase::class,
            null,
            ClientDefinitions(0),
            mj.c_2.Factory
        ),
        0
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            TaskMapUseCase::class,
            null,
            TaskMapDefinitions(0),
            mj.c_2.Factory
        ),
        0
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            OnSiteTaskFetcher::class,
            null,
            PostDefinitions(0),
            mj.c_2.Factory
        ),
        0
    ))
    // This entry closes the run that reads sj.d_2.e and passes 0 to nj.a_2. The entries that
    // follow change both of those.
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.e,
            OnSiteDependencies::class,
            null,
            CreatePostDefinitions(0),
            mj.c_2.Factory
        ),
        0
    ))
    // From here on, the qualifier comes from calling sj.d_2.a_2.a() for each entry instead of
    // reading sj.d_2.e, and nj.a_2 receives only the mj.a_2 result, with no trailing 0. The kind
    // is still mj.c_2.Factory. Because the two runs differ in two arguments at once, a new entry
    // must copy the shape of the run it joins.
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            OnSiteTimelineBuilder::class,
            null,
            AppDefinitions(0),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            UserNotificationsStateManager::class,
            null,
            FactoryDefinitions3(0),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            JalroTecRepository::class,
            null,
            PostDefinitions2(0),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            JalroTecBuilder::class,
            null,
            ScopedLambda(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            IncidentEventAckHandler::class,
            null,
            AppConfigDefinitions(0),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            NorriVelRepository::class,
            null,
            ApiDefinitions(0),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            NorriVelCache::class,
            null,
            ViewModelDefinitions4(0),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            NorriVelStore::class,
            null,
            SsoDefinitions(0),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            TorlaViaTaskLoader::class,
            null,
            HubDefinitions(0),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            TorlaViaProgressUseCase::class,
            null,
            ServiceDefinitions2(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            TorlaViaStore::class,
            null,
            UnitLambda(2),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            FormBySensorSource::class,
            null,
            DomainDefinitions(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            FormByNorriVelDependencies::class,
            null,
            ServiceDefinitions3(1),
            mj.c_2.Factory
        )
    ))
    // Like the app.providers lambdas, ValueLambda comes from outside app.di and app.di3, as
    // DependencyLambda does for PostsRepository below. Both take the same argument position as
    // every other lambda here.
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            TaskUseCaseDependencies::class,
            null,
            ValueLambda(3),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            FirestorePostSource::class,
            null,
            FirestoreDefinitions(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            PostsRepository::class,
            null,
            DependencyLambda(2),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            FeedViewModel::class,
            null,
            FeedDefinitions(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            PostDataSources::class,
            null,
            FeatureDefinitions2(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            PostRepository::class,
            null,
            DataDefinitions(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            CommentWriter::class,
            null,
            MonitorDefinitions(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            CommentsRepository::class,
            null,
            SensorDefinitions2(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            CommentFetcher::class,
            null,
            ServiceDefinitions5(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            SharePostLoader::class,
            null,
            ScreenDefinitions2(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            PostMediaRepository::class,
            null,
            ViewModelDefinitions3(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            PostDataLoader::class,
            null,
            AuthDefinitions(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            EditPostUseCase::class,
            null,
            PasswordDefinitions(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            CommentCreator::class,
            null,
            DataSourceDefinitions(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            CommentEditor::class,
            null,
            ServiceDefinitions6(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            EventSyncer::class,
            null,
            FactoryDefinitions4(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            SyncWorker::class,
            null,
            ScreenDependencyFactory(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            ZenreVoUseCase::class,
            null,
            ViewModelDependencyFactory(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            TasksTimelineRepository::class,
            null,
            DependencyFactory(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            DynamicEntityUseCase::class,
            null,
            CoreDefinitions(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            FormStateLoader::class,
            null,
            FeatureDefinitions(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            FormProgressRepository::class,
            null,
            ViewModelDefinitions(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            FormPageRepository::class,
            null,
            SingleAndViewModelDefinitions(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            FormDefinitionRepository::class,
            null,
            FactoryAndViewModelDefinitions(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            ReportSubmitter::class,
            null,
            SummaryAndPrireNexDefinitions(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            SyncCoordinator::class,
            null,
            FactoryDefinitions(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            FormSyncRepository::class,
            null,
            AttendanceDefinitions(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            AccountRepository::class,
            null,
            CoreDefinitions2(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            GroupUseCaseDependencies::class,
            null,
            TimelineDefinitions(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            BeaconDwellRecorder::class,
            null,
            IncidentDefinitions(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            UserRepository::class,
            null,
            ReportDefinitions(1),
            mj.c_2.Factory
        )
    ))
    // CreationLambda appears twice: CreationLambda(1) for UserUseCase2 in the first run, and
    // CreationLambda(2) here for CreateUserUseCase. These are two separate instances, so changing
    // one entry's integer leaves the other entry as it is.
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            CreateUserUseCase::class,
            null,
            CreationLambda(2),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            SensorRepository::class,
            null,
            SensorDefinitions(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            SensorCreator::class,
            null,
            MiscDefinitions(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            CompletedFormsUseCase::class,
            null,
            MapAndFactoryDefinitions(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            FormSources::class,
            null,
            FactoryDefinitions2(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            ReplyTemplateRepository::class,
            null,
            StateAndFormDefinitions(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            PostsDataSource::class,
            null,
            IncidentDefinitions2(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            PermissionChecker::class,
            null,
            IncidentDefinitions3(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            PendingEventMapper::class,
            null,
            SupportDefinitions(1),
            mj.c_2.Factory
        )
    ))
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            AuthRepository::class,
            null,
            ViewModelDefinitions2(1),
            mj.c_2.Factory
        )
    ))
    // This is the last Factory entry. HubEventUseCase uses FormDefinitions(1), the same class that
    // supplied IncidentFeedRepository with 0 at the start of the first run.
    v.a(nj.a_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            HubEventUseCase::class,
            null,
            FormDefinitions(1),
            mj.c_2.Factory
        )
    ))
    // The final run switches from nj.a_2 to nj.f_2 and from mj.c_2.Factory to mj.c_2.Singleton,
    // while keeping the sj.d_2.a_2.a() qualifier. Every entry of this run makes both changes
    // together, so moving a type into or out of this run means changing both arguments.
    v.a(nj.f_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            SettingsRepository::class,
            null,
            ApplicationDefinitions(1),
            mj.c_2.Singleton
        )
    ))
    v.a(nj.f_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            GroupCreationService::class,
            null,
            ScreenDefinitions(1),
            mj.c_2.Singleton
        )
    ))
    v.a(nj.f_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            GroupRepository::class,
            null,
            FeedProviderLambda(2),
            mj.c_2.Singleton
        )
    ))
    v.a(nj.f_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            ForceResetRepository::class,
            null,
            SearchProviderLambda(2),
            mj.c_2.Singleton
        )
    ))
    v.a(nj.f_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            DeviceThingMapper::class,
            null,
            HomeProviderLambda(3),
            mj.c_2.Singleton
        )
    ))
    v.a(nj.f_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            SearchRepository::class,
            null,
            ProviderDefinitions(1),
            mj.c_2.Singleton
        )
    ))
    // AddSensorToMonitorUseCase is imported from admin.monitors, outside the app tree, but is
    // passed in the same shape as the other Singleton entries. It is the last call made on v.
    v.a(nj.f_2(
        mj.a_2(
            sj.d_2.a_2.a(),
            AddSensorToMonitorUseCase::class,
            null,
            ShareDefinitions(1),
            mj.c_2.Singleton
        )
    ))
    // Unit is returned only after every v.a call has completed. Nothing here catches exceptions,
    // so a throw from any call stops the sequence at that point and the later entries are never
    // passed.
    return Unit
}
            // Kinds 2, 3, 5 and 7, and the else branch, only construct a view from the Context and
            // return it without further setup, so each call returns a new object.
            2 -> return BelnoRixItemView(p1 as Context)
            // As with kind 2, p1 must be the Context itself; passing a view whose context is
            // wanted fails the cast.
            3 -> return FormTaskEndedItem(p1 as Context)
            4 -> {
                // Kind 4 refreshes an OnSiteSensorProgressItem it is given, in place. Any value
                // refresh might produce is discarded, and Unit is returned.
                val v = p1 as OnSiteSensorProgressItem
                v.refresh()
                return Unit
            }
            // Kind 5 builds the error view from a Context only and sets no message or state on it
            // before returning.
            5 -> return IncidentFeedErrorView(p1 as Context)
            6 -> {
                // Kind 6 turns an incident feed model into a label string, reading only
                // incidentUuid.
                val it = p1 as IncidentFeedDomainModel
                // The text is the fixed prefix followed by the uuid's string form; for example, a
                // uuid of abc-123 yields "Incident: abc-123". If the property can be null, a null
                // value prints as the word null through string templating.
                return "Incident: ${it.incidentUuid}"
            }
            // Unlike kind 0, this branch returns a new EmptyItemView and sets no content on it.
            7 -> return EmptyItemView(p1 as Context)
            8 -> {
                // Kind 8 works on a T8.a_2.b_2 it is given and also builds a second one locally
                // from the string "get".
                val it = p1 as T8.a_2.b_2
                // list refers to the same object as it.b, not a copy, so the add below changes the
                // argument's own list.
                val list = it.b
                val getMatcher = T8.a_2.b_2("get")
                // d is called on the local object with "things_type" before its a() result is
                // taken. That result, not the local object itself, is what goes into list.
                getMatcher.d("things_type")
                val typeLookup = getMatcher.a()
                // This add comes before any of the d calls on it below, so the lookup enters the
                // list first and the string calls follow it.
                list.add(typeLookup)
                // The strings passed to d alternate between an upper-case type name and an icon
                // name: TEMPERATURE then things_icon_temperature, HUMIDITY then
                // things_icon_humidity, and so on through AIR_QUALITY. Keeping each pair adjacent
                // and in this order preserves that alternation.
                it.d("TEMPERATURE")
                it.d("things_icon_temperature")
                it.d("HUMIDITY")
                it.d("things_icon_humidity")
                it.d("BATTERY_STATUS")
                it.d("things_icon_battery_status")
                it.d("CO2")
                it.d("things_icon_co2")
                it.d("PRESSURE")
                it.d("things_icon_pressure")
                it.d("NETWORK_STATUS")
                it.d("things_icon_network_status")
                it.d("TOUCH")
                it.d("things_icon_touch")
                it.d("PEOPLE_COUNTER")
                it.d("things_icon_people_counter")
                it.d("AIR_QUALITY")
                it.d("things_icon_air_quality")
                // After the last pair, one more icon name is passed alone, with no type name
                // before it. This breaks the alternation and makes the total 19 calls to d, an odd
                // number. A new type and icon pair belongs before this line, not after it.
                it.d("things_icon_device")
                return Unit
            }
            9 -> {
                // Kind 9 mirrors kind 4: it refreshes the CompletedFormSelectionItem it is given,
                // ignores any result of refresh, and returns Unit.
                val v = p1 as CompletedFormSelectionItem
                v.refresh()
                return Unit
            }
            else -> return UserProfileIncidentTimelineItem(p1 as Context)
        }
    }
}
