/*
 * Seeds the app's database and reads the rows back through its DAOs and the Koin-provided query
 * objects, one read path per test. Rows go in either through put, which runs raw SQL with bound
 * values, or through a DAO's own insert. The results are compared with the exact models or values
 * the queries return. firstPage turns a PagingSource into the list of its first page, so paged
 * queries are checked like plain ones. Ids are chosen so that rows which must not match differ
 * from those which must.
 */
package net.cylerel.app.database

import androidx.paging.PagingSource
import app.data.IncidentSelectionQueryModel
import app.database.adapter.IncidentSearchSourceContract
import app.database.adapter.PendingMediaEntity
import app.database.adapter.PendingPostMediaDaoImpl
import app.database.adapter.PendingPostMediaEntity
import app.database.adapter.UploadDao
import app.database.group.GroupSummaryQueryModel
import app.database.group.MemberRepository
import app.group2.GroupDao
import app.group2.GroupEntity
import app.sync.dao.SyncOperationDao
import app.monitor.activity2.ActivityMonitorDao
import app.monitor.activity2.MonitorActivityPeriodEntity
import app.monitor.db.PeriodDao
import app.monitor.dao3.MonitorDao
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import app.database.tenant.SensorRecord
import app.database.tenant.TenantConfigDao
import app.database.tenant.TenantContentEntry
import net.cylerel.app.core.enums.content.ContentItemType
import app.database.user.ForceResetPreferences
import app.database.user.OnlineUserEntity
import app.database.user.UserEntity
import app.sensor2.SensorByTypeQueryModel
import app.sensor2.SensorDao
import net.cylerel.app.core.enums.configuration.sensor.SensorType
import app.monitor.dao.BelnoRixFormReportQueryModel
import app.monitor.dao.FormPageReportSource
import app.timeline.TimelineDao
import app.feed2.PagedCountSource
import app.dynamicentity.data.FormDao
import app.incident.dao.DalviRoQueries
import app.database.query.RecordDao
import app.database.query.TimelineCategoryQuery
import app.database.query.TimelineCommentQuery
import app.database.query.TimelineLocationQuery
import net.cylerel.app.core.enums.incident.IncidentAction
import incident.IncidentCategory
import app.sync.dao.SyncOperationEntity
import app.database2.DatabaseHolder
import account.db.AccountDao
import account.db.UserSummaryQueryModel
import app.auth.TokenAuthorityDao
import app.auth.TokenAuthorityEntity
import app.translation.TranslationDao
import app.translation.TranslationEntity
import net.cylerel.app.core.enums.TranslationStatus
import app.formreport.data.FormPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.Date
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.MediaType
import net.cylerel.app.core.enums.SyncOperationStatus
import net.cylerel.app.core.enums.UploadStatus
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus
import net.cylerel.app.core.enums.incident.IncidentPriority
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The DAOs of the app's own database (the one Koin's DatabaseHolder built when CylerelApplication
 * started) on the paths the jobs read: the user guide, incidents (lookup and the paged feed),
 * periods/tasks (the running-task feed and the form pages of a report) and online users. Rows of
 * tables whose writers are not in the build yet are put in with plain inserts of bound values. Sync
 * operations, groups and the media upload queues go in and out through their DAOs only, as Koin's
 * DAO delegates hand them out.
 */
@RunWith(RobolectricTestRunner::class)
class DaoPathsTest {

    /**
     * Read through the getter on each use, so it follows Koin's current DatabaseHolder; the !!
     * fails when the holder has no database.
     */
    private val database: AppDatabase get() = GlobalContext.get().get<DatabaseHolder>().database!!

    /**
     * Writes one row with INSERT OR REPLACE, so a repeated key overwrites the earlier row instead
     * of failing. For example, put("user_to_group", "groupId" to 10L, "userId" to 1L) runs INSERT
     * OR REPLACE INTO `user_to_group` (`groupId`,`userId`) VALUES (?,?) with 10 and 1 bound.
     */
    private fun put(table: String, vararg values: Pair<String, Any?>) {
        // Names are quoted with backticks because tables and columns such as group and order are
        // SQL keywords.
        val columns = values.joinToString(",") { "`${it.first}`" }
        val marks = values.joinToString(",") { "?" }
        // Booleans are bound as 1 or 0; every other value, null included, is passed as given.
        val args = values.map { (_, value) -> if (value is Boolean) (if (value) 1 else 0) else value }.toTypedArray()
        database.openHelper.writableDatabase.execSQL("INSERT OR REPLACE INTO `$table` ($columns) VALUES ($marks)", args)
    }

    /**
     * Loads one refresh page of at most 20 rows from a null key without placeholders; the cast
     * fails if the source returns an error or invalid result instead of a page.
     */
    private fun <T : Any> firstPage(source: PagingSource<Int, T>): List<T> = runBlocking {
        val result = source.load(PagingSource.LoadParams.Refresh(null, 20, false))
        (result as PagingSource.LoadResult.Page<Int, T>).data
    }

    @Test
    fun userGuidePromptIsInsertedThenCompleted() = runBlocking {
        val dao = database.userGuideEntityDao()
        // The test starts with no guide stored.
        assertNull(dao.getGuide())
        // The first upsert inserts the prompt as not complete.
        dao.upsertAiIncidentPrompt()
        val inserted = dao.getGuide()!!
        assertEquals("user_guide_ai_incident_features", inserted.id)
        assertFalse(inserted.complete)
        // Only one guide row exists after the insert.
        assertEquals(1, dao.getAllGuides().size)
        // A second upsert on the same row marks it complete instead of adding another row.
        dao.upsertAiIncidentPrompt()
        assertTrue(dao.getGuide()!!.complete)
    }

    @Test
    fun incidentIsFoundWithItsLatestLocationAndPagedInTheFeed() {
        // Enum columns hold the constant's name: HIGH is read back below as IncidentPriority.HIGH.
        put("incident", "uuid" to "inc-1", "serverId" to 42L, "creationType" to "SERVER", "name" to "Water leak",
            "priority" to "HIGH", "status" to "OPENED", "categoryIds" to "[]", "source" to "NONE",
            "createdDate" to 1_000L, "modifiedDate" to 2_000L, "hasVideo" to false, "hasImage" to false)
        // A history row by user 7 ties the location below to the incident.
        put("incident_history", "id" to 1L, "incidentUuid" to "inc-1", "clientDate" to 5_000L, "userId" to 7L)
        // The location row hangs off history row 1, and its text Hall B is what both reads return.
        put("incident_history_location", "uuid" to "loc-1", "localIncidentHistoryId" to 1L, "action" to "ADD",
            "location" to "Hall B", "latitude" to 52.1, "longitude" to 4.3)

        val found = runBlocking { database.incidentDao().findIncident("inc-1") }
        // The lookup returns server id 42, the uuid, the name, the priority parsed from HIGH and
        // the location Hall B taken through the history row.
        assertEquals(IncidentSelectionQueryModel(42L, "inc-1", "Water leak", IncidentPriority.HIGH, "Hall B"), found)
        // An unknown uuid yields null, not an error.
        assertNull(runBlocking { database.incidentDao().findIncident("inc-unknown") })

        // With user 99, who wrote no history, the one incident shows with its server id and
        // location.
        val feed = firstPage(database.incidentPagingFactory().createPagingSource(99L, 0L))
        assertEquals(1, feed.size)
        assertEquals(42L, feed[0].id)
        assertEquals("Hall B", feed[0].location)
        // The user's own history rows are left out of the feed.
        assertTrue(firstPage(database.incidentPagingFactory().createPagingSource(7L, 0L)).isEmpty())
    }

    @Test
    fun runningPeriodIsInTheActiveTaskFeedAndItsFormPagesRead() {
        // A monitor row for monitor 5 on form 9, with every column the task query needs filled.
        put("monitor", "id" to 5L, "creationType" to "SERVER", "nodeId" to 1L, "formId" to 9L, "name" to "Fire doors",
            "location" to "Block A", "repeatPeriodType" to "NONE", "frequencyTimeType" to "NONE", "type" to "SENSOR_MONITOR",
            "alwaysActive" to false, "weekDays" to "[]", "accountIds" to "[]", "sensorIds" to "[]", "pins" to "[]",
            "notificationCriteria" to "NONE", "optional" to false, "groupIds" to "[]", "userIds" to "[]",
            "monitorStatus" to "NONE", "neverStop" to false, "nextRunStatus" to "NONE", "repeat" to "NONE",
            "status" to "ACTIVE", "windows" to 0, "strategy" to "BY_ASSIGNED_SENSORS", "supportDynamicPeriod" to false,
            "zoneAccountIds" to "[]", "categoryIds" to "[]")
        put("monitor_activity", "monitorId" to 5L, "id" to 50L, "complete" to false, "creationType" to "SERVER",
            "type" to "SENSOR_MONITOR_HISTORY_ACTIVITY", "strategy" to "BY_ASSIGNED_SENSORS", "formId" to 9L,
            "formReportId" to 0L, "proofSensorId" to 0L, "sensorId" to 0L, "status" to "ACTIVE", "cancel" to false,
            "supportDynamicPeriod" to false)
        // The period's end lies an hour after the current time.
        val end = System.currentTimeMillis() + 3_600_000L
        // Sensor id lists are stored as JSON text; [11,12,13] comes back as the List<Long> checked
        // below.
        put("monitor_activity_period", "id" to 500L, "monitorId" to 5L, "identifier" to "p-500", "creationType" to "SERVER",
            "startDate" to 1_000L, "endDate" to end, "status" to "RUNNING", "periodComplete" to 0, "scheduleComplete" to 0,
            "expected" to 3, "done" to 1, "totalSensors" to 3, "sensorIds" to "[11,12,13]", "scannedSensorIds" to "[11]",
            "formId" to 9L, "kpiReached" to false, "minimumKpi" to 2)
        // The search row links period 500 to the identifier running, the key that activeTasks is
        // called with.
        put("monitor_activity_period_search", "identifier" to "running", "periodId" to 500L, "creationType" to "CLIENT")
        // A page of form 9, the form the period refers to.
        put("form_page", "id" to 1L, "formId" to 9L, "title" to "Checks", "creationType" to "SERVER",
            "required" to true, "multipleFilling" to false, "order" to 1)

        // The period is listed with its monitor's name and its status parsed from RUNNING.
        val tasks = firstPage(database.monitorTaskSource().activeTasks("running"))
        assertEquals(1, tasks.size)
        assertEquals(500L, tasks[0].periodId)
        assertEquals("Fire doors", tasks[0].name)
        assertEquals(MonitorActivityPeriodStatus.RUNNING, tasks[0].status)
        assertEquals(listOf(11L, 12L, 13L), tasks[0].sensorIds)
        // Another identifier finds no task.
        assertTrue(firstPage(database.monitorTaskSource().activeTasks("elsewhere")).isEmpty())

        val pages = runBlocking { database.formReportDao().getFormPages(9L).first() }
        assertEquals(listOf(FormPage("Checks", 1L)), pages)
        // The home feed's next ending task is this period.
        assertEquals(500L, runBlocking { GlobalContext.get().get<PagedCountSource>().items().first() }!!.periodId)
    }

    @Test
    fun onlineUsersOfTheSameGroupAreListedWithoutTheCurrentUser() {
        // Three users with server ids 1 to 3.
        for ((serverId, name) in listOf(1L to "Ann", 2L to "Ben", 3L to "Cas")) {
            put("user", "uuid" to "user-$serverId", "creationType" to "SERVER", "serverId" to serverId,
                "firstName" to name, "lastName" to "Doe", "status" to "ACTIVE")
        }
        // As the home screen stores the users the backend reports online.
        runBlocking { GlobalContext.get().get<ForceResetPreferences>().saveOnlineUsers((1L..3L).map { OnlineUserEntity(it, Date(it * 1_000L), CreationType.SERVER) }) }
        // Group 10 holds users 1 and 2; user 3 is linked only to group 11, which has no group row.
        put("group", "id" to 10L, "creationType" to "SERVER", "nodeId" to 1L, "name" to "Crew", "status" to "ACTIVE",
            "permissionIds" to "[]", "users" to "[1,2]", "categories" to "[]", "accountIds" to "[]",
            "fromConfig" to true, "fromIncidentData" to false)
        put("user_to_group", "groupId" to 10L, "userId" to 1L)
        put("user_to_group", "groupId" to 10L, "userId" to 2L)
        put("user_to_group", "groupId" to 11L, "userId" to 3L)
        put("token_authority", "authority" to "ROLE_USERS")

        // The query asks for users online with user 1. User 2 shares group 10, user 3 is only in
        // group 11, and user 1 is the one asking, so only user-2 remains.
        val online = runBlocking { database.onlineUserQuery().observeOnlineUsers(1L).first() }
        assertEquals(listOf("user-2"), online.map { it.uuid })
        assertEquals(ActivityStatus.ACTIVE, online[0].status)
    }

    @Test
    fun syncOperationIsQueuedReadUpdatedAndDeleted() = runBlocking {
        val dao = GlobalContext.get().get<SyncOperationDao>()
        // Builds one operation with identifier period_patch_form for the given page, with a date
        // of 1000 ms times the page.
        fun operation(page: Int) = SyncOperationEntity("period_patch_form", page, "p", 50, 0, SyncOperationStatus.PENDING, 1,
            true, Date(1_000L * page), true, null, true, 0, 3, false, true, true)
        dao.insertActivity(operation(1))
        dao.insertActivity(operation(2))

        // Both pending pages are listed in page order.
        assertEquals(listOf(1, 2), dao.observeAllActivities().first().map { it.page })
        // Looked up by identifier; the params value p is read back.
        assertEquals("p", dao.getActivityStatus("period_patch_form")!!.params)
        // insertPeriods called with patch_form returns both pages of period_patch_form as
        // SyncOperationEntity rows, in page order.
        assertEquals(listOf(1, 2), (dao.insertPeriods("patch_form") as List<*>).map { (it as SyncOperationEntity).page })

        // Page 1 moves to SUCCESS; page 2 below moves to QUEUED with a total size of 120.
        dao.updateActivityStatus("period_patch_form", 1, SyncOperationStatus.SUCCESS)
        dao.updateSyncPeriod("period_patch_form", 2, SyncOperationStatus.QUEUED, 120, Date(9_000L))
        // Both pages are still found under patch_form, with their new statuses.
        val pages = dao.observeActivities("patch_form").first()
        assertEquals(listOf(SyncOperationStatus.SUCCESS, SyncOperationStatus.QUEUED), pages.map { it.status })
        assertEquals(120, pages[1].totalSize)
        // Neither page is PENDING any more, so the queue of pending operations is empty.
        assertTrue(dao.observeAllActivities().first().isEmpty())

        // Deleting by identifier returns 2, the rows removed, and the lookup then finds none.
        assertEquals(2, dao.deleteActivities("period_patch_form"))
        assertNull(dao.getActivityStatus("period_patch_form"))
    }

    @Test
    fun periodSearchClearsTheQueuedBatchesOfItsType() = runBlocking {
        val dao = GlobalContext.get().get<SyncOperationDao>()
        // Two pending operations whose identifiers share the prefix activity_ but differ after it.
        for (id in listOf("activity_sensor_1_2", "activity_form_3")) dao.insertActivity(SyncOperationEntity(id, 1, "p", 50, 0,
            SyncOperationStatus.PENDING, 1, true, Date(1_000L), true, null, true, 0, 3, false, true, true))
        // Only activity_sensor_1_2 matches activity_sensor, so one row is cleared and
        // activity_form_3 stays pending.
        assertEquals(1, dao.insertPeriodSearch("activity_sensor"))
        assertEquals(listOf("activity_form_3"), dao.observeAllActivities().first().map { it.identifier })
    }

    @Test
    fun periodWrittenByTheActivityMonitorDaoIsReadBack() = runBlocking {
        // The period goes in through ActivityMonitorDao and is read back by PeriodDao, so both
        // DAOs must agree on the table and on the stored sensor list [21, 22].
        GlobalContext.get().get<ActivityMonitorDao>().insertBatch(arrayListOf(MonitorActivityPeriodEntity(600L, 6L, "p-600",
            null, CreationType.SERVER, Date(1_000L), Date(9_000L), MonitorActivityPeriodStatus.RUNNING, 0, 0, 2, 0, 2, null,
            null, null, null, null, listOf(21L, 22L), emptyList(), null, 9L, null, null, false, 1, null)))
        val period = GlobalContext.get().get<PeriodDao>().findPeriodById(600L)!!
        assertEquals(listOf(21L, 22L), period.sensorIds)
        assertEquals(MonitorActivityPeriodStatus.RUNNING, period.status)
    }

    @Test
    fun aTasksFormReportsAndItsPeriodAreFoundByTheReport() = runBlocking {
        // Period 610 carries 77 in its entity, the value that findPeriodByFormReportId matches
        // below.
        GlobalContext.get().get<ActivityMonitorDao>().insertBatch(arrayListOf(MonitorActivityPeriodEntity(610L, 6L, "p-610",
            null, CreationType.SERVER, Date(1_000L), null, MonitorActivityPeriodStatus.RUNNING, 0, 0, 1, 0, 1, null,
            null, null, null, null, listOf(21L), emptyList(), 77L, 9L, null, null, false, 1, null)))
        // A report on page 2 of period 610 by user 4, with proof sensor 21, at 3000 ms.
        put("form_page_report", "id" to 1L, "periodId" to 610L, "userId" to 4L, "pageId" to 2L, "proofSensorId" to 21L,
            "clientDate" to 3_000L, "cancel" to false)
        val reports = GlobalContext.get().get<FormPageReportSource>().queryFormPageReports(610L)
        // The model's fields are user, date, proof sensor and page, in that order: 4, 3000, 21, 2.
        assertEquals(listOf(BelnoRixFormReportQueryModel(4L, Date(3_000L), 21L, 2L)), reports)
        assertEquals(610L, GlobalContext.get().get<PeriodDao>().findPeriodByFormReportId(77L)!!.periodId)
    }

    @Test
    fun sensorsAreReadByServerIdThroughTheSensorDao() = runBlocking {
        // The row id is 1 but the server id is 5; the reads below go by 5.
        put("sensor", "id" to 1L, "uuid" to "s-1", "creationType" to "SERVER", "serverId" to 5L, "nodeId" to 1L, "name" to "Door 5",
            "type" to "BEACON", "status" to "ACTIVE", "onSiteAccessPoint" to true, "locationIds" to "[]", "location1" to "Hall")
        val sensors = GlobalContext.get().get<SensorDao>()
        // getSensorById returns the sensor's name for server id 5.
        assertEquals("Door 5", sensors.getSensorById(5L))
        // Of ids 5 and 6 only 5 exists, so one location comes back.
        assertEquals(listOf("Hall"), sensors.findSensorsByIds(listOf(5L, 6L)).first().map { it.location })
        // The summary holds the uuid, the type parsed from BEACON and the onSiteAccessPoint flag.
        assertEquals(listOf(SensorByTypeQueryModel("s-1", SensorType.BEACON, true)), sensors.observeAllSensors().first())
    }

    @Test
    fun aUserIsInsertedReadByUuidAndDeleted() = runBlocking {
        val dao = database.userEntityDao()
        dao.insertUser(UserEntity(0L, "user-9", CreationType.SERVER, 9L, "Ann", "Lee", "ann", null, "ann@x.io", null, null,
            ActivityStatus.ACTIVE, null, null, false, true, false, listOf(10L), 1L, null, Date(4_000L), true, false))
        // As the admin's user editor reads it.
        val user = GlobalContext.get().get<ForceResetPreferences>().getUserByUuid("user-9")!!
        // The name and the group list [10] are read back by uuid.
        assertEquals("Ann" to listOf(10L), user.firstName to user.groupIds)
        assertTrue(user.forcePinCodeReset)
        // applyGroupContentEffect removes the user with that uuid and returns 1, the rows removed,
        // as the null lookup after it shows.
        assertEquals(1, dao.applyGroupContentEffect("user-9"))
        assertNull(dao.getUserByUuid("user-9"))
    }

    @Test
    fun theTenantConfigAndItsContentAreStoredAndCleared() = runBlocking {
        val tenants = GlobalContext.get().get<TenantConfigDao>()
        // Counts a table's rows through the database's query; use closes the cursor.
        fun count(table: String) = database.query("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) }
        // loadTenantConfig with SensorRecord(3) stores tenant config 3, giving one row in
        // tenant_config.
        tenants.loadTenantConfig(SensorRecord(3L))
        // One content row for config 3, using the first constant of ContentItemType.
        tenants.insertTenantConfig(TenantContentEntry(3L, "logo-1", 30L, ContentItemType.values()[0], "https://cdn/logo.png",
            "image/png", ContentStatus.NONE, CreationType.SERVER))
        assertEquals(1 to 1, count("tenant_config") to count("tenant_config_content"))
        // The content is deleted before its config; afterwards both tables are empty.
        tenants.deleteContentByTenantConfigId(3L)
        tenants.deleteTenantConfigById(3L)
        assertEquals(0 to 0, count("tenant_config") to count("tenant_config_content"))
    }

    @Test
    fun formMonitorsOfNoSensorAreNone() = runBlocking {
        // With a null sensor the query's flow still emits, and what it emits is an empty list.
        assertEquals(emptyList<Any>(), database.monitorDao().getFormMonitors(null).first())
    }

    @Test
    fun aMonitorIsReadByIdThroughTheMonitorDao() = runBlocking {
        // The same monitor row as in the task test, here with the sensor list [11].
        put("monitor", "id" to 5L, "creationType" to "SERVER", "nodeId" to 1L, "formId" to 9L, "name" to "Fire doors",
            "location" to "Block A", "repeatPeriodType" to "NONE", "frequencyTimeType" to "NONE", "type" to "SENSOR_MONITOR",
            "alwaysActive" to false, "weekDays" to "[]", "accountIds" to "[]", "sensorIds" to "[11]", "pins" to "[]",
            "notificationCriteria" to "NONE", "optional" to false, "groupIds" to "[]", "userIds" to "[]",
            "monitorStatus" to "NONE", "neverStop" to false, "nextRunStatus" to "NONE", "repeat" to "NONE",
            "status" to "ACTIVE", "windows" to 0, "strategy" to "BY_ASSIGNED_SENSORS", "supportDynamicPeriod" to false,
            "zoneAccountIds" to "[]", "categoryIds" to "[]")
        val monitors = GlobalContext.get().get<MonitorDao>()
        // observeById emits the monitor, with its sensor list parsed from the JSON column.
        val monitor = monitors.observeById(5L).first()
        assertEquals("Fire doors" to listOf(11L), monitor.name to monitor.sensorIds)
        // The strategy column's stored name maps back to the enum constant.
        assertEquals(MonitorProgressCalculationStrategy.BY_ASSIGNED_SENSORS, monitors.findStrategyById(5L))
    }

    @Test
    fun formPagesAndActiveCategoriesThroughTheAppsKoin() = runBlocking {
        put("form", "id" to 9L, "name" to "Fire safety", "creationType" to "SERVER", "accountIds" to "[]", "status" to "ACTIVE", "maxScore" to 10)
        // Page 2 is inserted before page 1.
        for ((id, order) in listOf(2L to 2, 1L to 1)) put("form_page", "id" to id, "formId" to 9L, "title" to "Page $id",
            "creationType" to "SERVER", "required" to true, "multipleFilling" to false, "order" to order)
        val forms = GlobalContext.get().get<FormDao>()
        assertEquals(2, forms.countFormPages(9L))
        // Page ids come back as [1, 2] despite that insertion order.
        assertEquals(listOf(1L, 2L), forms.getPageIds(9L))
        assertEquals("Fire safety", forms.getFormName(9L))
        assertEquals("Page 2", forms.getPageTitle(2L))
        // Form 9 has a max score of 10, which counts as scorable.
        assertTrue(forms.hasScorableMaxScore(9L))
        put("incident_category", "id" to 3L, "name" to "Leak", "parentCategoryId" to 1L, "status" to "ACTIVE")
        put("incident_category", "id" to 4L, "name" to "Old", "status" to "INACTIVE")
        // Only the ACTIVE category comes back, with id 3, parent 1 and name Leak; category 4 is
        // INACTIVE.
        assertEquals(listOf(IncidentCategory(3L, 1L, "Leak")), GlobalContext.get().get<DalviRoQueries>().getActiveCategories())
    }

    @Test
    fun aUsersTaskTimelineIsPagedAndSteppedByDate() = runBlocking {
        GlobalContext.get().get<ActivityMonitorDao>().insertBatch(arrayListOf(MonitorActivityPeriodEntity(700L, 6L, "p-700",
            null, CreationType.SERVER, Date(1L), null, MonitorActivityPeriodStatus.RUNNING, 0, 0, 2, 0, 2, null,
            null, null, null, null, listOf(31L, 32L), emptyList(), null, 9L, null, null, false, 1, null)))
        // Two scans by user 4 in period 700: scan 1 of sensor 31 at 1000 ms and scan 2 of sensor
        // 32 at 2000 ms.
        for ((id, date) in listOf(1L to 1_000L, 2L to 2_000L)) put("monitor_activity_scan", "id" to id, "serverId" to id,
            "periodId" to 700L, "sensorId" to 30L + id, "userId" to 4L, "scanId" to id, "monitorId" to 6L, "creationType" to "SERVER",
            "eventUuid" to "e-$id", "type" to "SUCCESS", "numberOfFailures" to 0, "date" to date)
        val timeline = GlobalContext.get().get<TimelineDao>()
        // The timeline lists the latest scan first: sensor 32, then 31.
        assertEquals(listOf(32L, 31L), firstPage(timeline.getTimelinePagingSource(4L, 6L, 700L)).map { it.sensorId })
        // The next scan date after 1000 ms is 2000 ms.
        assertEquals(Date(2_000L), timeline.findNextDate(4L, 6L, 700L, Date(1_000L)))
        // The scan date before 2000 ms is 1000 ms.
        assertEquals(Date(1_000L), timeline.findPreviousDate(4L, 6L, 700L, Date(2_000L)))
    }

    @Test
    fun groupIsInsertedReadWithItsUsers() = runBlocking {
        val dao = GlobalContext.get().get<GroupDao>()
        // The group goes in through the DAO, while the link rows below are written raw.
        dao.insertGroup(GroupEntity(10L, "group-10", CreationType.SERVER, 1L, "Crew", true, false, ActivityStatus.ACTIVE,
            listOf(3L), listOf(1L, 2L), emptyList(), listOf(7L), true, false, Date(5_000L)))
        // Link rows for group 10; the one for group 11 must not show up among group 10's user ids.
        put("user_to_group", "groupId" to 10L, "userId" to 1L)
        put("user_to_group", "groupId" to 10L, "userId" to 2L)
        put("user_to_group", "groupId" to 11L, "userId" to 3L)

        val group = dao.getGroupById(10L)!!
        assertEquals("Crew", group.name)
        // The users list is the one stored on the entity.
        assertEquals(listOf(1L, 2L), group.users)
        assertEquals(Date(5_000L), group.modifiedDate)
        assertNull(dao.getGroupById(99L))
        // Sorted, because the test does not rely on the order in which the link rows come back.
        assertEquals(listOf(1L, 2L), dao.getUserIdsForGroup(10L).sorted())
    }

    @Test
    fun syncedGroupsAreListedWithTheirUsersThroughTheMemberRepository() = runBlocking {
        val groups = GlobalContext.get().get<GroupDao>()
        for ((id, name) in listOf(10L to "Crew", 11L to "Admins")) {
            groups.insertGroup(GroupEntity(id, "group-$id", CreationType.SERVER, 1L, name, false, false, ActivityStatus.ACTIVE,
                emptyList(), emptyList(), emptyList(), emptyList(), true, false, null))
        }
        // User 1 is in both groups, user 2 only in Crew.
        put("user_to_group", "groupId" to 10L, "userId" to 1L)
        put("user_to_group", "groupId" to 11L, "userId" to 1L)
        put("user_to_group", "groupId" to 10L, "userId" to 2L)

        // As the create-user and share-post screens read them.
        val members = GlobalContext.get().get<MemberRepository>()
        // Summaries are ordered by name, Admins before Crew, although Crew went in first.
        assertEquals(listOf(GroupSummaryQueryModel("Admins", 11L), GroupSummaryQueryModel("Crew", 10L)), members.observeGroupSummaries().first())
        assertEquals("Crew", members.getGroupName(10L))
        // An unknown group id gives a null name.
        assertNull(members.getGroupName(99L))
        assertEquals(listOf(1L, 2L), members.getUserIds(10L).sorted())
        // The names of user 1's groups, Admins and Crew.
        assertEquals(listOf("Admins", "Crew"), members.getGroupNames(1L))
    }

    @Test
    fun postMediaWaitsForUploadThenIsMarkedUploadedAndRemoved() = runBlocking {
        val posts = GlobalContext.get().get<IncidentSearchSourceContract>()
        // The DAO has no insert of its own: rows go in through its insert adapter (UpsertAdapter kind 0), off the main thread.
        withContext(Dispatchers.IO) {
            (database.pendingPostMediaDao() as PendingPostMediaDaoImpl).insertionAdapter.insert(PendingPostMediaEntity("media-1", "tenant", "post-1", "",
            UploadStatus.READY_FOR_UPLOAD, MediaType.POST, "/files/a.jpg", 7L, CreationType.CLIENT, Date(1_000L), null, false,
                previewContentStatus = ContentStatus.PENDING, originalContentStatus = ContentStatus.PENDING))
        }
        // The row is found through the Koin-provided IncidentSearchSourceContract and is still
        // waiting for upload.
        assertEquals(UploadStatus.READY_FOR_UPLOAD, posts.findByUuid("media-1")!!.uploadStatus)

        // updateContent sets both content URLs and types and returns 1, the row updated; the row
        // then reads as UPLOADED with the original URL stored.
        assertEquals(1, posts.updateContent("media-1", "tenant", "https://cdn/p.jpg", "image/jpeg", ContentStatus.NONE,
            "https://cdn/o.jpg", "image/jpeg", ContentStatus.NONE))
        val uploaded = posts.findByUuid("media-1")!!
        assertEquals(UploadStatus.UPLOADED, uploaded.uploadStatus)
        assertEquals("https://cdn/o.jpg", uploaded.originalUrl)
        // Deleting by id list returns 1, and the row is gone.
        assertEquals(1, posts.deleteByIds(arrayListOf("media-1")))
        assertNull(posts.findByUuid("media-1"))

        val media = GlobalContext.get().get<UploadDao>()
        // A sensor media row that starts as NOT_READY.
        media.insert(PendingMediaEntity("sensor-5", "tenant", "draft-1", UploadStatus.NOT_READY, MediaType.SENSOR,
            "/files/s.jpg", 7L, CreationType.CLIENT, Date(2_000L), null, false))
        // The status update by uuid touches one row.
        assertEquals(1, media.updateStatusByUuid("sensor-5", UploadStatus.READY_FOR_UPLOAD))
        assertEquals(UploadStatus.READY_FOR_UPLOAD, media.findByUuid("sensor-5")!!.uploadStatus)
        assertEquals(1, media.deleteByIds(arrayListOf("sensor-5")))
    }

    @Test
    fun usersTranslationsAndAuthoritiesThroughTheAppsKoin() = runBlocking {
        val koin = GlobalContext.get()
        put("user", "uuid" to "user-1", "creationType" to "SERVER", "serverId" to 1L, "firstName" to "Ann", "status" to "ACTIVE")
        // User 1 belongs to an active group 10 and an inactive group 11.
        for ((id, status) in listOf(10L to "ACTIVE", 11L to "INACTIVE")) {
            put("group", "id" to id, "creationType" to "SERVER", "nodeId" to 1L, "name" to "G$id", "status" to status,
                "permissionIds" to "[]", "users" to "[1]", "categories" to "[]", "accountIds" to "[]",
                "fromConfig" to true, "fromIncidentData" to false)
            put("user_to_group", "groupId" to id, "userId" to 1L)
        }
        // The user's active groups, as the feature flags read them, and the user's summary.
        val users = koin.get<AccountDao>()
        // updateAccountPreferences returns the user's group ids, with the inactive group 11 left
        // out.
        assertEquals(listOf(10L), users.updateAccountPreferences(1L))
        // loadAccountSettings returns a UserSummaryQueryModel for the user.
        assertEquals("Ann", (users.loadAccountSettings(1L) as UserSummaryQueryModel).firstName)

        val translations = koin.get<TranslationDao>()
        // The insert returns the new row's id, which the update then targets.
        val id = translations.insert(TranslationEntity(0, "post-1", TranslationStatus.PENDING, "fr", "en", "Bonjour", null, Date(1_000L), 0)) as Long
        translations.updateTranslation(id, "Hello", TranslationStatus.COMPLETE, Date(2_000L))
        // The translation is found by post uuid and both language codes, and carries the text
        // Hello set by the update.
        assertEquals("Hello", (translations.findByUuid("post-1", "fr", "en") as TranslationEntity).translatedText)

        // The session's authorities are stored, then cleared (the clear returns how many went).
        val authorities = koin.get<TokenAuthorityDao>()
        authorities.insertAuthorities(listOf(TokenAuthorityEntity("ROLE_USERS"), TokenAuthorityEntity("ROLE_ADMINISTRATORS")))
        // The first count call reports 2 and leaves no rows, so a second call reports 0.
        assertEquals(2, authorities.getAuthorityCount())
        assertEquals(0, authorities.getAuthorityCount())
    }

    @Test
    fun anIncidentTimelineEntrysCommentsComeFromTheHistoryDao() = runBlocking {
        // A COMMENT entry 5 of incident inc-1, with one comment row.
        put("incident_history", "id" to 5L, "incidentUuid" to "inc-1", "type" to "COMMENT", "clientDate" to 1_000L)
        put("incident_history_comment", "uuid" to "c-1", "localIncidentHistoryId" to 5L, "text" to "Hi", "action" to "ADD", "deleted" to false)
        // The timeline reads an entry's comments (RecordDao.deleteById) through the DAO Koin hands out.
        val dao = GlobalContext.get().get<RecordDao>()
        val comments = dao.deleteById(5L)
        // The comment comes back with its uuid, its text, the action parsed from ADD and the
        // deleted flag.
        assertEquals(listOf(TimelineCommentQuery("c-1", "Hi", IncidentAction.ADD, false)), comments)
    }

    @Test
    fun anIncidentsLocationsCategoriesAndNextEntryComeFromTheHistoryDao() = runBlocking {
        put("incident", "uuid" to "inc-2", "serverId" to 43L, "creationType" to "SERVER", "name" to "Broken door",
            "priority" to "LOW", "status" to "OPENED", "categoryIds" to "[]", "source" to "NONE",
            "hasVideo" to false, "hasImage" to false)
        // Two entries: 6 at 1000 ms and 7 at 3000 ms.
        put("incident_history", "id" to 6L, "incidentUuid" to "inc-2", "clientDate" to 1_000L)
        put("incident_history", "id" to 7L, "incidentUuid" to "inc-2", "clientDate" to 3_000L)
        put("incident_history_location", "uuid" to "loc-a", "localIncidentHistoryId" to 6L, "action" to "ADD", "location" to "Gate")
        put("incident_history_location", "uuid" to "loc-b", "localIncidentHistoryId" to 7L, "action" to "ADD", "location" to "Hall")
        // Entry 7 has an ADD location and a REMOVE location.
        put("incident_history_location", "uuid" to "loc-c", "localIncidentHistoryId" to 7L, "action" to "REMOVE", "location" to "Roof")
        put("incident_category", "id" to 1L, "name" to "Building")
        put("incident_category", "id" to 2L, "name" to "Doors", "parentCategoryId" to 1L)
        // Category 2 (Doors, child of Building) is added in entry 7.
        put("incident_history_category", "localIncidentHistoryId" to 7L, "categoryId" to 2L, "action" to "ADD")
        // The timeline's reads of the incident history DAO (the first commit's merged callables).
        val dao = GlobalContext.get().get<RecordDao>()
        // findByKey gives the location of entry 6, Gate; an unknown incident gives null.
        assertEquals(TimelineLocationQuery("loc-a", "Gate"), dao.findByKey("inc-2"))
        assertNull(dao.findByKey("inc-none"))
        // countById for entry 7 returns only Hall; Roof, the REMOVE row, is not among the results.
        assertEquals(listOf(TimelineLocationQuery("loc-b", "Hall")), dao.countById(7L))
        // The category comes with its parent's id and name, joined from incident_category.
        assertEquals(listOf(TimelineCategoryQuery(2L, "Doors", 1L, "Building", IncidentAction.ADD)), dao.getCount(7L))
        // The entry after 1000 ms is dated 3000 ms; after 3000 ms there is none, so the next call
        // returns null.
        assertEquals(Date(3_000L), dao.findByNameAndDate("inc-2", Date(1_000L)))
        assertNull(dao.findByNameAndDate("inc-2", Date(3_000L)))
    }

    /**
     * Approving a pending incident (IncidentUpdater.openIncident over the category queries and the
     * mentions DAO) tags its categories' groups, but for a group whose latest tag still stands.
     */
    @Test
    fun openingAnIncidentTagsItsCategoriesGroupsNotYetTagged() = runBlocking {
        // The incident starts as PENDING.
        put("incident", "uuid" to "inc-3", "serverId" to 44L, "creationType" to "SERVER", "name" to "Gas smell",
            "priority" to "HIGH", "status" to "PENDING", "categoryIds" to "[]", "source" to "NONE",
            "hasVideo" to false, "hasImage" to false)
        // Groups 8, 9 and 10 all belong to category 2 below.
        for (id in 8L..10L) put("group", "id" to id, "creationType" to "SERVER", "nodeId" to id, "status" to "ACTIVE",
            "permissionIds" to "[]", "users" to "[]", "categories" to "[]", "accountIds" to "[]", "fromConfig" to true, "fromIncidentData" to false)
        put("incident_category", "id" to 2L, "name" to "Gas", "status" to "ACTIVE")
        for (group in 8L..10L) put("incident_category_to_group", "categoryId" to 2L, "groupId" to group)
        put("incident_history", "id" to 8L, "incidentUuid" to "inc-3", "clientDate" to 1_000L)
        put("incident_history", "id" to 9L, "incidentUuid" to "inc-3", "clientDate" to 2_000L)
        // Entry 8 adds category 2 to the incident.
        put("incident_history_category", "localIncidentHistoryId" to 8L, "categoryId" to 2L, "action" to "ADD")
        // Group 9 is tagged; group 10 was tagged, then untagged.
        put("incident_history_tagged", "localIncidentHistoryId" to 8L, "groupId" to 9L, "action" to "ADD")
        put("incident_history_tagged", "localIncidentHistoryId" to 8L, "groupId" to 10L, "action" to "ADD")
        // Entry 9 is dated after entry 8, so its REMOVE is group 10's latest tag action.
        put("incident_history_tagged", "localIncidentHistoryId" to 9L, "groupId" to 10L, "action" to "REMOVE")
        // Opening the incident queues a remote operation of type INCIDENT_EVENT_OPEN, whose
        // payload is read back as JSON.
        GlobalContext.get().get<app.incident2.IncidentUpdater>().openIncident("inc-3")
        val payload = database.query("SELECT payload FROM remote_operation WHERE type = 'INCIDENT_EVENT_OPEN'", null)
            .use { it.moveToFirst(); it.getString(0) }
        val tags = org.json.JSONObject(payload).getJSONArray("tagged")
        // Group 8 was never tagged and group 10's latest tag is REMOVE, so both are tagged; group
        // 9's ADD still stands, so it is left out.
        assertEquals(setOf(8L, 10L), (0 until tags.length()).map { tags.getJSONObject(it).getLong("groupId") }.toSet())
    }
}
