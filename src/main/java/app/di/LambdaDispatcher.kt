/*
 * Implements one function object of type Function1 whose behaviour is set by an integer fixed at
 * construction. Each invoke call casts its single argument to the type that branch expects, then
 * returns a new view item, a Boolean, a String or Unit. The largest branch takes a module object
 * and feeds it one definition per view-model class in a fixed order. No state is kept between
 * calls apart from id. Any id without its own branch falls through to a profile-header bind.
 */
package app.di

import android.content.Context
import net.cylerel.app.account.AccountButtonGridItem
import net.cylerel.app.core.ui.nopoxy.components.EmptyItemView
import net.cylerel.app.userprofile.UserProfileHeaderItem

// One shared lambda body; the id picks the branch to run.
class LambdaDispatcher(
  val id: Int,
) :
  Function1<Any?, Any?> {
  /**
   * The result depends only on id and p1. Every branch returns directly, so at most one branch
   * runs per call. An argument of the wrong type makes the cast in that branch throw before any
   * work is done. A null argument also throws in every branch except 7, and except 6 if title is
   * null.
   */
  override fun invoke(p1: Any?): Any? {
    // The when has no else branch. Negative ids and ids above 7 skip it entirely and reach the
    // UserProfileHeaderItem cast below instead of failing here.
    when (id) {
      0 -> {
        // p1 must be a G1.B_2. Whatever the call yields is discarded, and the branch returns Unit,
        // so callers only see the side effect.
        G1.y_2.l(p1 as G1.B_2)
        return Unit
      }
      // A new AccountButtonGridItem is built on every call with p1 as its Context. Nothing is
      // cached, so two calls give two distinct items.
      1 -> return AccountButtonGridItem(p1 as Context)
      // A new EmptyItemView is built from p1 as a Context. Branches 4 and 5 return exactly the
      // same thing.
      2 -> return EmptyItemView(p1 as Context)
      3 -> {
        // Registers every factory definition of this module.
        val module = p1 as pj.a_2
        // The same kind value is passed to every entry in this branch, so no entry is registered
        // under a different kind.
        val kind = mj.c_2.Factory
        // This qualifier is read once and shared by the first 37 entries, up to and including
        // FormUiViewModel. The 64 entries after that call sj.d_2.a_2.a() again for each entry
        // instead.
        val rootQualifier = sj.d_2.e
        // Each entry has the same shape: the qualifier, the view-model class, null, a definitions
        // object and kind, wrapped by nj.a_2. Entries are added in source order, so if any
        // constructor or call throws, every later entry in the list is skipped.
        module.a(nj.a_2(mj.a_2(rootQualifier, app.search.ui.SearchViewModel::class, null,
            app.di3.SearchDefinitions(2), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, app.feed3.IncidentFeedViewModel::class, null,
            definitions.IncidentFeedDefinitions(2), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, app.home.HomeViewModel::class, null,
            definitions.HomeDefinitions(2), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, tabroot.TabRootViewModel::class, null,
            definitions.TabRootDefinitions(2), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, app.posts.ui.PostsViewModel::class, null,
            definitions.PostsDefinitions(2), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, task.FeedPresenter::class, null,
            definitions.FeedPresenterDefinitions(3), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, emergency.EmergencyViewModel::class, null,
            definitions.EmergencyDefinitions(3), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, groups.GroupsViewModel::class, null,
            definitions.GroupsDefinitions(3), kind), 0))
        // SensorSearchViewModel is paired with IncidentFeedDefinitions(3), while
        // IncidentFeedViewModel above gets IncidentFeedDefinitions(2). The same class therefore
        // appears with different integer arguments.
        module.a(nj.a_2(mj.a_2(rootQualifier, sensorsearch.SensorSearchViewModel::class, null,
            definitions.IncidentFeedDefinitions(3), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, dispatch.DispatchViewModel::class, null,
            definitions.DispatchDefinitions(3), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, app.incidents.ui3.UserSearchViewModel::class, null,
            definitions.UserSearchDefinitions(2), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, feed.FeedViewModel::class, null,
            app.di3.FeedDefinitions(2), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, app.onsite.summary.OnSiteSummaryViewModel::class, null,
            definitions.OnSiteSummaryDefinitions(2), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, onsite.attendance.OnSiteAttendanceViewModel::class, null,
            definitions.OnSiteAttendanceDefinitions(2), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, incidentslist.IncidentsListViewModel::class, null,
            definitions.IncidentsListDefinitions(2), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, reports.ReportsViewModel::class, null,
            definitions.ReportsDefinitions(2), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, reports.ReportDetailViewModel::class, null,
            definitions.ReportDetailDefinitions(2), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, app.incidents.templates.TwitterReplyTemplatesViewModel::class, null,
            definitions.ReplyTemplatesDefinitions(2), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, incidentreopen.IncidentReopenViewModel::class, null,
            definitions.IncidentReopenDefinitions(2), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, melnozo.MelnoZoViewModel::class, null,
            MelnoZoDefinitions(3), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, ixdaro.IxdaRoViewModel::class, null,
            definitions.IxdaRoDefinitions(2), kind), 0))
        // Unlike most definition classes here, OldIxdaRoDefinitions takes a second argument, a
        // byte 0. The same form appears for TaskComments, Stats, Admin and DependencyDefinitions.
        module.a(nj.a_2(mj.a_2(rootQualifier, incidentcreateold.OldIxdaRoViewModel::class, null,
            definitions.OldIxdaRoDefinitions(2, 0.toByte()), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, incidentdetail.IncidentDetailViewModel::class, null,
            definitions.IncidentDetailDefinitions(2), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, app.zenrovel.ZenroVelViewModel::class, null,
            definitions.ZenroVelDefinitions(2), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, lornetix.IncidentCloseMediaViewModel::class, null,
            definitions.LorneTixDefinitions(2), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, incidentclose.IncidentCloseScreenViewModel::class, null,
            definitions.IncidentCloseDefinitions(2), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, app.incidents.editsummary.EditIncidentSummaryViewModel::class, null,
            definitions.EditSummaryDefinitions(2), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, app.incidentreports.ui.IncidentReportsViewModel::class, null,
            definitions.IncidentReportsDefinitions(2), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, app.forms.formpages.FormPagesViewModel::class, null,
            definitions.FormPagesDefinitions(2), kind), 0))
        // FormPageViewModel uses DispatchDefinitions(2), and DispatchViewModel above uses
        // DispatchDefinitions(3). Changing either integer changes which entry gets which argument.
        module.a(nj.a_2(mj.a_2(rootQualifier, app.contentlist.FormPageViewModel::class, null,
            definitions.DispatchDefinitions(2), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, app.prilelin.ui.PrileLinViewModel::class, null,
            definitions.PrileLinDefinitions(2), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, garvazo.CreateCommentViewModel::class, null,
            create.CreateDefinitions(3), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, app.comment.ui.CreateSensorCommentViewModel::class, null,
            create.CreateSensorDefinitions(4), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, app.posts.reactions.PostUserReactionViewModel::class, null,
            definitions.ReactionDefinitions(2), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, app.feed.SharePostViewModel::class, null,
            definitions.SharePostDefinitions(2), kind), 0))
        module.a(nj.a_2(mj.a_2(rootQualifier, binding.WidgetBindingViewModel::class, null,
            WidgetBindingDefinitions(3), kind), 0))
        // From this entry on, nj.a_2 receives only the wrapped object, without the trailing 0 that
        // every entry above passes.
        module.a(nj.a_2(mj.a_2(rootQualifier, forms.FormUiViewModel::class, null,
            FormUiDefinitions(3), kind)))
        // The qualifier is produced by a fresh sj.d_2.a_2.a() call for this and each following
        // entry, rather than by the rootQualifier value read earlier.
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), taskdetail.TaskDetailViewModel::class, null,
            app.di3.TaskDetailDefinitions(2), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), taskdetails.TaskDetailsViewModel::class, null,
            TaskDetailsDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), archive.ArchiveViewModel::class, null,
            ArchiveDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), location.LocationViewModel::class, null,
            definitions.LocationDefinitions(2), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), postdetail.PostDetailViewModel::class, null,
            definitions.PostDetailDefinitions(2), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), app.posts.createpost.CreatePostViewModel::class, null,
            app.di3.CreatePostDefinitions(2), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), app.tasks.comments.TaskCommentsViewModel::class, null,
            definitions.TaskCommentsDefinitions(2, 0.toByte()), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), app.feature.comments.CommentsViewModel::class, null,
            definitions.CommentsDefinitions(2), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), work.WorkViewModel::class, null,
            definitions.WorkDefinitions(2), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), taskitem.TaskViewModel::class, null,
            definitions.TaskDefinitions(2), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), app.ui.feature.EditCommentViewModel::class, null,
            EditCommentDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), editsensorcomment.EditSensorCommentViewModel::class, null,
            definitions.EditSensorCommentDefinitions(2), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), allreports.AllReportsViewModel::class, null,
            definitions.AllReportsDefinitions(2), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), sync.SyncViewModel::class, null,
            definitions.SyncDefinitions(2), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), data.DataViewModel::class, null,
            app.di3.DataDefinitions(2), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), app.beacon.create.BeaconEditViewModel::class, null,
            definitions.BeaconEditDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), app.beacon.create.EditBeaconViewModel::class, null,
            definitions.EditBeaconDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), beacon.BeaconCreateViewModel::class, null,
            BeaconCreateDefinitions(4), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), app.beacon.create.EditTagViewModel::class, null,
            definitions.EditTagDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), admin.detail.CreateUserViewModel::class, null,
            definitions.CreateUserDefinitions(3), kind)))
        // EditUserViewModel gets AdminDefinitions with 5 and a byte 0. This is the only entry here
        // whose integer argument is 5.
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), admin.detail.EditUserViewModel::class, null,
            admin.AdminDefinitions(5, 0.toByte()), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), app.containerselector.ui.ContainerSelectorViewModel::class, null,
            definitions.ContainerSelectorDefinitions(3), kind)))
        // CreateTaskCommentViewModel is paired with a definitions class from a different package,
        // app.devicestate.ui, taking 4 and a byte 0.
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), app.tasks.comment.CreateTaskCommentViewModel::class, null,
            app.devicestate.ui.DependencyDefinitions(4, 0.toByte()), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), net.cylerel.app.maps.PinSelectionViewModel::class, null,
            definitions.PinSelectionDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), app.group.ui.CreateGroupViewModel::class, null,
            definitions.CreateGroupDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), editgroup.EditGroupViewModel::class, null,
            app.di3.EditGroupDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), app.monitor.edit.EditMonitorViewModel::class, null,
            definitions.EditMonitorDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), admin.monitors.addsensor.AddSensorToMonitorViewModel::class, null,
            definitions.AddSensorDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), camerasettings.CameraSettingsViewModel::class, null,
            definitions.CameraSettingsDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), app.settings.SettingsViewModel::class, null,
            definitions.SettingsDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), app.login.ItemDetails::class, null,
            definitions.ItemDetailsDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), app.login.forgotpin.ForgotPinViewModel2::class, null,
            definitions.ForgotPin2Definitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), app.login.forgotpin.ForgotPinViewModel::class, null,
            definitions.ForgotPinDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), lambdas.LambdaViewModel::class, null,
            definitions.LambdaViewModelDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), datasync.DataSyncViewModel::class, null,
            app.di3.DataSyncDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), app.password.ui.ForceResetViewModel::class, null,
            app.di3.ForceResetDefinitions(2), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), app.ui.sync.DeviceIssueViewModel::class, null,
            definitions.DeviceIssueDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), photo.PhotoViewModel::class, null,
            definitions.PhotoDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), app.tasks.TasksFilterViewModel::class, null,
            definitions.TasksFilterDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), stats.StatsViewModel::class, null,
            definitions.StatsDefinitions(3, 0.toByte()), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), app.feed.ui2.TimelineViewModel::class, null,
            app.di3.TimelineDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), timelinedetail.TimelineDetailViewModel::class, null,
            definitions.TimelineDetailDefinitions(3), kind)))
        // SearchDefinitions appears again, now with 3; the first entry paired it with 2 for
        // SearchViewModel. The same happens for FeedDefinitions, UserSearchDefinitions and several
        // others below.
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), app.profile.content.UserProfileViewModel::class, null,
            app.di3.SearchDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), camera.CameraViewModel::class, null,
            definitions.UserSearchDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), app.incidents.gallery.IncidentGalleryViewModel::class, null,
            app.di3.FeedDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), prirenex.PrireNexViewModel::class, null,
            definitions.OnSiteSummaryDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), paging.PagingViewModel::class, null,
            definitions.PagingDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), app.cymevan.ActivityMonitorLambda::class, null,
            definitions.OnSiteAttendanceDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), incidentfeedlist.IncidentFeedListViewModel::class, null,
            definitions.IncidentsListDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), app.evdato.ui.RecommendedIncidentsViewModel::class, null,
            definitions.ReportDetailDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), devicestate.DeviceStateViewModel::class, null,
            definitions.ReplyTemplatesDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), incidentscreens.IncidentScreenViewModel::class, null,
            definitions.IncidentReopenDefinitions(3), kind)))
        // MelnoZoDefinitions is used with 4 here and with 3 for MelnoZoViewModel. Reordering these
        // arguments would swap what each view model receives.
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), dalviro.DalviRoViewModel::class, null,
            MelnoZoDefinitions(4), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), detail.DetailViewModel::class, null,
            definitions.IxdaRoDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), telvelia.TelveLiaViewModel::class, null,
            definitions.OldIxdaRoDefinitions(3, 0.toByte()), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), net.cylerel.app.things.map.ThingsMapViewModel::class, null,
            definitions.ThingsMapDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), events.EventsViewModel::class, null,
            definitions.EventsDefinitions(2), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), app.device.ui.DevicesViewModel::class, null,
            definitions.IncidentDetailDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), forecast.ForecastViewModel::class, null,
            definitions.LorneTixDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), app.webview.WebViewViewModel::class, null,
            definitions.IncidentCloseDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), server.ServerViewModel::class, null,
            definitions.EditSummaryDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), app.guide.UserGuideViewModel::class, null,
            definitions.IncidentReportsDefinitions(3), kind)))
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), app.incidents.editincidentcomment.EditZenroVelViewModel::class, null,
            definitions.FormPagesDefinitions(3), kind)))
        // SmartTasksMapViewModel closes the list with GroupsDefinitions(2), which is the same
        // class that GroupsViewModel uses with 3.
        module.a(nj.a_2(mj.a_2(sj.d_2.a_2.a(), app.tasks.ui.SmartTasksMapViewModel::class, null,
            definitions.GroupsDefinitions(2), kind)))
        // The module is only changed through the calls above. The branch returns Unit, so callers
        // get nothing back about how many entries were added.
        return Unit
      }
      // Same result as branch 2: a fresh EmptyItemView built from p1 cast to Context.
      4 -> return EmptyItemView(p1 as Context)
      // Also identical to branches 2 and 4, so ids 2, 4 and 5 can be swapped without changing
      // behaviour.
      5 -> return EmptyItemView(p1 as Context)
      // The result puts monitorId, title and endDate.getTime() after a fixed prefix, separated by
      // single spaces. For example, monitorId 12, title "Gate" and getTime() 1700 give "Online
      // BelnoRixSearchItem 12 Gate 1700". p1 must be a BelnoRixDomainModel or the first cast
      // throws. A null title is written as the text null.
      6 -> return "Online BelnoRixSearchItem " + (p1 as app.belnorix.BelnoRixDomainModel).monitorId +
          " " + (p1 as app.belnorix.BelnoRixDomainModel).title +
          " " + (p1 as app.belnorix.BelnoRixDomainModel).endDate.getTime()
      // Returns a Boolean, not Unit: true only when p1 is null. For example, invoke(null) gives
      // true, and invoke of an empty string gives false.
      7 -> return p1 == null
    }
    (p1 as UserProfileHeaderItem).bind()
    // Whatever bind() produces is dropped, and the caller always receives Unit from this path.
    return Unit
  }
}
