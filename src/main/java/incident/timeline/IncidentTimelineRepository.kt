/*
 * Builds an incident summary for display from the incident row, its content, forms and locations
 * in IncidentDao, plus the user's permission codes. observeSyncStatus is the entry point. It
 * checks once whether the incident is synced, then combines a sync-result flow, the authority list
 * and the observed incident row. On every emission it rebuilds the whole summary through
 * loadIncident, which fans out to mapContentItems, loadComments and loadLocations, so each update
 * repeats all those DAO reads. loadAssignee and observeRecommendationPermissions are separate
 * queries, independent of the summary flow.
 */
package incident.timeline

import app.postsync.PostRepository
import app.postsync.SyncResult
import app.config.model.ContentItemModel
import app.core.translation.TranslationManager
import app.featureflags.AnalyticsDefaults
import app.featureflags.RuntimeBehaviour
import app.incident3.IncidentDao
import app.incident3.IncidentSummaryQueryModel
import app.sync3.ContentDomainModelFactory
import app.tokenauth.AuthorityItem
import app.tokenauth.TokenAuthorityDao
import app.user2.UserUseCase2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import net.cylerel.app.core.enums.SyncOperationStatus
import net.cylerel.app.core.enums.WeatherStatus
import net.cylerel.app.core.enums.configuration.permission.PermissionCode
import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.enums.incident.IncidentSource
import app.contentdata.ContentDataService
import zc.l_2

internal class IncidentTimelineRepository(
    private val remoteSource: IncidentDao,
    private val userRepository: UserUseCase2,
    private val permissionChecker: TokenAuthorityDao,
    private val timelineDataSource: ContentDataService,
    private val featureFlags: RuntimeBehaviour,
    private  val syncRepository: PostRepository,
    private val imageRepository: TranslationManager
) {
    /**
     * Turns one observed incident row plus the current authority list into an Outcome, and runs
     * again for each emission of the combined flow in observeSyncStatus.
     */
    private suspend fun loadIncident(incidentId: String, incident:IncidentSummaryQueryModel?, permissions: List<AuthorityItem>) : Outcome {

        // With a null row, no further lookups run and only Outcome.FolderState carrying the id is
        // returned.
        if(incident == null)
        {
            return Outcome.FolderState(incidentId)
        }


        // Source metadata is loaded first because it feeds both the description text and the
        // sourceMetadata field of the result.
        val sourceMetadata=timelineDataSource.loadSourceMetadata(incidentId)


        val summaryContent = timelineDataSource.buildContentText(incident.name, sourceMetadata)

        // Translate the summary text

        val translatedVersion = imageRepository.translate(summaryContent)


        val incidentUid = incident.serverId
        // A missing weather icon falls back to WeatherStatus.NONE instead of staying null.
        val weatherIcon = incident.weatherIcon ?: WeatherStatus.NONE
        // The twitter and hub flags are derived from the incident source, so for any other source
        // both are false.
        val createdByUser = userRepository.getUser(incident.userId, twitter = incident.source == IncidentSource.TWITTER, hub = incident.source == IncidentSource.HUB)

        val contentItems =mapContentItems(incidentId)
        val mappedForms = loadComments(incidentId)
        val mappedLocations = loadLocations(incidentId)

        // Each flag is true when any authority item has the matching code, so an empty permission
        // list makes every flag false.
        val shareReportPermission = permissions.any { it.code == PermissionCode.PERMISSION_SMARTPHONE_INCIDENT_CAPTURE_SHARE_REPORT }
        val closeReportPermission = permissions.any { it.code == PermissionCode.PERMISSION_SMARTPHONE_INCIDENT_CAPTURE_CLOSE }
        val reopenReportPermission = permissions.any { it.code == PermissionCode.PERMISSION_SMARTPHONE_INCIDENT_CAPTURE_REOPEN }
        val editIncidentPermission = permissions.any { it.code == PermissionCode.PERMISSION_SMARTPHONE_INCIDENT_CAPTURE_EDIT }
        val attachFormsPermission = permissions.any  { it.code == PermissionCode.PERMISSION_SMARTPHONE_INCIDENT_CAPTURE_FORM_ATTACH }
        val viewFormsPermission = permissions.any  { it.code == PermissionCode.PERMISSION_SMARTPHONE_INCIDENT_CAPTURE_FORM_VIEW }

        // Read and read-write are checked as separate codes, so holding only read-write leaves
        // canViewRecommendation false.
        val readRecommendationsPermission = permissions.any  { it.code == PermissionCode.PERMISSION_INCIDENT_CAPTURE_RECOMMENDATION_READ }
        val writeRecommendationsPermission = permissions.any  { it.code == PermissionCode.PERMISSION_INCIDENT_CAPTURE_RECOMMENDATION_READ_WRITE }


        return IncidentSummary(
            uuid = incidentId,
            description = translatedVersion,
            uid = incidentUid,
            priority = incident.priority,
            weatherIcon = weatherIcon,
            weather = incident.temperature,
            status = incident.status,
            createdDate = incident.createdDate,
            createdByUser = createdByUser,
            contentItems = contentItems,
            comments = mappedForms,
            locations = mappedLocations,
            sourceMetadata = sourceMetadata,
            lastClosedDate = incident.lastClosedDate,
            lastOpenedDate = incident.lastOpenedDate,
            lastInvalidatedDate = incident.lastInvalidatedDate,
            firstOpenedDate = incident.firstOpenedDate,
            source = incident.source,
            canShare = shareReportPermission,
            canClose = closeReportPermission,
            canReopen = reopenReportPermission,
            canEdit = editIncidentPermission,
            canViewForm = viewFormsPermission,
            canAttachForm = attachFormsPermission,
            canViewRecommendation = readRecommendationsPermission,
            canWriteRecommendation = writeRecommendationsPermission
        )
    }

    private suspend fun mapContentItems(incidentId:String):List<ContentItemModel>
    {
        // Rows are grouped by historyContentUuid, and groupBy keeps groups in the order their
        // first row appears; within a group only the first ORIGINAL and first PREVIEW row are
        // used.
        return remoteSource.getAllIncidentContent(incidentId).groupBy{it.historyContentUuid}.values.mapNotNull {group ->

            val original = group.firstOrNull { it.contentItemType == ContentItemType.ORIGINAL }
            val preview = group.firstOrNull { it.contentItemType == ContentItemType.PREVIEW }

            // Attempt to create domain content item from the available data

            val content = ContentDomainModelFactory.create(
                previewId = preview?.url,
                previewMimeType = preview?.mimeType,
                previewStatus = preview?.contentStatus,
                mediaId = original?.url,
                mimeType = original?.mimeType,
                status = original?.contentStatus,
                captureDate = original?.captured
            )

            // A group without an ORIGINAL row is dropped by mapNotNull even though content was
            // already built. For example, a group holding only a PREVIEW row yields nothing. The
            // user is looked up from the original row.
            return@mapNotNull original?.let {
                ContentItemModel(
                    content = content,
                    user = userRepository.getUser(
                        uuid = original.userId,
                        twitter = original.source == IncidentSource.TWITTER,
                        hub = original.source == IncidentSource.HUB
                    ),
                    historyUuid = original.historyContentUuid
                )
            }
        }
    }

    /**
     * Maps each form report one to one into an IncidentFormItem, using the monitor name as the
     * item name; an incident with no forms gives an empty list.
     */
    private suspend fun loadComments(incidentId:String):List<IncidentFormItem>
    {
        return  remoteSource.getAllIncidentForms(incidentId)
            .map { formReport ->

                val name = formReport.monitorName
                val formName = formReport.formName
                val reportCompletedDate = formReport.completionDate
                val reportUuid = formReport.formReportId
                val eventUuid = formReport.eventUuid

                val user = formReport.completedByUser


                return@map IncidentFormItem(
                    reportUuid = reportUuid,
                    name = name,
                    formName = formName,
                    eventUuid = eventUuid,
                    completedByUser = user,
                    completedDate = reportCompletedDate
                )

            }
    }

    /**
     * Null coordinates become 0.0, so a location missing its latitude is reported at latitude 0.0
     * instead of being skipped.
     */
    private suspend   fun loadLocations(incidentId:String):List<IncidentSummaryLocation>
    {
        return remoteSource
            .getAllIncidentLocations(incidentId)
            .map {
                IncidentSummaryLocation(
                    uid = it.uuid,
                    latitude = it.latitude ?:0.0,
                    longitude = it.longitude ?: 0.0,
                    mapFloorId = it.mapFloorId
                )
            }
    }


     /**
      * Emits a fresh Outcome whenever the sync step, the authority names or the incident row
      * emits. Nothing is emitted until all three have emitted at least once.
      */
     suspend fun observeSyncStatus(incidentId:String) : Flow<Outcome>
     {

         // The synced check runs only once per call, so a later change in sync state does not
         // switch branches.
         val isSynced=  remoteSource.isIncidentSynced(incidentId)


           return combine(

               flow =  when(isSynced)
               {
                   // When already synced, syncRepository.sync is not called, and a SUCCESS
                   // SyncResult with a null first field is passed to l_2 instead.
                   true  ->  l_2(SyncResult(null, SyncOperationStatus.SUCCESS))
                   false ->  syncRepository.sync(incidentId)
               },
               flow2 =   permissionChecker.observeAuthorityNames(),
               flow3=    remoteSource.observeIncident(incidentId),
               transform=    { syncResult, permissions, incidentItem: IncidentSummaryQueryModel? ->
                   loadIncident(
                       incidentId,
                       incidentItem,
                       permissions
                   )
               }
           )
      }

    /**
     * Returns null when the DAO has no latest corrective action; otherwise copies its uuid, its
     * text as details, and its aiGenerated flag.
     */
    suspend fun loadAssignee(incidentId: String):CorrectiveActionItem? {

           return remoteSource
               .getLatestCorrectiveAction(incidentId)
               ?.let {
                   CorrectiveActionItem(
                       uuid = it.uuid,
                       details = it.text,
                       aiGenerated = it.aiGenerated
                   )
               }

    }

    /**
     * Emits true only while the recommendations feature flag is on and both the read and
     * read-write codes are held. Any one false gives false, and it re-emits whenever any of the
     * three changes.
     */
    fun observeRecommendationPermissions() = combine(
        flow = featureFlags.observeFeature(AnalyticsDefaults.recommendationsFeature),
        flow2 = permissionChecker.observeAuthority(PermissionCode.PERMISSION_INCIDENT_CAPTURE_RECOMMENDATION_READ),
        flow3 = permissionChecker.observeAuthority(PermissionCode.PERMISSION_INCIDENT_CAPTURE_RECOMMENDATION_READ_WRITE)
    ) { recommendations, canView, canWrite ->
           recommendations && canView && canWrite
    }
}
