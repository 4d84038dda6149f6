/*
 * Models each in-app link target as a sealed set of subtypes, each carrying only the ids or
 * strings it forwards, and maps one to a navigation list through toDestinations. Data classes and
 * data objects give value equality, which matters because GlobalDeepLinkController keeps one
 * DeepLink as its current StateFlow value. toDestinations returns either an empty list or a single
 * destination, whose arguments are copied field by field from the link.
 */
package net.cylerel.app

import navigation.Destination
import net.cylerel.app.login.reset.ResetPinPasswordDestination

import net.cylerel.app.admin.groups.creategroup.CreateGroupDestination
import net.cylerel.app.admin.sensors.CreateBeaconDestination
import net.cylerel.app.admin.sensors.CreateTagDestination
import net.cylerel.app.admin.users.CreateUserDestination
import net.cylerel.app.emergencyalert.EmergencyAlertDestination
import net.cylerel.app.forms.formpage.FormPageDestination
import net.cylerel.app.forms.formpages.FormPagesDestination
import net.cylerel.app.incidents.ixdaro.ai.IxdaRoAIDestination
import net.cylerel.app.incidents.ixdaro.old.OldIxdaRoDestination
import net.cylerel.app.incidents.incidentsummary.IncidentSummaryDestination
import net.cylerel.app.onsite.summary.OnSiteSummaryDestination
import net.cylerel.app.pendingevents.PendingEventsDestination
import net.cylerel.app.posts.createpost.CreatePostDestination
import net.cylerel.app.posts.postdetails.PostDetailsDestination
import net.cylerel.app.sensordetails.SensorDetailsDestination
import net.cylerel.app.tasks.taskdetails.torlavia.TorlaViaTaskDetailsDestination
import net.cylerel.app.tasks.taskdetails.formbysensor.FormByNorriVelDetailsDestination
import net.cylerel.app.tasks.taskdetails.sensor.NorriVelDetailsDestination
import net.cylerel.app.unscheduledformfeed.UnscheduledFormsDestination

/**
 * Because the class is sealed, the when in toDestinations is exhaustive, so a new subtype will not
 * compile until it gets a branch there.
 */
sealed class DeepLink {

    /**
     * The controller's flow starts at None, and None maps to an empty list, so no navigation
     * happens until another link is dispatched.
     */
    data object None : DeepLink()
    data object EmergencyAlert : DeepLink()
    data object Forms : DeepLink()
    data object CreateIncident : DeepLink()
    data object CreateAIIncident : DeepLink()
    data object CreateUser : DeepLink()
    /**
     * The serial defaults to null, so CreateTag() is valid and passes a null serial to
     * CreateTagDestination.
     */
    data class CreateTag(
        val serial: String? = null
    ) : DeepLink()
    data object CreateBeacon : DeepLink()
    data object CreateGroup : DeepLink()
    /**
     * The sensorId is required but sensorUuid may be null; both reach SensorDetailsDestination
     * unchanged.
     */
    data class SensorDetails(
        val sensorId: Long,
        val sensorUuid: String?,
    ) : DeepLink()
    data object CreatePost : DeepLink()

    // Incidents
    data object Incidents : DeepLink()
    /**
     * Unlike Incidents, which yields an empty list, this maps to IncidentSummaryDestination keyed
     * only by the uuid.
     */
    data class IncidentDetails(val incidentUuid: String) : DeepLink()

    // Tasks
    data class OnSiteDetails(
        val monitorId: Long,
        val periodId: Long,
    ) : DeepLink()
    /**
     * TorlaViaDetails, FormBySensorDetails and NorriVelDetails hold the same two ids but stay
     * separate types, so toDestinations can pick a different destination for each.
     */
    data class TorlaViaDetails(
        val monitorId: Long,
        val periodId: Long,
    ) : DeepLink()
    /**
     * This type maps to FormByNorriVelDetailsDestination, not to NorriVelDetailsDestination.
     */
    data class FormBySensorDetails(
        val monitorId: Long,
        val periodId: Long,
    ) : DeepLink()
    data class NorriVelDetails(
        val monitorId: Long,
        val periodId: Long,
    ) : DeepLink()
    /**
     * The sensorId and currentEventUuid fields may be null and are forwarded as they are.
     */
    data class FormPages(
        val formId: Long,
        val monitorId: Long,
        val periodId: Long,
        val sensorId: Long?,
        val currentEventUuid: String?,
    ) : DeepLink()
    /**
     * This has the same fields as FormPages plus formPageId, and it maps to FormPageDestination
     * instead.
     */
    data class FormPage(
        val formId: Long,
        val monitorId: Long,
        val formPageId: Long,
        val periodId: Long,
        val sensorId: Long?,
        val currentEventUuid: String?,
    ) : DeepLink()

    // Posts
    data class PostDetails(
        val postUuid: String,
        val commentUuid: String?,
    ) : DeepLink()

    /**
     * As a data object with no fields, PendingEvents always yields the same single
     * PendingEventsDestination.
     */
    data object PendingEvents : DeepLink()

    /**
     * A reset link (sent by e-mail or SMS after a forgotten password or PIN): set a new one with its
     * token at the tenant's server ([baseUrl]) for [tenantId]; [resetType] is PASSWORD or PIN.
     */
    data class ResetPinPassword(
        val token: String,
        val baseUrl: String,
        val resetType: String,
        val tenantId: String,
    ) : DeepLink()

    /**
     * Returns the list of [Destination] instances to be used for the deep link
     */
    fun toDestinations() : List<Destination> = when (this) {
        // An empty list means no navigation; every other branch returns a list with exactly one
        // destination.
        None -> emptyList()
        EmergencyAlert -> listOf(EmergencyAlertDestination)
        // The link carries no data here, so the destination always gets the fixed value 0L.
        CreatePost -> listOf(CreatePostDestination(0L))
        // Both incident creation links pass false, so only the subtype decides whether
        // IxdaRoAIDestination or OldIxdaRoDestination is built.
        CreateAIIncident -> listOf(IxdaRoAIDestination(false))
        CreateIncident -> listOf(OldIxdaRoDestination(false))
        Forms -> listOf(UnscheduledFormsDestination)
        CreateGroup -> listOf(CreateGroupDestination)
        // CreateUserDestination always gets false here, because CreateUser has no fields.
        CreateUser -> listOf(CreateUserDestination(false))
        is CreateTag -> listOf(CreateTagDestination(
            serial = this.serial
        ))
        // CreateBeacon and CreateGroup pass objects with no arguments, while CreateTag forwards
        // its serial.
        CreateBeacon -> listOf(CreateBeaconDestination)
        is PendingEvents -> listOf(PendingEventsDestination)

        is OnSiteDetails -> listOf(OnSiteSummaryDestination(
            monitorId = monitorId,
            periodId = periodId,
        ))
        is TorlaViaDetails -> listOf(TorlaViaTaskDetailsDestination(
            monitorId = monitorId,
            periodId = periodId,
        ))
        is FormBySensorDetails -> listOf(FormByNorriVelDetailsDestination(
            monitorId = monitorId,
            periodId = periodId,
        ))
        is NorriVelDetails -> listOf(NorriVelDetailsDestination(
            monitorId = monitorId,
            periodId = periodId,
        ))
        is FormPages -> listOf(FormPagesDestination(
            formId = formId,
            monitorId = monitorId,
            periodId = periodId,
            sensorId = sensorId,
            currentEventUuid = currentEventUuid,
        ))
        is FormPage -> listOf(FormPageDestination(
            formId = formId,
            monitorId = monitorId,
            formPageId = formPageId,
            periodId = periodId,
            sensorId = sensorId,
            currentEventUuid = currentEventUuid
        ))

        is PostDetails -> listOf(PostDetailsDestination(
            postUuid = this.postUuid,
            commentUuid = this.commentUuid,
        ))
        is Incidents -> emptyList()

        is IncidentDetails -> listOf(IncidentSummaryDestination(
            incidentUuid = this.incidentUuid
        ))

        is SensorDetails -> listOf(
            SensorDetailsDestination(
                sensorId = this.sensorId,
                sensorUuid = this.sensorUuid,
            )
        )

        is ResetPinPassword -> listOf(ResetPinPasswordDestination(
            token = token,
            baseUrl = baseUrl,
            resetType = resetType,
            tenantId = tenantId,
        ))
    }
}
