/*
 * Defines a Parcelable Voyager screen for the details of one task period, identified by a monitor
 * id and a period id. The key, the Parcel contents, equality and hashing are all derived from
 * those two ids. Content triggers a one-time refresh of the shared tab shell and resolves the
 * detail view model from Koin, passing it the ids. Each navigation action is then built as a
 * navigator-keyed remembered callback and handed to the detail screen.
 */
package net.cylerel.app.tasks.taskdetails.torlavia

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import formbypagedetail.TorlaViaTaskDetailScreen
import formbypagedetail.TorlaViaTaskDetailViewModel
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import app.tabroot.TabShellViewModel
import net.cylerel.app.DeepLink
import net.cylerel.app.forms.formpages.FormPagesDestination

class TorlaViaTaskDetailsDestination(
  val monitorId: Long,
  val periodId: Long
) : ParcelableScreen {

  /**
   * Both ids go into the key, so it differs whenever the monitor or the period differs.
   */
  override val key: String = "TorlaViaTaskDetailsDestination $monitorId $periodId"

  /**
   * The write order, monitorId then periodId, must match the read order in createFromParcel.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(monitorId)
    dest.writeLong(periodId)
  }

  /**
   * No file descriptors are written, so this returns zero.
   */
  override fun describeContents() = 0

  /**
   * Compares only monitorId and periodId, in line with hashCode and the key.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TorlaViaTaskDetailsDestination) return false
    if (monitorId != other.monitorId) return false
    if (periodId != other.periodId) return false
    return true
  }

  /**
   * For monitorId 3 and periodId 5, the result is 31 * 3 + 5 = 98, since a small Long hashes to
   * its own value.
   */
  override fun hashCode(): Int {
    var result = monitorId.hashCode()
    result = 31 * result + periodId.hashCode()
    return result
  }

  override fun toString() = "TorlaViaTaskDetailsDestination(monitorId=$monitorId, periodId=$periodId)"

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<TorlaViaTaskDetailsDestination> =
      object : Parcelable.Creator<TorlaViaTaskDetailsDestination> {
        override fun createFromParcel(parcel: Parcel) =
          TorlaViaTaskDetailsDestination(
            monitorId = parcel.readLong(),
            periodId = parcel.readLong()
          )

        // Every slot of the returned array starts as null.
        override fun newArray(size: Int) = arrayOfNulls<TorlaViaTaskDetailsDestination?>(size)
      }
  }

  /**
   * A form page of this task's period, as its link opens it (DeepLink.FormPage: the page's screen
   * takes the monitor and period too); no screen while that link has none in the build.
   */
  private fun FormPageDestination(formId: Long, pageId: Long): List<Screen> =
    DeepLink.FormPage(formId, monitorId, pageId, periodId, null, null).toDestinations()

  /** An incident of this task's period: no screen in the build opens an incident by its id yet. */
  private fun IncidentForPeriodDestination(@Suppress("UNUSED_PARAMETER") incidentId: Long): List<Screen> = emptyList()

  /** The period's media gallery: no gallery screen is in the build yet. */
  @Suppress("UNUSED_PARAMETER")
  private fun MediaGalleryWithTitleDestination(query: String, title: String, locationTitle: String): List<Screen> = emptyList()

  @Composable
  override fun Content() {
    // Throws if this screen is shown without a Voyager navigator in the composition.
    val navigator = LocalNavigator.currentOrThrow
    val viewModel = koinInject<TabShellViewModel>()
    // The Unit key makes refresh run once per entry into composition.
    LaunchedEffect(Unit) {
      viewModel.refresh()
    }

    val args = NavigationArgs.TaskDetailArgs(monitorId = monitorId, periodId = periodId)

    // The remembered parameters lambda stays the same while args is equal.
    val taskDetailsViewModel = koinViewModel<TorlaViaTaskDetailViewModel>(
      parameters = remember(args) { { parametersOf(args) } }
    )

    // Remembering against the navigator gives the screen a stable lambda across recompositions.
    val popBackStack: () -> Unit = remember(navigator) { { navigator.pop() } }

    // IncidentForPeriodDestination always returns an empty list, so this push receives no screens.
    val openIncident: (Long) -> Unit = remember(navigator) {
      { incidentId ->
        navigator.push(IncidentForPeriodDestination(incidentId))
      }
    }
    val openFormPage: (Long, Long) -> Unit = remember(navigator) {
      { formId, pageId ->
        navigator.push(FormPageDestination(formId, pageId))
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
    val openTask: (Screen) -> Unit = remember(navigator) {
      { screen ->
        navigator.push(screen)
      }
    }
    // Opens another period as a new TorlaViaTaskDetailsDestination on top of this one.
    val openTaskPeriod: (Long, Long) -> Unit = remember(navigator) {
      { taskMonitorId, taskPeriodId ->
        navigator.push(TorlaViaTaskDetailsDestination(taskMonitorId, taskPeriodId))
      }
    }

    // Arguments are positional and must follow the parameter order of TorlaViaTaskDetailScreen.
    TorlaViaTaskDetailScreen(
      args,
      popBackStack,
      openIncident,
      openFormPage,
      openPageForm,
      openMediaGalleryWithTitle,
      openTask,
      openTaskPeriod,
      null,
      taskDetailsViewModel
    )
  }
}
