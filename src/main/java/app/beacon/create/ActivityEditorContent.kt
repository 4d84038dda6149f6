/*
 * Renders the body of an activity editor as a composable content lambda that receives the
 * surrounding padding. While the state reports loading, it shows one padded BackgroundBox.
 * Otherwise it emits a top-aligned, start-aligned column and fills it, in order, with the name,
 * account, properties, location, deadline and status sections. Each section reads fields of
 * uiState.activity and checks whether uiState.screens contains a matching screen marker. Every
 * callback except onSave and onDelete is wrapped in a small adapter, which is stored through the
 * composer and reused across calls.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // R8 inlined internal foundation-layout calls
package app.beacon.create

import app.beacon.create.AdminItemDetailCard
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.actions.ActionLambda
import app.callbacks.LongCallbackLambda
import app.compose.errors.ComposeErrors
import app.compose.nodes.NodeUpdates
import app.containerselector.ui.ComposeHelpers
import app.incidents.close.ForwardingLambda
import app.incidents.ui.DeferredAction
import app.incidents.deferred.DeferredLocationAction
import app.incidents.ui.DispatchAction
import app.switches.SwitchLambda
import app.text.TextCallbackLambda
import app.toggles.ToggleLambda
import app.ui.compose.BackgroundBox
import net.cylerel.app.core.Theme
import net.cylerel.app.core.enums.ActivityStatus
import androidx.compose.runtime.C
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.G
import androidx.compose.runtime.K
import androidx.compose.runtime.L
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

/**
 * Carries the state, the theme and every callback the sections need. invoke reads uiState each
 * time it runs, and the wrappers that capture uiState are rebuilt when it changes.
 */
class ActivityEditorContent(
    val uiState: ActivityEditorState,
    val onNameChanged: (String) -> Unit,
    val onNoteChanged: (String) -> Unit,
    val onSave: () -> Unit,
    val onLocationChanged: (String) -> Unit,
    val onDelete: () -> Unit,
    val onTimeChanged: (Long) -> Unit,
    val onSelectionChanged: (List<Long>) -> Unit,
    val theme: Theme,
    val onUrlChanged: (String) -> Unit,
    val onLocationPicked: (Double, Double, Long) -> Unit,
    val onDeadlineChanged: (Long) -> Unit,
    val onFavoriteToggled: (Boolean) -> Unit,
    val onArchivedToggled: (Boolean) -> Unit
) : Function3<PaddingValues, Composer, Int, Unit> {

    /**
     * Takes changed as a bit field from the caller and widens it into dirty before deciding
     * whether to emit anything.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits 2 and 4 (mask 6) describe padding. They are filled in here only when the caller
        // left them at zero: 4 when composer.K(padding) returns true, 2 otherwise.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.K(padding)) 4 else 2)
        }
        // The body is skipped only when the masked bits equal 18 and composer.h() returns true.
        // For example, changed = 0 becomes 2 or 4, and 2 and 19 = 2 while 4 and 19 = 4, so neither
        // equals 18 and the body runs. A caller passing 18 keeps those bits and may skip.
        if ((dirty and 19) != 18 || !composer.h()) {
            // The loading branch emits only the background box, padded by the incoming padding
            // plus 16 dp on top; none of the editor sections appear.
            if (uiState.isLoading) {
                composer.L(-2014875109)
                BackgroundBox(
                    Modifier.fillMaxSize().padding(padding).padding(top = 16.dp),
                    0f,
                    0L,
                    composer,
                    0,
                    6
                )
                composer.F()
            } else {
                // Each composer.L call in this method is closed by a composer.F on the same path,
                // and the two calls must stay paired when sections are added or removed.
                composer.L(-2014547532)
                // The column modifier starts from the incoming padding and is then passed through
                // ComposeHelpers.applyBody with the value from computeBody and the flag true.
                val sensitiveData = ComposeHelpers.computeBody(composer)
                val columnModifier = ComposeHelpers.applyBody(Modifier.padding(padding), sensitiveData, true)

                // Emits the column node that hosts the editor sections
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val compositeKeyHash = composer.G()
                val localMap = composer.l()
                val materializedModifier = androidx.compose.ui.c_2.c(composer, columnModifier)
                // This check runs before any node work, so ComposeErrors.invalidApplier is reached
                // whenever composer.i() yields null.
                if (composer.i() == null) {
                    ComposeErrors.invalidApplier()
                }
                composer.C()
                // When composer.e() is true, a fresh node is built from ComposeUiNode.Constructor;
                // otherwise composer.n() is called instead. The measure policy, locals and
                // modifier are set after this in both cases.
                if (composer.e()) {
                    composer.r(ComposeUiNode.Constructor)
                } else {
                    composer.n()
                }
                androidx.compose.runtime.t1_2.a(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                androidx.compose.runtime.t1_2.a(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written only when composer.e() is true or when the
                // value from composer.w() differs from it, so an unchanged hash is not set again.
                if (composer.e() || composer.w() != compositeKeyHash) {
                    NodeUpdates.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.t1_2.a(composer, ComposeUiNode.SetModifier, materializedModifier)

                val contentModifier = Modifier.padding(0.dp, 0.dp, 0.dp, 8.dp)
                // Null names and notes become empty strings, so the name section never receives
                // null text.
                val titleToUse = uiState.activity.name ?: ""
                val label = uiState.activity.note ?: ""
                val screens = uiState.screens
                val selectedScreen = NameScreen
                // The name section learns only whether NameScreen is among uiState.screens, not
                // where it sits in the list.
                val screenFlag = screens.contains(selectedScreen)

                composer.L(1647191238)
                val nameLambda = onNameChanged
                val nameKey1 = composer.K(nameLambda)
                val nameKey2 = composer.w()
                // If composer.K reports a change in the callback, or the stored value is
                // Composer.Empty, a new ForwardingLambda is created and stored with composer.p.
                // Otherwise the stored object is cast and reused. The same pattern repeats for
                // each wrapped callback below.
                val actualNameLambda = (if (nameKey1 || nameKey2 == Composer.Empty) {
                    ForwardingLambda(nameLambda, 1).also { composer.p(it) }
                } else nameKey2) as (String) -> Unit
                composer.F()
                composer.L(1647195193)
                val noteLambda = onNoteChanged
                val noteKey1 = composer.K(noteLambda)
                val noteKey2 = composer.w()
                val actualNoteLambda = (if (noteKey1 || noteKey2 == Composer.Empty) {
                    NoteChangedLambda(noteLambda, 0).also { composer.p(it) }
                } else noteKey2) as (String) -> Unit
                composer.F()

                ActivityNameSection(
                    titleToUse,
                    label,
                    uiState.activity.details,
                    screenFlag,
                    actualNameLambda,
                    actualNoteLambda,
                    onSave,
                    contentModifier,
                    composer,
                    12582912,
                    0
                )

                val paymentRef = uiState.activity.reference ?: ""
                // ReferenceScreen wins over AccountScreen. If screens holds both, the chip gets
                // ReferenceScreen; if it holds only AccountScreen, it gets that; if it holds
                // neither, it gets null.
                val currentScreen = if (screens.contains(ReferenceScreen)) ReferenceScreen
                                    else if (screens.contains(AccountScreen)) AccountScreen
                                    else null

                val accountsModifier = Modifier.padding(0.dp, 0.dp, 0.dp, 8.dp)

                composer.L(1647215356)
                val locationLambda = onLocationChanged
                val locKey1 = composer.K(locationLambda)
                val locKey2 = composer.w()
                val actualLocLambda = (if (locKey1 || locKey2 == Composer.Empty) {
                    DispatchAction(locationLambda, 1).also { composer.p(it) }
                } else locKey2) as (String) -> Unit
                composer.F()

                AccountChip(
                    paymentRef,
                    currentScreen,
                    actualLocLambda,
                    onDelete,
                    accountsModifier,
                    composer,
                    24576
                )

                // The properties are passed through com.google.common.collect.q_2.j before
                // reaching AdminItemDetailCard, so the card does not receive uiState.properties
                // directly.
                val propertiesList = com.google.common.collect.q_2.j(uiState.properties)
                val favoriteScreen = PropertiesScreen
                // The flag for the properties card comes from PropertiesScreen, even though the
                // variable names say favorite.
                val favoriteFlag = screens.contains(favoriteScreen)
                val propertyModifier = Modifier.padding(0.dp, 0.dp, 0.dp, 8.dp)

                composer.L(1647229088)
                val timeLambda = onTimeChanged
                val timeKey1 = composer.K(timeLambda)
                val timeKey2 = composer.w()
                val actualTimeLambda = (if (timeKey1 || timeKey2 == Composer.Empty) {
                    LongCallbackLambda(timeLambda, 3).also { composer.p(it) }
                } else timeKey2) as (Long) -> Unit
                composer.F()

                composer.L(1647232691)
                val selectLambda = onSelectionChanged
                val selectKey1 = composer.K(selectLambda)
                // This cache key also covers uiState because DeferredAction captures it. If only
                // the callback were checked, a stored action could keep an older state instance.
                val selectKey2 = composer.y(uiState)
                val selectKeyActual = selectKey1 or selectKey2
                val value6 = composer.w()
                val actualSelectLambda = (if (selectKeyActual || value6 == Composer.Empty) {
                    DeferredAction(3, selectLambda, uiState).also { composer.p(it) }
                } else value6) as () -> Unit
                composer.F()

                AdminItemDetailCard(
                    propertiesList,
                    favoriteFlag,
                    actualTimeLambda,
                    actualSelectLambda,
                    propertyModifier,
                    2131952287,
                    2131951677,
                    2131952269,
                    composer,
                    24576,
                    0
                )

                // A null address becomes an empty string; latitude and longitude are passed
                // through unchanged.
                val mediaRef = uiState.activity.address ?: ""
                val denyScreen = LocationScreen
                // Whether LocationScreen appears in screens becomes the location section's boolean
                // argument.
                val hasDenyScreen = screens.contains(denyScreen)
                val locationModifier = Modifier.padding(0.dp, 0.dp, 0.dp, 8.dp)

                composer.L(1647263731)
                val urlLambda = onUrlChanged
                val urlKey1 = composer.K(urlLambda)
                val urlKey2 = composer.w()
                val actualUrlLambda = (if (urlKey1 || urlKey2 == Composer.Empty) {
                    TextCallbackLambda(urlLambda, 1).also { composer.p(it) }
                } else urlKey2) as (String) -> Unit
                composer.F()

                composer.L(1647257609)
                val pickedLambda = onLocationPicked
                val pickKey1 = composer.K(pickedLambda)
                // As with the selection action, the key includes uiState because
                // DeferredLocationAction holds it alongside the picked-location callback.
                val pickKey2 = composer.y(uiState)
                val pickKeyActual = pickKey1 or pickKey2
                val value7 = composer.w()
                val actualPickLambda = (if (pickKeyActual || value7 == Composer.Empty) {
                    DeferredLocationAction(3, pickedLambda, uiState).also { composer.p(it) }
                } else value7) as () -> Unit
                composer.F()

                ActivityLocationSection(
                    mediaRef,
                    uiState.activity.latitude,
                    uiState.activity.longitude,
                    theme,
                    hasDenyScreen,
                    actualUrlLambda,
                    actualPickLambda,
                    locationModifier,
                    composer,
                    12582912
                )

                val deadlineModifier = Modifier.padding(0.dp, 0.dp, 0.dp, 8.dp)

                composer.L(1647275552)
                val deadlineLambda = onDeadlineChanged
                val deadKey1 = composer.K(deadlineLambda)
                val deadKey2 = composer.w()
                val actualDeadlineLambda = (if (deadKey1 || deadKey2 == Composer.Empty) {
                    ActionLambda(deadlineLambda, 2).also { composer.p(it) }
                } else deadKey2) as () -> Unit
                composer.F()

                // The deadline section gets the current deadline, the options list from the state
                // and the wrapped callback.
                ActivityDeadlineSection(
                    uiState.activity.deadline,
                    uiState.deadlineOptions,
                    actualDeadlineLambda,
                    deadlineModifier,
                    composer,
                    3072
                )

                // This is true only for ActivityStatus.ACTIVE; any other status, including null,
                // yields false.
                val favoriteStatus = uiState.activity.status == ActivityStatus.ACTIVE
                val boxImplResult = androidx.compose.foundation.layout.O0_2.a(composer)
                // Unlike the 8 dp bottom padding on the earlier sections, the status section is
                // padded only by the bottom side of the insets from O0_2.a.
                val cardModifier = Modifier.windowInsetsPadding(boxImplResult.only(WindowInsetsSides.Bottom))

                composer.L(1647287150)
                val favoriteLambda = onFavoriteToggled
                val favKey1 = composer.K(favoriteLambda)
                val favKey2 = composer.w()
                val actualFavoriteLambda = (if (favKey1 || favKey2 == Composer.Empty) {
                    ToggleLambda(1, favoriteLambda).also { composer.p(it) }
                } else favKey2) as (Boolean) -> Unit
                composer.F()

                composer.L(1647291342)
                val archivedLambda = onArchivedToggled
                val arcKey1 = composer.K(archivedLambda)
                val arcKey2 = composer.w()
                val actualArchivedLambda = (if (arcKey1 || arcKey2 == Composer.Empty) {
                    SwitchLambda(1, archivedLambda).also { composer.p(it) }
                } else arcKey2) as (Boolean) -> Unit
                composer.F()

                // The third argument is fixed at true here, while the archived flag comes straight
                // from the activity.
                ActivityStatusSection(
                    favoriteStatus,
                    uiState.activity.archived,
                    true,
                    actualFavoriteLambda,
                    cardModifier,
                    actualArchivedLambda,
                    composer,
                    384,
                    0
                )

                composer.q()
                // composer.q() is paired with the node started above the sections, and
                // composer.F() then closes the composer.L(-2014547532) group for this branch.
                composer.F()
            }
        } else {
            // This path is reached only when the skip test above holds; then neither the loading
            // box nor any section is emitted.
            composer.D()
        }
    }
}
