/*
 * Holds the create-comment screen's state. It starts a form for the post given by the navigation
 * arguments, keeps text-field state for Compose, and exposes LiveData for one-shot submit results.
 * Constructing it logs a screen event once.
 */
package app.comment.ui;

import analytics.NetworkMonitor;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.oneshot.OneShot;
import app.posts.comments.CommentCreator;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import net.cylerel.app.core.navigation.NavigationArgs;

public final class CreateSensorCommentViewModel extends ViewModel {
  public final CommentCreator repository;
  public final NetworkMonitor analytics;

  /**
   * Observable form state. Its first value comes from navArgs.postUuid.
   */
  public final MutableStateFlow<CreateSensorCommentState> formState;
  /**
   * Compose-observed text-field value. Because it uses the structural equality policy, setting a
   * value equal to the current one does not notify readers.
   */
  public final MutableState<TextFieldValue> progress;

  /**
   * Has no value until something posts a result. Each result is wrapped in OneShot.
   */
  public final MutableLiveData<OneShot<Boolean>> submitResult;

  public CreateSensorCommentViewModel(
    NavigationArgs.CreateSensorCommentArgs navArgs,
    CommentCreator repository,
    NetworkMonitor analytics
  ) {
    this.repository = repository;
    this.analytics = analytics;

    // Initial form: the post UUID, null text, an empty attachment list and false.
    var uiState = new CreateSensorCommentState(navArgs.postUuid, null, EmptyList.INSTANCE, false);
    this.formState = StateFlowKt.MutableStateFlow(uiState);
    // Starts as a TextFieldValue built from the empty string.
    this.progress = SnapshotStateKt.mutableStateOf(O1.TextFieldValues.textFieldValue(""), SnapshotStateKt.structuralEqualityPolicy());

    // Logged in the constructor, so it fires once per view-model instance rather than once per
    // recomposition.
    analytics.logEvent("screen_create_entity_comment");

    this.submitResult = new MutableLiveData<>();
  }
}
