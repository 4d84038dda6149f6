/*
 * Assembles an EventApiModel for upload. Callers set ids and type, describe each form page with a
 * PageBuilder whose applyWidgetStates turns widget states into values, media, scans and local file
 * models, pass the pages to setFormReport, and finally call build. setFormReport copies each page
 * into the report and gathers the pages' local files and incident values into the builder's own
 * lists. build needs a non-negative userId and attaches the latest tracked location when there is
 * one.
 */
package app.incident2

import java.util.UUID
import app.form.ComposeState
import app.location.LocationTracker
import java.util.Date
import net.cylerel.app.core.enums.EventType
import net.cylerel.app.core.enums.configuration.form.FormWidgetType
import net.cylerel.app.core.enums.event.EventFormStatus
import net.cylerel.app.core.network.model.event.EventApiModel
import net.cylerel.app.core.network.model.event.EventFormMediaApiModel
import net.cylerel.app.core.network.model.event.EventFormPageApiModel
import net.cylerel.app.core.network.model.event.EventFormProofOfPresenceScanApiModel
import net.cylerel.app.core.network.model.event.EventFormReportApiModel
import net.cylerel.app.core.network.model.event.EventFormReportInitialZenreVoApiModel
import net.cylerel.app.core.network.model.event.EventFormValueApiModel
import net.cylerel.app.core.network.model.event.EventStateApiModel
import net.cylerel.app.core.network.model.event.EventTaskCommentApiModel
import timber.log.Timber

class EventBuilder {
  var workOrderId: Long? = null
  var siteId     : Long? = null
  var taskId     : Long? = null
  var locationId : Long? = null
  var formId     : Long? = null
  var projectId  : Long? = null
  var accuracy   : Float? = null

  var formReport    : EventFormReportApiModel? = null
  var taskComment   : EventTaskCommentApiModel? = null

  /**
   * Creation time in milliseconds, a dot, then a random UUID; it is fixed per builder, not per
   * build call.
   */
  var uuid         : String    = "${System.currentTimeMillis()}.${UUID.randomUUID().toString()}"
  var eventType    : EventType = EventType.NONE
    /**
     * The JVM name moves the property setter off setEventType, which would otherwise clash with
     * the setEventType function below.
     */
    @JvmName("assignEventType") set
  private val schemaVersion: Double    = 2.0
  /**
   * -1 means unset; build throws unless 0 or more was assigned.
   */
  var userId       : Long      = -1
  var timestamp    : Date      = Date()

  var attachments: List<EventTaskCommentContentBuilderModel> = listOf()

  /**
   * Filled with each page's contentModels by setFormReport and never cleared here, so a second
   * setFormReport call appends to what the first left; incidentValues below fills the same way
   * from scanValues.
   */
  val contentModels = mutableListOf<EventFormPageContentBuilderModel>()

  val incidentValues = mutableListOf<String>()

  fun build(): EventApiModel {
    if (userId < 0) throw RuntimeException("EventBuilder has no userId")

    // The tracker is read at build time; with no location the event's state is null.
    val location: EventStateApiModel? = LocationTracker.latestLocation?.let { loc ->
      Timber.v("Appending GPS to event: $loc")
      EventStateApiModel(
        entityId = null,
        longitude = loc.longitude,
        latitude = loc.latitude,
        latitudeAccuracy = loc.accuracy,
        altitude = loc.altitude,
        altitudeAccuracy = loc.verticalAccuracyMeters,
        speed = loc.speed,
        executionTimestampUtc = loc.time,
      )
    }

    // formId falls back to taskId when unset; the other ids go out under the API model's own
    // parameter names, for example workOrderId as monitorId and locationId as formReportId.
    return EventApiModel(
      uuid = uuid,
      formId = formId ?: taskId,
      schemaVersion = schemaVersion,
      monitorId = workOrderId,
      sensorId = siteId,
      formReportId = locationId,
      periodId = projectId,
      folderId = null,
      type = eventType,
      userId = userId,
      clientDate = timestamp,
      distanceToSensor = accuracy,
      state = location,
      formReport = formReport,
      taskComment = taskComment,
    )
  }

  /**
   * Stores a COMPLETED, non-dismissed report in formReport, replacing any earlier one.
   * sensorEntityId must not be null because the !! throws; 0 gives no initialZenreVo, while 42
   * gives one dated initialSensorDate with its own time-plus-UUID id.
   */
  fun setFormReport(
    formEntityId               : Long,
    pages           : List<PageBuilder>,
    localFormReportId             : Long?,
    overallComment: String,
    sensorEntityId               : Long?,
    initialSensorDate: Date,
  ) {
    val formStatus = EventFormStatus.COMPLETED

    val initialZenreVo: EventFormReportInitialZenreVoApiModel? = if (sensorEntityId!! != 0L) {
      EventFormReportInitialZenreVoApiModel(
        uuid = "${System.currentTimeMillis()}.${UUID.randomUUID().toString()}",
        clientDate = initialSensorDate,
        sensorId = sensorEntityId
      )
    } else null

    formReport = EventFormReportApiModel(
      formId = formEntityId,
      status = formStatus,
      dismissed = false,
      formReportId = localFormReportId,
      comment = overallComment,
      initialZenreVo = initialZenreVo,
      pages = pages.map { page ->
        contentModels += page.contentModels
        // Mapping the pages also feeds the builder's shared lists, once per page in page order.
        incidentValues += page.scanValues
        // Reading page.title throws if the lateinit title was never set; pageNumber goes out as
        // formReportId and required as complete.
        EventFormPageApiModel(
          pageUuid = page.title,
          complete = page.required,
          clientDate = page.createdDate,
          startDate = page.capturedDate,
          formReportId = page.pageNumber,
          keyValues = page.widgetValues,
          media = page.mediaItems,
          proofOfPresenceScans = page.proofOfPresenceScans,
        )
      },
    )
  }

  /**
   * The form report as ReportSubmitter names it: the reviewer's answer to a proof of presence is
   * the report's comment, the present sensor its initial scan (at [proofDate]).
   */
  fun setFormReport(
    formId: Long,
    pages: List<PageBuilder>,
    formReportId: Long?,
    reviewerAccepted: String?,
    presentSensorIds: Long,
    proofDate: Date?,
  ) = setFormReport(formEntityId = formId, pages = pages, localFormReportId = formReportId, overallComment = reviewerAccepted.orEmpty(),
    sensorEntityId = presentSensorIds, initialSensorDate = proofDate ?: Date())

  /**
   * Same effect as assigning eventType directly.
   */
  fun setEventType(type: EventType) {
    eventType = type
  }

  /**
   * One form page's data; set title and call applyWidgetStates before handing the page to
   * setFormReport.
   */
  class PageBuilder {
    var pageNumber: Long? = null

    var createdDate : Date  = Date()
    var capturedDate: Date? = null
    lateinit var title: String

    var required: Boolean = false

    var widgetValues     : List<EventFormValueApiModel    > = listOf()
    var proofOfPresenceScans: List<EventFormProofOfPresenceScanApiModel> = listOf()
    var mediaItems       : List<EventFormMediaApiModel    > = listOf()
    var contentModels    : List<EventFormPageContentBuilderModel   > = listOf()
    var scanValues       : List<String> = listOf()

    /**
     * Builds all five lists afresh and assigns them only after the loop, so each call replaces
     * earlier results, and an exception mid-loop leaves the old lists in place.
     */
    fun applyWidgetStates(widgetStates: ArrayList<ComposeState>) {
      val widgetValues     : MutableList<EventFormValueApiModel    > = mutableListOf()
      val mediaItems       : MutableList<EventFormMediaApiModel    > = mutableListOf()
      val proofOfPresenceScans: MutableList<EventFormProofOfPresenceScanApiModel> = mutableListOf()
      val contentModels: MutableList<EventFormPageContentBuilderModel> = mutableListOf()
      val scanValues: MutableList<String> = mutableListOf()

      widgetStates.forEach { state ->
        val widgetType = state.widgetType
        val translations = state.translations
        val widgetEntityId = state.widgetEntityId

        when {
          widgetType == FormWidgetType.PHOTO_WIDGET || widgetType == FormWidgetType.SIGNATURE_WIDGET -> {
            // The first translation's original holds comma-separated media paths with empty pieces
            // dropped, so "a.jpg,,b.mp4" gives [a.jpg, b.mp4]; a missing translation or original
            // gives null and adds nothing.
            val mediaPaths = translations.firstOrNull()?.original?.split(",")
              ?.filter { it.isNotEmpty() }

            mediaPaths?.map { mediaPath ->
              // Find corresponding mediaKey & mediaFile
              val mediaKey  = state.mediaKeys .firstOrNull { it.endsWith(mediaPath) }
              // Either match may be absent: a missing key still yields a media item, and a missing
              // file only skips the content model.
              val mediaFile = state.mediaFiles.firstOrNull { it.filePath.endsWith(mediaPath) }

              Triple(mediaPath, mediaKey, mediaFile)

            }.let { mediaEntries ->
              // All media paths of the widget are sent as one comma-separated value
              val mediaValues = mutableListOf<String>()

              mediaEntries?.map { m ->
                val (mediaPath, mediaKey, mediaFile) = m

                // The item is VIDEO only when the matched key ends in .mp4, otherwise IMAGE, so
                // [a.jpg, b.mp4] with matching keys gives IMAGE then VIDEO.
                mediaValues += mediaPath

                // Create media item associated with this value
                mediaItems += EventFormMediaApiModel(
                  uuid = mediaPath,
                  contentItemType = if (mediaKey != null && mediaKey.endsWith(".mp4")) EventType.VIDEO else EventType.IMAGE,
                )

                // Only paths with a matching local file produce a content model for setFormReport
                // to gather.
                mediaFile?.let { media ->
                  contentModels += EventFormPageContentBuilderModel(
                    uuid = mediaPath,
                    filePath = media.filePath,
                    capturedDate = media.capturedDate,
                    hasPOP = media.hasPop,
                  )
                }
              }

              // For [a.jpg, b.mp4] this adds one value "a.jpg,b.mp4" under the widget's uuid.
              if (mediaValues.isNotEmpty()) {
                widgetValues += EventFormValueApiModel(
                  key = state.uuid,
                  value = mediaValues.joinToString(","),
                )
              }
            }
          }

          widgetType == FormWidgetType.PROOF_OF_PRESENCE_WIDGET -> {
            // This local list shadows the page's widgetValues, so proof-of-presence widgets add
            // only scans, and scans without a capturedDate are left out.
            val widgetValues = state.proofOfPresence.filter { pop ->
              pop.capturedDate != null
            }

            // Each kept scan gets a fresh time-plus-UUID id and points back to its widget through
            // widgetUuid.
            widgetValues.forEach { pop ->
              proofOfPresenceScans += EventFormProofOfPresenceScanApiModel(
                uuid      = "${System.currentTimeMillis()}.${UUID.randomUUID().toString()}",
                clientDate = pop.capturedDate,
                sensorId  = pop.sensorId,
                widgetUuid = state.uuid,
              )
            }
          }

          widgetType == FormWidgetType.INCIDENT_WIDGET -> {
            // Each non-empty translation becomes a value under the widget's uuid and is also kept
            // in scanValues for incidentValues.
            translations.filter { t -> t.originalOrEmpty.isNotEmpty() }.map { t ->
              widgetValues += EventFormValueApiModel(
                key = state.uuid,
                value = t.originalOrEmpty,
              )
              scanValues += t.originalOrEmpty
            }
          }

          else -> {
            // Each non-empty translation becomes its own value, so two translations send two
            // values under the same key.
            translations.filter { t -> t.originalOrEmpty.isNotEmpty() }.map { t ->
              widgetValues += EventFormValueApiModel(
                key = state.uuid,
                value = t.originalOrEmpty,
              )
            }
          }
        }
      }

      this.widgetValues = widgetValues
      this.proofOfPresenceScans = proofOfPresenceScans
      this.mediaItems = mediaItems
      this.contentModels = contentModels
      this.scanValues = scanValues
    }
  }
}
