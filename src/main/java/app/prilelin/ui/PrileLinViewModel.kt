package app.prilelin.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dynamicentity.dao.DynamicEntityDao
import app.dynamicentity.dao.DynamicEntityRecord
import app.dynamicentity.domain.DynamicEntitySearchMapper
import app.dynamicentity.domain.DynamicEntityUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * The dynamic entity selection (PrileLinSelectionDestination, built by di3/ScreenDefinitions): the
 * active entities of one name ([NavigationArgs.PrileLinSelection.alias]) whose value contains the
 * search text, the excluded one left out, each with its metadata (DynamicEntitySearchMapper).
 */
class PrileLinViewModel(
    args: NavigationArgs.PrileLinSelection,
    private val useCase: DynamicEntityUseCase,
    private val dao: DynamicEntityDao,
) : ViewModel() {

    val state = MutableStateFlow(
        PrileLinSelectionViewState(
            alias = args.alias,
            excludeDynamicEntityId = args.excludeDynamicEntityId,
            entities = emptyList(),
            loading = true,
            searchQuery = null
        )
    )

    private var searchJob: Job? = null

    init {
        search(null)
    }

    /** Lists the entities whose value contains [query] (any case); null or empty lists them all. */
    fun search(query: String?) {
        state.update { it.copy(searchQuery = query, loading = true) }
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val current = state.value
            @Suppress("UNCHECKED_CAST")
            val records = dao.searchActiveEntities(
                current.excludeDynamicEntityId ?: 0L,
                query.orEmpty().lowercase(),
                current.alias
            ) as Flow<List<DynamicEntityRecord>>
            flow { records.collect(DynamicEntitySearchMapper(this, useCase)) }.collect { entities ->
                state.update { it.copy(entities = entities, loading = false) }
            }
        }
    }
}
