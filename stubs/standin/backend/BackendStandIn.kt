package standin.backend

import com.squareup.moshi.Moshi
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stand-in (not the product's server, which can't be had): the app's REST backend, a small working
 * server on localhost (an okhttp mockwebserver [Dispatcher]) that keeps everything in memory. It does the real
 * work for the endpoints the app's API interfaces declare: OAuth tokens (password and refresh
 * grants, client credentials checked; a user name and password or a badge and PIN), token revoke,
 * the tenant lookup and the tenant state (with the ZMQ address), and the credential resets (a reset
 * link sent for a login or badge, kept in [resetLinks]; the new password or PIN set with its token;
 * the signed-in user's forced reset of its password or PIN).
 * What is stored or posted is what is read back; nothing is canned.
 *
 * A MockWebServer on localhost serves it (src/test: `net.cylerel.app.standin.StandIns`); the URL
 * of that server is what the app's settings point at. Tenants, users and OAuth clients are added
 * by whoever starts it ([addClient], [addTenant], [addUser]), as an admin would.
 */
class BackendStandIn : Dispatcher() {

    class Client(val id: String, val secret: String)
    class Tenant(val key: String, val name: String, var zmqServerAddress: String?, var zmqRouterPort: Int?, val aliases: List<String>)
    class User(val id: Long, val tenant: String, val login: String, var password: String, val authorities: List<String>) {
        /** The user's NFC badge and its PIN, when one was handed out ([addBadge]). */
        var badge: String? = null
        var pin: String? = null
    }

    /** A reset link the server sent (as e-mail or SMS): for whom, what it resets, how it went out, the link. */
    class ResetLink(val user: User, val resetType: String, val sendType: String, val token: String, val link: String) {
        var used = false
    }
    class Session(val user: User, val expiresAt: Long)

    private val moshi = Moshi.Builder().build()
    private val json = moshi.adapter(Any::class.java)

    private val clients = ConcurrentHashMap<String, Client>()
    private val tenants = ConcurrentHashMap<String, Tenant>()
    private val users = ConcurrentHashMap<String, User>()
    private val accessTokens = ConcurrentHashMap<String, Session>()
    private val refreshTokens = ConcurrentHashMap<String, User>()

    /** The reset links sent, in order (what the users' mailboxes and phones received). */
    val resetLinks: MutableList<ResetLink> = java.util.Collections.synchronizedList(ArrayList())

    /** Lifetime of an access token, in seconds. */
    var accessTokenSeconds: Long = 3600

    /** Every request the server received, in order (method, path, headers and body). */
    val received: MutableList<RecordedRequest> = java.util.Collections.synchronizedList(ArrayList())

    fun addClient(id: String, secret: String) { clients[id] = Client(id, secret) }

    fun addTenant(key: String, name: String, zmqServerAddress: String?, zmqRouterPort: Int?, aliases: List<String> = emptyList()): Tenant =
        Tenant(key, name, zmqServerAddress, zmqRouterPort, aliases).also { tenants[key] = it }

    fun addUser(tenant: String, login: String, password: String, authorities: List<String> = emptyList()): User =
        User(users.size + 1L, tenant, login, password, authorities).also { users["$tenant/$login"] = it }

    /** Hands the user [login] of [tenant] a badge with its PIN. */
    fun addBadge(tenant: String, login: String, badge: String, pin: String) {
        users["$tenant/$login"]!!.also { it.badge = badge; it.pin = pin }
    }

    /** The users whose credentials these are: user name and password, or badge and PIN. */
    private fun matching(login: String?, secret: String?): List<User> = users.values.filter {
        (it.login == login && it.password == secret) || (it.badge != null && it.badge == login && it.pin == secret)
    }

    /** Ends every access token now, as the server does when they run out; refresh tokens stay. */
    fun expireAccessTokens() = accessTokens.clear()

    override fun dispatch(request: RecordedRequest): MockResponse {
        received.add(request)
        val path = request.requestUrl?.encodedPath ?: ""
        return try {
            when {
                path == "/oauth/token" && request.method == "POST" -> token(request)
                path == "/oauth/token/revoke" && request.method == "POST" -> revoke(request)
                path == "/sso/v1/tenants" && request.method == "POST" -> tenantLookup(request)
                path == "/sso/v1/forgot-password" && request.method == "POST" -> forgotPassword(request)
                path == "/user/change-password" && request.method == "POST" -> changePassword(request)
                path == "/api/v1/tenant/state" && request.method == "GET" -> authorised(request) { tenantState(it) }
                path.startsWith("/api/v1/content/") && request.method == "POST" -> authorised(request) { uploadContent(request) }
                path == "/v1/translate" && request.method == "POST" -> authorised(request) { translate(request) }
                path == "/v1/gpt/incident" && request.method == "POST" -> authorised(request) { generateIncident(request) }
                path.startsWith("/content/") && request.method == "GET" -> content(path)
                path == "/api/v1/user" && request.method == "PUT" -> authorised(request) { forceReset(it, request) }
                path == "/api/v1/user" && request.method == "POST" -> authorised(request) { createUser(it, request) }
                path == "/api/v1/sensor" && request.method == "POST" -> authorised(request) { createSensor(request) }
                path in monitorTypes && request.method == "PUT" -> authorised(request) { updateMonitor(monitorTypes.getValue(path), request) }
                path == "/api/v1/group" && request.method == "POST" -> authorised(request) { createGroup(request) }
                path == "/api/v1/group" && request.method == "PUT" -> authorised(request) { updateGroup(request) }
                path == "/api/v1/monitor/period/search" && request.method == "POST" -> authorised(request) { periodSearch(it, request) }
                path == "/api/v1/monitor/activity/search" && request.method == "POST" -> authorised(request) { activitySearch(it, request) }
                path == "/api/v1/monitor/form/activity" && request.method == "GET" -> authorised(request) { formActivities(it, request) }
                path == "/api/v1/monitor/form/unscheduled/activity" && request.method == "POST" -> authorised(request) { unscheduledSearch(it, request) }
                path == "/api/v1/incident/search" && request.method == "POST" -> authorised(request) { incidentSearch(it, request) }
                path == "/api/v1/incident/activity/ids" && request.method == "POST" -> authorised(request) { incidentsByIds(it, request) }
                path == "/api/v1/reply/template" && request.method == "GET" -> authorised(request) { replyTemplates(it) }
                path == "/api/v1/report/generated/search" && request.method == "POST" -> authorised(request) { reportSearch(it, request) }
                path == "/api/v1/report/generated" && request.method == "POST" -> authorised(request) { generateReport(it, request) }
                path == "/v1/events/mobile-data" && request.method == "POST" -> authorised(request) { hubEvent(it, request) }
                else -> reply(404, mapOf("error" to "not_found", "path" to path))
            }
        } catch (e: Exception) {
            reply(500, mapOf("error" to "server_error", "message" to e.toString()))
        }
    }

    // OAuth

    private fun token(request: RecordedRequest): MockResponse {
        val form = form(request)
        val client = basicClient(request) ?: form["client_id"]?.let { id -> clients[id]?.takeIf { it.secret == form["client_secret"] } }
        if (client == null) return reply(401, mapOf("error" to "invalid_client"))
        return when (form["grant_type"]) {
            "password" -> {
                // The credentials are a user name and password or a badge and PIN; a user known at
                // several tenants names the one to sign in to (?tenant=).
                val tenant = request.requestUrl?.queryParameter("tenant")
                val found = matching(form["username"], form["password"]).filter { tenant == null || it.tenant == tenant }
                if (found.size != 1) reply(400, mapOf("error" to "invalid_grant"))
                else reply(200, issue(found.single(), base(request)))
            }
            "refresh_token" -> {
                val user = refreshTokens.remove(form["refresh_token"] ?: "")
                if (user == null) reply(400, mapOf("error" to "invalid_grant")) else reply(200, issue(user, base(request)))
            }
            else -> reply(400, mapOf("error" to "unsupported_grant_type"))
        }
    }

    /** Signs [login] in as the token endpoint would for a client at [url]; its access token. */
    fun accessToken(login: String, url: String): String =
        issue(users.values.single { it.login == login }, url)["access_token"] as String

    private fun revoke(request: RecordedRequest): MockResponse {
        if (basicClient(request) == null) return reply(401, mapOf("error" to "invalid_client"))
        val token = form(request)["token"] ?: ""
        accessTokens.remove(token)
        refreshTokens.remove(token)
        return MockResponse().setResponseCode(200)
    }

    private fun issue(user: User, url: String): Map<String, Any?> {
        val expiresAt = System.currentTimeMillis() / 1000 + accessTokenSeconds
        val access = jwt(user, expiresAt, url)
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = Session(user, expiresAt)
        refreshTokens[refresh] = user
        return mapOf(
            "access_token" to access,
            "token_type" to "bearer",
            "refresh_token" to refresh,
            "expires_in" to accessTokenSeconds
        )
    }

    /** A JWT whose payload carries the claims the app decodes (both of its layouts). */
    private fun jwt(user: User, expiresAt: Long, url: String): String {
        val tenant = tenants[user.tenant]
        val details = mapOf(
            "tenant_name" to user.tenant,
            "cluster_name" to (tenant?.name ?: user.tenant),
            "cluster_url" to url,
            "content_url" to "$url/content"
        )
        val payload = mapOf(
            "sub" to user.id.toString(),
            "user_name" to user.login,
            "jti" to UUID.randomUUID().toString(),
            "exp" to expiresAt,
            "authorities" to user.authorities,
            "client_info" to mapOf(
                "tenant_name" to user.tenant,
                "cluster_name" to url,
                "expires_at" to expiresAt,
                "content_url" to "$url/content"
            ),
            "realm_access" to mapOf("roles" to user.authorities),
            "tenant_details" to details
        )
        val enc = Base64.getEncoder()
        return enc.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." +
            enc.encodeToString(json.toJson(payload).toByteArray()) + "." +
            enc.encodeToString(UUID.randomUUID().toString().toByteArray())
    }

    private fun basicClient(request: RecordedRequest): Client? {
        val header = request.getHeader("Authorization") ?: return null
        if (!header.startsWith("Basic ")) return null
        val (id, secret) = String(Base64.getDecoder().decode(header.removePrefix("Basic "))).split(":", limit = 2)
            .let { if (it.size == 2) it[0] to it[1] else return null }
        return clients[id]?.takeIf { it.secret == secret }
    }

    private fun authorised(request: RecordedRequest, handle: (User) -> MockResponse): MockResponse {
        val header = request.getHeader("Authorization") ?: ""
        val session = if (header.startsWith("Bearer ")) accessTokens[header.removePrefix("Bearer ")] else null
        if (session == null || session.expiresAt * 1000 < System.currentTimeMillis()) {
            return reply(401, mapOf("error" to "invalid_token"))
        }
        return handle(session.user)
    }

    // Tasks (monitor periods)

    /** The tenants' task periods: id and status (RUNNING, COMPLETE ...), in the order added. */
    private val periods = ConcurrentHashMap<String, MutableList<Pair<Long, String>>>()

    fun addPeriod(tenant: String, id: Long, status: String) {
        periods.getOrPut(tenant) { java.util.Collections.synchronizedList(ArrayList()) }.add(id to status)
    }

    /** Each period's on-site entries (a sensor's stay on the site with its check-ins and outs), as its activity carries them. */
    private val onSiteEntries = ConcurrentHashMap<Long, MutableList<Map<String, Any?>>>()

    fun addOnSiteEntry(periodId: Long, entry: Map<String, Any?>) {
        onSiteEntries.getOrPut(periodId) { java.util.Collections.synchronizedList(ArrayList()) }.add(entry)
    }

    /**
     * The period search: the user's tenant's periods of the statuses asked for (all when none),
     * the page asked for (from 1, of pageSize) or all when no page is given; replies their ids.
     */
    private fun periodSearch(user: User, request: RecordedRequest): MockResponse {
        val body = json.fromJson(request.body.clone().readUtf8()) as? Map<*, *> ?: emptyMap<String, Any>()
        val statuses = (body["status"] as? List<*>)?.map { it.toString() }
        val found = periods[user.tenant].orEmpty().filter { statuses == null || it.second in statuses }
        val page = (body["page"] as? Number)?.toInt()
        val size = (body["pageSize"] as? Number)?.toInt() ?: found.size
        val items = if (page == null) found else found.drop((page - 1) * size).take(size)
        return reply(200, mapOf("items" to items.map { mapOf("id" to it.first) }, "totalSize" to found.size, "page" to (page ?: 0), "pageSize" to size))
    }

    /**
     * The activity search: for each of the periods asked for (periodIds) that the user's tenant
     * holds, its activity (the activity of a period has the period's id) with its on-site entries; it
     * holds a period's id and status only, no period to store (its monitor, dates, counts), so the activity carries none.
     */
    private fun activitySearch(user: User, request: RecordedRequest): MockResponse {
        val body = json.fromJson(request.body.clone().readUtf8()) as? Map<*, *> ?: emptyMap<String, Any>()
        val asked = (body["periodIds"] as? List<*>)?.map { (it as Number).toLong() }.orEmpty()
        val found = periods[user.tenant].orEmpty().filter { it.first in asked }
        val items = found.map { mapOf("activity" to mapOf("id" to it.first, "entries" to onSiteEntries[it.first].orEmpty().toList())) }
        return reply(200, mapOf("items" to items, "totalSize" to items.size))
    }

    // Form reports (form monitors' activities)

    /**
     * A form report the server holds (its form monitor's activity): the monitor (its strategy), the
     * form, the period it was filled in, who filled it in, its event and date (RFC 3339), the
     * answers of each page (page id to its widgets' uuids and values), and the form's name and the
     * monitor's accounts the unscheduled forms' search filters by.
     */
    class FormActivity(
        val formReportId: Long, val monitorId: Long, val formId: Long, val periodId: Long, val strategy: String,
        val userId: Long, val eventUuid: String, val date: String, val pages: Map<Long, Map<String, String>>,
        val formName: String = "", val accountIds: List<Long> = emptyList(),
    )

    /** Each tenant's form reports. */
    private val formActivities = ConcurrentHashMap<String, MutableList<FormActivity>>()

    fun addFormActivity(tenant: String, activity: FormActivity) {
        formActivities.getOrPut(tenant) { java.util.Collections.synchronizedList(ArrayList()) }.add(activity)
    }

    /**
     * The activity of the form report asked for (?activityId=, the form report's id) among the user's
     * tenant's (none when it holds no such report): its monitor, form and period, and its page reports
     * (MonitorActivityApiModel.history) with their values, one page of them.
     */
    private fun formActivities(user: User, request: RecordedRequest): MockResponse {
        val asked = request.requestUrl?.queryParameter("activityId")?.toLongOrNull()
        val items = formActivities[user.tenant].orEmpty().toList().filter { it.formReportId == asked }.map(::activity)
        return reply(200, mapOf("items" to items, "totalSize" to items.size, "page" to 1, "pageSize" to items.size))
    }

    /**
     * The unscheduled forms' search (WelleToActivitySearchParamsApiModel): the user's tenant's reports
     * of UNSCHEDULED monitors whose form name holds formName (any case), made from createdDateFrom
     * until createdDateTo, of a monitor of one of accountIds (each filter when given), newest first;
     * the page asked for (from 1, of pageSize) as activities, as formActivities answers them, with the total.
     */
    private fun unscheduledSearch(user: User, request: RecordedRequest): MockResponse {
        val body = json.fromJson(request.body.clone().readUtf8()) as? Map<*, *> ?: emptyMap<String, Any>()
        fun time(key: String) = (body[key] as? String)?.let { java.time.Instant.parse(it) }
        val name = body["formName"] as? String
        val from = time("createdDateFrom")
        val until = time("createdDateTo")
        val accounts = (body["accountIds"] as? List<*>)?.map { (it as Number).toLong() }
        val found = formActivities[user.tenant].orEmpty().toList().filter { a ->
            val date = java.time.Instant.parse(a.date)
            a.strategy == "UNSCHEDULED" && (name.isNullOrEmpty() || a.formName.contains(name, ignoreCase = true)) &&
                (from == null || !date.isBefore(from)) && (until == null || !date.isAfter(until)) &&
                (accounts.isNullOrEmpty() || a.accountIds.any { it in accounts })
        }.sortedByDescending { java.time.Instant.parse(it.date) }
        val page = (body["page"] as? Number)?.toInt()?.takeIf { it > 0 } ?: 1
        val size = (body["pageSize"] as? Number)?.toInt()?.takeIf { it > 0 } ?: found.size
        val items = found.drop((page - 1) * size).take(size).map(::activity)
        return reply(200, mapOf("items" to items, "totalSize" to found.size, "page" to page, "pageSize" to size))
    }

    /** A form report as its form monitor's activity: its monitor, form and period, and its page reports (history) with their values. */
    private fun activity(a: FormActivity): Map<String, Any?> = mapOf(
        "id" to a.formReportId, "formReportId" to a.formReportId, "monitorId" to a.monitorId, "formId" to a.formId,
        "strategy" to a.strategy, "complete" to true, "completionDate" to a.date, "createdDate" to a.date, "userId" to a.userId,
        "period" to mapOf("id" to a.periodId, "monitorId" to a.monitorId, "identifier" to "${a.periodId}", "startDate" to a.date),
        "history" to a.pages.entries.mapIndexed { i, (pageId, answers) ->
            mapOf(
                "id" to a.formReportId * 1000 + i + 1, "pageId" to pageId, "userId" to a.userId, "chosen" to true, "eventUuid" to a.eventUuid,
                "startDate" to a.date, "clientDate" to a.date, "serverDate" to a.date,
                "values" to answers.entries.mapIndexed { order, (uuid, value) -> mapOf("uuid" to uuid, "order" to order, "value" to value, "originalValue" to value) },
            )
        },
    )

    // Incidents

    /** An incident the server holds, with its history entries (comments, form reports ...); dates are RFC 3339. */
    class Incident(
        val id: Long, val uuid: String, val name: String, val status: String, val priority: String = "NONE",
        val createdDate: String = "2026-01-01T10:00:00Z", val categoryIds: List<Long> = emptyList(),
        val hasVideo: Boolean = false, val hasImage: Boolean = false, val weight: Double? = null,
        val histories: List<net.cylerel.app.core.network.model.incident.IncidentHistoryApiModel> = emptyList(),
    )

    /** An incident's history entry as JSON (the app's own adapter, its dates RFC 3339). */
    private val historyJson = Moshi.Builder().add(java.util.Date::class.java, com.squareup.moshi.adapters.Rfc3339DateJsonAdapter().nullSafe())
        .build().adapter(net.cylerel.app.core.network.model.incident.IncidentHistoryApiModel::class.java)

    /** Each tenant's incidents. */
    private val incidents = ConcurrentHashMap<String, MutableList<Incident>>()

    fun addIncident(tenant: String, incident: Incident) {
        incidents.getOrPut(tenant) { java.util.Collections.synchronizedList(ArrayList()) }.add(incident)
    }

    /**
     * The incident search (IncidentSearchParamsApiModel): the user's tenant's incidents that match
     * every filter given (id; name, a part of it in any case; statuses; priority; categories, any of
     * them; excluded categories, none of them; created from/until; with video; with images), in the
     * order added; the page asked for (from 1, of pageSize), or all when no page is given; replies
     * their ids and uuids with the total.
     */
    private fun incidentSearch(user: User, request: RecordedRequest): MockResponse {
        val body = json.fromJson(request.body.clone().readUtf8()) as? Map<*, *> ?: emptyMap<String, Any>()
        fun ids(key: String) = (body[key] as? List<*>)?.map { (it as Number).toLong() }
        fun time(key: String) = (body[key] as? String)?.let { java.time.Instant.parse(it) }
        val statuses = (body["statuses"] as? List<*>)?.map { it.toString() }
        val categories = ids("categories")
        val excluded = ids("excludeCategories")
        val from = time("createDateStart")
        val until = time("createDateEnd")
        val found = incidents[user.tenant].orEmpty().toList().filter { incident ->
            val created = java.time.Instant.parse(incident.createdDate)
            ((body["id"] as? Number)?.toLong()?.let { it == incident.id } ?: true) &&
                ((body["name"] as? String)?.let { incident.name.contains(it, ignoreCase = true) } ?: true) &&
                (statuses == null || incident.status in statuses) &&
                ((body["priority"] as? String)?.let { it == incident.priority } ?: true) &&
                (categories == null || incident.categoryIds.any { it in categories }) &&
                (excluded == null || incident.categoryIds.none { it in excluded }) &&
                (from == null || !created.isBefore(from)) && (until == null || !created.isAfter(until)) &&
                ((body["hasVideoContent"] as? Boolean)?.let { it == incident.hasVideo } ?: true) &&
                ((body["hasImageContent"] as? Boolean)?.let { it == incident.hasImage } ?: true)
        }
        val page = (body["page"] as? Number)?.toInt()?.takeIf { it > 0 }
        val size = (body["pageSize"] as? Number)?.toInt()?.takeIf { it > 0 } ?: found.size
        val items = if (page == null) found else found.drop((page - 1) * size).take(size)
        return reply(200, mapOf("items" to items.map { mapOf("id" to it.id, "uuid" to it.uuid) }, "totalSize" to found.size, "page" to (page ?: 0), "pageSize" to size))
    }

    /** The user's tenant's incidents with the ids asked for (IncidentParamsApiModel), each with its feed weight and histories. */
    private fun incidentsByIds(user: User, request: RecordedRequest): MockResponse {
        val body = json.fromJson(request.body.clone().readUtf8()) as? Map<*, *> ?: emptyMap<String, Any>()
        val asked = (body["ids"] as? List<*>)?.map { (it as Number).toLong() }.orEmpty()
        val found = incidents[user.tenant].orEmpty().toList().filter { it.id in asked }
        val items = found.map {
            mapOf(
                "incident" to mapOf(
                    "id" to it.id, "uuid" to it.uuid, "name" to it.name, "status" to it.status, "priority" to it.priority,
                    "createdDate" to it.createdDate, "modifiedDate" to it.createdDate, "categoryIds" to it.categoryIds,
                    "hasVideo" to it.hasVideo, "hasImage" to it.hasImage,
                ),
                "feed" to mapOf("id" to it.id, "weight" to it.weight),
                "histories" to it.histories.map(historyJson::toJsonValue),
            )
        }
        return reply(200, mapOf("items" to items, "totalSize" to items.size))
    }

    // Reply templates (the answers to Twitter-sourced incidents)

    /** Each tenant's reply templates: id, name and messages (id, text, language). */
    private val replyTemplates = ConcurrentHashMap<String, MutableList<Map<String, Any>>>()

    fun addReplyTemplate(tenant: String, id: Long, name: String, messages: List<Triple<Long, String, String>>) {
        replyTemplates.getOrPut(tenant) { mutableListOf() }.add(mapOf(
            "id" to id, "name" to name,
            "messages" to messages.map { (messageId, text, language) -> mapOf("id" to messageId, "message" to text, "language" to language) },
        ))
    }

    /** The user's tenant's reply templates, one page of all of them. */
    private fun replyTemplates(user: User): MockResponse {
        val items = replyTemplates[user.tenant].orEmpty()
        return reply(200, mapOf("items" to items, "totalSize" to items.size, "page" to 0, "pageSize" to items.size))
    }

    // Generated reports (incident reports)

    /** Each tenant's generated reports, as the server answers them (id, name, date, projections ...). */
    private val reports = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()

    /** Adds a generated PDF report of the incident with server id [incidentId], made at [date] (RFC 3339). */
    fun addReport(tenant: String, id: Long, name: String, date: String, incidentId: Long) {
        reports.getOrPut(tenant) { java.util.Collections.synchronizedList(ArrayList()) }.add(mapOf(
            "id" to id, "name" to name, "date" to date, "reportStatus" to "PENDING", "creatorId" to 1,
            "projections" to listOf(mapOf("id" to id, "filterBy" to "INCIDENT", "filterValue" to "$incidentId", "type" to "PDF", "creationType" to "MANUAL")),
        ))
    }

    /** The report search: the page asked for (from 1, of pageSize) of the user's tenant's reports. */
    private fun reportSearch(user: User, request: RecordedRequest): MockResponse {
        val body = json.fromJson(request.body.clone().readUtf8()) as? Map<*, *> ?: emptyMap<String, Any>()
        val found = reports[user.tenant].orEmpty().toList()
        val page = (body["page"] as? Number)?.toInt() ?: 1
        val size = (body["pageSize"] as? Number)?.toInt() ?: found.size
        val items = found.drop((page - 1) * size).take(size)
        return reply(200, mapOf("items" to items, "totalSize" to found.size, "page" to page, "pageSize" to size))
    }

    /**
     * A report asked for (name, type, formats, recipients, projections): stored as PENDING, made
     * by the user, dated now, one projection per filter asked for; the search then lists it.
     */
    private fun generateReport(user: User, request: RecordedRequest): MockResponse {
        val body = json.fromJson(request.body.clone().readUtf8()) as? Map<*, *> ?: return reply(400, mapOf("error" to "bad_request"))
        val name = body["name"] as? String ?: return reply(400, mapOf("error" to "name_missing"))
        val list = reports.getOrPut(user.tenant) { java.util.Collections.synchronizedList(ArrayList()) }
        val id = (list.maxOfOrNull { (it["id"] as Number).toLong() } ?: 0L) + 1
        val format = (body["formatTypeNames"] as? List<*>)?.firstOrNull()
        val report = mapOf(
            "id" to id, "name" to name, "date" to java.time.Instant.now().toString(), "reportStatus" to "PENDING", "creatorId" to user.id,
            "projections" to (body["projections"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().mapIndexed { i, p ->
                mapOf("id" to id * 100 + i, "filterBy" to p["filterField"], "filterValue" to p["filterValue"], "type" to format, "creationType" to "MANUAL")
            },
        )
        list.add(report)
        return reply(201, report)
    }

    // Translation (the AI service's /v1/translate)

    /** The translation service's phrasebook: a text and a target language to its translation. */
    private val translations = ConcurrentHashMap<Pair<String, String>, String>()

    fun addTranslation(text: String, targetLanguage: String, translation: String) {
        translations[text to targetLanguage] = translation
    }

    /** Translates the text of the request into its target language, or answers 422 when it can't. */
    private fun translate(request: RecordedRequest): MockResponse {
        val body = json.fromJson(request.body.clone().readUtf8()) as? Map<*, *> ?: return reply(400, mapOf("error" to "no_body"))
        val translation = translations[body["original_text"] to body["target_language"]]
            ?: return reply(422, mapOf("error" to "no_translation"))
        return reply(200, mapOf("data" to mapOf("translatedText" to translation)))
    }

    // Incident writing (the AI service's /v1/gpt/incident)

    /**
     * Writes an incident from a person's words: its name is the first sentence (at most 60
     * characters, cut at a word), its description the whole text. A blank text answers 422.
     */
    private fun generateIncident(request: RecordedRequest): MockResponse {
        val body = json.fromJson(request.body.clone().readUtf8()) as? Map<*, *> ?: return reply(400, mapOf("error" to "no_body"))
        val text = (body["text"] as? String)?.trim()?.replace(Regex("\\s+"), " ")
        if (text.isNullOrEmpty()) return reply(422, mapOf("error" to "no_text"))
        val sentence = text.split(Regex("(?<=[.!?])\\s")).first().trimEnd('.', '!', '?')
        val name = if (sentence.length <= 60) sentence else sentence.take(61).substringBeforeLast(' ').take(60)
        return reply(200, mapOf("data" to mapOf("name" to name, "description" to text)))
    }

    // Users

    /**
     * The signed-in user's forced reset: the new password and/or PIN it sends (Base64 of their
     * text, as the app's crypto.encrypt sends them) replace the old ones.
     */
    private fun forceReset(user: User, request: RecordedRequest): MockResponse {
        @Suppress("UNCHECKED_CAST")
        val body = json.fromJson(request.body.readUtf8()) as? Map<String, Any?> ?: return reply(400, mapOf("error" to "no_body"))
        // An admin's edit of a user names the user (UserRepository.editUser); the forced reset does not.
        (body["id"] as? Number)?.let { return editUser(user, it.toLong(), body) }
        fun decoded(key: String) = (body[key] as? String)?.let { String(Base64.getDecoder().decode(it)) }
        decoded("encryptedPassword")?.let { user.password = it }
        decoded("encryptedPinCode")?.let { user.pin = it }
        return MockResponse().setResponseCode(204)
    }

    // Users (admin)

    /** The users an admin created, as the server keeps them (their fields by name), by id. */
    val createdUsers = ConcurrentHashMap<Long, Map<String, Any?>>()

    /**
     * Creates a user of the admin's tenant: a login or badge another user has is refused as the
     * server's validation does (VALIDATION_FAILED, UNIQUE on the property); the new user can sign in
     * with its login and password (or badge and PIN). Answers the user with its new id.
     */
    private fun createUser(admin: User, request: RecordedRequest): MockResponse {
        @Suppress("UNCHECKED_CAST")
        val body = json.fromJson(request.body.readUtf8()) as? Map<String, Any?> ?: return reply(400, mapOf("error" to "no_body"))
        val login = body["login"] as? String
        val badge = body["nfcBadge"] as? String
        val taken = listOfNotNull(
            "login".takeIf { login != null && users.values.any { it.tenant == admin.tenant && it.login == login } },
            "nfcBadge".takeIf { badge != null && users.values.any { it.tenant == admin.tenant && it.badge == badge } },
        )
        if (taken.isNotEmpty()) {
            return reply(400, mapOf("errorCode" to "VALIDATION_FAILED", "statusCode" to 400,
                "details" to taken.map { mapOf("property" to it, "code" to "UNIQUE") }))
        }
        val user = User(users.size + 1L, admin.tenant, login ?: "", body["password"] as? String ?: "", emptyList())
        user.badge = badge
        user.pin = body["mobilePin"] as? String
        users["${admin.tenant}/${login ?: "#" + user.id}"] = user
        val created = body.filterKeys { it != "password" && it != "mobilePin" } + ("id" to user.id)
        createdUsers[user.id] = created
        return reply(201, created)
    }

    /**
     * An admin's edit of user [id] of its tenant: the fields sent (the changed ones) replace the
     * kept ones; a login or badge another user has is refused as on create. Answers the user as saved.
     */
    private fun editUser(admin: User, id: Long, body: Map<String, Any?>): MockResponse {
        val user = users.values.firstOrNull { it.id == id && it.tenant == admin.tenant } ?: return reply(404, mapOf("error" to "not_found"))
        val login = body["login"] as? String
        val badge = body["nfcBadge"] as? String
        val taken = listOfNotNull(
            "login".takeIf { login != null && users.values.any { it !== user && it.tenant == admin.tenant && it.login == login } },
            "nfcBadge".takeIf { badge != null && users.values.any { it !== user && it.tenant == admin.tenant && it.badge == badge } },
        )
        if (taken.isNotEmpty()) {
            return reply(400, mapOf("errorCode" to "VALIDATION_FAILED", "statusCode" to 400,
                "details" to taken.map { mapOf("property" to it, "code" to "UNIQUE") }))
        }
        (body["password"] as? String)?.let { user.password = it }
        badge?.let { user.badge = it }
        (body["mobilePin"] as? String)?.let { user.pin = it }
        val saved = (createdUsers[id] ?: mapOf("id" to id, "login" to user.login)) +
            body.filterKeys { it != "password" && it != "mobilePin" }.filterValues { it != null }
        createdUsers[id] = saved
        return reply(200, saved)
    }

    // Groups (admin)

    /** The groups an admin created, as the server keeps them (their fields by name), by id. */
    val createdGroups = ConcurrentHashMap<Long, Map<String, Any?>>()

    /**
     * Creates a group: its members are the users sent (userIds), its categories the groupIds sent.
     * Answers the group as the configuration sync carries it (users, categories, accountIds ...).
     */
    private fun createGroup(request: RecordedRequest): MockResponse {
        @Suppress("UNCHECKED_CAST")
        val body = json.fromJson(request.body.readUtf8()) as? Map<String, Any?> ?: return reply(400, mapOf("error" to "no_body"))
        if ((body["name"] as? String).isNullOrBlank()) return reply(400, mapOf("message" to "name is required"))
        fun ids(key: String) = (body[key] as? List<*>).orEmpty().map { (it as Number).toLong() }
        val id = createdGroups.size + 100L
        val group = mapOf(
            "id" to id, "nodeId" to id, "name" to body["name"], "uuid" to body["uuid"], "status" to (body["status"] ?: "ACTIVE"),
            "users" to ids("userIds"), "categories" to ids("groupIds"), "accountIds" to ids("accountIds"),
            "permissionIds" to ids("permissionIds"),
        )
        createdGroups[id] = group
        return reply(201, group)
    }

    /** The groups the server knows besides those created through it (as the configuration sync sent them), by id. */
    val groups = ConcurrentHashMap<Long, Map<String, Any?>>()

    /** Gives the server a group (as an admin made it elsewhere): its name and members. */
    fun addGroup(id: Long, uuid: String, name: String, users: List<Long>) {
        groups[id] = mapOf("id" to id, "nodeId" to id, "uuid" to uuid, "name" to name, "status" to "ACTIVE", "users" to users,
            "categories" to emptyList<Long>(), "accountIds" to emptyList<Long>(), "permissionIds" to emptyList<Long>())
    }

    /**
     * Changes a group: the fields sent (name, status, users, accountIds, permissionIds; a field sent
     * as null is unchanged); a group the server doesn't know is refused (404). Answers the group.
     */
    private fun updateGroup(request: RecordedRequest): MockResponse {
        @Suppress("UNCHECKED_CAST")
        val body = json.fromJson(request.body.readUtf8()) as? Map<String, Any?> ?: return reply(400, mapOf("error" to "no_body"))
        val id = (body["id"] as? Number)?.toLong() ?: return reply(400, mapOf("message" to "id is required"))
        val store = if (createdGroups.containsKey(id)) createdGroups else groups
        val group = store[id] ?: return reply(404, mapOf("message" to "no such group"))
        fun ids(value: Any?) = (value as List<*>).map { (it as Number).toLong() }
        val changes = listOf("name", "status").mapNotNull { key -> body[key]?.let { key to it } } +
            listOf("users", "accountIds", "permissionIds").mapNotNull { key -> body[key]?.let { key to ids(it) } }
        val updated = group + changes
        store[id] = updated
        return reply(200, updated)
    }

    // Sensors (admin)

    /** The sensors (NFC tags, beacons) an admin registered, as the server keeps them (their fields by name), by id. */
    val createdSensors = ConcurrentHashMap<Long, Map<String, Any?>>()

    /**
     * Registers a sensor; a serial another sensor has is refused with the server's message ("serial
     * number already exists"). Answers the sensor with its new id. The id of a registered sensor
     * updates that sensor instead (the edits the app sends: SensorRepository.updateSensor).
     */
    private fun createSensor(request: RecordedRequest): MockResponse {
        @Suppress("UNCHECKED_CAST")
        val body = json.fromJson(request.body.readUtf8()) as? Map<String, Any?> ?: return reply(400, mapOf("error" to "no_body"))
        val serial = body["serialNfc"] as? String
        val bodyId = (body["id"] as? Number)?.toLong()
        if (serial != null && createdSensors.any { (id, sensor) -> id != bodyId && sensor["serialNfc"] == serial }) {
            return reply(400, mapOf("message" to "A sensor with this serial number already exists"))
        }
        // A sensor's id (an edit) changes the fields given of that sensor.
        val known = bodyId?.let { id -> createdSensors[id]?.let { id to it } }
        if (known != null) {
            val updated = known.second + body.filterValues { it != null } + ("id" to known.first)
            createdSensors[known.first] = updated
            return reply(200, updated)
        }
        val created = body + ("id" to createdSensors.size + 1L)
        createdSensors[createdSensors.size + 1L] = created
        return reply(201, created)
    }

    // Monitors (admin)

    private val monitorTypes = mapOf(
        "/api/v1/monitor/sensor" to "SENSOR_MONITOR", "/api/v1/monitor/form" to "FORM_MONITOR", "/api/v1/monitor/onsite" to "ONSITE_MONITOR",
    )

    /** The monitors an admin changed (edit monitor, add a sensor to monitors), as the server keeps them, by id. */
    val monitors = ConcurrentHashMap<Long, Map<String, Any?>>()

    /**
     * Changes a monitor of the path's type: the request's fields over what the server had (its added
     * sensor and page ids are the monitor's sensors and categories); answers the monitor.
     */
    private fun updateMonitor(type: String, request: RecordedRequest): MockResponse {
        @Suppress("UNCHECKED_CAST")
        val body = json.fromJson(request.body.readUtf8()) as? Map<String, Any?> ?: return reply(400, mapOf("error" to "no_body"))
        val id = (body["monitorId"] as? Number)?.toLong() ?: return reply(400, mapOf("message" to "monitorId is required"))
        val changes = listOf("name", "description", "location", "status", "accountIds", "startDate", "endDate")
            .mapNotNull { key -> body[key]?.let { key to it } } +
            listOf("addedSensorIds" to "sensorIds", "addedPageIds" to "categoryIds").mapNotNull { (key, field) -> body[key]?.let { field to it } }
        val updated = (monitors[id] ?: mapOf("id" to id)) + changes + ("type" to type)
        monitors[id] = updated
        return reply(200, updated)
    }

    // Content (post and comment media, and the queued incident, sensor and user media: /api/v1/content/<kind>)

    /** The uploaded media files by their uuid. */
    val contents = ConcurrentHashMap<String, ByteArray>()

    /** The mime types of the uploaded media files by their uuid. */
    private val contentTypes = ConcurrentHashMap<String, String>()

    /** Serves an uploaded file back at the preview and original addresses its upload answered. */
    private fun content(path: String): MockResponse {
        val uuid = path.removePrefix("/content/").substringBefore("/")
        val file = contents[uuid] ?: return reply(404, mapOf("error" to "not_found", "path" to path))
        return MockResponse().setResponseCode(200)
            .setHeader("Content-Type", contentTypes[uuid] ?: "application/octet-stream")
            .setBody(okio.Buffer().write(file))
    }

    /** Keeps an uploaded media file under its uuid; answers where its preview and original live. */
    private fun uploadContent(request: RecordedRequest): MockResponse {
        val boundary = request.getHeader("Content-Type")?.substringAfter("boundary=", "")?.takeIf { it.isNotEmpty() }
            ?: return reply(400, mapOf("error" to "not_multipart"))
        val parts = mutableMapOf<String, ByteArray>()
        okhttp3.MultipartReader(request.body, boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val name = part.headers["Content-Disposition"]?.substringAfter("name=\"")?.substringBefore("\"") ?: continue
                parts[name] = part.body.readByteArray()
            }
        }
        val uuid = parts["uuid"]?.let { String(it) } ?: return reply(400, mapOf("error" to "no_uuid"))
        val file = parts["file"] ?: return reply(400, mapOf("error" to "no_file"))
        contents[uuid] = file
        val url = "${base(request)}/content/$uuid"
        val mimeType = parts["mime-type"]?.let { String(it) }
        mimeType?.let { contentTypes[uuid] = it }
        fun rendition(id: Int, kind: String) = mapOf("id" to id, "fullUrl" to "$url/$kind", "mimeType" to mimeType, "contentStatus" to "NONE")
        return reply(200, mapOf("contents" to mapOf("preview" to rendition(1, "preview"), "original" to rendition(2, "original"))))
    }

    // Tenants

    private fun tenantLookup(request: RecordedRequest): MockResponse {
        if (basicClient(request) == null) return reply(401, mapOf("error" to "invalid_client"))
        val form = form(request)
        val found = matching(form["username"], form["password"])
        val available = found.mapNotNull { tenants[it.tenant] }.map { mapOf("name" to it.name, "key" to it.key) }
        return reply(200, mapOf("possibleTenants" to found.map { it.tenant }, "availableTenants" to available))
    }

    private fun tenantState(user: User): MockResponse {
        val tenant = tenants[user.tenant] ?: return reply(404, mapOf("error" to "no_tenant"))
        return reply(200, mapOf(
            "key" to tenant.key,
            "configuration" to mapOf(
                "name" to tenant.name,
                "zmqServerAddress" to tenant.zmqServerAddress,
                "zmqRouterPort" to tenant.zmqRouterPort,
                "aliases" to tenant.aliases
            ),
            "licence" to emptyMap<String, Any>()
        ))
    }

    // Credential resets

    /**
     * Sends a reset link to the user whose login (a password reset) or badge (a PIN reset) this
     * is, the way asked (notificationSendType EMAIL or SMS); an unknown login is 404. The link
     * opens the app at this server: /reset-credentials?token=&tenantId=&resetType=.
     */
    private fun forgotPassword(request: RecordedRequest): MockResponse {
        if (basicClient(request) == null) return reply(401, mapOf("error" to "invalid_client"))
        val form = form(request)
        val login = form["login"] ?: ""
        val byLogin = users.values.firstOrNull { it.login == login }
        val user = byLogin ?: users.values.firstOrNull { it.badge == login }
            ?: return reply(404, mapOf("error" to "unknown_login"))
        val resetType = if (byLogin != null) "PASSWORD" else "PIN"
        val token = UUID.randomUUID().toString()
        val link = base(request) + "/reset-credentials?token=$token&tenantId=${user.tenant}&resetType=$resetType"
        resetLinks.add(ResetLink(user, resetType, form["notificationSendType"] ?: "", token, link))
        return reply(200, emptyMap<String, Any>())
    }

    /**
     * Sets the new password or PIN of a reset link's user: the token must be one this server sent
     * for that tenant and not used yet (401 otherwise), and the value given twice alike (400).
     */
    private fun changePassword(request: RecordedRequest): MockResponse {
        val form = form(request)
        val link = resetLinks.firstOrNull { it.token == form["token"] && it.user.tenant == form["tenantId"] && !it.used }
            ?: return reply(401, mapOf("error" to "invalid_token"))
        val secret = form["password"] ?: ""
        if (secret.isEmpty() || secret != form["confirm"]) return reply(400, mapOf("error" to "not_confirmed"))
        if (link.resetType == "PIN") link.user.pin = secret else link.user.password = secret
        link.used = true
        return reply(200, emptyMap<String, Any>())
    }

    // The data source (hub events: the app-start event)

    /** The hub events received, per tenant: each event's fields as sent. */
    val hubEvents = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()

    /** Keeps a hub event (eventType, sourceType, sourceVersion, timestamp, data) for the user's tenant. */
    private fun hubEvent(user: User, request: RecordedRequest): MockResponse {
        @Suppress("UNCHECKED_CAST")
        val event = json.fromJson(request.body.readUtf8()) as? Map<String, Any?> ?: return reply(400, mapOf("error" to "no_body"))
        if (event["eventType"] == null || event["timestamp"] == null) return reply(400, mapOf("message" to "eventType and timestamp are required"))
        hubEvents.getOrPut(user.tenant) { java.util.Collections.synchronizedList(ArrayList()) }.add(event)
        return reply(200, mapOf("received" to true))
    }

    // Helpers

    /** This server's own base URL, as the client reached it (scheme, host and port). */
    private fun base(request: RecordedRequest): String =
        request.requestUrl!!.newBuilder().encodedPath("/").query(null).build().toString().removeSuffix("/")

    private fun form(request: RecordedRequest): Map<String, String> =
        request.body.clone().readUtf8().split("&").filter { it.contains("=") }.associate {
            val (k, v) = it.split("=", limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    private fun reply(code: Int, body: Any?): MockResponse = MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "application/json")
        .setBody(json.toJson(body))
}
