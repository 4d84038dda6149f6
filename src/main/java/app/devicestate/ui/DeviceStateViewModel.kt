/*
 * Keeps the device state list's UI state and refills it from the local database on start, on each
 * search change and on retry. load() marks the state as loading, cancels any earlier read and runs
 * read() on the IO dispatcher. The result or its error is written back into the one
 * MutableStateFlow that uiState exposes. read() joins device_state rows to users and builds one
 * entry per row, each with three adapter states.
 */
package app.devicestate.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database2.DatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.cylerel.app.core.network.model.devicestate.DeviceStateApiModel
import net.cylerel.app.core.network.model.devicestate.UserDeviceStateApiModel

/** What the users' device state list shows (DeviceStateScreens.DeviceStateContent). */
data class ChatEntry(
    val query: String = "",
    val isLoading: Boolean = true,
    val error: Throwable? = null,
    val userDeviceStates: List<UserDeviceStateApiModel> = emptyList(),
)

/**
 * The users' device state list (DeviceStateScreens.DeviceStateRoute). The server's search
 * (ApiService.searchDeviceStates) has no URL in the code, so it lists the device states stored on
 * this phone (the device_state table), one card per user, matched by the user's name.
 */
class DeviceStateViewModel(private val holder: DatabaseHolder) : ViewModel() {

    private val _uiState = MutableStateFlow(ChatEntry())
    val uiState: StateFlow<ChatEntry> = _uiState.asStateFlow()
    /**
     * Only the newest load may write results; cancelling the earlier job stops a slow older query
     * from overwriting a newer one.
     */
    private var loadJob: Job? = null

    init { load() }

    fun updateQuery(query: String) {
        // The query is stored first because load() reads it back from the state.
        _uiState.update { it.copy(query = query) }
        load()
    }

    fun retry() = load()

    private fun load() {
        val query = _uiState.value.query
        _uiState.update { it.copy(isLoading = true, error = null) }
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // runCatching turns a database error into result, so the error is shown and the list
            // falls back to empty.
            val result = runCatching { withContext(Dispatchers.IO) { read(query) } }
            // runCatching also catches the cancellation of a superseded job, so this check stops
            // that job from writing a stale or empty result.
            ensureActive()
            _uiState.update { it.copy(isLoading = false, error = result.exceptionOrNull(), userDeviceStates = result.getOrDefault(emptyList())) }
        }
    }

    /**
     * The trimmed query is bound to both placeholders: an empty query matches every row, otherwise
     * it is a substring match on "first last". For example, "Ann" matches "Ann Lee" and "Joanna
     * Smith", since SQLite's LIKE ignores ASCII case. The LEFT JOIN keeps states with no matching
     * user; these only match an empty query.
     */
    private fun read(query: String): List<UserDeviceStateApiModel> =
        requireNotNull(holder.database).openHelper.readableDatabase.query(
            "SELECT d.userId, TRIM(COALESCE(u.firstName, '') || ' ' || COALESCE(u.lastName, '')), d.deviceManufacturer || ' ' || d.deviceModel, " +
                "d.bluetoothAdapterEnabled, d.nfcAdapterEnabled, d.gpsAdapterEnabled, d.uploadDate FROM device_state d " +
                "LEFT JOIN user u ON u.serverId = d.userId OR u.id = d.userId " +
                "WHERE ? = '' OR COALESCE(u.firstName, '') || ' ' || COALESCE(u.lastName, '') LIKE '%' || ? || '%' ORDER BY d.uploadDate DESC",
            arrayOf<Any?>(query.trim(), query.trim()),
        ).use { c ->
            buildList {
                while (c.moveToNext()) {
                    // Columns 3, 4 and 5 are the Bluetooth, NFC and GPS flags, so label i reads
                    // column 3 + i. The device name in column 2 and the upload date in column 6
                    // are shared by all three.
                    val states = listOf("Bluetooth", "NFC", "GPS").mapIndexed { i, label ->
                        DeviceStateApiModel().apply {
                            this.label = label
                            providerName = c.getString(2)
                            active = c.getInt(3 + i) != 0
                            lastUsedTimestamp = c.getLong(6)
                        }
                    }
                    // One entry per device_state row, newest upload first, as the query orders
                    // them.
                    add(UserDeviceStateApiModel(c.getLong(0), c.getString(1), states))
                }
            }
        }
}
