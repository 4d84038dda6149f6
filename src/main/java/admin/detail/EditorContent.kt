/*
 * Builds the body of a user editor from a CreateUserViewState: invoke either skips its work, shows
 * only a padded background while state.creating is true, or lays out a column of form sections
 * followed by a box that hosts a snackbar. Every section reads its values from state.createdUser
 * and state.errors. Each change callback held by the class is passed down through a wrapper object
 * that is stored through p and reused from w(); onSave and onAction go down unwrapped. The column
 * and the box are emitted by the same sequence of composer calls, and the box reuses the
 * constructor and setter values read while the column was built.
 */
package admin.detail

import G0.z4_2
import accounts.ui.ActiveStateToggle
import androidx.compose.foundation.layout.l0_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.t1_2
import app.beacon.create.EnabledChangeHandler
import app.beacon.create.PhoneChangeHandler
import app.containerselector.ui.ComposeHelpers
import app.di.ItemsChangeHandler
import app.di.NoteChangeHandler
import app.di.TagChangeHandler
import app.incidents.screens.MultiActionHandler
import app.incidents.ui.MappedCallback
import app.incidents.ui.ResultHandler
import app.monitor.edit.FlagOneChangeHandler
import app.monitor.edit.LinkChangeHandler
import app.monitor.edit.StringCallbackAdapter
import app.sensor.search.FlagThreeChangeHandler
import app.ui.compose.BackgroundBox
import app.ui.compose.SnackbarHostFactory
import com.google.common.collect.ImmutableList
import net.cylerel.app.core.enums.ActivityStatus
import G0.a
import androidx.compose.runtime.C
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.G
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.a_2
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
import androidx.compose.ui.a_2 as UiA2

/**
 * All nineteen constructor values are vals set once, and invoke only reads them. As a Function3,
 * the instance is called with the padding, the composer and an Int of flag bits, in that order.
 */
class EditorContent(
    @JvmField val state: CreateUserViewState,
    @JvmField val onNameChanged: (String) -> Unit,
    @JvmField val onSubtitleChanged: (String) -> Unit,
    @JvmField val onNoteChanged: (String) -> Unit,
    @JvmField val onLinkChanged: (String) -> Unit,
    @JvmField val onTagChanged: (String) -> Unit,
    @JvmField val onSave: () -> Unit,
    @JvmField val onSelectionChanged: (List<Long>) -> Unit,
    @JvmField val onItemsChanged: (List<Long>) -> Unit,
    @JvmField val onAddressChanged: (String) -> Unit,
    @JvmField val onPhoneChanged: (String) -> Unit,
    @JvmField val onEnabledChanged: (Boolean) -> Unit,
    @JvmField val onEmailChanged: (String) -> Unit,
    @JvmField val onWebsiteChanged: (String) -> Unit,
    @JvmField val onAction: () -> Unit,
    @JvmField val onFlagOneChanged: (Boolean) -> Unit,
    @JvmField val onFlagTwoChanged: (Boolean) -> Unit,
    @JvmField val onFlagThreeChanged: (Boolean) -> Unit,
    @JvmField val holder: z4_2,
) : Function3<l0_2, i_2, Int, Unit> {
    /**
     * Chooses one of three paths. If the flag test and h() both allow it, only D() runs. Otherwise
     * state.creating selects either the background-only branch or the full form. Each of the two
     * drawing branches opens with its own L key and closes with F.
     */
    override fun invoke(paddingValues: l0_2, composer: i_2, changed: Int) {
        // changed1 gathers the extra bit worked out below, while c keeps the value as passed and
        // is used only in the first test.
        var changed1 = changed
        val c = changed1
        var l = paddingValues
        // K on the padding is consulted only when neither bit 2 nor bit 4 is already set. For
        // example, changed 0 becomes 4 if K returns true and 2 if it returns false, and changed 16
        // with K false becomes 18.
        if ((c and 6) == 0) {
            changed1 = changed1 or if (composer.K(l)) 4 else 2
        }
        // The skip needs bits 2 and 16 set and bit 1 clear. For example, 18 and 19 gives 18, so
        // h() then decides. 20 and 19 gives 16, so drawing always goes ahead.
        if ((changed1 and 19) == 18 && composer.h()) {
            composer.D()
        } else if (state.creating) {
            composer.L(-1655994493)
            // The caller's padding is applied to v0_2.c first, and j then adds the 16f value on
            // top of that padded modifier.
            val modifier2 = androidx.compose.foundation.layout.j0_2.j(
                androidx.compose.foundation.layout.j0_2.e(androidx.compose.foundation.layout.v0_2.c, l),
                0.0f,
                16f,
                0.0f,
                0.0f,
                13
            )
            BackgroundBox.drawBackground(
                modifier2,
                0.0f,
                0L,
                composer,
                0,
                6
            )
            composer.F()
        } else {
            composer.L(-1655583123)
            // Every section modifier below starts from this base and not from the padded modifier,
            // so the caller's padding reaches the sections only through the column that contains
            // them.
            val modifierCompanion = androidx.compose.ui.d_2.a_2.a
            // This value is used twice: with the padding applied for the column, and bare for the
            // snackbar box.
            val fillModifier = androidx.compose.foundation.layout.v0_2.c
            val modifier = androidx.compose.foundation.layout.j0_2.e(fillModifier, l)
            // The `as` cast throws ClassCastException if the value read through j is not a
            // G0.v0_2.
            val contentColor = (composer.j(G0.w0_2.a_5) as G0.v0_2).a()
            val modifierTestTag = T7.l_2.f(composer)
            val modifierTagged = T7.l_2.g(
                androidx.compose.foundation.a_2.a(modifier, contentColor, h1.Z_2.a),
                modifierTestTag,
                true
            )
            // Column holding the editor sections
            val measurePolicy = androidx.compose.foundation.layout.o_2.a(
                androidx.compose.foundation.layout.b_2.c,
                a1.d_2.a_2.m,
                composer,
                0
            )
            // Both layout blocks follow the same order: read the hash from G() and the map from
            // l(), build the modifier with c_2.c, then C(), then either r or n, then the setters,
            // the conditional emitGroup, the modifier setter, the children, and finally q(). Keep
            // this order when editing either block.
            val compositeKeyHash = composer.G()
            val currentCompositionLocalMap = composer.l()
            val composed = androidx.compose.ui.c_2.c(composer, modifierTagged)
            val constructor1 = y1.e_2.a_2.b_4
            if (composer.i() == null) {
                G0.m0_2.e()
            }
            composer.C()
            // e() picks between r with constructor1 and n(). The box block below makes the same
            // choice with the same constructor1.
            if (composer.e()) {
                composer.r(constructor1)
            } else {
                composer.n()
            }
            val setMeasurePolicy = y1.e_2.a_2.f
            t1_2.a(composer, setMeasurePolicy, measurePolicy)
            val setCompositionLocalMap = y1.e_2.a_2.e_4
            t1_2.a(composer, setCompositionLocalMap, currentCompositionLocalMap)
            val setCompositeKeyHashB = y1.e_2.a_2.g
            // emitGroup runs when e() is true or when w() no longer equals the hash just read from
            // G(). The hash is passed in twice, alongside the shared setter.
            if (composer.e() || composer.w() != compositeKeyHash) {
                ComposeHelpers.emitGroup(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHashB)
            }
            val setModifier = y1.e_2.a_2.d_4
            t1_2.a(composer, setModifier, composed)
            // Null text fields become empty strings before EditorFields sees them. photoUrl is
            // passed as it stands, so EditorFields may receive null there.
            val privateName = state.createdUser.name ?: ""
            val privateSubtitle = state.createdUser.subtitle ?: ""
            val privateNote = state.createdUser.note ?: ""
            val privateLink = state.createdUser.link ?: ""
            val privateTag = state.createdUser.tag ?: ""
            // Guava's copyOf rejects null elements with NullPointerException, so state.errors must
            // hold no null entries. The address section builds its own list from state.errors
            // again further down.
            val immutableList = ImmutableList.copyOf(state.errors)
            // The four section modifiers are built with identical arguments, so changing the
            // spacing between sections means editing each of them.
            val modifier3 = androidx.compose.foundation.layout.j0_2.j(modifierCompanion, 0.0f, 0.0f, 0.0f, 8f, 7)
            val onValueChange = onNameChanged
            // Each callback wrapper follows one pattern inside its own L/F pair: a new wrapper is
            // built and handed to p when K on the callback returns true, or when w() returns the
            // sentinel i_2.a_2.a. Otherwise the object from w() is cast and reused. All keys
            // passed to L in this file differ from one another.
            composer.L(676986730)
            val dirty = composer.K(onValueChange)
            var objProtected = composer.w()
            if (dirty || objProtected === i_2.a_2.a) {
                // The wrapper constructors do not share one argument order. Some take the callback
                // first and others take the number first, so check each signature before changing
                // one.
                objProtected = MultiActionHandler(onValueChange, 1)
                composer.p(objProtected)
            }
            val function1 = objProtected as Function1<String, Unit>
            composer.F()
            val onValueChange2 = onSubtitleChanged
            composer.L(676990985)
            val dirty2 = composer.K(onValueChange2)
            var objProtected2 = composer.w()
            if (dirty2 || objProtected2 === i_2.a_2.a) {
                objProtected2 = MappedCallback(2, onValueChange2)
                composer.p(objProtected2)
            }
            val function12 = objProtected2 as Function1<String, Unit>
            composer.F()
            val onValueChange3 = onNoteChanged
            composer.L(676995211)
            val dirty3 = composer.K(onValueChange3)
            var objProtected3 = composer.w()
            if (dirty3 || objProtected3 === i_2.a_2.a) {
                objProtected3 = NoteChangeHandler(onValueChange3, 2)
                composer.p(objProtected3)
            }
            val function13 = objProtected3 as Function1<String, Unit>
            composer.F()
            val onValueChange4 = onLinkChanged
            composer.L(676999600)
            val dirty4 = composer.K(onValueChange4)
            var objProtected4 = composer.w()
            if (dirty4 || objProtected4 === i_2.a_2.a) {
                objProtected4 = LinkChangeHandler(onValueChange4, 1)
                composer.p(objProtected4)
            }
            val function14 = objProtected4 as Function1<String, Unit>
            composer.F()
            val onValueChange5 = onTagChanged
            composer.L(677003944)
            val dirty5 = composer.K(onValueChange5)
            var objProtected5 = composer.w()
            if (dirty5 || objProtected5 === i_2.a_2.a) {
                objProtected5 = TagChangeHandler(onValueChange5, 1)
                composer.p(objProtected5)
            }
            val function15 = objProtected5 as Function1<String, Unit>
            composer.F()
            val modifier4 = modifier3
            val l4 = onSave
            // Receives the five text values, the photo URL, the error list, the five text
            // wrappers, onSave unwrapped and the section modifier, in that order.
            EditorFields.a(
                privateName,
                privateSubtitle,
                privateNote,
                privateLink,
                privateTag,
                state.createdUser.photoUrl,
                immutableList,
                function1,
                function12,
                function13,
                function14,
                function15,
                l4,
                modifier4,
                composer,
                0
            )
            val immutableGroups = ImmutableList.copyOf(state.userGroups)
            // The value is true only when ApproveIncidentRef.b is among state.errors. It goes to
            // UpdatePriorityRef.b together with the group list.
            val phoneError = state.errors.contains(ApproveIncidentRef.b)
            val modifier5 = androidx.compose.foundation.layout.j0_2.j(modifierCompanion, 0.0f, 0.0f, 0.0f, 8f, 7)
            val onSelectionChanged1 = onSelectionChanged
            composer.L(677019096)
            // The check here also covers state, because this wrapper and the next one are built
            // with state as well as the callback. A new state therefore leads to a new wrapper
            // even when the callback is the same.
            val changed3 = composer.y(state) or composer.K(onSelectionChanged1)
            var objProtected6 = composer.w()
            if (changed3 || objProtected6 === i_2.a_2.a) {
                objProtected6 = SelectionChangeHandler(0, onSelectionChanged1, state)
                composer.p(objProtected6)
            }
            val l7 = objProtected6 as Function1<List<Long>, Unit>
            composer.F()
            val onItemsChanged1 = onItemsChanged
            composer.L(677028595)
            val changed5 = composer.K(onItemsChanged1) or composer.y(state)
            var objProtected7 = composer.w()
            if (changed5 || objProtected7 === i_2.a_2.a) {
                objProtected7 = ItemsChangeHandler(4, onItemsChanged1, state)
                composer.p(objProtected7)
            }
            val function0 = objProtected7 as Function0<Unit>
            composer.F()
            UpdatePriorityRef.b(
                immutableGroups,
                phoneError,
                l7,
                function0,
                modifier5,
                composer,
                24576
            )
            // The same null-to-empty rule as the first section applies here to address and phone.
            val address = state.createdUser.address ?: ""
            val phone = state.createdUser.phone ?: ""
            val immutableList2 = ImmutableList.copyOf(state.errors)
            val l2 = androidx.compose.foundation.layout.j0_2.j(modifierCompanion, 0.0f, 0.0f, 0.0f, 8f, 7)
            val onAddressChanged1 = onAddressChanged
            composer.L(677049950)
            val dirtyAddress = composer.K(onAddressChanged1)
            var objAddress = composer.w()
            if (dirtyAddress || objAddress === i_2.a_2.a) {
                objAddress = AddressChangeHandler(0, onAddressChanged1)
                composer.p(objAddress)
            }
            val addressHandler = objAddress as Function1<String, Unit>
            composer.F()
            val onPhoneChanged1 = onPhoneChanged
            composer.L(677052801)
            val dirtyPhone = composer.K(onPhoneChanged1)
            var objPhone = composer.w()
            if (dirtyPhone || objPhone === i_2.a_2.a) {
                objPhone = PhoneChangeHandler(1, onPhoneChanged1)
                composer.p(objPhone)
            }
            val phoneHandler = objPhone as Function1<String, Unit>
            composer.F()
            val onEnabledChanged1 = onEnabledChanged
            composer.L(677055970)
            val dirtyEnabled = composer.K(onEnabledChanged1)
            var objEnabled = composer.w()
            if (dirtyEnabled || objEnabled === i_2.a_2.a) {
                objEnabled = EnabledChangeHandler(1, onEnabledChanged1)
                composer.p(objEnabled)
            }
            val enabledHandler = objEnabled as Function1<Boolean, Unit>
            composer.F()
            // The two literal true arguments are fixed and do not follow state. Only the enabled
            // value from createdUser varies.
            EditorSection.a(
                address,
                phone,
                true,
                immutableList2,
                addressHandler,
                phoneHandler,
                l2,
                state.createdUser.enabled,
                true,
                enabledHandler,
                composer,
                102236544,
                0
            )
            val email = state.createdUser.email ?: ""
            val website = state.createdUser.website ?: ""
            // First matching error among the contact-related kinds, in priority order
            val contactError = if (state.errors.contains(AdminItemKindA.b)) {
                AdminItemKindA.b
            } else if (state.errors.contains(AdminItemKindC2.b)) {
                AdminItemKindC2.b
            } else if (state.errors.contains(AdminItemKindDeviceA.b)) {
                AdminItemKindDeviceA.b
            } else if (state.errors.contains(AdminItemDeviceJ.b)) {
                AdminItemDeviceJ.b
            } else if (state.errors.contains(AdminItemKindB.b)) {
                AdminItemKindB.b
            } else {
                null
            }
            val modifier6 = androidx.compose.foundation.layout.j0_2.j(modifierCompanion, 0.0f, 0.0f, 0.0f, 8f, 7)
            val onValueChange6 = onEmailChanged
            composer.L(677086638)
            val dirty6 = composer.K(onValueChange6)
            var objProtected8 = composer.w()
            if (dirty6 || objProtected8 === i_2.a_2.a) {
                objProtected8 = EmailChangeHandler(0, onValueChange6)
                composer.p(objProtected8)
            }
            val function16 = objProtected8 as Function1<String, Unit>
            composer.F()
            val onValueChange7 = onWebsiteChanged
            composer.L(677090854)
            val dirty7 = composer.K(onValueChange7)
            var objProtected9 = composer.w()
            if (dirty7 || objProtected9 === i_2.a_2.a) {
                objProtected9 = StringCallbackAdapter(1, onValueChange7)
                composer.p(objProtected9)
            }
            val function17 = objProtected9 as Function1<String, Unit>
            composer.F()
            // Like onSave, onAction is passed straight through and is not stored through p.
            val onAction = onAction
            val l5 = modifier6
            AdminItemDetailFactory.a(
                email,
                website,
                contactError,
                function16,
                function17,
                onAction,
                l5,
                composer,
                1572864
            )
            val modifier7 = androidx.compose.foundation.layout.j0_2.j(modifierCompanion, 0.0f, 0.0f, 0.0f, 8f, 7)
            val onCheckedChange = onFlagOneChanged
            composer.L(677106499)
            val dirty8 = composer.K(onCheckedChange)
            var objProtected10 = composer.w()
            if (dirty8 || objProtected10 === i_2.a_2.a) {
                objProtected10 = FlagOneChangeHandler(1, onCheckedChange)
                composer.p(objProtected10)
            }
            val function18 = objProtected10 as Function1<Boolean, Unit>
            composer.F()
            val onCheckedChange1 = onFlagTwoChanged
            composer.L(677111842)
            val dirty9 = composer.K(onCheckedChange1)
            var objProtected11 = composer.w()
            if (dirty9 || objProtected11 === i_2.a_2.a) {
                objProtected11 = ResultHandler(onCheckedChange1, 3)
                composer.p(objProtected11)
            }
            val function19 = objProtected11 as Function1<Boolean, Unit>
            composer.F()
            val modifier8 = modifier7
            EditorFlags.a(
                state.createdUser.flagOne,
                state.createdUser.flagTwo,
                function18,
                function19,
                modifier8,
                composer,
                24576
            )
            // The toggle's label comes from B0.w0_2.k with a fixed resource number, read on every
            // pass through this branch.
            val stringResource = B0.w0_2.k(2131952569, composer)
            val activeStatus2 = state.createdUser.status
            // Only ActivityStatus.ACTIVE gives true; any other status, including null, shows the
            // toggle as off.
            val activeStatus3 = activeStatus2 == ActivityStatus.ACTIVE
            val onFlagThreeChanged1 = onFlagThreeChanged
            composer.L(677124414)
            val dirty10 = composer.K(onFlagThreeChanged1)
            var objProtected12 = composer.w()
            if (dirty10 || objProtected12 === i_2.a_2.a) {
                objProtected12 = FlagThreeChangeHandler(1, onFlagThreeChanged1)
                composer.p(objProtected12)
            }
            val function20 = objProtected12 as Function1<Boolean, Unit>
            composer.F()
            // Unlike the other sections, the toggle's modifier is built from the insets read here
            // and the value 32 through H0_2.a, not from the shared j spacing.
            val insets = androidx.compose.foundation.layout.O0_2.a(composer)
            ActiveStateToggle.a(
                stringResource,
                activeStatus3,
                function20,
                androidx.compose.foundation.layout.H0_2.a(
                    modifierCompanion,
                    androidx.compose.foundation.layout.e0_2(insets, 32)
                ),
                composer,
                0
            )
            // This q pairs with the C() made before the column's children, so every section must
            // be emitted before it.
            composer.q()
            // Box hosting the snackbar at the bottom
            val boxMeasurePolicy = androidx.compose.foundation.layout.f_2.d(a1.d_2.a_2.a, false)
            val compositeKeyHash2 = composer.G()
            val currentCompositionLocalMap2 = composer.l()
            val composed2 = androidx.compose.ui.c_2.c(composer, fillModifier)
            if (composer.i() == null) {
                G0.m0_2.e()
            }
            composer.C()
            if (composer.e()) {
                // constructor1 and the setters are the values read in the column block, so the box
                // cannot be moved out of this branch without reading them again.
                composer.r(constructor1)
            } else {
                composer.n()
            }
            t1_2.a(composer, setMeasurePolicy, boxMeasurePolicy)
            t1_2.a(composer, setCompositionLocalMap, currentCompositionLocalMap2)
            if (composer.e() || composer.w() != compositeKeyHash2) {
                ComposeHelpers.emitGroup(compositeKeyHash2, composer, compositeKeyHash2, setCompositeKeyHashB)
            }
            t1_2.a(composer, setModifier, composed2)
            val modifierB = androidx.compose.foundation.layout.i_2.a.a(modifierCompanion, a1.d_2.a_2.h)
            // holder is used only here, and only when state.creating is false.
            SnackbarHostFactory.showSnackbarHost(
                holder,
                modifierB,
                null,
                null,
                composer,
                6,
                12
            )
            composer.q()
            // q closes the box, and F closes the L group opened at the start of this branch.
            composer.F()
        }
    }
}
