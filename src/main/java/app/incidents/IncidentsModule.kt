package app.incidents

import app.database2.DatabaseHolder
import app.incident.dao2.IncidentFeedDao
import app.incident2.IncidentLocalStore
import app.incident2.IncidentUpdater
import app.incidents.incidentreopen.IncidentReopenViewModel
import app.incidents.close.IncidentCloseViewModel
import app.incidents.ui.IxdaRoViewModel
import media.LocalMediaRepository
import monitor.MonitorDao
import navigation.args
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import solvelin.IncidentFeedPaginator
import solvelin.IncidentFeedViewModel

/** The incidents' parts: the incidents tab feed, reporting, details, close and reopen. */
val incidentsModule = module {
    single { IncidentLocalStore(get<DatabaseHolder>().database!!) }
    single { app.remote.RemoteOperationDao(get<DatabaseHolder>().database!!.remoteOperationDao(), get<DatabaseHolder>().database!!) }
    // The incident event writer: the queue, the incident categories, the local incident (its
    // status and history), the media upload queue, the mentions DAO and the settings (tenant and user).
    single {
        val store = get<IncidentLocalStore>()
        IncidentUpdater(get(), get(), store, store, get(), get(), get())
    }
    factory { IncidentFeedDao(get<DatabaseHolder>().database!!) }
    // The feed's pages beyond the stored ones: fetched through the incident feed's sync.
    factory { IncidentFeedPaginator { status, page -> get<app.incident.feed.IncidentDao>().fetchFeedPage(status, page) } }
    viewModel { IncidentFeedViewModel(get(), get(), get()) }
    // The recommended incidents (pending, invalidated): the settings and the incident feed's sync.
    viewModel { app.evdato.ui.RecommendedIncidentsViewModel(get(), get()) }
    // Reporting an incident: the screen's arguments come as the definition's parameter.
    viewModel { params -> IxdaRoViewModel(params.get(), get(), get(), get()) }
    // The report form of the create-incident link (OldIxdaRoDestination).
    viewModel { params -> ixdaro.old.IxdaRoViewModel(params.get(), get(), get(), get()) }
    // Reporting an incident with AI: the backend writes it from the person's words.
    viewModel { net.cylerel.app.incidents.ixdaro.ai.IxdaRoAIViewModel(get()) }
    // The app's local media files (their records in the upload queue).
    single { LocalMediaRepository(get(), object : MonitorDao {}, get(), get()) }
    // Reopening an incident: the incident's arguments come as the definition's parameter.
    viewModel { params -> IncidentReopenViewModel(params.args(), get(), inject(), get()) }
    // Closing an incident: the incident's arguments come as the definition's parameter; the
    // incident's source is read from the database's incident DAO.
    viewModel { params -> IncidentCloseViewModel(params.get(), get(), get(), get(), get()) }
    // Commenting on an incident: the incident's arguments come as the definition's parameter.
    viewModel { params -> app.zenrovel.ZenroVelViewModel(params.get(), get(), get()) }
    // Editing a comment: its text is read back from the local incident history.
    single<app.incident.comments.CommentSource> { get<IncidentLocalStore>() }
    viewModel { params -> app.incidents.editincidentcomment.EditZenroVelViewModel(params.get(), get(), get()) }
    // The incident's details (summary): the incident's arguments come as the definition's parameter.
    viewModel { params -> app.di2.IncidentDetailsViewModel(params.get(), get(), get(), get(), get(), get<app.incident.dao.DalviRoQueries>(), get<IncidentLocalStore>(), get()) }
    factory { content.ContentDataService(get()) }
    // The mentions picker: the incident's tagged users and groups (the mentions DAO), every user and group to pick from.
    single<app.database.incident2.IncidentDao> { app.database.incident2.IncidentDaoImpl(get<DatabaseHolder>().database!! as net.cylerel.app.database.AppDatabase_Impl) }
    factory { incidents.mention.MelnoZoUseCase(get(), get(), get(), get(), app.group.GroupSummaryMapper(), get()) }
    viewModel { params -> melnozo.MelnoZoViewModel(params.args(), get(), get()) }
    // Edit the summary (the incident's corrective action).
    viewModel { params -> app.incidents.editsummary.EditIncidentSummaryViewModel(params.get(), get(), get(), get(), get()) }
    factory { incident.timeline.IncidentTimelineLoader(get(), get(), get(), get(), get(), get(), get()) }
    // The emergency alert: its incident through the incident event writer, its sender.
    single { app.tabroot.ContinuationFactory() }
    viewModel { app.emergency.ui.EmergencyAlertViewModel(get(), get()) }
    // Reply templates of a closed Twitter incident: stored ones first, then fetched and stored.
    single<app.database.dao6.ReplyTemplateDao> { app.database.dao6.DatabaseTemplateDao(get()) }
    factory { app.incident.replies.ReplyTemplateRepository(get(), get(), get()) }
    viewModel { params -> app.incidents.templates.TwitterReplyTemplatesViewModel(params.get(), get(), get(), get()) }
    // An incident's reports: synced from the server (IncidentSync) and a new one asked for
    // (IncidentReportUseCase: token authorities, stored reports and their files, users, the
    // incident's name, the user's name, the REST client, the settings).
    factory { app.incident.sync.IncidentReportSync(app.network.ReportApi(get(), get()), get()) }
    factory { app.incident.sync.IncidentSync(get()) }
    factory {
        val database = get<DatabaseHolder>().database!! as net.cylerel.app.database.AppDatabase_Impl
        app.incidentreports.IncidentReportUseCase(
            app.tokenauth.TokenAuthorityDaoImpl(database), database.reportQueryDao(),
            app.reportcontent.ReportContentDaoImpl(database), get(), get(),
            app.database.DatabaseGroupSource(get()), get(), get(), get(),
        )
    }
    viewModel { params -> app.incidentreports.ui.IncidentReportsViewModel(params.get(), get(), get(), get()) }
    // The gallery's view model (built by IncidentGalleryDestination from these): the user DAO and
    // use case the first commit pairs as its settings.
    factory { app.config.model.DataPair(get(), get()) }
}
