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
import app.onsite.ui.PinMapClickBinder
import app.onsite.ui.PinsStyleLoadedListener
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import kotlinx.coroutines.launch
import net.cylerel.app.R
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** The pin selection map's views: the map and the save button. */
class PinSelectionMapBinding(val root: FrameLayout, val mapView: MapView, val save: Button)

/**
 * The pin selection map (PinSelectionScreen hosts it; its arguments are the PinSelectionArgs under
 * "OVER_C_KEY_ARG"): the map shows the pin (PINS source, "symbol-layer-pin-data" layer); unless
 * read-only a tap or long press picks a new one, and Save hands [callback] a Unit once the pick
 * differs from the pin it opened with ([callback] gets null when the screen is left without saving).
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
            setOnClickListener { callback?.invoke(Unit) }
        }
        root.addView(mapView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(save, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        binding = PinSelectionMapBinding(root, mapView, save)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val mapView = binding!!.mapView
        mapView.mapboxMap.loadStyle(model.state.value.mapConfig?.mapUrl.orEmpty()) { style ->
            style.addSource(GeoJsonSource("PINS"))
            style.addLayer(Layer("symbol-layer-pin-data"))
            PinsStyleLoadedListener(this, args.latitude, args.longitude).onStyleLoaded(style)
            PinMapClickBinder(this).onStyleLoaded(style)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.state.collect { binding?.save?.isVisible = it.selectionChanged }
            }
        }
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
