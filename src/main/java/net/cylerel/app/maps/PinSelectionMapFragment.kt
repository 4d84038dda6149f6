package net.cylerel.app.maps

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemAdapter
import app.onsite.ui.CameraFitStyleListener
import app.onsite.ui.MapFloorItem
import app.onsite.ui.PinMapClickBinder
import app.onsite.ui.PinsStyleLoadedListener
import app.onsite.ui.UpdateLastUsedFloorJob
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import net.cylerel.app.R
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** The pin selection map's views: the map, the save button and the list of the maps' floors. */
class PinSelectionMapBinding(val root: FrameLayout, val mapView: MapView, val save: Button, val floors: RecyclerView)

/**
 * The pin selection map (PinSelectionScreen hosts it; its arguments are the PinSelectionArgs under
 * "OVER_C_KEY_ARG"): the map shows the pin (PINS source, "symbol-layer-pin-data" layer); unless
 * read-only a tap or long press picks a new one, and Save hands [callback] a Unit once the pick
 * differs from the pin it opened with ([callback] gets null when the screen is left without saving).
 * The floors of the stored map configs are listed (MapFloorItem rows); the floor shown has its
 * layers visible and the other floors' hidden, the camera fitted to it (CameraFitStyleListener).
 */
class PinSelectionMapFragment : Fragment() {

    var callback: Function1<Unit?, Unit>? = null

    var binding: PinSelectionMapBinding? = null

    private val args: NavigationArgs.PinSelectionArgs by lazy {
        val bundle = requireArguments()
        if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("OVER_C_KEY_ARG", NavigationArgs.PinSelectionArgs::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<NavigationArgs.PinSelectionArgs>("OVER_C_KEY_ARG")!!
        }
    }

    private val model: PinSelectionMapViewModel by viewModel { parametersOf(args) }

    fun viewModel(): PinSelectionMapViewModel = model

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = FrameLayout(context)
        val mapView = MapView(context)
        val save = Button(context).apply {
            setText(R.string.pin_map_save)
            isVisible = false
            setOnClickListener {
                // The floor is stored as the last used before the pick is handed back.
                viewLifecycleOwner.lifecycleScope.launch {
                    UpdateLastUsedFloorJob(model).updateLastUsedMapFloor()
                    callback?.invoke(Unit)
                }
            }
        }
        val floors = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ItemAdapter()
        }
        root.addView(mapView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(save, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        root.addView(floors, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        binding = PinSelectionMapBinding(root, mapView, save, floors)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { model.state.collect { binding?.save?.isVisible = it.selectionChanged } }
                launch { model.state.collect { showFloors(it) } }
                model.state.map { it.mapConfig?.mapUrl }.distinctUntilChanged().collect { loadMap(it.orEmpty()) }
            }
        }
    }

    /** Loads the map's style with the pin and its tap listeners, then shows the current floor. */
    private fun loadMap(url: String) {
        binding!!.mapView.mapboxMap.loadStyle(url) { style ->
            style.addSource(GeoJsonSource("PINS"))
            style.addLayer(Layer("symbol-layer-pin-data"))
            PinsStyleLoadedListener(this, args.latitude, args.longitude).onStyleLoaded(style)
            PinMapClickBinder(this).onStyleLoaded(style)
        }
        shownFloor = null
        showFloors(model.state.value)
    }

    private var shownFloor: Long? = null

    /** Lists the floors of each map, the shown one checked, and shows that floor's layers once it changes. */
    private fun showFloors(state: app.onsite.ui.PinSelectionViewState) {
        val binding = binding ?: return
        (binding.floors.adapter as ItemAdapter).submitItems {
            state.mapConfigs.forEach { map ->
                map.mapFloorConfigs.forEach { floor ->
                    add(MapFloorItem(map, floor, floor.id == state.mapFloorConfig?.id) { m, f -> model.selectMapFloor(m, f) })
                }
            }
        }
        val floor = state.mapFloorConfig ?: return
        if (floor.id == shownFloor || state.mapConfig?.mapUrl.orEmpty() != binding.mapView.mapboxMap.style?.styleURI) return
        shownFloor = floor.id
        binding.mapView.mapboxMap.getStyle(CameraFitStyleListener(this, state.allLayerIds, floor) {})
    }

    /** Shows the one pin at the picked point. */
    fun placePin(latitude: Double, longitude: Double) {
        binding?.mapView?.mapboxMap?.getStyle { style ->
            style.getSourceAs<GeoJsonSource>("PINS")?.featureCollection(
                FeatureCollection.fromFeature(
                    Feature.fromGeometry(Point.fromLngLat(longitude, latitude)).apply { addStringProperty("PIN_COLOR", "BLUE") }
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
