/*
 * Composes an admin detail screen using the padding values passed in. While state is loading or
 * submitting, only a LoadingIndicator is emitted. Otherwise a scrolling layout holds the profile,
 * items, credentials, role, flags and active-state sections, followed by a second container with
 * just the snackbar host. Values come from state.user and fall back to empty strings, false or
 * null. Each change callback reaches its section inside a wrapper object. That wrapper is rebuilt
 * only when composer.K on the callback (or composer.y on state) is true or composer.w() returns
 * Composer.a; otherwise it is reused.
 */
package admin.detail

import actions.ActionCallback
import align.Placement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.t1_2
import androidx.compose.ui.Modifier
import bindings.StringBinding
import com.google.common.collect.q_2
import common.AppSnackbarHost
import common.LoadingIndicator
import composition.CompositeKeyHelper
import credentials.CredentialCallback
import fields.FieldCallback
import forms.FormCallback
import forms.FormTextCallback
import graphics.Shapes
import handlers.StringHandler
import inputs.InputCallback
import material.ColorPalette
import material.ColorSchemes
import material.ComposeErrors
import material.SnackbarHostController
import net.cylerel.app.R
import net.cylerel.app.core.enums.ActivityStatus
import node.UiNode
import res.StringResources
import roles.RoleCallback
import scroll.ScrollModifiers
import selection.SelectionCallback
import switches.SwitchCallback
import accounts.ui.ActiveStateToggle
import androidx.compose.runtime.C
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.G
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.e
import androidx.compose.runtime.h
import androidx.compose.runtime.i
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.n
import androidx.compose.runtime.p
import androidx.compose.runtime.q
import androidx.compose.runtime.r
import androidx.compose.runtime.w
import androidx.compose.runtime.y
import androidx.compose.runtime.a

/**
 * All constructor properties are vals, so new state or new callbacks need a new instance.
 * navigator is only handed to AppSnackbarHost, and onSave and onDismiss reach their sections
 * without a wrapper.
 */
internal class ScreenContent(
      val state: UpdateTagNameRef
    , val onNameChanged: Function1<String, Unit>
    , val onEmailChanged: Function1<String, Unit>
    , val onPhoneChanged: Function1<String, Unit>
    , val onAddressChanged: Function1<String, Unit>
    , val onNoteChanged: Function1<String, Unit>
    , val onSave: Function0<Unit>
    , val onItemSelected: Function1<Long, Unit>
    , val onIdsChanged: Function1<List<Long>, Unit>
    , val onPasswordChanged: Function1<String, Unit>
    , val onTitleChanged: Function1<String, Unit>
    , val onLabelChanged: Function1<String, Unit>
    , val onHintChanged: Function1<String, Unit>
    , val onDismiss: Function0<Unit>
    , val onFlagAChanged: Function1<Boolean, Unit>
    , val onFlagBChanged: Function1<Boolean, Unit>
    , val onFlagCChanged: Function1<Boolean, Unit>
    , val navigator: SnackbarHostController
): Function3<PaddingValues, Composer, Int, Unit> {

    /**
     * Only the Function1 or Function0 part of the casts on composer.w() results is checked at
     * runtime. Argument types are erased, so an object of the right arity but the wrong argument
     * type fails only when a section invokes it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(paddingValues: PaddingValues, composer: Composer, p2: Int) {
        // When p2 has none of the bits in 6 set, dirty becomes p2 with 4 added if
        // composer.K(paddingValues) is true, or 2 added otherwise; any other p2 is kept as is. For
        // example, p2 = 0 with K true gives 4.
        val dirty = if ((p2 and 6) == 0) p2 or (if (composer.K(paddingValues)) 4 else 2) else p2
        // The body shrinks to composer.D() only when dirty masked with 19 equals 18 and
        // composer.h() is true. With dirty = 4, 4 and 19 is 4, so the full body runs.
        if ((dirty and 19) == 18 && composer.h()) {
            composer.D()
        } else {
            // the form is only shown while nothing is loading or saving
            if (!state.isLoading && !state.isSubmitting) {
                // This keyed call covers the whole loaded form and is matched by the composer.F()
                // at the end of this branch; the loading branch uses a different key.
                composer.L(-384999263)
                // Order in the chain matters: paddingValues enter first through j0_2.e. The color
                // scheme's background with Shapes.rectangle is added next, and
                // ScrollModifiers.scrolling with the state from rememberState wraps the result.
                val modifierPadding = androidx.compose.foundation.layout.j0_2.e(androidx.compose.foundation.layout.v0_2.c, paddingValues)
                val wrapContentSize = ScrollModifiers.scrolling(androidx.compose.foundation.a_2.a(modifierPadding, (composer.j(ColorSchemes.localColorScheme) as ColorPalette).background(), Shapes.rectangle), ScrollModifiers.rememberState(composer), true)
                // Built here and applied through UiNode.setMeasurePolicy once the node has been
                // created or reused.
                val centerHorizontalHH = androidx.compose.foundation.layout.o_2.a(androidx.compose.foundation.layout.b_2.c, Placement.start, composer, 0)
                val current = composer.G()
                val compositionLocalMap = composer.l()
                val modifierMaterializeChunk = androidx.compose.ui.c_2.c(composer, wrapContentSize)
                val changedtemFactory = UiNode.factory
                val applier = composer.i()
                // A null result from composer.i() stops this pass: ComposeErrors.invalidApplier()
                // runs and, should it return, a NullPointerException is thrown before composer.C()
                // is reached.
                if (applier == null) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                // composer.C() is followed by composer.r(UiNode.factory) when composer.e() is
                // true, and by composer.n() otherwise. Everything up to the matching composer.q()
                // is emitted after it, and the second container repeats this sequence.
                composer.C()
                if (composer.e()) {
                    composer.r(changedtemFactory)
                } else {
                    composer.n()
                }
                // The setters run in a fixed order: measure policy, locals, key hash, then
                // modifier. The key-hash step is skipped unless composer.e() is true or
                // composer.w() differs from current. tail, ret, block and modifierSetter are
                // reused by the second container, so they must stay declared here.
                val tail = UiNode.setMeasurePolicy
                t1_2.a(composer, tail, centerHorizontalHH)
                val ret = UiNode.setLocals
                t1_2.a(composer, ret, compositionLocalMap)
                val block = UiNode.setKeyHash
                if (composer.e() || composer.w() != current) {
                    CompositeKeyHelper.update(current, composer, current, block)
                }
                val modifierSetter = UiNode.setModifier
                t1_2.a(composer, modifierSetter, modifierMaterializeChunk)
                // Every user-derived value tolerates a null user: with user null, name through
                // notes are empty strings and accountPhotoUrl is null. If accountPhotoUrl is null
                // but photoUrl is set, photoUrl is used; if both are null, the value stays null.
                val changed = state.user
                val name = changed?.name ?: ""
                val email = changed?.email ?: ""
                val phone = changed?.phone ?: ""
                val address = changed?.address ?: ""
                val notes = changed?.notes ?: ""
                val accountPhotoUrl = changed?.accountPhotoUrl ?: changed?.photoUrl
                // q_2.j(state.roles) is computed again for CredentialsSection rather than shared
                // between the two sections.
                val rolesA = q_2.j(state.roles)
                // The same j0_2.j(Modifier, 0, 0, 0, 8f, 7) value is rebuilt separately before the
                // profile, items, credentials, role and flags sections.
                val verificationStatusValue = androidx.compose.foundation.layout.j0_2.j(Modifier, 0.0f, 0.0f, 0.0f, 8f, 7)
                // Each callback block follows one pattern. composer.L(key) starts it. A new
                // wrapper is built and passed to composer.p when composer.K(callback) is true or
                // composer.w() returned Composer.a; otherwise the composer.w() value is reused.
                // composer.F() ends the block. The keys are distinct, so keep every L paired with
                // its F and the blocks in this order when editing.
                composer.L(2091020276)
                val rolesA2 = onNameChanged
                val copyN = composer.K(rolesA2)
                val isValidValueA = composer.w()
                val uriN: Function1<String, Unit>
                if (copyN || isValidValueA === Composer.a) {
                    uriN = StringHandler(2, rolesA2)
                    composer.p(uriN)
                } else {
                    uriN = isValidValueA as Function1<String, Unit>
                }
                composer.F()
                composer.L(2091024275)
                val onEmailChanged = this.onEmailChanged
                val emailDirty = composer.K(onEmailChanged)
                val emailCached = composer.w()
                val emailN: Function1<String, Unit>
                if (emailDirty || emailCached === Composer.a) {
                    emailN = StringBinding(1, onEmailChanged)
                    composer.p(emailN)
                } else {
                    emailN = emailCached as Function1<String, Unit>
                }
                composer.F()
                composer.L(2091028245)
                val onPhoneChanged = this.onPhoneChanged
                val phoneDirty = composer.K(onPhoneChanged)
                val phoneCached = composer.w()
                val phoneN: Function1<String, Unit>
                if (phoneDirty || phoneCached === Composer.a) {
                    phoneN = InputCallback(onPhoneChanged, 1)
                    composer.p(phoneN)
                } else {
                    phoneN = phoneCached as Function1<String, Unit>
                }
                composer.F()
                composer.L(2091032378)
                val onAddressChanged = this.onAddressChanged
                val addressDirty = composer.K(onAddressChanged)
                val addressCached = composer.w()
                val addressN: Function1<String, Unit>
                if (addressDirty || addressCached === Composer.a) {
                    addressN = FieldCallback(1, onAddressChanged)
                    composer.p(addressN)
                } else {
                    addressN = addressCached as Function1<String, Unit>
                }
                composer.F()
                composer.L(2091036466)
                val onNoteChanged = this.onNoteChanged
                val notesDirty = composer.K(onNoteChanged)
                val notesCached = composer.w()
                val notesN: Function1<String, Unit>
                if (notesDirty || notesCached === Composer.a) {
                    notesN = FormCallback(1, onNoteChanged)
                    composer.p(notesN)
                } else {
                    notesN = notesCached as Function1<String, Unit>
                }
                composer.F()
                // onSave goes straight through, so ProfileSection gets the constructor's function
                // object itself rather than a cached wrapper.
                ProfileSection(name, email, phone, address, notes, accountPhotoUrl, rolesA, uriN, emailN, phoneN, addressN, notesN, onSave, verificationStatusValue, composer, 0)
                val isValidN = q_2.j(state.items)
                // True only when state.roles contains itemsRole; ItemsSection gets it beside the
                // items taken from q_2.j(state.items).
                val formRoleC = state.roles.contains(itemsRole)
                val bindBoolean = androidx.compose.foundation.layout.j0_2.j(Modifier, 0.0f, 0.0f, 0.0f, 8f, 7)
                composer.L(2091050604)
                val onItemSelected = this.onItemSelected
                val itemSelectedDirty = composer.K(onItemSelected)
                val itemSelectedCached = composer.w()
                val itemSelectedN: Function1<Long, Unit>
                if (itemSelectedDirty || itemSelectedCached === Composer.a) {
                    itemSelectedN = SelectionCallback(onItemSelected, 3)
                    composer.p(itemSelectedN)
                } else {
                    itemSelectedN = itemSelectedCached as Function1<Long, Unit>
                }
                composer.F()
                composer.L(2091054221)
                val onIdsChanged = this.onIdsChanged
                val idsDirty = composer.K(onIdsChanged)
                // This wrapper also captures state, so it is rebuilt when composer.y(state) is
                // true as well as on the usual checks. It is typed Function0, so ItemsSection
                // calls it with no argument, and the list for onIdsChanged does not come from that
                // call.
                val stateDirty = composer.y(state)
                val idsCached = composer.w()
                val itemsN: Function0<Unit>
                if (idsDirty || stateDirty || idsCached === Composer.a) {
                    itemsN = ActionCallback(3, onIdsChanged, state)
                    composer.p(itemsN)
                } else {
                    itemsN = idsCached as Function0<Unit>
                }
                composer.F()
                ItemsSection(isValidN, formRoleC, itemSelectedN, itemsN, bindBoolean, composer, 24576)
                val serverUrl = changed?.serverUrl ?: ""
                val token = changed?.token ?: ""
                val rolesA3 = q_2.j(state.roles)
                val onShortcutsChanged = androidx.compose.foundation.layout.j0_2.j(Modifier, 0.0f, 0.0f, 0.0f, 8f, 7)
                composer.L(2091072108)
                val android = onPasswordChanged
                val empty2 = composer.K(android)
                val uriN2 = composer.w()
                val passwordN2: Function1<String, Unit>
                if (empty2 || uriN2 === Composer.a) {
                    // With variant 0, UsernameSortCallback casts its argument to String and calls
                    // onPasswordChanged with it; any other variant would cast to SearchSortOrder
                    // instead.
                    passwordN2 = UsernameSortCallback(0, android)
                    composer.p(passwordN2)
                } else {
                    passwordN2 = uriN2 as Function1<String, Unit>
                }
                composer.F()
                composer.L(2091074831)
                val lambda2 = onTitleChanged
                val titleDirty = composer.K(lambda2)
                val fieldN2 = composer.w()
                val titleN2: Function1<String, Unit>
                if (titleDirty || fieldN2 === Composer.a) {
                    titleN2 = CredentialCallback(lambda2, 1)
                    composer.p(titleN2)
                } else {
                    titleN2 = fieldN2 as Function1<String, Unit>
                }
                composer.F()
                CredentialsSection(serverUrl, token, false, rolesA3, passwordN2, titleN2, onShortcutsChanged, false, true, null, composer, 102236544, 640)
                val host = changed?.host ?: ""
                val password = changed?.password ?: ""
                // Picks the first of primaryRole, secondaryRole, tertiaryRole, quaternaryRole and
                // quinaryRole that state.roles contains. If the roles hold tertiaryRole and
                // quinaryRole, role is tertiaryRole. If none of the five is present, role is null
                // and RoleSection gets null.
                val role = primaryRole.takeIf(state.roles::contains) ?:
                    secondaryRole.takeIf(state.roles::contains) ?:
                    tertiaryRole.takeIf(state.roles::contains) ?:
                    quaternaryRole.takeIf(state.roles::contains) ?:
                    quinaryRole.takeIf(state.roles::contains)
                val modifier = androidx.compose.foundation.layout.j0_2.j(Modifier, 0.0f, 0.0f, 0.0f, 8f, 7)
                composer.L(2091101684)
                val label2N = onLabelChanged
                val version2 = composer.K(label2N)
                val label2N2 = composer.w()
                val labelN: Function1<String, Unit>
                if (version2 || label2N2 === Composer.a) {
                    labelN = RoleCallback(2, label2N)
                    composer.p(labelN)
                } else {
                    labelN = label2N2 as Function1<String, Unit>
                }
                composer.F()
                composer.L(2091105516)
                val title = onHintChanged
                val hintDirty = composer.K(title)
                val label = composer.w()
                val hintN: Function1<String, Unit>
                if (hintDirty || label === Composer.a) {
                    hintN = FormTextCallback(title, 1)
                    composer.p(hintN)
                } else {
                    hintN = label as Function1<String, Unit>
                }
                composer.F()
                RoleSection(host, password, role, labelN, hintN, onDismiss, modifier, composer, 1572864)
                // Both flags read false when user is null, so FlagsSection always receives
                // non-null values.
                val priorityFlag = changed?.priorityFlag ?: false
                val typeFlag = changed?.typeFlag ?: false
                val verificationStatusValue2 = androidx.compose.foundation.layout.j0_2.j(Modifier, 0.0f, 0.0f, 0.0f, 8f, 7)
                composer.L(2091120589)
                val onFlagAChanged = this.onFlagAChanged
                val empty = composer.K(onFlagAChanged)
                val uriN5 = composer.w()
                val flagACallback: Function1<Boolean, Unit>
                if (empty || uriN5 === Composer.a) {
                    // With variant 0, DispatchingCallback casts the argument to Boolean and calls
                    // onFlagAChanged. Variants above 2 would instead require a PhotoEditorBinder
                    // target and a Double.
                    flagACallback = DispatchingCallback(onFlagAChanged, 0)
                    composer.p(flagACallback)
                } else {
                    flagACallback = uriN5 as Function1<Boolean, Unit>
                }
                composer.F()
                composer.L(2091125676)
                val onFlagBChanged = this.onFlagBChanged
                val displayPriority = composer.K(onFlagBChanged)
                val flagB = composer.w()
                val flagBCallback: Function1<Boolean, Unit>
                if (displayPriority || flagB === Composer.a) {
                    flagBCallback = SwitchCallback(onFlagBChanged, 2)
                    composer.p(flagBCallback)
                } else {
                    flagBCallback = flagB as Function1<Boolean, Unit>
                }
                composer.F()
                FlagsSection(priorityFlag, typeFlag, flagACallback, flagBCallback, verificationStatusValue2, composer, 24576)
                val text = StringResources.string(R.string.active, composer)
                // False both for a null user and for any status other than ActivityStatus.ACTIVE.
                val activeN = changed?.status == ActivityStatus.ACTIVE
                composer.L(2091137529)
                val onFlagCChanged = this.onFlagCChanged
                val resLabelN = composer.K(onFlagCChanged)
                val dateN = composer.w()
                val resCallback: Function1<Boolean, Unit>
                if (resLabelN || dateN === Composer.a) {
                    // With variant 0, ToggleTextCallback casts the toggle's argument to Boolean
                    // before calling onFlagCChanged.
                    resCallback = ToggleTextCallback(0, onFlagCChanged)
                    composer.p(resCallback)
                } else {
                    resCallback = dateN as Function1<Boolean, Unit>
                }
                composer.F()
                // The toggle's modifier comes from O0_2.a(composer) and 32 through e0_2 and
                // H0_2.a, unlike the j0_2.j modifier the sections get.
                val inputStream = androidx.compose.foundation.layout.O0_2.a(composer)
                val optionsArray = androidx.compose.foundation.layout.e0_2(inputStream, 32)
                val toggleBackOff = androidx.compose.foundation.layout.H0_2.a(Modifier, optionsArray)
                ActiveStateToggle(text, activeN, resCallback, toggleBackOff, composer, 0)
                // Pairs with the first composer.C(); the second container is emitted after this
                // call.
                composer.q()
                // The second container reuses UiNode.factory and the setters captured above. Its
                // modifier comes from v0_2.c alone, without paddingValues, and it holds only the
                // snackbar host placed with Placement.bottomCenter.
                val centerHorizontalHH2 = androidx.compose.foundation.layout.f_2.d(Placement.topStart, false)
                val current2 = composer.G()
                val compositionLocalMap2 = composer.l()
                val modifierMaterializeChunk2 = androidx.compose.ui.c_2.c(composer, androidx.compose.foundation.layout.v0_2.c)
                val currentCounter = composer.i()
                if (currentCounter == null) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                composer.C()
                if (composer.e()) {
                    composer.r(changedtemFactory)
                } else {
                    composer.n()
                }
                t1_2.a(composer, tail, centerHorizontalHH2)
                t1_2.a(composer, ret, compositionLocalMap2)
                if (composer.e() || composer.w() != current2) {
                    CompositeKeyHelper.update(current2, composer, current2, block)
                }
                t1_2.a(composer, modifierSetter, modifierMaterializeChunk2)
                val toViewModelUV = androidx.compose.foundation.layout.i_2.a(Modifier, Placement.bottomCenter)
                // The snackbar host is emitted only in the loaded branch, so it is absent while
                // loading or submitting.
                AppSnackbarHost(navigator, toViewModelUV, null, null, composer, 6, 12)
                composer.q()
                // Pairs with composer.L(-384999263) at the start of this branch.
                composer.F()
            } else {
                // Under its own key, LoadingIndicator gets a modifier with paddingValues applied
                // through j0_2.e and then j0_2.j with 16f. No callbacks are wrapped in this
                // branch.
                composer.L(-385362831)
                LoadingIndicator(androidx.compose.foundation.layout.j0_2.j(androidx.compose.foundation.layout.j0_2.e(androidx.compose.foundation.layout.v0_2.c, paddingValues), 0.0f, 16f, 0.0f, 0.0f, 13), 0.0f, 0L, composer, 0, 6)
                composer.F()
            }
        }
    }
}
