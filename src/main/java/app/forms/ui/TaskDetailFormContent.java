/*
 * Recomposition callback that captures every argument of ThemedTaskDetailContentKt.taskDetailForm
 * and replays the call with the composer it receives. The fields are fixed at construction, so
 * each re-invocation passes the same theme, state, model, lists and callbacks. The second invoke
 * argument is not read, and M0.y_2.b(1) is sent as the flags instead.
 */
package app.forms.ui;

import net.cylerel.app.core.Theme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.torlavia.TorlaViaTaskDetailsModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TaskDetailFormContent implements Function2 {
    public final Theme theme;
    public final TorlaViaViewState formState;
    public final TorlaViaTaskDetailsModel formModel;
    /**
     * attachments, comments and history are q_2 collections that are passed on untouched, in the
     * order they were given to the constructor.
     */
    public final com.google.common.collect.q_2 attachments;
    public final com.google.common.collect.q_2 comments;
    public final com.google.common.collect.q_2 history;
    public final Function0 onBack;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function2 onComment;
    public final Function3 onSelect;
    public final Function3 onAction;
    public final Function1 onRefresh;
    public final Function2 content;
    public final Modifier modifier;

    public TaskDetailFormContent(Theme theme, TorlaViaViewState torlaViaViewState, TorlaViaTaskDetailsModel torlaViaTaskDetailsModel, com.google.common.collect.q_2 attachmentList, com.google.common.collect.q_2 commentList, com.google.common.collect.q_2 historyList, Function0 function0, Function0 function02, Function0 function03, Function2 function2, Function3 selectHandler, Function3 actionHandler, Function1 function1, Function2 function22, Modifier modifier, int i) {
        this.theme = theme;
        this.formState = torlaViaViewState;
        this.formModel = torlaViaTaskDetailsModel;
        this.attachments = attachmentList;
        this.comments = commentList;
        this.history = historyList;
        // Callbacks bind by position: the three Function0 arguments become onBack, onEdit and
        // onDelete, and the two Function2 arguments become onComment and content.
        this.onBack = function0;
        this.onEdit = function02;
        this.onDelete = function03;
        this.onComment = function2;
        this.onSelect = selectHandler;
        this.onAction = actionHandler;
        this.onRefresh = function1;
        this.content = function22;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Argument order must match taskDetailForm exactly; onSelect and onAction are both
        // Function3, so swapping them still compiles but routes each event to the wrong handler.
        ThemedTaskDetailContentKt.taskDetailForm(this.theme, this.formState, this.formModel, this.attachments, this.comments, this.history, this.onBack, this.onEdit, this.onDelete, this.onComment, this.onSelect, this.onAction, this.onRefresh, this.content, this.modifier, composer, M0.y_2.b(1));
        return Unit.INSTANCE;
    }
}
