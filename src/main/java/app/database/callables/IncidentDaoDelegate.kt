/*
 * Implements IncidentDao by forwarding every call unchanged to the incident DAO of the database
 * currently held by DatabaseHolder. No member adds logic, so each result and exception comes
 * straight from the underlying DAO.
 */
package app.database.callables

import app.database2.DatabaseHolder
import java.util.Date
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentStatus

class IncidentDaoDelegate(val databaseHolder: DatabaseHolder) : IncidentDao {

    /**
     * The getter re-reads the holder on every access, so each call uses whichever database the
     * holder has at that moment; if that database is null, the !! throws NullPointerException
     * before the forwarded call starts.
     */
    val dao
        get() = databaseHolder.database!!.incidentDao()

    /**
     * Each override below is a suspend function whose value is whatever the same-named DAO method
     * returns, with parameters passed in the same order.
     */
    override suspend fun insertSearch(entity: IncidentSearch) = dao.insertSearch(entity)
    override suspend fun insertFeed(entity: IncidentFeed) = dao.insertFeed(entity)
    override suspend fun insertWeather(weather: IncidentWeather) = dao.insertWeather(weather)
    override suspend fun insertContent(content: IncidentContentEntity) = dao.insertContent(content)
    override suspend fun getIncidentsSince(since: Date) = dao.getIncidentsSince(since)
    override suspend fun deleteContents(historyIds: List<Long>) = dao.deleteContents(historyIds)
    override suspend fun updateStatus(id: Long, status: String) = dao.updateStatus(id, status)
    override suspend fun insertLocationContent(locationContent: LocationContent) = dao.insertLocationContent(locationContent)
    override suspend fun deleteCategories(incidentUuids: List<Long>) = dao.deleteCategories(incidentUuids)
    /**
     * The ArrayList parameter types are kept exactly as the interface declares them, and callers
     * must pass that type rather than any List.
     */
    override suspend fun queryIdsByUser(userModerationIds: ArrayList<Long>) = dao.queryIdsByUser(userModerationIds)
    override suspend fun getIncidentsBefore(cutoff: Date) = dao.getIncidentsBefore(cutoff)
    override suspend fun updateOverview(overview: IncidentOverview) = dao.updateOverview(overview)
    override suspend fun updateTitle(id: Long, title: String) = dao.updateTitle(id, title)
    override suspend fun insertOperation(operation: IncidentOperation) = dao.insertOperation(operation)
    override suspend fun insertCategories(categories: ArrayList<DalviRo>) = dao.insertCategories(categories)
    override suspend fun insertComments(comments: ArrayList<ZenroVel?>) = dao.insertComments(comments)
    override suspend fun updateIncidentSettings(uuid: String, settings: String) = dao.updateIncidentSettings(uuid, settings)
    override suspend fun updateIncidentDetails(uuid: String, name: String, description: String) = dao.updateIncidentDetails(uuid,name,description)
    /**
     * columnName is passed through as given; what it selects is decided entirely by the underlying
     * DAO method.
     */
    override suspend fun updateIncidentFlag(uuid: String, columnName: String, value: Boolean) = dao.updateIncidentFlag(uuid, columnName, value)
    override suspend fun getIncidentById(id: Long) = dao.getIncidentById(id)
    override suspend fun updateIncidentStatus(uuid: String, status: IncidentStatus) = dao.updateIncidentStatus(uuid, status)
    override suspend fun insertCategoryLink(link: IncidentEntity) = dao.insertCategoryLink(link)
    override suspend fun updateIncidentPriority(uuid: String, priority: IncidentPriority) = dao.updateIncidentPriority(uuid, priority)

    /**
     * The delete methods below also forward unchanged; whatever they affect follows from the
     * underlying DAO's queries alone.
     */
    override suspend fun deleteFeeds(historyIds: List<Long>) = dao.deleteFeeds(historyIds)
    override suspend fun deleteComments(historyIds: List<Long>) = dao.deleteComments(historyIds)
    override suspend fun insertHistoryEntry(entry: IncidentHistoryEntry) = dao.insertHistoryEntry(entry)
    override suspend fun deleteHistoryScans(incidentUuids: List<Long>) = dao.deleteHistoryScans(incidentUuids)
    override suspend fun deleteIncident(uuid: String) = dao.deleteIncident(uuid)
    override suspend fun deleteById(id: Long) = dao.deleteById(id)
    override suspend fun insertBeforeAfter(content: BeforeAfterContent) = dao.insertBeforeAfter(content)
}
