// R8-renamed names of the on-site section (OnSiteTaskSummary): see stubs/NAMES.md.
package app.onsite

/** The summary's sensor accounts. */
typealias OnSiteSensorAccountSummary = OnSiteSensorAccountDomainModel
