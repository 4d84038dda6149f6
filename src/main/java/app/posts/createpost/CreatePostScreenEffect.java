/*
 * Coroutine effect that acts on a captured query string when it runs. A null query does nothing, a
 * non-blank query is handed to onSelect, and a blank one opens a dialog built from string
 * resources with a single positive button. It finishes in one step, and create makes a fresh copy
 * for each new continuation.
 */
package app.posts.createpost;

import android.content.Context;

import app.contentlist.MediaViewerEffect;

import continuations.DebugMetadata;
import continuations.SuspendLambda;

import kotlin.ResultKt;
import core.lazy.UnitValue;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import db.Function2;

import dialog.DialogBuilder;

import hex.StringUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

@DebugMetadata(c = "net.cylerel.app.posts.createpost.CreatePostScreenKt$CreatePostScreen$2$1", f = "CreatePostScreen.kt", l = {}, m = "invokeSuspend")
public final class CreatePostScreenEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String query;
    public final Function1<String, Unit> onSelect;
    public final Context context;

    public CreatePostScreenEffect(String str, Function1<? super String, Unit> function1, Context context, Continuation<? super CreatePostScreenEffect> continuation) {
        super(2, (Continuation) continuation);
        this.query = str;
        this.onSelect = (Function1<String, Unit>) function1;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CreatePostScreenEffect(this.query, this.onSelect, this.context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CreatePostScreenEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = this.query;
        // Three outcomes: null skips everything, a string that StringUtils.isBlank rejects goes to
        // onSelect, and one it accepts shows the dialog instead of calling onSelect.
        if (str != null) {
            if (!StringUtils.isBlank(str)) {
                this.onSelect.invoke(str);
            } else {
                Context context = this.context;
                DialogBuilder builder = new DialogBuilder(context);
                builder.setTitle(context.getString(2131952679));
                String message = context.getString(2131952623);
                // The message is written straight into the builder's params rather than through a
                // setter, after the title has been set.
                builder.params.message = message;
                // The positive button gets a label resource and a new MediaViewerEffect(1); show
                // then displays the dialog on the given context.
                builder.setPositiveButton(2131951702, new MediaViewerEffect(1));
                builder.show();
            }
        }
        return UnitValue.INSTANCE;
    }
}
