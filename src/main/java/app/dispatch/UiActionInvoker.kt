/*
 * Runs, by kind, one of six UI actions wrapped as a no-argument function: toggling the active
 * monitor filter, passing a comment UUID or a reopen content count to a listener, finishing setup
 * of the smart-tasks map, sending a form widget's selection and location to a form scope, or
 * inflating and binding the user-profile incident timeline item. input and owner carry each
 * branch's data untyped and are cast when used, so a caller must pair each kind with the matching
 * types or the cast throws ClassCastException. The secondary constructor takes the listener before
 * its input and stores it in owner.
 */
package app.dispatch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.contentlist.FormScope
import app.feature.comments.CommentsUiState
import app.form.ComposeState
import app.incidents.incidentreopen.ReopenViewState
import com.google.android.material.textview.MaterialTextView
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import camera.AnimationOptions
import camera.MapCameraSupport
import geo.GeoUtils
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import monitor.MonitorActivity
import bindings.UserProfileIncidentTimelineBinding
import net.cylerel.app.core.enums.WidgetStatus
import net.cylerel.app.core.ui.components.media.gallery.ContentGalleryView
import net.cylerel.app.maps.MapState
import net.cylerel.app.tasks.smarttasksmaps.SmartTasksMapFragment
import net.cylerel.app.userprofile.UserProfileIncidentTimelineItem
import sensor.upload.ItemSelection
import views.ViewBinderUtil

/**
 * The meaning of input and owner changes per kind; no branch reads both as the same type, and none
 * keeps state between calls.
 */
class UiActionInvoker(
    val kind: Int,
    val input: Any?,
    val owner: Any?,
) : Function0<Any?> {

    /**
     * The listener lands in owner and the value in input, the reverse of the parameter order;
     * branches 0, 1 and 2 are the ones that cast owner to a Function1.
     */
    constructor(
        kind: Int,
        action: Function1<*, *>,
        input: Any?,
    ) : this(kind, input, action)

    /**
     * Any kind other than 0 to 4 falls through to the timeline inflation branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Only Active turns the filter off by passing null; a null input or any other activity
            // sets it to Active. For example, a current value of null leads to l.invoke(Active).
            val isFilterActive = (input as MonitorActivity?) == MonitorActivity.Active
            // Generic types are erased at runtime, so this cast only checks that owner is a
            // Function1; a listener expecting another parameter type fails later, when it uses the
            // argument.
            val l = owner as Function1<MonitorActivity?, Unit>
            if (isFilterActive) {
                l.invoke(null)
            } else {
                l.invoke(MonitorActivity.Active)
            }
            Unit
        }
        1 -> {
            val state = input as CommentsUiState

            val uuid = state.commentUuid

            val action = owner as Function1<String, Unit>
            action.invoke(uuid)
            Unit
        }
        2 -> {
            val state = input as ReopenViewState
            // The listener gets the number of contents rather than the contents; an empty list
            // sends 0.
            val count = state.contents.size

            val action = owner as Function1<Int, Unit>
            action.invoke(count)
            Unit
        }
        3 -> {
            val fragment = input as SmartTasksMapFragment
            // A null binding skips every map and visibility step, and the branch just returns
            // Unit.
            val binding = fragment.binding

            if (binding != null) {

                // Opacity is restored whether or not the camera is recentred below.
                binding.mapView.alpha = 1f

                // owner is cast to MapState.Ready only here, after a non-null binding, and
                // centring happens only when that state asks for it.
                if ((owner as MapState.Ready).centerOnTasks) {

                    val sensors = fragment.viewModel.uiState.value.taskSensors

                    // Pairs are (longitude, latitude), longitude first, taken only from
                    // ItemSelection sensors with both coordinates set. For example, three such
                    // sensors where one lacks a latitude give two pairs.
                    val points = buildList {
                        for (item in sensors) {
                            val sensor = item.sensor
                            if (sensor is ItemSelection) {
                                val lat = sensor.latitude
                                val lon = sensor.longitude
                                if (lat != null && lon != null) {

                                    add(Pair(lon, lat))
                                }
                            }
                        }
                    }

                    // When centroid returns null, the camera is left where it is.
                    val centroid: Point? = GeoUtils.centroid(points)

                    val targetCenter = centroid
                    if (targetCenter != null) {
                        // The binding is read again rather than reusing the earlier value, so the
                        // camera is built for the map view the fragment holds at this moment.
                        val currentBinding = fragment.binding
                        if (currentBinding != null) {
                            val camera = MapCameraSupport.cameraFor(currentBinding.mapView)

                            val cameraOptions = CameraOptions.Builder().apply {
                                center(targetCenter)
                                zoom(17.0)
                            }.build()

                            // A zero duration asks for no animated transition, so the camera lands
                            // on the centroid at zoom 17 at once.
                            camera.easeTo(
                                cameraOptions,
                                AnimationOptions.Builder().apply { duration(0L) }.build(),
                                null,
                            )
                        }
                    }
                }

                // Runs whether or not centring happened, again against the fragment's current
                // binding.
                val latestBinding = fragment.binding
                if (latestBinding != null) {
                    val current = fragment.viewModel.uiState.value

                    // The empty-state view is shown only when the view model's current state has
                    // unmapped items; otherwise GONE removes it from layout.
                    val hasUnmappedTasks = current.unmappedItems.isNotEmpty()
                    latestBinding.emptyState.visibility = if (hasUnmappedTasks) View.VISIBLE else View.GONE

                    fragment.binding!!.loadingIndicator.visibility = View.GONE
                }
            }
            Unit
        }
        4 -> {
            val state = owner as ComposeState
            // Coordinates, status and UUID are all read from the compose state before either scope
            // callback runs.
            val latitude = state.latitude()
            val longitude = state.longitude()
            val status = state.status
            // Any status other than COMPLETED or DISABLED counts as editable.
            val isEditable = status != WidgetStatus.COMPLETED && status != WidgetStatus.DISABLED
            // The FormScope cast comes after the state reads, so a wrong input type throws here
            // before any callback fires.
            val scope = input as FormScope
            val widgetUuid = state.widgetUuid
            scope.onWidgetSelected.invoke(widgetUuid)
            scope.onLocationChanged.invoke(latitude, longitude, isEditable)
            Unit
        }
        else -> {
            // The layout is inflated against the item with attachToRoot false, so the item
            // supplies layout params, and is then attached by hand with addView.
            val inflater = LayoutInflater.from(input as Context)
            val group: ViewGroup = owner as UserProfileIncidentTimelineItem
            val view = inflater.inflate(2131558749, group, false)
            group.addView(view)
            // id is always set to the id about to be looked up, so when a lookup returns null and
            // the nesting unwinds, id names that missing view. For example, if the first three
            // text views are found but the frame layout is missing, id still holds the frame
            // layout's id.
            var id = 2131362053
            // Each lookup casts with as X?, so an absent child yields null, while a child of the
            // wrong class throws ClassCastException instead of the missing-view error.
            val view1 = ViewBinderUtil.findChildViewById(2131362053, view) as MaterialTextView?
            if (view1 != null) {
                id = 2131362063
                val view2 = ViewBinderUtil.findChildViewById(2131362063, view) as MaterialTextView?
                if (view2 != null) {
                    id = 2131362112
                    val view3 = ViewBinderUtil.findChildViewById(2131362112, view) as MaterialTextView?
                    if (view3 != null) {
                        id = 2131362113
                        val layout = ViewBinderUtil.findChildViewById(2131362113, view) as FrameLayout?
                        if (layout != null) {
                            id = 2131362133
                            val view4 = ViewBinderUtil.findChildViewById(2131362133, view) as MaterialTextView?
                            if (view4 != null) {
                                id = 2131362158
                                // Kept as a plain View with no cast, so any view class passes this
                                // check.
                                val view5 = ViewBinderUtil.findChildViewById(2131362158, view)
                                if (view5 != null) {
                                    id = 2131362405
                                    // This image view is only checked for presence; it is not
                                    // passed to the binding.
                                    if ((ViewBinderUtil.findChildViewById(2131362405, view) as AppCompatImageView?) != null) {
                                        id = 2131362408
                                        val layout1 = ViewBinderUtil.findChildViewById(2131362408, view) as LinearLayout?
                                        if (layout1 != null) {
                                            id = 2131362409
                                            val view6 = ViewBinderUtil.findChildViewById(2131362409, view) as ContentGalleryView?
                                            if (view6 != null) {
                                                id = 2131362410
                                                val view7 = ViewBinderUtil.findChildViewById(2131362410, view) as MaterialTextView?
                                                if (view7 != null) {
                                                    id = 2131362421
                                                    val view8 = ViewBinderUtil.findChildViewById(2131362421, view) as RecyclerView?
                                                    if (view8 != null) {
                                                        id = 2131362459
                                                        val view9 = ViewBinderUtil.findChildViewById(2131362459, view) as AppCompatImageView?
                                                        if (view9 != null) {
                                                            id = 2131362461
                                                            val view10 = ViewBinderUtil.findChildViewById(2131362461, view) as MaterialTextView?
                                                            if (view10 != null) {
                                                                id = 2131362584
                                                                val view11 = ViewBinderUtil.findChildViewById(2131362584, view) as MaterialTextView?
                                                                if (view11 != null) {
                                                                    id = 2131362721
                                                                    val view12 = ViewBinderUtil.findChildViewById(2131362721, view) as AppCompatImageView?
                                                                    if (view12 != null) {
                                                                        id = 2131362722
                                                                        val view13 = ViewBinderUtil.findChildViewById(2131362722, view) as AppCompatImageView?
                                                                        if (view13 != null) {
                                                                            id = 2131362723
                                                                            val view14 = ViewBinderUtil.findChildViewById(2131362723, view) as AppCompatImageView?
                                                                            if (view14 != null) {
                                                                                // The inflated root itself must be a
                                                                                // ConstraintLayout; it becomes the binding's first
                                                                                // argument.
                                                                                val layout2 = view as ConstraintLayout
                                                                                id = 2131363002
                                                                                val view15 = ViewBinderUtil.findChildViewById(2131363002, view) as TextView?
                                                                                if (view15 != null) {
                                                                                    id = 2131363009
                                                                                    val view16 = ViewBinderUtil.findChildViewById(2131363009, view)
                                                                                    if (view16 != null) {
                                                                                        id = 2131363011
                                                                                        val view17 = ViewBinderUtil.findChildViewById(2131363011, view)
                                                                                        if (view17 != null) {
                                                                                            id = 2131363012
                                                                                            val view18 = ViewBinderUtil.findChildViewById(2131363012, view)
                                                                                            if (view18 != null) {
                                                                                                id = 2131363020
                                                                                                val view19 = ViewBinderUtil.findChildViewById(2131363020, view) as MaterialTextView?
                                                                                                if (view19 != null) {
                                                                                                    // Reached only when every lookup succeeds; the
                                                                                                    // binding receives the root plus 21 children in
                                                                                                    // lookup order, leaving out the presence-only image
                                                                                                    // view.
                                                                                                    return UserProfileIncidentTimelineBinding(
                                                                                                        layout2, view1, view2, view3,
                                                                                                        layout, view4, view5, layout1, view6,
                                                                                                        view7, view8, view9, view10, view11,
                                                                                                        view12, view13, view14, view15, view16,
                                                                                                        view17, view18, view19,
                                                                                                    )
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; getResourceName turns the stored id
            // into a readable name for the message, and the branch throws instead of returning an
            // incomplete binding.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
