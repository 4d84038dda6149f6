/*
 * Composable lambda that captures every argument CreatePostScreen.CreatePostContent needs and
 * replays that call whenever it is invoked with a Composer. It has no logic of its own beyond
 * this. The constructor copies its 26 arguments into fields, and invoke passes them back in a
 * fixed order, turning three int fields into change flags through ComposeUtils.changedFlags.
 */
package app.posts.createpost;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.text.DetailItem;

import composeutil.ComposeUtils;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import db.Function2;
import kotlin.jvm.functions.Function3;

public final class CreatePostScreenContent implements Function2 {

    public final DetailItem scaffoldState;
    public final Function1 onAction;
    public final CreatePostState uiState;
    /**
     * mode and timestamp are forwarded unchanged as the fourth and fifth arguments of
     * CreatePostContent.
     */
    public final int mode;
    public final long timestamp;
    public final Function0 header;
    public final Function0 footer;
    public final Function0 topBar;
    public final String title;
    public final Function1 onTextChange;
    public final Function0 placeholder;
    public final Function1 onSubmit;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final Function1 onFocus;
    public final Function1 onClear;
    public final Function1 onAttach;
    public final Function0 emptyContent;
    public final Function1 onRemove;
    public final Function1 onRetry;
    public final Function1 onRefresh;
    public final Function3 onDone;
    public final Modifier modifier;
    public final int iconRes;
    public final int textRes;
    /**
     * Holds the constructor's incidentsRet argument and is the only field sent with bit 1 forced
     * on; for example, 6 becomes 7 and 1 stays 1.
     */
    private final int changed;

    public CreatePostScreenContent(
            DetailItem screenContent,
            Function1 createPostActionView,
            CreatePostState composerState,
            int i, long l, Function0 async, Function0 function0,
            Function0 state, String str, Function1 trace, Function0 function02,
            Function1 function1, Function1 function12, Function1 dark, Function1 function13, Function1 function14,
            Function1 function15, Function0 function03, Function1 function16, Function1 function17, Function1 function18,
            Function3 contextAction,
            Modifier mVar, int incidentsRet, int optionsDialog, int postMaxLength) {

        // Parameter names differ from field names and the mapping is by position. The last three
        // ints cross over: incidentsRet goes to changed, optionsDialog to iconRes and
        // postMaxLength to textRes.
        this.scaffoldState = screenContent;
        this.onAction = createPostActionView;
        this.uiState = composerState;
        this.mode = i;
        this.timestamp = l;
        this.header = async;
        this.footer = function0;
        this.topBar = state;
        this.title = str;
        this.onTextChange = trace;
        this.placeholder = function02;
        this.onSubmit = function1;
        this.onSelect = function12;
        this.onDismiss = dark;
        this.onFocus = function13;
        this.onClear = function14;
        this.onAttach = function15;
        this.emptyContent = function03;
        this.onRemove = function16;
        this.onRetry = function17;
        this.onRefresh = function18;
        this.onDone = contextAction;
        this.modifier = mVar;
        this.iconRes = optionsDialog;
        this.textRes = postMaxLength;
        this.changed = incidentsRet;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, and the second must be an Integer or its cast
        // throws, even though its value is never read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();

        // Argument order must match CreatePostContent exactly. Many neighbouring arguments share
        // the type Function1, so a swap still compiles. The int given to invoke is dropped, and
        // the stored change flags, with bit 1 set, are sent in its place.
        CreatePostScreen.CreatePostContent(scaffoldState, onAction, uiState,
                mode, timestamp, header, footer,
                topBar, title, onTextChange, placeholder,
                onSubmit, onSelect, onDismiss,
                onFocus, onClear, onAttach, emptyContent, onRemove,
                onRetry, onRefresh, onDone,
                modifier, composer, ComposeUtils.changedFlags(changed | 1), ComposeUtils.changedFlags(iconRes), ComposeUtils.changedFlags(textRes));
        return UnitValue.INSTANCE;
    }
}
