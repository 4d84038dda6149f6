/*
 * Merges five observed sources, including the locally held device state, into one
 * UserProfileViewState, and separately pages the user's timeline five entries at a time. Device
 * state starts null and is filled by loadDeviceState, which runs on creation and on each retry.
 * blockUser marks the user inactive. All work runs in viewModelScope and ends when the view model
 * is cleared.
 */
package app.profile.content

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.configuration.permission.PermissionCode
import net.cylerel.app.core.navigation.NavigationArgs
import app.userprofile.timeline.TimelineDependencies
import app.userprofile.timeline.TimelineLoader
import app.userprofile.timeline.TimelinePagingFlow
import app.userprofile.timeline.UserSummaryFlow
import devicestate.sync.DeviceStateRepository
import devicestate.sync.DeviceStatus
import devicestate.sync.DeviceState
import app.prefs.AppPreferences
import app.featureflags.AnalyticsDefaults
import app.featureflags.RuntimeBehaviour
import app.domain.models.PostsDataSource
import analytics.NetworkMonitor
import media.LocalMediaRepository
import app.permissions.PermissionChecker
import app.userprofile.timeline.TimelineEntry

class UserProfileViewModel(
  val args: NavigationArgs.UserProfileArgs,
  timelineDependencies: TimelineDependencies,
  val localMediaRepository: LocalMediaRepository,
  val preferences: AppPreferences,
  val activityRepository: PostsDataSource,
  private val permissionChecker: PermissionChecker,
  runtimeBehaviour: RuntimeBehaviour,
  private val deviceStateLoader: DeviceStateRepository,
  analytics: NetworkMonitor,
) : ViewModel() {

  /**
   * Null means not loaded yet or not permitted, PENDING means a load is running, and otherwise it
   * holds the loader's result. It is one of the combined sources, so each change emits a new
   * state.
   */
  val deviceState = MutableStateFlow<DeviceState?>(null)

  /**
   * combine waits until every source has emitted once, so until then the screen sees the initial
   * value. After that, each emission from any source rebuilds the whole state with loading false.
   * WhileSubscribed keeps the sources running for 2000 ms after the last collector leaves, so a
   * short gap between collectors does not restart them.
   */
  val state: StateFlow<UserProfileViewState> =
    combine(
        runtimeBehaviour.observeFeature(AnalyticsDefaults.MODERATION_FEATURES),
        permissionChecker.permissionState(),
        UserSummaryFlow(
          timelineDependencies.session.observeUser(args.userId),
          timelineDependencies,
          args.userId,
        ),
        timelineDependencies.session.observeAccountTags(args.userId),
        deviceState,
      ) { moderationFeaturesEnabled, permissionState, user, userGroupNames, deviceState ->
        UserProfileViewState(
          userId = args.userId,
          loading = false,
          user = user,
          userGroupNames = userGroupNames,
          moderationFeaturesEnabled = moderationFeaturesEnabled,
          hasUserAdminPermission = permissionState.granted,
          deviceStateResult = deviceState,
        )
      }
      .stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(2.seconds.inWholeMilliseconds),
        initialValue = UserProfileViewState(args.userId),
      )

  /**
   * cachedIn keeps loaded pages in viewModelScope, so a new collector reuses them instead of
   * reloading from the first page.
   */
  val history: Flow<PagingData<TimelineEntry>> =
    Pager(
        config = PagingConfig(pageSize = 5, enablePlaceholders = false),
        pagingSourceFactory = TimelineLoader(timelineDependencies, args.userId),
      )
      .flow
      .let { TimelinePagingFlow(it, timelineDependencies, args.userId) }
      .distinctUntilChanged()
      .cachedIn(viewModelScope)

  /**
   * Runs after the property initializers above, so deviceState already exists when loadDeviceState
   * writes to it.
   */
  init {
    analytics.trackScreen("screen_user_profile")
    loadDeviceState()
  }

  fun loadDeviceState() {
    // Returns early while a load is pending, so repeated retry taps do not start parallel loads.
    if (deviceState.value?.status == DeviceStatus.PENDING) return

    viewModelScope.launch {
      val permissionResult =
        permissionChecker.permissionRepository.hasPermission(
          PermissionCode.PERMISSION_SMARTPHONE_CLOUDFLOW_VIEW
        )
      // Without the permission, deviceState is left unchanged.
      if (!permissionResult) return@launch

      // Immediately show pending status in the UI
      deviceState.value = DeviceState(pods = emptyList(), status = DeviceStatus.PENDING)

      // Now, fetch the data
      val result = deviceStateLoader.load(userId = args.userId)

      // Update the StateFlow with the final result
      deviceState.value = result
    }
  }

  fun blockUser() {
    viewModelScope.launch {
      // Runs in viewModelScope and writes no result into the view state.
      activityRepository.converter.updateActivityStatus(args.userId, ActivityStatus.INACTIVE)
    }
  }
}
