/*
 * Recompose callback that calls FormPagesScreen again with the arguments, callbacks, modifier and
 * view model captured at construction. Compose calls invoke with the composer when this part of
 * the screen must be drawn again.
 */
package app.forms.formpages;

import M0.y_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.cylerel.app.core.navigation.NavigationArgs;

public final class FormPagesScreenContent implements Function2 {
    public final Function2 $content;
    public final NavigationArgs.FormPagesArgs $args;
    public final Function0 $onNavigateBack;
    public final Function1 $onPageSelected;
    public final FormPagesViewModel $uiState;
    public final Modifier.Companion $modifier;

    public FormPagesScreenContent(NavigationArgs.FormPagesArgs formPagesArgs, Function0 function0, Function1 function1, Function2 function2, Modifier.Companion companion, FormPagesViewModel formPagesViewModel, int i10) {
        this.$args = formPagesArgs;
        this.$onNavigateBack = function0;
        this.$onPageSelected = function1;
        this.$content = function2;
        this.$modifier = companion;
        this.$uiState = formPagesViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object p1) {
        Composer composer = (Composer) obj;
        // The flag value comes only from the constant 1, not from the incoming second argument, so
        // every call through this lambda passes the same flags.
        int iB = y_2.b(1);
        NavigationArgs.FormPagesArgs formPagesArgs = this.$args;
        Modifier.Companion companion = this.$modifier;
        FormPagesViewModel formPagesViewModel = this.$uiState;
        FormPagesScreenKt.FormPagesScreen(formPagesArgs, this.$onNavigateBack, this.$onPageSelected, this.$content, companion, formPagesViewModel, composer, iB, 0);
        return Unit.INSTANCE;
    }
}
