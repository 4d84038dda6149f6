/*
 * Defines a screen that opens the details of one task period, named by a monitor id and a period
 * id, and that Android can save in a Parcel and restore from it. The two ids drive the screen key,
 * the Parcel contents, equality and hashing, and the arguments given to the detail view model.
 * When shown, Content refreshes the shared tab shell and resolves its view models through Koin. It
 * then wraps each navigation action as a remembered callback that pushes onto the current Voyager
 * navigator, and hands all of them to the detail screen.
 */
package net.cylerel.app.tasks.taskdetails.formbysensor

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import formbysensordetail.FormByNorriVelDetailScreen
import formbysensordetail.FormByNorriVelDetailViewModel
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import app.tabroot.TabShellViewModel
import app.tabroot.SensorFilters
import net.cylerel.app.DeepLink
import net.cylerel.app.forms.formpages.FormPagesDestination

class FormByNorriVelDetailsDestination(
  val monitorId: Long,
  val periodId: Long
) : ParcelableScreen {

  /**
   * The key is built from both ids. Two instances for the same monitor and period share a key, and
   * a different period gives a different key.
   */
  override val key: String = "FormByNorriVelDetailsDestination $monitorId $periodId"

  /**
   * Writes monitorId first, then periodId. createFromParcel reads them back in that same order, so
   * changing the order in only one place would swap the ids on restore.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(monitorId)
    dest.writeLong(periodId)
  }

  /**
   * Zero means the Parcel holds no file descriptors.
   */
  override fun describeContents() = 0

  /**
   * Equality looks only at the two ids, the same values that build the key and the hash.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FormByNorriVelDetailsDestination) return false
    if (monitorId != other.monitorId) return false
    if (periodId != other.periodId) return false
    return true
  }

  /**
   * For monitorId 1 and periodId 2, each Long hashes to itself, so the result is 31 * 1 + 2 = 33.
   */
  override fun hashCode(): Int {
    var result = monitorId.hashCode()
    result = 31 * result + periodId.hashCode()
    return result
  }

  override fun toString() = "FormByNorriVelDetailsDestination(monitorId=$monitorId, periodId=$periodId)"

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<FormByNorriVelDetailsDestination> =
      object : Parcelable.Creator<FormByNorriVelDetailsDestination> {
        override fun createFromParcel(parcel: Parcel) =
          FormByNorriVelDetailsDestination(
            monitorId = parcel.readLong(),
            periodId = parcel.readLong()
          )

        // Returns an array of the requested size with every slot null.
        override fun newArray(size: Int) = arrayOfNulls<FormByNorriVelDetailsDestination?>(size)
      }
  }

  /** A sensor of the task, as its link opens it (DeepLink.SensorDetails). */
  private fun SensorDestination(sensorId: Long): List<Screen> =
    DeepLink.SensorDetails(sensorId, null).toDestinations()

  /**
   * A form page of this task's period, as its link opens it (DeepLink.FormPage: the page's screen
   * takes the monitor and period too).
   */
  private fun FormPageDestination(formId: Long, pageId: Long): List<Screen> =
    DeepLink.FormPage(formId, monitorId, pageId, periodId, null, null).toDestinations()

  /** The forms filled for one sensor: no such screen is in the build yet. */
  private fun FormBySensorsDestination(@Suppress("UNUSED_PARAMETER") sensorId: Long): List<Screen> = emptyList()

  /** The period's media gallery: no gallery screen is in the build yet. */
  @Suppress("UNUSED_PARAMETER")
  private fun MediaGalleryWithTitleDestination(query: String, title: String, locationTitle: String): List<Screen> = emptyList()

  @Composable
  override fun Content() {
    // Throws if no Voyager navigator is provided above this screen.
    val navigator = LocalNavigator.currentOrThrow

    val filtersViewModel = koinInject<SensorFilters>()
    val viewModel = koinInject<TabShellViewModel>()
    // Keyed on Unit, so refresh runs once when Content enters composition and not on each
    // recomposition.
    LaunchedEffect(Unit) {
      viewModel.refresh()
    }

    val args = NavigationArgs.TaskDetailArgs(monitorId = monitorId, periodId = periodId)

    // The parameters lambda is remembered per args. The same lambda is reused while monitorId and
    // periodId are unchanged.
    val taskDetailsViewModel = koinViewModel<FormByNorriVelDetailViewModel>(
      parameters = remember(args) { { parametersOf(args) } }
    )

    // This callback and the ones below are remembered against the navigator. The screen therefore
    // receives the same lambda instances across recompositions until the navigator changes.
    val popBackStack: () -> Unit = remember(navigator) { {
      navigator.pop()
    } }

    val resetSensorFilters: () -> Unit = remember(filtersViewModel) { {
      filtersViewModel.reset()
    } }

    val osSensor: (Long) -> Unit = remember(navigator) {
      { id -> navigator.push(SensorDestination(id)) }
    }
    val openFormPage: (Long, Long) -> Unit = remember(navigator) {
      { formId, pageId ->
        navigator.push(FormPageDestination(formId, pageId))
      }
    }
    // FormBySensorsDestination always returns an empty list, so this push is handed no screens.
    val openFormBySensor: (Long) -> Unit = remember(navigator) { { id -> navigator.push(FormBySensorsDestination(id)) } }
    val openTask: (Screen) -> Unit = remember(navigator) {
      { screen ->
        navigator.push(screen)
      }
    }
    val openPageForm: (Long, Long, Long) -> Unit = remember(navigator) {
      { formId, pageId, formPeriodId ->
        navigator.push(FormPagesDestination(formId, pageId, formPeriodId))
      }
    }
    val openMediaGalleryWithTitle: (String, String, String) -> Unit = remember(navigator) {
      { query, title, locationTitle ->
        navigator.push(MediaGalleryWithTitleDestination(query, title, locationTitle))
      }
    }
    // Pushes a new detail destination of this same type for another monitor and period, on top of
    // the current one.
    val openTaskPeriod: (Long, Long) -> Unit = remember(navigator) {
      { taskMonitorId, taskPeriodId ->
        navigator.push(FormByNorriVelDetailsDestination(taskMonitorId, taskPeriodId))
      }
    }

    // Arguments are passed by position, so their order must match the parameter order of
    // FormByNorriVelDetailScreen.
    FormByNorriVelDetailScreen(
      args,
      popBackStack,
      resetSensorFilters,
      osSensor,
      openFormPage,
      openFormBySensor,
      openTask,
      openPageForm,
      openMediaGalleryWithTitle,
      openTaskPeriod,
      null,
      taskDetailsViewModel
    )
  }
}
