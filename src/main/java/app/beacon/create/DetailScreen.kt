/*
 * Renders the beacon edit form as a composable that takes padding values. While state.isLoading is
 * true it draws only a loading indicator; otherwise it emits one scrolling column holding the
 * name, asset, setup snapshot, location, map floor and status sections, in that order. Field
 * values come from state.tag, with fallbacks when the tag or a field is null, and error flags come
 * from state.errors. Each constructor callback is wrapped once, stored through the composer and
 * reused on later recompositions, so a section receives the same handler instance until its
 * callback changes.
 */
package app.beacon.create

import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.l0_2
import androidx.compose.runtime.i_2
import app.command.SnapshotListLambda
import app.containerselector.ui.ComposeHelpers
import app.di.CommentChangeLambda
import app.di.GpsUpdateLambda
import app.floor.MapFloorResetLambda
import app.input.NametagChangeLambda
import app.snapshot.SetupSnapshotPicker
import app.ui.LoadingIndicator
import app.validation.FieldError

import net.cylerel.app.core.Theme
import net.cylerel.app.core.enums.ActivityStatus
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
import androidx.compose.runtime.l
import androidx.compose.runtime.n
import androidx.compose.runtime.p
import androidx.compose.runtime.q
import androidx.compose.runtime.r
import androidx.compose.runtime.w
import androidx.compose.runtime.y
import androidx.compose.ui.a_2

/**
 * Nothing here calls a callback directly; each one is passed to a section, either as it is or
 * inside a wrapper built in invoke.
 */
class DetailScreen(@JvmField val state: EditTagState, @JvmField val onNameChanged: (String) -> Unit, @JvmField val onNametagChanged: (String) -> Unit, @JvmField val onCreatedAtChanged: () -> Unit, @JvmField val onAssetChanged: (String) -> Unit, @JvmField val onSensorIdChanged: () -> Unit, @JvmField val onSetupSnapshotChanged: (Long) -> Unit, @JvmField val onCommandsChanged: (List<Long>) -> Unit, @JvmField val theme: Theme, @JvmField val onCommentChanged: (String) -> Unit, @JvmField val onGpsChanged: (Double, Double, Long) -> Unit, @JvmField val onMapFloorIdChanged: (Long) -> Unit, @JvmField val onActiveChanged: (Boolean) -> Unit, @JvmField val onFlagChanged: (Boolean) -> Unit) : Function3<l0_2, i_2, Int, Unit> {

    override fun invoke(paddingValues: l0_2, composer: i_2, changed: Int) {
        // Skip recomposition when the padding is unchanged and the composer allows skipping
        val dirty = if ((changed and 6) == 0) changed or (if (composer.K(paddingValues)) 4 else 2) else changed
        // Worked example: with changed = 16, the low bits are 0, so the padding check decides. If
        // it returns false, dirty = 18 and 18 and 0x13 = 18, so the body may be skipped; if it
        // returns true, dirty = 20 and 20 and 0x13 = 16, so the body runs.
        if ((dirty and 0x13) == 18 && composer.h()) {
            composer.D()
        } else {
            if (state.isLoading) {
                composer.L(465826537)
                // Only the padding plus a top value of 16f reaches the indicator, and no form
                // field is emitted, so nothing can be edited while loading.
                LoadingIndicator.drawBackground(j0_2.j(j0_2.e(androidx.compose.foundation.layout.v0_2.c, paddingValues), 0.0f, 16f, 0.0f, 0.0f, 13), 0.0f, 0L, composer, 0, 6)
                composer.F()
            } else {
                composer.L(466155726)
                val modifierCompanion = androidx.compose.ui.d_2.a_2.a
                // Padding is applied first and the scroll modifier wraps it; the result is
                // materialized for the column node below.
                val scrollModifier = T7.l_2.g(j0_2.e(modifierCompanion, paddingValues), T7.l_2.f(composer), true)
                val columnPolicy = androidx.compose.foundation.layout.o_2.a(androidx.compose.foundation.layout.b_2.c, a1.d_2.a_2.m, composer, 0)
                val keyHash = composer.G()
                val localMap = composer.l()
                val materializedModifier = androidx.compose.ui.c_2.c(composer, scrollModifier)
                val nodeFactory = y1.e_2.a_2.b_4
                // Emit the column layout node
                if (composer.i() == null) {
                    G0.m0_2.e()
                }
                // Every section in this branch is emitted between this C call and the q call at
                // the end of the branch.
                composer.C()
                if (composer.e()) {
                    composer.r(nodeFactory)
                } else {
                    composer.n()
                }
                androidx.compose.runtime.t1_2.a(composer, y1.e_2.a_2.f, columnPolicy)
                androidx.compose.runtime.t1_2.a(composer, y1.e_2.a_2.e_4, localMap)
                val setKeyHash = y1.e_2.a_2.g
                // The key-hash group is emitted when e() returns true or when the value read by
                // w() differs from keyHash.
                if (composer.e() || composer.w() != keyHash) {
                    ComposeHelpers.emitGroup(keyHash, composer, keyHash, setKeyHash)
                }
                androidx.compose.runtime.t1_2.a(composer, y1.e_2.a_2.d_4, materializedModifier)
                val tag = state.tag
                val name = tag?.name ?: ""
                val nametag = tag?.nametag ?: ""
                // createdAt falls back to updatedAt when the tag has no createdAt, and it stays
                // null when there is no tag at all.
                val createdAt = tag?.createdAt ?: tag?.updatedAt
                val bottomSpacing = 8f
                val nameModifier = j0_2.j(modifierCompanion, 0.0f, 0.0f, 0.0f, bottomSpacing, 7)
                val errors = state.errors
                // errors is checked by membership, so each section receives either a Boolean flag
                // or a single FieldError, not the whole collection.
                val hasNameError = errors.contains(NameError)
                val empty = i_2.a_2.a
                composer.L(-1158907080)
                // A handler is rebuilt and stored only when the callback check returns true or the
                // stored value is the empty marker; otherwise the earlier wrapper is reused. Every
                // handler below follows the same pattern.
                var nameHandler = composer.w()
                if (composer.K(onNameChanged) || nameHandler === empty) {
                    nameHandler = NameChangeLambda(1, onNameChanged)
                    composer.p(nameHandler)
                }
                composer.F()
                composer.L(-1158903125)
                var nametagHandler = composer.w()
                if (composer.K(onNametagChanged) || nametagHandler === empty) {
                    nametagHandler = NametagChangeLambda(2, onNametagChanged)
                    composer.p(nametagHandler)
                }
                composer.F()
                NameSection.Content(name, nametag, createdAt, hasNameError, nameHandler as (String) -> Unit, nametagHandler as (String) -> Unit, onCreatedAtChanged, nameModifier, composer, 12582912, 0)
                val asset = tag?.asset ?: ""
                // AssetEmptyError wins over AssetInvalidError: if errors holds both, the section
                // receives AssetEmptyError only.
                val assetError: FieldError? = if (errors.contains(AssetEmptyError)) AssetEmptyError else if (errors.contains(AssetInvalidError)) AssetInvalidError else null
                val assetModifier = j0_2.j(modifierCompanion, 0.0f, 0.0f, 0.0f, bottomSpacing, 7)
                composer.L(-1158882994)
                var assetHandler = composer.w()
                if (composer.K(onAssetChanged) || assetHandler === empty) {
                    assetHandler = FunctionWrapper0(0, onAssetChanged)
                    composer.p(assetHandler)
                }
                composer.F()
                AssetSection.Content(asset, assetError, assetHandler as (String) -> Unit, onSensorIdChanged, assetModifier, composer, 24576)
                // The picker receives the result of q_2.j applied to state.setupSnapshots, not
                // state.setupSnapshots itself.
                val setupSnapshots = com.google.common.collect.q_2.j(state.setupSnapshots)
                val hasSnapshotError = errors.contains(SetupSnapshotError)
                val snapshotModifier = j0_2.j(modifierCompanion, 0.0f, 0.0f, 0.0f, bottomSpacing, 7)
                composer.L(-1158869262)
                var snapshotHandler = composer.w()
                if (composer.K(onSetupSnapshotChanged) || snapshotHandler === empty) {
                    snapshotHandler = SetupSnapshotSelectLambda(onSetupSnapshotChanged, 1)
                    composer.p(snapshotHandler)
                }
                composer.F()
                composer.L(-1158865644)
                var commandsHandler = composer.w()
                // This wrapper also captures state, so it is rebuilt when the state check returns
                // true as well. The non-short-circuit or runs both checks on every pass.
                if ((composer.K(onCommandsChanged) or composer.y(state)) || commandsHandler === empty) {
                    commandsHandler = SnapshotListLambda(3, onCommandsChanged, state)
                    composer.p(commandsHandler)
                }
                composer.F()
                // These three string resource ids are passed straight to the picker after its
                // modifier.
                val i8 = R.string.supportemailwasoptedoutinpopupdialog_fynwe
                val i9 = R.string.registerpasskeyorsecuritykeydialog_icecbks
                val i10 = R.string.revokepasskeydialog_onegboon
                SetupSnapshotPicker.Content(setupSnapshots, hasSnapshotError, snapshotHandler as (Long) -> Unit, commandsHandler as () -> Unit, snapshotModifier, i8, i9, i10, composer, 24576, 0)
                val comment = tag?.comment ?: ""
                // Latitude and longitude are read separately and can each be null; the location
                // section receives them as they are.
                val latitude = tag?.latitude
                val longitude = tag?.longitude
                val hasLocationError = errors.contains(LocationError)
                val locationModifier = j0_2.j(modifierCompanion, 0.0f, 0.0f, 0.0f, bottomSpacing, 7)
                composer.L(-1158834139)
                var commentHandler = composer.w()
                if (composer.K(onCommentChanged) || commentHandler === empty) {
                    commentHandler = CommentChangeLambda(onCommentChanged, 3)
                    composer.p(commentHandler)
                }
                composer.F()
                composer.L(-1158840261)
                var gpsHandler = composer.w()
                // As with the commands handler, state is captured here, so a state change also
                // forces a new wrapper.
                if ((composer.K(onGpsChanged) or composer.y(state)) || gpsHandler === empty) {
                    gpsHandler = GpsUpdateLambda(3, onGpsChanged, state)
                    composer.p(gpsHandler)
                }
                composer.F()
                LocationSection.Content(comment, latitude, longitude, theme, hasLocationError, commentHandler as (String) -> Unit, gpsHandler as () -> Unit, locationModifier, composer, 12582912)
                // The floor id comes from the tag, while the floor object passed next comes from
                // state.mapFloor, so the two are supplied separately.
                val mapFloorId = tag?.mapFloorId
                val floorModifier = j0_2.j(modifierCompanion, 0.0f, 0.0f, 0.0f, bottomSpacing, 7)
                composer.L(-1158822321)
                var floorHandler = composer.w()
                if (composer.K(onMapFloorIdChanged) || floorHandler === empty) {
                    floorHandler = MapFloorResetLambda(1, onMapFloorIdChanged)
                    composer.p(floorHandler)
                }
                composer.F()
                MapFloorSection.Content(mapFloorId, state.mapFloor, floorHandler as () -> Unit, floorModifier, composer, 3072)
                // isActive is false both when there is no tag and when the status is anything
                // other than ACTIVE.
                val isActive = tag?.status == ActivityStatus.ACTIVE
                val isEnabled = tag?.isEnabled ?: false
                // Unlike the other sections, the last section gets a modifier built from O0_2
                // insets with 32, not the 8f bottom spacing.
                val insets = androidx.compose.foundation.layout.O0_2.a(composer)
                val statusModifier = androidx.compose.foundation.layout.H0_2.a(modifierCompanion, androidx.compose.foundation.layout.e0_2(insets, 32))
                composer.L(-1158810528)
                var activeHandler = composer.w()
                if (composer.K(onActiveChanged) || activeHandler === empty) {
                    activeHandler = FunctionWrapper3(0, onActiveChanged)
                    composer.p(activeHandler)
                }
                composer.F()
                composer.L(-1158806336)
                var flagHandler = composer.w()
                if (composer.K(onFlagChanged) || flagHandler === empty) {
                    flagHandler = FlagToggleWrapper(0, onFlagChanged)
                    composer.p(flagHandler)
                }
                composer.F()
                // The third argument is the constant true, whatever the state holds.
                StatusSection.Content(isActive, isEnabled, true, activeHandler as (Boolean) -> Unit, statusModifier, flagHandler as (Boolean) -> Unit, composer, 384, 0)
                // The q call ends the column started by C, and F closes the group opened for the
                // non-loading branch.
                composer.q()
                composer.F()
            }
        }
    }
}
