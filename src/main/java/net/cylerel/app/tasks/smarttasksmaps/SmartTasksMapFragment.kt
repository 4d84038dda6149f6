/*
 * Shows a searchable list of maps and floors beside a map view, and wires click, search and editor
 * listeners once the view exists. Typing filters the view model's map configs by map or floor
 * name. While the view is started, each map-state emission does four things: it pushes map
 * features, restarts the empty-state countdown for a PeriodSummary period, sets the list title and
 * resubmits the list. Helper classes receive this fragment and read its binding, so the binding
 * holds a value only from onCreateView to onDestroyView.
 */
package net.cylerel.app.tasks.smarttasksmaps

import adapter.ItemAdapter
import adapter.setupAdapter
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import clicklisteners.OnBackClickListener
import clicklisteners.OnCloseClickListener
import databinding.SmartTasksMapBinding
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapfeatures.MapFeatureSource
import net.cylerel.app.R
import observers.MapStateHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.period.PeriodSummary
import app.tasks.ui.DispatchClickListener
import smarttasks.GroupContentEffect
import smarttasks.OnClearClickListener
import smarttasks.OnFilterClickListener
import smarttasks.OnSelectClickListener
import app.tasks.ui.SmartTasksMapViewModel
import app.tasks.ui.SubmitListBuilder
import timeutils.remainingMillis

class SmartTasksMapFragment : Fragment() {
    /**
     * This is non-null only between onCreateView and onDestroyView, and helpers such as the timer
     * dereference it with !!.
     */
    var binding: SmartTasksMapBinding? = null
    /**
     * The view model is built by Koin with this fragment's arguments passed as its parameter.
     */
    val viewModel: SmartTasksMapViewModel by viewModel { parametersOf(arguments) }
    val resultsHolder: ItemAdapter<Any> = ItemAdapter()
    /**
     * While this is null, state emissions skip the feature update.
     */
    var mapManager: MapFeatureSource? = null
    var pendingCallback: (() -> Unit)? = null
    /**
     * At most one countdown is kept; it is replaced on each PeriodSummary emission and cancelled
     * when the view is destroyed.
     */
    var emptyStateTimer: DelayedVisibilityTimer? = null
    /**
     * This is assigned in onViewCreated and detached again in onDestroyView.
     */
    lateinit var searchBarTextWatcher: TextWatcher

    override fun onCreateView(inflater: LayoutInflater, c: ViewGroup?, s: Bundle?): View {
        val view = inflater.inflate(R.layout.smart_tasks_map, c, false)
        binding = SmartTasksMapBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // resultsHolder is a field that outlives the view, so its RecyclerView reference is
        // dropped here.
        resultsHolder.recyclerView = null
        binding?.mapList?.adapter = null

        binding?.searchEditText?.removeTextChangedListener(searchBarTextWatcher)
        // The timer is cancelled before binding is cleared, because its onFinish dereferences
        // binding with !!.
        emptyStateTimer?.cancel()
        emptyStateTimer = null
        binding = null
    }

    override fun onViewCreated(view: View, s: Bundle?) {
        super.onViewCreated(view, s)
        val b = binding!!
        b.backButton.setOnClickListener(OnBackClickListener(this, 1))
        b.mapListHeader.setOnClickListener(OnCloseClickListener(this, 1))
        b.clearButton.setOnClickListener(OnClearClickListener(this))

        searchBarTextWatcher = object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The query is compared case-insensitively with outer spaces removed, so "  Lobby
                // " becomes "lobby".
                val query = s.toString().lowercase().trim()
                val current = viewModel.mapState.value.mapConfigs

                // Keeps the maps whose own name or any floor name contains the query
                val filtered = if (query.isBlank()) {
                    current
                } else {
                    // A config named "HQ" with a floor named "Lobby" matches "lob"; null names
                    // never match.
                    current.filter { config ->
                        config.name?.lowercase()?.contains(query) == true ||
                                config.mapFloorConfigs.any {
                                    it.name?.lowercase()?.contains(query) == true
                                }
                    }
                }

                // Only filteredMapConfigs changes and mapConfigs stays intact, so a blank query
                // restores the full list.
                viewModel.mapState.update { it.copy(filteredMapConfigs = filtered) }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        b.searchEditText.addTextChangedListener(searchBarTextWatcher)

        b.searchInputLayout.setEndIconOnClickListener(DispatchClickListener(this, 0))
        b.searchEditText.setOnEditorActionListener(GroupContentEffect(this))
        b.filterButton.setOnClickListener(OnFilterClickListener(this, 0))
        b.mapImage.setOnClickListener(OnSelectClickListener(this, 0))
        setupAdapter(b.mapList, resultsHolder)
        b.mapView.alpha = 0f

        viewModel.mapUiState.observe(viewLifecycleOwner, MapStateHandler(this, 2))

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes with the latest state
            // when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.mapState.collect { state ->
                    mapManager?.updateFeatures(
                        viewModel.buildFeatureCollection(),
                        ""
                    )

                    // Any emission carrying a PeriodSummary restarts the countdown from the time
                    // it has left, including emissions caused only by search filtering.
                    if (state.period is PeriodSummary) {
                        emptyStateTimer?.cancel()
                        emptyStateTimer = null

                        val total = remainingMillis(state.period as PeriodSummary)
                        emptyStateTimer = DelayedVisibilityTimer(this@SmartTasksMapFragment, total).apply { start() }
                    }

                    // The binding is present here because collection ends with the view lifecycle,
                    // before onDestroyView clears it.
                    binding!!.let { b ->
                        if (state.selectedFloorId == null) {
                            b.mapListTitle.text = getString(R.string.task_markers)
                        } else {
                            b.mapListTitle.text = state.errorText
                        }

                        resultsHolder.submit(SubmitListBuilder(state, this@SmartTasksMapFragment, 0))
                    }
                }
            }
        }
    }

    fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // After the view is gone, view is null and nothing is hidden.
        view?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    /**
     * Passing true shows the list container and hides the header; false does the reverse, as
     * ItemSelectionHandler requests after a selection.
     */
    fun setProgressVisible(visible: Boolean) {
        // Calls made after the view is destroyed return without effect.
        val b = binding ?: return
        b.mapListContainer.visibility = if (visible) View.VISIBLE else View.GONE
        b.mapListHeader.visibility = if (visible) View.GONE else View.VISIBLE
    }

}
