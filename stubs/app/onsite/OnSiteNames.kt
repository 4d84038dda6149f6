// R8-renamed names of the on-site section (OnSiteTaskSummary, OnSiteSensorAccountDomainModel): see stubs/NAMES.md.
package app.onsite

/** The summary's and a sensor account's zone accounts. */
typealias ReplyEntry = OnSiteZoneAccountDomainModel

/** The summary's sensor accounts. */
typealias OnSiteSensorAccountSummary = OnSiteSensorAccountDomainModel
