/*
 * Edits one stored monitor. The view model reads the monitor once from MonitorDao and its account
 * ids with a raw query on monitor_to_account. It puts the same model into both original and
 * edited. Each edit then rewrites edited and recomputes the shown account rows and the name error.
 * The save button is enabled only by the state's flags and errors. EditMonitorUseCase sends the
 * edited fields to the cluster's monitor endpoint for the monitor's type and, on success, stores
 * the server's monitor. It returns Saved or Failed, which ShowSnackbarEffect turns into leaving
 * the screen or a snackbar.
 */
package app.monitor.edit

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import accounts.ui.AccountContainer
import app.account.AccountDomainModel
import app.account.AccountRepository
import app.monitor.dao3.MonitorDao
import app.monitor.dao3.MonitorRecord
import app.network.api.ApiClientProvider
import app.oneshot.OneShot
import app.prefs.AppPreferences
import app.sync.ConfigSyncer
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.cylerel.app.R
import net.cylerel.app.admin.monitors.MonitorUpdateRequestModel
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import net.cylerel.app.core.enums.configuration.monitor.MonitorType
import net.cylerel.app.core.navigation.NavigationArgs.EditMonitorArgs

/** A monitor's editable fields, as read from the device and as edited (the state's two models). */
data class EditMonitorModel(
    val monitorId: Long,
    val name: String,
    val description: String,
    val location: String,
    val active: Boolean,
    val sensorIds: List<Long>,
    val accountIds: List<Long>,
    val type: MonitorType,
    val strategy: MonitorProgressCalculationStrategy,
    val startDate: Date?,
    val endDate: Date?,
    val categoryIds: List<Long>,
)

/** A field error of the edit form: the only check the form shows is the name's. */
enum class ThemeErrorFactory { INVALID_NAME }

/** The outcome of a save ([EditMonitorUseCase.run]), shown once by [ShowSnackbarEffect]. */
sealed class GroupScreenUpdater {
    /** Saved: the server's monitor is stored on the device. */
    data object Saved : GroupScreenUpdater()
    /** Not saved: the server refused it or could not be reached. */
    data object Failed : GroupScreenUpdater()
}

/** Shows the save's outcome; a saved monitor leaves the screen. */
suspend fun ShowSnackbarEffect(
    updater: GroupScreenUpdater?,
    onBackClick: () -> Unit,
    snackbarHostState: SnackbarHostState,
    context: Context,
) {
    // A null outcome means no save has finished yet, so nothing is shown.
    when (updater) {
        // A successful save leaves the screen without any message.
        GroupScreenUpdater.Saved -> onBackClick()
        // showSnackbar suspends until the snackbar is dismissed or times out, so the caller's
        // coroutine waits here.
        GroupScreenUpdater.Failed -> snackbarHostState.showSnackbar(context.getString(R.string.edit_monitor_failed))
        null -> Unit
    }
}

@Composable
internal fun EditMonitorTopBar(state: EditMonitorViewState, onBackClick: () -> Unit, onEditMonitor: () -> Unit) {
    // Save is enabled only while the state is dirty, its editing flag is off and the error list is
    // empty, so a blank name blocks saving.
    TopAppBar(
        title = { Text(stringResource(R.string.edit_monitor_title)) },
        navigationIcon = {
            IconButton(onClick = onBackClick) { Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.back)) }
        },
        actions = {
            TextButton(onClick = onEditMonitor, enabled = state.dirty && !state.editing && state.errors.isEmpty()) {
                Text(stringResource(R.string.edit_monitor_save))
            }
        },
    )
}

/** The form: name, description, location, active, the monitor's sensors and its accounts. */
@Composable
internal fun EditMonitorBody(
    state: EditMonitorViewState,
    onUpdateName: (String) -> Unit,
    onUpdateDescription: (String) -> Unit,
    onUpdateLocation: (String) -> Unit,
    onEditSensors: (Long) -> Unit,
    onRemoveAccount: (Long) -> Unit,
    onEditAccounts: (Long) -> Unit,
    onUpdateStatus: (Boolean) -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    // Read once so the null check below smart-casts; until the load in init finishes, edited is
    // null and only the snackbar host is shown.
    val edited = state.edited
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        if (edited != null) {
            OutlinedTextField(
                value = edited.name, onValueChange = onUpdateName, modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.monitor_name_hint)) },
                isError = ThemeErrorFactory.INVALID_NAME in state.errors,
            )
            // Uses the same condition as isError above, so the message and the red field always
            // appear together.
            if (ThemeErrorFactory.INVALID_NAME in state.errors) Text(stringResource(R.string.monitor_name_length_error))
            OutlinedTextField(
                value = edited.description, onValueChange = onUpdateDescription, modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.monitor_description_hint)) },
            )
            OutlinedTextField(
                value = edited.location, onValueChange = onUpdateLocation, modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.monitor_location_hint)) },
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.monitor_status_active), Modifier.weight(1f))
                Switch(checked = edited.active, onCheckedChange = onUpdateStatus)
            }
            // The count comes from the edited model, so sensors added with addSensors show up
            // before saving; the id passed is the state's monitorId.
            OutlinedButton(onClick = { onEditSensors(state.monitorId) }) {
                Text(stringResource(R.string.edit_monitor_sensors, edited.sensorIds.size))
            }
            // These rows come from withAccounts, so an edited account id missing from allAccounts
            // has no row here but stays in edited.accountIds.
            state.accounts.forEach { account ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(account.name, Modifier.weight(1f))
                    IconButton(onClick = { onRemoveAccount(account.id) }) { Icon(Icons.Filled.Close, contentDescription = null) }
                }
            }
            OutlinedButton(onClick = { onEditAccounts(state.monitorId) }) { Text(stringResource(R.string.add_account)) }
        }
        // The snackbar host sits after the form, inside the scrolled column, and stays present
        // even while loading.
        SnackbarHost(snackbarHostState)
    }
}

/**
 * Saves a monitor's edits: PUT `{base}/api/v1/monitor/{sensor,form,onsite}` (ApiService
 * .putMonitorUpdate) with the monitor's fields as edited, then the server's monitor is stored on the device
 * (ConfigSyncer.syncMonitor).
 */
class EditMonitorUseCase(
    private val preferences: AppPreferences,
    private val clientProvider: ApiClientProvider,
    private val configSyncer: ConfigSyncer,
) {
    /**
     * The request is built only from edited, so every field is sent as edited, changed or not.
     */
    suspend fun run(original: EditMonitorModel, edited: EditMonitorModel): GroupScreenUpdater {
        val url = preferences.getClusterUrl()
        // Without a stored cluster URL this fails at once, with no network call.
        if (url.isNullOrBlank()) return GroupScreenUpdater.Failed
        // addedSensorIds and accountIds carry the whole edited lists, addedPageIds carries
        // categoryIds, and active maps to ACTIVE or INACTIVE.
        val model = MonitorUpdateRequestModel(
            monitorId = edited.monitorId,
            startDate = edited.startDate,
            endDate = edited.endDate,
            addedSensorIds = edited.sensorIds,
            addedPageIds = edited.categoryIds,
            name = edited.name,
            description = edited.description,
            location = edited.location,
            status = if (edited.active) ActivityStatus.ACTIVE else ActivityStatus.INACTIVE,
            accountIds = edited.accountIds,
        )
        // SENSOR_MONITOR and FORM_MONITOR have their own paths; every other type goes to the
        // onsite path. The path is appended to the URL as it stands.
        val path = when (edited.type) {
            MonitorType.SENSOR_MONITOR -> "/api/v1/monitor/sensor"
            MonitorType.FORM_MONITOR -> "/api/v1/monitor/form"
            else -> "/api/v1/monitor/onsite"
        }
        return try {
            // The content type is passed explicitly as application/json alongside the model.
            val response = clientProvider.apiClient.api.putMonitorUpdate(url + path, "application/json", model)
            val body = response.body()
            // Both a 2xx code and a body are needed; a 2xx with no body returns Failed and stores
            // nothing.
            if (response.isSuccessful && body != null) {
                configSyncer.syncMonitor(body)
                GroupScreenUpdater.Saved
            } else GroupScreenUpdater.Failed
        } catch (e: IOException) {
            GroupScreenUpdater.Failed
        }
    }
}

/**
 * Edits a stored monitor (EditMonitorScreen; `EditMonitorDestination(id)`): read from the device,
 * each change checked (a name must not be blank), saved through [EditMonitorUseCase].
 */
class EditMonitorViewModel(
    args: EditMonitorArgs?,
    internal val editUseCase: EditMonitorUseCase,
    private val monitorDao: MonitorDao,
    private val accountRepository: AccountRepository,
    private val database: RoomDatabase,
) : ViewModel() {

    /**
     * Without args the monitor id is 0; original and edited start as null until init replaces
     * them.
     */
    internal val state = MutableStateFlow(
        EditMonitorViewState(args?.monitorId ?: 0L, null, null, true, false, emptyList(), emptyList(), emptyList())
    )
    internal val uiState: StateFlow<EditMonitorViewState> = state.asStateFlow()

    /**
     * Kept mutable inside the module; groupUpdates exposes the same object read-only.
     */
    internal val updateEvent = MutableLiveData<OneShot<GroupScreenUpdater>>()
    val groupUpdates: LiveData<OneShot<GroupScreenUpdater>> get() = updateEvent

    init {
        viewModelScope.launch {
            // first() takes a single value, so later changes to the stored monitor do not refresh
            // the form.
            val monitor = monitorDao.observeById(state.value.monitorId).first()
            // Read separately because MonitorRecord carries no account ids.
            val accountIds = monitorAccountIds(state.value.monitorId)
            val model = monitor.toModel(accountIds)
            val allAccounts = accountRepository.getAccounts()
            // Original and edited get the same model, so the form starts unchanged; withAccounts
            // then fills the account rows and the name check.
            state.update { it.copy(original = model, edited = model, loading = false, allAccounts = allAccounts).withAccounts() }
        }
    }

    /**
     * Runs on the IO dispatcher; use closes the cursor, and ids keep the cursor's order.
     */
    private suspend fun monitorAccountIds(monitorId: Long): List<Long> = withContext(Dispatchers.IO) {
        database.openHelper.readableDatabase.query(
            "SELECT accountId FROM monitor_to_account WHERE monitorId = ?", arrayOf<Any?>(monitorId)
        ).use { c -> buildList { while (c.moveToNext()) add(c.getLong(0)) } }
    }

    /**
     * Example: edited.accountIds [3, 7] with only account 3 in allAccounts gives one row, for 3. A
     * name of "  " is blank, which yields INVALID_NAME.
     */
    private fun EditMonitorViewState.withAccounts() = copy(
        accounts = edited?.accountIds.orEmpty().mapNotNull { id ->
            allAccounts.firstOrNull { it.accountId == id }?.let { AccountContainer(it.accountId, it.name.orEmpty(), it.accountType) }
        },
        errors = if (edited != null && edited.name.isBlank()) listOf(ThemeErrorFactory.INVALID_NAME) else emptyList(),
    )

    /**
     * Only edited changes and original is never touched. While edited is null (before loading),
     * every change is dropped.
     */
    private fun edit(change: EditMonitorModel.() -> EditMonitorModel) =
        state.update { current -> current.copy(edited = current.edited?.change()).withAccounts() }

    fun updateName(name: String) = edit { copy(name = name) }
    fun updateDescription(description: String) = edit { copy(description = description) }
    fun updateLocation(location: String) = edit { copy(location = location) }
    fun updateStatus(active: Boolean) = edit { copy(active = active) }
    /**
     * List minus removes only the first matching id; addAccounts keeps ids distinct, so one match
     * is expected.
     */
    fun removeAccount(accountId: Long) = edit { copy(accountIds = accountIds - accountId) }
    /**
     * Example: [1, 2] plus [2, 5] gives [1, 2, 5], with the first occurrence's order kept.
     */
    fun addSensors(sensorIds: List<Long>) = edit { copy(sensorIds = (this.sensorIds + sensorIds).distinct()) }
    fun addAccounts(accountIds: List<Long>) = edit { copy(accountIds = (this.accountIds + accountIds).distinct()) }

    /** Saves the edits (the top bar's save). */
    fun editMonitor() {
        // Does nothing until both models are loaded.
        val current = state.value
        val original = current.original ?: return
        val edited = current.edited ?: return
        viewModelScope.launch { editMonitor(original, edited) }
    }
}

/**
 * Null texts become empty strings, and only ACTIVE maps to active; any other status shows as
 * inactive and would be saved as INACTIVE.
 */
private fun MonitorRecord.toModel(accountIds: List<Long>) = EditMonitorModel(
    monitorId = monitorId,
    name = name.orEmpty(), description = description.orEmpty(), location = location.orEmpty(),
    active = status == ActivityStatus.ACTIVE, sensorIds = sensorIds, accountIds = accountIds,
    type = type, strategy = strategy, startDate = startDate, endDate = endDate, categoryIds = categoryIds,
)
