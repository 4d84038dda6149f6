/*
 * Runs one of four deferred actions chosen by kind, each returning Unit. Most kinds read a value
 * from the state object in context and pass it to a callback in action. One kind launches a speech
 * recognition request through a ResultLauncher instead. The caller must pair each kind with the
 * matching action and context types, or the casts throw ClassCastException.
 */
package app.incidents.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import launcher.ResultLauncher;
import app.posts.detail.UiState;
import timber.log.Timber;

/**
 * Function0 whose behaviour depends on kind; action and context are untyped, and the branch taken
 * decides how each is cast.
 */
public final class ActionLambda implements Function0 {
    public final int kind;
    public final Object action;
    public final Object context;

    public ActionLambda(int kind, Object action, Object context) {
        this.kind = kind;
        this.action = action;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> {
                IxdaRoViewState state = (IxdaRoViewState) this.context;
                // The category ids go through Ra.x_2.v0 first, and the callback receives that
                // result rather than the raw set.
                List list = Ra.x_2.v0((Iterable) state.selectedCategoryIds);
                ((Function1) this.action).invoke(list);
                yield Unit.INSTANCE;
            }
            case 1 -> {
                ResultLauncher launcher = (ResultLauncher) this.action;
                try {
                    // Asks any installed speech recognizer for free-form input in the device's
                    // default locale; the recognized result comes back through the launcher's
                    // registered callback, not from this method.
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    intent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault());
                    launcher.launch(intent);
                } catch (ActivityNotFoundException activityNotFoundException) {
                    // When no activity can handle the intent, the failure is logged and a short
                    // toast is shown, so context must be an Activity in this branch.
                    Timber.a.j(activityNotFoundException, "SpeechToText not supported");
                    Toast.makeText((Activity) this.context, "Speech to text not supported", 0).show();
                }
                yield Unit.INSTANCE;
            }
            case 2 -> {
                MutableState state = (MutableState) this.context;
                // The flag is set before the action runs and cleared after it returns; if the
                // action throws, the flag stays true.
                state.setValue(Boolean.TRUE);
                Function0 function0 = (Function0) this.action;
                function0.invoke();
                state.setValue(Boolean.FALSE);
                yield Unit.INSTANCE;
            }
            default -> {
                UiState uiState = (UiState) this.context;
                Function1 function1 = (Function1) this.action;
                // The callback gets the selectedIds list from the posts UiState as is, with no
                // copy or null check.
                List<Long> list = uiState.selectedIds;
                function1.invoke(list);
                yield Unit.INSTANCE;
            }
        };
    }
}
