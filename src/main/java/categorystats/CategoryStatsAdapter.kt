package categorystats

import adapter.ItemAdapter

/** The team incidents item's category list: one row (CategoryStatItem) per category. */
fun createCategoryStatsAdapter(): ItemAdapter = ItemAdapter()
