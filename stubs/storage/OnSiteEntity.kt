// R8-renamed name: `storage.OnSiteEntity` (OnSiteTimelineBuilder, OnSiteTimelineFlow) is the on-site history row of
// OnSiteHistoryDao.pagedHistory, app.monitor.dao4.CreateGroupReference; its `id`, `clientId` and `clientDateId` are the
// row's historyId, lastHistoryIdForEntry and entryId (the flow passes them where the DAO takes those).
package storage

import app.monitor.dao4.CreateGroupReference

typealias OnSiteEntity = CreateGroupReference

val CreateGroupReference.id: Long get() = historyId
val CreateGroupReference.clientId: Long get() = lastHistoryIdForEntry
val CreateGroupReference.clientDateId: Long get() = entryId
