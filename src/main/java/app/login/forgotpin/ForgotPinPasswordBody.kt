/*
 * Renders the body of the forgot PIN / password scaffold from a ForgotPinPasswordViewState and the
 * screen's callbacks. invoke picks one of three outcomes. A progress indicator appears while
 * requesting is set, a confirmation column once resetRequestSuccess is true, and the input form
 * otherwise. Each outcome opens a replace group in invoke. The progress branch closes it itself,
 * while formContent and successContent close it as their last step, so those helpers must only be
 * called straight after that start. Every callback handed to child content is cached in the
 * composer and rebuilt only when the matching constructor callback changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.login.forgotpin

import B0.H0_2
import G0.J6_2
import androidx.compose.material.Typography
import G0.T6_2
import G0.c3_2
import G0.f6_2
import G0.h2_2
import G0.m0_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.q0_2
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.t1_2
import app.containerselector.ui.ComposeHelpers
import app.forms.KeyboardDismissAction
import app.input.KeyboardDoneAction
import app.keyboard.KeyboardActionsFactory
import app.posts.reactions.EmailFilterLambda
import app.posts.reactions.SmsFilterLambda
import app.theme.AppShapes
import app.ui.compose.BackgroundBox
import androidx.compose.ui.platform.SoftwareKeyboardController
import G0.b
import G0.f
import net.cylerel.app.R

/** Scaffold content of the forgot PIN / password screen. */
@Suppress("UNCHECKED_CAST")
class ForgotPinPasswordBody(
    val state: ForgotPinPasswordViewState,
    val onBackClick: () -> Unit,
    val onBadgeIdChange: (String) -> Unit,
    val onUsernameChange: (String) -> Unit,
    val onRequestReset: (String) -> Unit,
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // Values 2 and 4 of changed carry paddingValues' status. When the caller left both clear,
        // the composer's comparison fills in 4 for changed or 2 for equal.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(paddingValues)) 4 else 2
        }
        // Skipping needs value 16 set, value 2 set and value 1 clear, plus a skipping composer.
        // For example, changed 16 with equal padding gives dirty 18, and 18 and 0x13 is 18, so the
        // body is skipped. With changed 0 the masked value is only 2, so the body always runs.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when {
            // A request is running: show only the progress indicator
            state.requesting -> {
                // Each branch uses its own group key, so switching outcomes replaces the content
                // instead of reusing another branch's slots.
                composer.startReplaceGroup(-189355514)
                BackgroundBox.progress(
                    j0_2.e(v0_2.c, paddingValues),
                    0.0f,
                    0L,
                    composer,
                    0,
                    6
                )
                // Only this branch closes its own group; the other two leave that to the helper
                // they call.
                composer.endReplaceGroup()
            }
            // Checked after requesting, so a running request hides the result even if
            // resetRequestSuccess is still true. Null and false both fall through to the form, and
            // false adds the error text there.
            state.resetRequestSuccess == true -> {
                composer.startReplaceGroup(-189099175)
                // successContent ends this group, so no endReplaceGroup follows here; the same
                // holds for formContent below.
                successContent(paddingValues, composer)
            }
            else -> {
                composer.startReplaceGroup(-187236323)
                formContent(paddingValues, composer)
            }
        }
    }

    /** Input fields, reset option buttons and back button; closes the group opened by the caller. */
    private fun formContent(paddingValues: PaddingValues, composer: Composer) {
        // Composer.Empty marks a slot that has never held a remembered value. Each cached callback
        // below is built when its slot is empty or its source callback changed.
        val empty = Composer.Empty
        val baseModifier = androidx.compose.ui.Modifier
        // resetType is only compared with "PASSWORD" and "PIN". Title and error use the password
        // strings only for "PASSWORD" and the PIN strings for anything else, while each field
        // needs its exact value, so any other value shows the PIN title and no field.
        val resetType = state.resetType

        // The column's policy, locals, key hash and modifier are gathered before the node starts.
        // The constructor and setters fetched here are reused later for the row.
        val columnModifier = j0_2.e(v0_2.c, paddingValues)
        val columnPolicy = androidx.compose.foundation.layout.o_2.a(
            androidx.compose.foundation.layout.Arrangement.Top,
            androidx.compose.ui.Alignment.Start,
            composer,
            0
        )
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnNodeModifier = androidx.compose.ui.c_2.c(composer, columnModifier)
        val constructor = y1.e_2.a_2.b_4
        if (composer.applier == null) {
            m0_2.e()
        }
        // An inserting composition creates a fresh node with the constructor, while a
        // recomposition reuses the node already at this position. Each start must be matched by
        // one of the endNode calls at the end.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = y1.e_2.a_2.f
        t1_2.a(composer, setMeasurePolicy, columnPolicy)
        val setLocals = y1.e_2.a_2.e_4
        t1_2.a(composer, setLocals, columnLocals)
        val setKeyHash = y1.e_2.a_2.g
        // The key hash is written on insertion, or when the remembered slot holds a different hash
        // than the current one.
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            ComposeHelpers.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        val setModifier = y1.e_2.a_2.d_4
        t1_2.a(composer, setModifier, columnNodeModifier)

        val title = B0.w0_2.k(if (resetType == "PASSWORD") R.string.login_forgot_password_title else R.string.login_forgot_pin_title, composer)
        val titleStyle = h2_2.f(composer).body1
        val titleColor = h2_2.d(composer).f()
        // This 16 and 8 pair goes to every j0_2.j call in this column, so changing them here
        // changes the title, fields, error and all buttons together.
        val horizontal = 16f
        val top = 8f
        J6_2.b(
            title,
            v0_2.b(j0_2.j(baseModifier, horizontal, top, horizontal, 0.0f, 8), 1.0f),
            titleColor, 0L, null, null, 0L, U1.h_2(5), 0L,
            0, false, 0, 0, null, titleStyle, composer, 0, 0, 65016
        )
        // The cast keeps the controller nullable. It is handed as is to the keyboard actions below
        // and can be null where none is provided.
        val keyboardController = composer.consume(androidx.compose.ui.platform.LocalSoftwareKeyboardController) as SoftwareKeyboardController?

        composer.startReplaceGroup(341793233)
        if (resetType == "PIN") {
            // A missing badge id reaches the field as an empty string, so the field always gets
            // text.
            val badgeId = state.badgeId ?: ""
            val fieldModifier = j0_2.j(v0_2.b(baseModifier, 1.0f), horizontal, top, horizontal, 0.0f, 8)
            val keyboardOptions = H0_2(2, 1, 7, 114)
            // The helper closes this group
            composer.startReplaceGroup(341825008)
            // The dismiss action is rebuilt only when a different controller arrives or the slot
            // is empty, so one action instance survives recompositions.
            val controllerChanged = composer.changed(keyboardController)
            var onDone = composer.rememberedValue()
            if (controllerChanged || onDone === empty) {
                onDone = KeyboardDismissAction(keyboardController, 3)
                composer.updateRememberedValue(onDone)
            }
            val keyboardActions = KeyboardActionsFactory.create(composer, onDone as KeyboardDismissAction, null, null, 62)
            val shape = AppShapes.textFieldShape(h2_2.e(composer))
            val colors = f6_2.f(h2_2.d(composer).f(), 0L, 0L, 0L, composer, 2097150)
            composer.startReplaceGroup(341797665)
            // Caching the wrapper keyed on onBadgeIdChange keeps the field's onValueChange
            // instance stable. A new lambda each pass would count as a changed argument to the
            // field.
            val badgeIdCallbackChanged = composer.changed(onBadgeIdChange)
            var onValueChange = composer.rememberedValue()
            if (badgeIdCallbackChanged || onValueChange === empty) {
                onValueChange = { value: String -> onBadgeIdChange(value) }
                composer.updateRememberedValue(onValueChange)
            }
            composer.endReplaceGroup()
            c3_2.a(
                badgeId, onValueChange as (String) -> Unit, fieldModifier, false, false, null,
                ContentDataSourceContract.badgeIdLabel, null, null, null, false, null, keyboardOptions,
                keyboardActions, false, 0, 0, shape, colors, composer, 1572864, 384, 249784
            )
        }
        // This group is closed whether or not the PIN branch ran, so its structure is the same for
        // every resetType.
        composer.endReplaceGroup()

        composer.startReplaceGroup(341839652)
        if (resetType == "PASSWORD") {
            // As with the badge id, a null user name reaches the field as an empty string.
            val username = state.username ?: ""
            composer.startReplaceGroup(341844354)
            // Remembered slots are met in a fixed order each pass. Moving these reads changes
            // which stored value each one picks up.
            val usernameCallbackChanged = composer.changed(onUsernameChange)
            var onValueChange = composer.rememberedValue()
            if (usernameCallbackChanged || onValueChange === empty) {
                onValueChange = { value: String -> onUsernameChange(value) }
                composer.updateRememberedValue(onValueChange)
            }
            composer.endReplaceGroup()
            val fieldModifier = j0_2.j(v0_2.b(baseModifier, 1.0f), horizontal, top, horizontal, 0.0f, 8)
            val label = ContentDataSourceContract.usernameLabel
            val keyboardOptions = H0_2(2, 1, 7, 114)
            // The helper closes this group
            composer.startReplaceGroup(341869040)
            val controllerChanged = composer.changed(keyboardController)
            var onDone = composer.rememberedValue()
            if (controllerChanged || onDone === empty) {
                // Unlike the badge field, this field uses a KeyboardDoneAction. It is likewise
                // rebuilt only when the controller instance changes.
                onDone = KeyboardDoneAction(keyboardController, 2)
                composer.updateRememberedValue(onDone)
            }
            val keyboardActions = KeyboardActionsFactory.create(composer, onDone as KeyboardDoneAction, null, null, 62)
            val shape = AppShapes.textFieldShape(h2_2.e(composer))
            c3_2.a(
                username, onValueChange as (String) -> Unit, fieldModifier, false, false, null,
                label, null, null, null, false, null, keyboardOptions, keyboardActions, false, 0,
                0, shape, f6_2.f(h2_2.d(composer).f(), 0L, 0L, 0L, composer, 2097150), composer,
                1572864, 384, 249784
            )
        }
        composer.endReplaceGroup()

        // Error message after a failed request
        composer.startReplaceGroup(341883135)
        // Only an explicit false shows the error. Null, which the request continuation sets while
        // a request starts, shows nothing.
        if (state.resetRequestSuccess == false) {
            val error = B0.w0_2.k(if (resetType == "PASSWORD") R.string.login_forgot_password_error else R.string.login_forgot_pin_error, composer)
            val errorStyle = h2_2.f(composer).body2
            val errorColor = h2_2.d(composer).b()
            J6_2.b(
                error,
                v0_2.b(j0_2.j(baseModifier, horizontal, top, horizontal, 0.0f, 8), 1.0f),
                errorColor, 0L, null, null, 0L, U1.h_2(3),
                0L, 0, false, 0, 0, null, errorStyle, composer, 0, 0, 65016
            )
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(341910106)
        // Both option buttons wrap the same onRequestReset, each cached in its own slot, and both
        // are rebuilt together when that callback changes.
        val requestCallbackChanged = composer.changed(onRequestReset)
        var firstOptionClick = composer.rememberedValue()
        if (requestCallbackChanged || firstOptionClick === empty) {
            firstOptionClick = EmailFilterLambda(2, onRequestReset)
            composer.updateRememberedValue(firstOptionClick)
        }
        composer.endReplaceGroup()
        // Both reset options are shown for every resetType; only the cached click object differs
        // between them.
        G0.j0_2.a(
            firstOptionClick as EmailFilterLambda,
            j0_2.j(v0_2.b(baseModifier, 1.0f), horizontal, top, horizontal, 0.0f, 8),
            false, null, AppShapes.buttonShape(h2_2.e(composer)),
            null, null, null, ContentDataSourceContract.firstResetOptionContent, composer, 805306368, 476
        )
        composer.startReplaceGroup(341931448)
        val requestCallbackChanged2 = composer.changed(onRequestReset)
        var secondOptionClick = composer.rememberedValue()
        if (requestCallbackChanged2 || secondOptionClick === empty) {
            secondOptionClick = SmsFilterLambda(1, onRequestReset)
            composer.updateRememberedValue(secondOptionClick)
        }
        composer.endReplaceGroup()
        G0.j0_2.a(
            secondOptionClick as SmsFilterLambda,
            j0_2.j(v0_2.b(baseModifier, 1.0f), horizontal, top, horizontal, 0.0f, 8),
            false, null, AppShapes.buttonShape(h2_2.e(composer)),
            null, null, null, ContentDataSourceContract.secondResetOptionContent, composer, 805306368, 476
        )

        // The row is created while the column node is still open, so it becomes the column's last
        // child and holds only the back button, placed with Arrangement.End.
        val rowModifier = j0_2.j(v0_2.b(baseModifier, 1.0f), horizontal, top, horizontal, 0.0f, 8)
        val rowPolicy = q0_2.a(androidx.compose.foundation.layout.Arrangement.End, androidx.compose.ui.Alignment.Top, composer, 6)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowNodeModifier = androidx.compose.ui.c_2.c(composer, rowModifier)
        if (composer.applier == null) {
            m0_2.e()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        t1_2.a(composer, setMeasurePolicy, rowPolicy)
        t1_2.a(composer, setLocals, rowLocals)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            ComposeHelpers.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        t1_2.a(composer, setModifier, rowNodeModifier)
        composer.startReplaceGroup(-174880038)
        // The back wrapper is cached like the others, so the button receives the same instance
        // until onBackClick changes.
        val backCallbackChanged = composer.changed(onBackClick)
        var backClick = composer.rememberedValue()
        if (backCallbackChanged || backClick === empty) {
            backClick = { onBackClick() }
            composer.updateRememberedValue(backClick)
        }
        composer.endReplaceGroup()
        G0.j0_2.c(
            backClick as () -> Unit,
            v0_2.t(baseModifier),
            false, null, null, null, null,
            ContentDataSourceContract.formBackButtonContent, composer, 805306416, 508
        )
        // The first endNode closes the row and the second the column. The endReplaceGroup that
        // follows closes the group invoke opened before calling this function.
        composer.endNode()
        composer.endNode()
        composer.endReplaceGroup()
    }

    /** Confirmation text and back button; closes the group opened by the caller. */
    private fun successContent(paddingValues: PaddingValues, composer: Composer) {
        val empty = Composer.Empty
        val baseModifier = androidx.compose.ui.Modifier

        // Builds the same column-then-row node structure as formContent, with only a message and a
        // back button inside.
        val columnModifier = j0_2.e(v0_2.c, paddingValues)
        val columnPolicy = androidx.compose.foundation.layout.o_2.a(
            androidx.compose.foundation.layout.Arrangement.Top,
            androidx.compose.ui.Alignment.Start,
            composer,
            0
        )
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnNodeModifier = androidx.compose.ui.c_2.c(composer, columnModifier)
        val constructor = y1.e_2.a_2.b_4
        if (composer.applier == null) {
            m0_2.e()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = y1.e_2.a_2.f
        t1_2.a(composer, setMeasurePolicy, columnPolicy)
        val setLocals = y1.e_2.a_2.e_4
        t1_2.a(composer, setLocals, columnLocals)
        val setKeyHash = y1.e_2.a_2.g
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            ComposeHelpers.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        val setModifier = y1.e_2.a_2.d_4
        t1_2.a(composer, setModifier, columnNodeModifier)

        // The confirmation text follows the same rule as the title: password wording only for
        // "PASSWORD", PIN wording otherwise.
        val message = B0.w0_2.k(if (state.resetType == "PASSWORD") R.string.login_forgot_password_sent else R.string.login_forgot_pin_sent, composer)
        // Typography and Colors are read here by consuming the composition locals directly and
        // casting, rather than through the h2_2 calls formContent uses.
        val messageStyle = (composer.consume(T6_2.b) as Typography).body1
        val messageColor = (composer.consume(G0.w0_2.a_5) as androidx.compose.material.Colors).f()
        val top = 8f
        val horizontal = 16f
        J6_2.b(
            message,
            v0_2.b(j0_2.j(baseModifier, horizontal, top, horizontal, 0.0f, 8), 1.0f),
            messageColor, 0L, null, null, 0L, U1.h_2(5), 0L,
            0, false, 0, 0, null, messageStyle, composer, 0, 0, 65016
        )

        val rowModifier = j0_2.j(v0_2.b(baseModifier, 1.0f), horizontal, top, horizontal, 0.0f, 8)
        val rowPolicy = q0_2.a(androidx.compose.foundation.layout.Arrangement.End, androidx.compose.ui.Alignment.Top, composer, 6)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowNodeModifier = androidx.compose.ui.c_2.c(composer, rowModifier)
        if (composer.applier == null) {
            m0_2.e()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        t1_2.a(composer, setMeasurePolicy, rowPolicy)
        t1_2.a(composer, setLocals, rowLocals)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            ComposeHelpers.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        t1_2.a(composer, setModifier, rowNodeModifier)
        // This group key differs from the form's back-button group, so each outcome keeps its own
        // cached click wrapper.
        composer.startReplaceGroup(-175096742)
        val backCallbackChanged = composer.changed(onBackClick)
        var backClick = composer.rememberedValue()
        if (backCallbackChanged || backClick === empty) {
            backClick = { onBackClick() }
            composer.updateRememberedValue(backClick)
        }
        composer.endReplaceGroup()
        G0.j0_2.c(
            backClick as () -> Unit,
            v0_2.t(baseModifier),
            false, null, null, null, null,
            ContentDataSourceContract.successBackButtonContent, composer, 805306416, 508
        )
        // Closes the row, then the column, then the group opened in invoke, mirroring
        // formContent's ending.
        composer.endNode()
        composer.endNode()
        composer.endReplaceGroup()
    }
}
