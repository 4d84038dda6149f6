/*
 * Chart entry lists with a cap; off-site entries default to the on-site list.
 */
package app.tasks.timeline

data class ChartConfigDomainModel(
    val maxEntries: Int,
    val entries: ArrayList<ChartEntry>,
    val onSiteEntries: List<ChartEntry> = emptyList(),
    val offSiteEntries: List<ChartEntry> = onSiteEntries
)
