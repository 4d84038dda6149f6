/*
 * A multi-purpose click action selected by kind. Kind 0 treats the payload as the form state and
 * either flags the confirmation dialog or calls onSubmit directly. Any other kind treats the
 * payload as a Context, clears the dialog flag, and shows a discard-confirmation alert whose
 * confirm button runs onSubmit.
 */
package app.comment.ui;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import app.profile.content.ActionClickListener;
import app.profile.content.CancelClickListener;
import kotlin.jvm.functions.Function0;
import core.lazy.UnitValue;
import net.cylerel.app.R;

public final class SubmitClickAction implements Function0<kotlin.Unit> {
  public final int kind;
  /**
   * Its type depends on kind: CreateSensorCommentState for 0 and Context otherwise. A mismatch
   * throws ClassCastException.
   */
  public final Object payload;
  public final Function0 onSubmit;
  public final MutableState showDialog;

  public SubmitClickAction(
    int kind,
    MutableState showDialog,
    Function0 onSubmit,
    Object payload
  ) {
    this.kind = kind;
    this.payload = payload;
    this.onSubmit = onSubmit;
    this.showDialog = showDialog;
  }

  @Override
  public kotlin.Unit invoke() {
    switch (kind) {
      // Kind 0 uses the same test as SubmitValidationAction.
      case 0: {
        var formState = (CreateSensorCommentState) payload;
        // && binds tighter than ||. For example, text "  " with no attachments is blank, so
        // onSubmit runs; null text with one attachment shows the dialog.
        if (formState.text != null && !kotlin.text.StringsKt.isBlank(formState.text) ||
            !formState.attachments.isEmpty()) {
          showDialog.setValue(true);
        } else {
          onSubmit.invoke();
        }

        return UnitValue.INSTANCE;
      }

      default: {
        // The flag is cleared first, so the Compose-side dialog state is false while the Material
        // alert is shown.
        showDialog.setValue(false);
        var builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(((Context) payload));
        builder.setTitle(R.string.alert_dialog_unsaved_data_title);
        builder.setMessage(R.string.discard_comment_from_editor_message);
        // Confirming runs onSubmit through ActionClickListener.
        builder.setPositiveButton(R.string.confirm, new ActionClickListener(onSubmit));
        // Cancel only dismisses the alert. It leaves the form untouched and does not run onSubmit.
        builder.setNegativeButton(R.string.cancel, new CancelClickListener());
        builder.show();

        return UnitValue.INSTANCE;
      }
    }
  }
}
