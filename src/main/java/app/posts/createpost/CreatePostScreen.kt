/*
 * Builds the post-creation screen in Jetpack Compose, split into two layers. The first layer reads
 * state from CreatePostViewModel and wires each user action to a view-model method or a navigation
 * callback. The second layer is stateless: it turns CreatePostState into a top bar, a scrolling
 * column of editor sections, dialogs and a snackbar, and reports user actions back through its
 * lambdas. Dialog visibility and the poll end date being edited are kept in local remembered
 * state, while text, media, poll labels and errors live in the view model. AuthRequiredDialog is
 * the sign-in prompt that the screen shows when an auth check reports no session.
 */
package app.posts.createpost

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.ui.compose.DatePickerDialog
import app.ui.compose.TimePickerDialog

import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

import java.util.Date

import net.cylerel.app.R
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.posts.createpost.PostCreateSuggestionUIModel
import net.cylerel.app.screenPadding

/**
 * Stateful entry point that collects the view model's flows, computes the recipient count and
 * hands everything to the stateless overload below. The args parameter is not read here.
 */
@Composable
fun CreatePostScreen(
    args: NavigationArgs.CreatePostArgs?,
    navigateBack: () -> Unit,
    navigateToPost: (String) -> Unit,
    navigateToCamera: (CreatePostArgs?) -> Unit,
    navigateToSharePost:
        (
            userIds: List<String>, groupIds: List<String>, preselectedUserId: String?,
        ) -> Unit,
    navigateToContentViewer: (ContentViewerArgs) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: CreatePostViewModel,
) {
  // Collected with the lifecycle-aware collector, so updates stop while the screen is below the
  // started state. newPostId uses plain collectAsState and keeps collecting as long as it is
  // composed.
  val createPostState by viewModel.createPostState.collectAsStateWithLifecycle()
  // A null wrapper yields a null id, which the stateless screen treats as "no post created yet".
  val newPostId = viewModel.newPostId.collectAsState().value?.content

  // Counts distinct recipients across direct users and every user in the selected groups, then
  // drops the current user. For example, direct ids a and b plus a group holding b, c and the
  // current user give the set a, b, c and the current user; removing the current user leaves 3.
  val totalSelectedUserCount =
      buildSet {
            addAll(viewModel.createPostState.value.userIds)
            addAll(viewModel.createPostState.value.groups.flatMap { it.userIds })
            remove(viewModel.session.currentUserId)
          }
          .count()

  // Passes view-model method references straight through, so the stateless screen can be previewed
  // or tested with plain lambdas.
  CreatePostScreen(
      postText = viewModel.postText,
      onPostTextChanged = { viewModel.postText = it },
      state = createPostState,
      selectedRecipientUserCount = totalSelectedUserCount,
      currentUserId = viewModel.session.currentUserId,
      onErrorShown = viewModel::errorShown,
      onCheckAuth = viewModel::checkAuthStatus,
      onCreatePost = viewModel::createPost,
      newPostId = newPostId,
      onRemoveMedia = viewModel::removeMedia,
      onTogglePoll = viewModel::togglePoll,
      onUpdatePoll1Label = viewModel::updatePoll1Label,
      onUpdatePoll2Label = viewModel::updatePoll2Label,
      onUpdatePoll3Label = viewModel::updatePoll3Label,
      onUpdatePoll4Label = viewModel::updatePoll4Label,
      onSelectSuggestion = viewModel::selectSuggestion,
      onPollEndDateSelected = viewModel::setPollEndDate,
      onBackClick = navigateBack,
      onPostCreated = navigateToPost,
      onCameraClick = navigateToCamera,
      onContentClick = navigateToContentViewer,
      onSharePostClick = navigateToSharePost,
      modifier = modifier,
  )
}

/**
 * Stateless screen. Every change it makes goes out through the callbacks; the only state it owns
 * is dialog flags, the snackbar host and the local poll end date.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreatePostScreen(
    postText: TextFieldValue,
    onPostTextChanged: (TextFieldValue) -> Unit,
    state: CreatePostState,
    selectedRecipientUserCount: Int,
    currentUserId: Long,
    onErrorShown: () -> Unit,
    onCheckAuth: () -> Unit,
    onCreatePost: () -> Unit,
    newPostId: String?,
    onRemoveMedia: (String) -> Unit,
    onTogglePoll: () -> Unit,
    onUpdatePoll1Label: (String) -> Unit,
    onUpdatePoll2Label: (String) -> Unit,
    onUpdatePoll3Label: (String) -> Unit,
    onUpdatePoll4Label: (String) -> Unit,
    onSelectSuggestion: (PostCreateSuggestionUIModel) -> Unit,
    onPollEndDateSelected: (Date?) -> Unit,
    onBackClick: () -> Unit,
    onPostCreated: (String) -> Unit,
    onCameraClick: (CreatePostArgs?) -> Unit,
    onContentClick: (ContentViewerArgs) -> Unit,
    onSharePostClick: (
        userIds: List<String>, groupIds: List<String>, preselectedUserId: String?,
    ) -> Unit,
    modifier: Modifier,
) {
  val context = LocalContext.current // Get context from the composable
  val snackbarHostState = remember { SnackbarHostState() }

  // Show the current error once, then report it as shown
  LaunchedEffect(state.errorMessage) {
    // The effect restarts only when errorMessage changes. showSnackbar suspends until the snackbar
    // is gone, so onErrorShown runs after it closes. If a new message arrives first, the old
    // coroutine is cancelled and onErrorShown is not called for the old message.
    state.errorMessage?.let { message ->
      snackbarHostState.showSnackbar(context.getString(message))
      onErrorShown()
    }
  }

  // Keyed on the id, so a recomposition with the same id does not navigate a second time. Only a
  // new non-null id triggers onPostCreated.
  LaunchedEffect(newPostId) {
    if (newPostId != null) {
      onPostCreated(newPostId)
    }
  }

  // Ask the user to sign in again when the auth state requires it
  var showAuthDialog by remember { mutableStateOf(false) }
  // The explicit == true and == false checks make a null flag count as "not yet known", so the
  // dialog appears only once a check has finished and reported the user as signed out.
  LaunchedEffect(state.isAuthenticated, state.isAuthChecked) {
    showAuthDialog = state.isAuthChecked == true && state.isAuthenticated == false
  }
  // Both buttons hide the dialog first. The flag is recomputed only when either auth key changes,
  // so it stays hidden until the next check result.
  if (showAuthDialog) {
    AuthRequiredDialog(
        onConfirm = {
          showAuthDialog = false
          onCheckAuth()
        },
        onDismiss = {
          showAuthDialog = false
          onBackClick()
        },
    )
  }

  // Confirm before leaving the screen with unsaved changes
  val showDiscardDialog = remember { mutableStateOf(false) }
  // Intercepts system back. This uses the same unsaved-changes rule as the top bar icon, so both
  // exits ask before discarding.
  BackHandler {
    if (state.hasUnsavedChanges) {
      showDiscardDialog.value = true
    } else {
      onBackClick()
    }
  }
  if (showDiscardDialog.value) {
    // Confirming closes the dialog and leaves the screen. Dismissing only closes it, so the draft
    // stays in place.
    showRestoreVersionConfirmationDialog(
        onConfirm = {
          showDiscardDialog.value = false
          onBackClick()
        },
        onDismissRequest = { showDiscardDialog.value = false },
        titleRes = R.string.new_post_discard,
        textRes = R.string.new_post_discard_message,
    )
  }

  // Local copy seeded from state.pollEndDate the first time this is composed. Later changes to
  // state.pollEndDate do not reset it, and the pickers edit this copy.
  var pollEndDate by remember { mutableStateOf(state.pollEndDate) }
  var showPollEndDatePicker by remember { mutableStateOf(false) } // showDateTimePicker
  var showPollEndTimePicker by remember { mutableStateOf(false) }

  // The date is picked first, then the time
  if (showPollEndDatePicker) {
    // Picking a date stores it locally and moves straight to the time picker. Dismissing at this
    // step closes both pickers. If the time step is then dismissed, the chosen date stays in the
    // local value that PollUI shows, but it is never passed to onPollEndDateSelected.
    DatePickerDialog(
        initialDate = pollEndDate,
        onDateSelected = { date ->
          pollEndDate = date
          showPollEndDatePicker = false
          showPollEndTimePicker = true
        },
        onDismiss = {
          showPollEndDatePicker = false
          showPollEndTimePicker = false
        },
    )
  }

  if (showPollEndTimePicker) {
    // The time step is the only place the combined date and time reaches the view model, through
    // onPollEndDateSelected.
    TimePickerDialog(
        initialDate = pollEndDate,
        onTimeSelected = { date ->
          pollEndDate = date
          showPollEndTimePicker = false
          showPollEndDatePicker = false
          onPollEndDateSelected(date)
        },
        onDismiss = {
          showPollEndTimePicker = false
          showPollEndDatePicker = false
        },
    )
  }

  androidx.compose.material3.Scaffold(
      modifier = modifier.screenPadding(androidx.compose.foundation.layout.M0_2(16)),
      topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.content_create_title)) },
            navigationIcon = {
              IconButton(
                  onClick = {
                    if (state.hasUnsavedChanges) {
                      showDiscardDialog.value = true
                    } else {
                      onBackClick()
                    }
                  },
              ) {
                Icon(
                    painter =
                        androidx.compose.ui.res.painterResource(
                            id = R.drawable.outline_keyboard_backspace_24dp,
                        ),
                    contentDescription = stringResource(R.string.back),
                )
              }
            },
            actions = {
              Button(
                  onClick = onCreatePost,
                  enabled = !state.isLoading,
              ) {
                // The button is disabled while loading, so a post cannot be submitted twice during
                // one request. The spinner replaces the label for the same duration.
                if (state.isLoading) {
                  CircularProgressIndicator(
                      modifier = Modifier.size(Dimens.progressIndicatorSize),
                      strokeWidth = StrokeWidth.THIN,
                  )
                } else {
                  Text(stringResource(R.string.post_action))
                }
              }
            },
        )
      },
      containerColor = MaterialTheme.colorScheme.background,
  ) { paddingValues ->
    Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
      // Section order, top to bottom: recipient count, text editor, media row, attachment menu,
      // suggestion chips, divider, action bar, poll editor.
      LazyColumn(
          modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.spacingL),
          horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        // Display selected recipient count
        item {
          // Nothing is shown at zero, so the plural string is only looked up for counts of one or
          // more.
          if (selectedRecipientUserCount > 0) {
            Text(
                text =
                    pluralStringResource(
                        id = R.plurals.tgs_selected_recipients,
                        count = selectedRecipientUserCount,
                        selectedRecipientUserCount,
                    ),
                style = MaterialTheme.typography.labelSmall,
                modifier = Modifier.padding(bottom = Dimens.spacingS),
            )
          }
        }

        item {
          // The editor height is 30% of the screen height in dp. For example, an 800dp tall screen
          // gives a 240dp editor.
          EditablePostText(
              value = postText,
              onValueChange = onPostTextChanged,
              modifier =
                  Modifier.fillMaxWidth()
                      .height(LocalConfiguration.current.screenHeightDp.dp * 0.3f),
          )
        }

        item { Spacer(modifier = Modifier.height(Dimens.spacingS)) }

        // With no media items the whole row is left out, not rendered empty.
        if (state.viewData.mediaItems.isNotEmpty()) {
          // Display attached Photos and Videos
          item {
            // The list state is remembered inside this item, so the scroll position resets if the
            // item leaves composition.
            val lazyListState = rememberLazyListState()
            // Snap fling makes a fling settle on a thumbnail boundary instead of stopping partway.
            val snapBehavior = rememberSnapFlingBehavior(lazyListState = lazyListState)

            LazyRow(
                state = lazyListState,
                flingBehavior = snapBehavior,
                modifier =
                    Modifier.fillMaxWidth()
                        .padding(vertical = Dimens.spacingXs, horizontal = Dimens.spacingS),
                verticalAlignment = Alignment.CenterVertically,
            ) {
              items(state.viewData.mediaItems) { mediaItem ->
                val shape = RoundedCornerShape(Dimens.radiusSmall)
                Box(
                    modifier =
                        Modifier.padding(Dimens.spacingXs)
                            .size(Dimens.thumbnailSize)
                            .background(
                                MaterialTheme.colorScheme.onSurface.copy(alpha = 0.02f),
                                shape,
                            )
                            .border(
                                width = Dimens.borderWidthThin,
                                color =
                                    MaterialTheme.colorScheme.outline.copy(alpha = 0.2f),
                                shape = shape,
                            )
                            .clip(shape)
                            .padding(Dimens.spacingXs),
                    contentAlignment = Alignment.Center,
                ) {
                  // Uses the thumbnail when present and otherwise loads the full media URL.
                  GlideImage(
                      imageModel = { mediaItem.thumbnailUrl ?: mediaItem.url },
                      modifier =
                          Modifier.fillMaxSize()
                              .clickable {
                                // Tapping the image opens the content viewer with arguments built
                                // from this media item. The remove button below sits on top of the
                                // image in the top-end corner and removes the item by its id.
                                onContentClick(
                                    ContentViewerArgs.from(
                                        mediaItem,
                                    ),
                                )
                              },
                      imageOptions = ImageOptions(contentScale = ContentScale.Crop),
                  )

                  // pin to top-end of the Box
                  IconButton(
                      onClick = { onRemoveMedia(mediaItem.id) },
                      modifier = Modifier.align(Alignment.TopEnd).size(Dimens.buttonHeight),
                  ) {
                    Icon(
                        painter =
                            androidx.compose.ui.res.painterResource(
                                R.drawable.outline_highlight_remove_24dp,
                            ),
                        contentDescription = stringResource(R.string.remove),
                    )
                  }
                }
              }
            }
          }
        }

        item { Spacer(modifier = Modifier.height(Dimens.spacingS)) }

        item {
          Row(
              modifier = Modifier.fillMaxWidth(),
              horizontalArrangement = Arrangement.Center,
          ) {
            // The media action opens the camera with no preset arguments. The share action starts
            // recipient selection with empty user and group lists and no preselected user.
            AttachmentMenu(
                modifier = Modifier,
                title = stringResource(R.string.select_recipients_and_groups),
                onMediaClick = { onCameraClick(null) },
                onSharePostClick = {
                  onSharePostClick(emptyList<String>(), emptyList<String>(), null)
                },
            )
          }
        }

        // Suggestions offered for the post
        items(state.suggestions) { suggestion ->
          SuggestionChip(
              onClick = { onSelectSuggestion(suggestion) },
              label = { Text(suggestion.title) },
          )
        }

        item {
          // Separates the suggestions above from the post action bar and poll editor below.
          HorizontalDivider(
              modifier = Modifier.padding(vertical = Dimens.spacingS),
              thickness = Dimens.dividerThickness,
          )
        }

        item {
          // Only the poll button is wired to the view model here. The like and share handlers are
          // empty lambdas.
          PostActionBar(
              onLikeClick = {},
              onPollClick = { onTogglePoll() },
              isPollActive = state.isPollActive,
              onShareClick = {},
          )
        }

        item {
          // The poll editor is shown only while the poll is active. Its reset button calls the
          // same toggle, so resetting also turns the poll off.
          if (state.isPollActive) {
            PollUI(
                labels = state.poll.labels,
                pollEndDate = pollEndDate,
                currentUserId = currentUserId,
                onPollOption1 = onUpdatePoll1Label,
                onPollOption2 = onUpdatePoll2Label,
                onPollOption3 = onUpdatePoll3Label,
                onPollOption4 = onUpdatePoll4Label,
                onPollEndDateClick = { showPollEndDatePicker = true },
                onResetButtonClick = onTogglePoll,
            )
          }
        }
      }

      // Declared after the list inside the same Box, so the snackbar draws above the content at
      // the bottom edge.
      SnackbarHost(
          hostState = snackbarHostState,
          modifier = Modifier.align(Alignment.BottomCenter),
      )
    }
  }
}

/**
 * Two-button sign-in prompt. A tap outside or a back press goes to onDismiss, exactly like Cancel,
 * so the caller handles both with one path.
 */
@Composable
fun AuthRequiredDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
  // In this screen, Sign in leads to a fresh auth check, and Cancel or dismissal leads back out of
  // the screen.
  AlertDialog(
      onDismissRequest = onDismiss,
      confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.sign_in)) } },
      modifier = modifier,
      dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
      title = { Text(stringResource(R.string.auth_required_title)) },
      text = { Text(stringResource(R.string.auth_required_message)) },
  )
}
