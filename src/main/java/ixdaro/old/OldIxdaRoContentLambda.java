package ixdaro.old;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import net.cylerel.app.core.Theme;

/**
 * Restart lambda for composition. It calls IxdaRoContent again with exactly the arguments
 * captured from the earlier call, so the restarted group sees the same state, theme and handlers.
 */
public final class OldIxdaRoContentLambda implements Function2 {
    public final IxdaRoState state;
    public final boolean isDarkTheme;
    public final Theme theme;
    public final androidx.compose.ui.text.input.TextFieldValue layoutState;
    public final Function1 onTitleChanged;
    public final Function0 onBackClick;
    public final Function0 onSaveClick;
    public final Function1 onDescriptionChanged;
    public final Function0 onAddPhotoClick;
    public final Function1 onRemoveContent;
    public final Function1 onCategoryChanged;
    public final Function1 onCategorySearch;
    public final Function1 onMentionSearch;
    public final Function0 onCameraClick;
    public final Function1 onLocationChanged;
    public final Function1 onFloorChanged;
    public final Function3 onDateChanged;
    public final Function1 onTimeChanged;
    public final Function2 content;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;
    public final int defaultsFlag;

    public OldIxdaRoContentLambda(IxdaRoState state, boolean isDarkTheme, Theme theme, androidx.compose.ui.text.input.TextFieldValue layoutState, Function1 onTitleChanged, Function0 onBackClick, Function0 onSaveClick, Function1 onDescriptionChanged,
                                                                   Function0 onAddPhotoClick, Function1 onRemoveContent, Function1 onCategoryChanged, Function1 onCategorySearch, Function1 onMentionSearch, Function0 onCameraClick,
                                                                   Function1 onLocationChanged, Function1 onFloorChanged, Function3 onDateChanged, Function1 onTimeChanged, Function2 content, androidx.compose.ui.Modifier modifier,
                                                                   int defaultsFlag, int changedFlags) {
        this.state = state;
        this.isDarkTheme = isDarkTheme;
        this.theme = theme;
        this.layoutState = layoutState;
        this.onTitleChanged = onTitleChanged;
        this.onBackClick = onBackClick;
        this.onSaveClick = onSaveClick;
        this.onDescriptionChanged = onDescriptionChanged;
        this.onAddPhotoClick = onAddPhotoClick;
        this.onRemoveContent = onRemoveContent;
        this.onCategoryChanged = onCategoryChanged;
        this.onCategorySearch = onCategorySearch;
        this.onMentionSearch = onMentionSearch;
        this.onCameraClick = onCameraClick;
        this.onLocationChanged = onLocationChanged;
        this.onFloorChanged = onFloorChanged;
        this.onDateChanged = onDateChanged;
        this.onTimeChanged = onTimeChanged;
        this.content = content;
        this.modifier = modifier;
        // changedFlags is stored raw; it goes through M0.y_2.b on every invoke, not once here.
        this.changedFlags = changedFlags;
        this.defaultsFlag = defaultsFlag;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        // The defaults value is the captured defaultsFlag with bit 1 set, through M0.y_2.b. The
        // changed bits come from the stored changedFlags. The composer's own changed argument is
        // only cast and null-checked.
        int defaultsFlag = M0.y_2.b(this.defaultsFlag | 1);
        int i = M0.y_2.b(this.changedFlags);
        Function2 content = this.content;
        androidx.compose.ui.Modifier modifier = this.modifier;
        // Argument order must match IxdaRoContent's parameters exactly. Many neighbouring
        // handlers share the Function0 or Function1 type, so a swap would still compile but wire
        // the wrong callback.
        IxdaRoScreenKt.IxdaRoContent(this.state, this.isDarkTheme, this.theme, this.layoutState, this.onTitleChanged, this.onBackClick, this.onSaveClick, this.onDescriptionChanged, this.onAddPhotoClick,
                this.onRemoveContent, this.onCategoryChanged, this.onCategorySearch, this.onMentionSearch, this.onCameraClick, this.onLocationChanged, this.onFloorChanged, this.onDateChanged, this.onTimeChanged, content, modifier,
                composerImpl, defaultsFlag, i);
        return Unit.INSTANCE;
    }
}
