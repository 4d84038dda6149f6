/*
 * Renders the body of a group-editing screen from an EditGroupState: while loading or saving it
 * shows only a loading indicator, and otherwise it shows a scrollable column of edit sections with
 * a snackbar host in a box after it. PageListContent is itself a function of padding, composer and
 * change flags, so a host can pass it in wherever such a content lambda is taken. Each user
 * callback held by the class is wrapped in an adapter object and remembered in its own replace
 * group, so later recompositions reuse the same wrapper until the callback or the state changes.
 * Every startReplaceGroup and startReusableNode is paired with an endReplaceGroup or endNode in
 * strict nesting order, and reordering them would corrupt the composer's slot table.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package editgroup

import accounts.ui.AccountsCard
import accounts.ui.ActiveStateToggle
import alignment.Alignments
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.O0_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.t1_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.common.collect.ImmutableList
import comments.CommentsFilter
import composeui.ApplierChecks
import composeui.ColorLocals
import composeui.SnackbarController
import app.feed.ui.WrappedLambda
import graphics.BasicShapes
import groupactions.GroupsEditAction
import app.lornetix.CallbackAdapter
import insets.InsetsModifiers
import listactions.AccountsEditAction
import net.cylerel.app.core.enums.ActivityStatus
import nodes.UiNode
import nodeupdates.NodeUpdates
import resources.StringResources
import scroll.ScrollModifiers
import sections.GroupsSection
import app.permissions.NameEditField
import sections.SelectionSection
import sections.ValidationError
import spacing.SpacerView
import widgets.LoadingIndicator
import widgets.SnackbarHostView

/**
 * Holds the screen state, one callback per user action and the snackbar controller passed to
 * SnackbarHostView. None of these are read until invoke runs, so a new instance is needed for new
 * state or callbacks.
 */
class PageListContent(
    val uiState: EditGroupState,
    val onSearchQueryChange: (String) -> Unit,
    val onItemClick: (Long) -> Unit,
    val onDeleteItems: (List<Long>) -> Unit,
    val onMoveItems: (List<Long>) -> Unit,
    val onArchiveItems: (List<Long>) -> Unit,
    val onToggleSelection: (Boolean) -> Unit,
    val onItemSelected: (Long, Boolean) -> Unit,
    val extraContent: SnackbarController,
) : (PaddingValues, Composer, Int) -> Unit {
    /**
     * Builds the UI by calling the composer directly: it works out change flags for paddingValues,
     * may skip, then opens either the loading group or the content group.
     */
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var i = changed
        // The flag update only runs when the caller left bits 2 and 4 clear. It then sets 4 if
        // paddingValues changed and 2 if it did not, so a later check can tell whether anything is
        // new.
        if ((i and 6) == 0) {
            i = i or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // The body is skipped only when bit 1 is clear and bits 2 and 16 are set, and the composer
        // allows skipping. For example, changed = 16 with unchanged padding gives i = 18, and 18
        // and 19 = 18, so a skipping composer jumps to the group end and keeps the last output.
        if ((i and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Either flag set means the form is hidden entirely. The two branches use different
            // group keys, so switching between them replaces the whole subtree instead of reusing
            // slots.
            if (uiState.isLoading || uiState.isSaving) {
                composer.startReplaceGroup(557746730)
                // The indicator fills the screen inside the scaffold padding, with an extra 16dp
                // gap above it.
                val modifier = Modifier.fillMaxSize()
                    .padding(paddingValues)
                    .padding(top = 16.dp)
                LoadingIndicator.show(
                    modifier,
                    0.0f,
                    0L,
                    composer,
                    0,
                    6,
                )
                // Closes the loading group opened above. Nothing else is emitted in this branch.
                composer.endReplaceGroup()
            } else {
                // Content branch: one column node for the form, then a box node for the snackbar
                // host, both under this group.
                composer.startReplaceGroup(558169136)
                // Kept as a separate value because the box below reuses the bare fillMaxSize
                // modifier without the padding, background or scrolling added here.
                val fillMaxSize = Modifier.fillMaxSize()
                // The scroll state comes from ScrollModifiers.rememberState, so it is tied to this
                // slot position and survives recomposition. The background colour is read from
                // ColorLocals.localColors, so a theme change recomposes this part.
                val modifier2 = ScrollModifiers.scrollable(
                    fillMaxSize.padding(paddingValues).background(
                        color = composer.consume(ColorLocals.localColors).background,
                        shape = BasicShapes.rectangle,
                    ),
                    ScrollModifiers.rememberState(composer),
                    true,
                )

                // Column
                val columnPolicy = androidx.compose.foundation.layout.o_2.a(
                    Arrangement.Top,
                    Alignments.start,
                    composer,
                    0,
                )
                // Read before the node is started, so the value matches this position in the
                // composition.
                val density = composer.compoundKeyHash
                val currentComposition = composer.currentCompositionLocalMap
                val modifier3 = androidx.compose.ui.c_2.c(composer, modifier2)
                val materialize = UiNode.constructor
                // A missing applier ends composition with an exception after invalidApplier is
                // called, so the node code below can assume an applier exists.
                if (composer.applier == null) {
                    ApplierChecks.invalidApplier()
                    throw NullPointerException()
                }
                // On first composition a new UiNode is built from UiNode.constructor; on later
                // passes the existing node is reused and only its properties below are updated.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(materialize)
                } else {
                    composer.useNode()
                }
                // The measure policy, composition locals, key hash and modifier are written in a
                // fixed order against UiNode setters, so changed values reach the existing node
                // without rebuilding it.
                t1_2.a(composer, UiNode.setMeasurePolicy, columnPolicy)
                t1_2.a(composer, UiNode.setLocals, currentComposition)
                // The key hash is only written again when the node is new or the hash has changed
                if (composer.inserting || composer.rememberedValue() != density) {
                    NodeUpdates.setCompositeKeyHash(density, composer, density, UiNode.setCompositeKeyHash)
                }
                t1_2.a(composer, UiNode.setModifier, modifier3)

                // details may be null, for example before an item has loaded. Every later read of
                // details uses a null-safe access or a fallback.
                val details = uiState.details
                // With no details the name field starts out empty.
                val string = details?.name ?: ""

                // The same error collection feeds both the name field and the accounts error flag
                // below, so it holds errors for more than one field.
                val collection = uiState.nameErrors
                // Guava's ImmutableList.copyOf throws on null elements, so nameErrors must not
                // contain nulls.
                val list = ImmutableList.copyOf(collection)

                // The 8dp value is the bottom gap shared by every section except the reply
                // section, which gets no modifier.
                val counter = 8.dp
                val modifier4 = Modifier.padding(bottom = counter)
                // Remember pattern: a new adapter is built only when the callback instance changed
                // or the slot is still empty. Otherwise the stored adapter is reused, so
                // NameEditField sees the same object across recompositions.
                composer.startReplaceGroup(-362730485)
                val function1 = onSearchQueryChange
                val boolK = composer.changed(function1)
                var objW = composer.rememberedValue()
                if (boolK || objW == Composer.Empty) {
                    objW = ClickCallbackAdapter(function1, 0)
                    composer.updateRememberedValue(objW)
                }
                composer.endReplaceGroup()

                // The remembered object is cast unchecked, so the adapter type must really
                // implement (String) -> Unit or this throws ClassCastException.
                NameEditField.show(
                    string,
                    list,
                    objW as (String) -> Unit,
                    modifier4,
                    composer,
                    3072,
                )

                // Account cards
                val list2 = ImmutableList.copyOf(uiState.accounts)
                // True only when nameErrors contains ValidationError.ACCOUNTS. An empty error list
                // clears the accounts card's error display.
                val hasAccountsError = collection.contains(ValidationError.ACCOUNTS)
                val modifier5 = Modifier.padding(bottom = counter)
                composer.startReplaceGroup(-362719777)
                val itemClick = onItemClick
                val boolKClick = composer.changed(itemClick)
                var objWClick = composer.rememberedValue()
                if (boolKClick || objWClick == Composer.Empty) {
                    // Gets its own group and slot, separate from the delete adapter, so a change
                    // in onItemClick alone rebuilds only this wrapper.
                    objWClick = ItemClickCallback(0, itemClick)
                    composer.updateRememberedValue(objWClick)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-362715724)
                val deleteItems = onDeleteItems
                // Both checks are always evaluated, because or does not short-circuit, so both
                // slots stay recorded. A new uiState instance rebuilds the delete adapter even
                // when onDeleteItems is unchanged, because the adapter captures uiState.
                val boolKDelete = composer.changed(deleteItems) or composer.changedInstance(uiState)
                var objWDelete = composer.rememberedValue()
                if (boolKDelete || objWDelete == Composer.Empty) {
                    objWDelete = AccountsEditAction(4, deleteItems, uiState)
                    composer.updateRememberedValue(objWDelete)
                }
                composer.endReplaceGroup()

                // The adapters are cast to the types AccountsCard expects. The trailing numbers
                // are passed through unchanged as its change and default flags.
                AccountsCard.show(
                    list2,
                    hasAccountsError,
                    objWClick as (Long) -> Unit,
                    objWDelete as () -> Unit,
                    modifier5,
                    0,
                    0,
                    0,
                    composer,
                    24576,
                    224,
                )

                // Groups card
                val listBuilder = ImmutableList.copyOf(uiState.groups)

                // Like the other sections, this one gets the shared 8dp bottom gap.
                val modifier6 = Modifier.padding(bottom = counter)

                composer.startReplaceGroup(-362705165)
                // The groups change adapter captures uiState, so a new state instance or a new
                // onMoveItems rebuilds it.
                val boolY = composer.changedInstance(uiState)
                val function2 = onMoveItems
                val boolK2 = boolY or composer.changed(function2)
                var objW2 = composer.rememberedValue()
                if (boolK2 || objW2 == Composer.Empty) {
                    objW2 = GroupsChangeCallback(0, function2, uiState)
                    composer.updateRememberedValue(objW2)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-362696626)
                val archiveItems = onArchiveItems
                // Same rule as the delete adapter: onArchiveItems and uiState are both checked,
                // and either change replaces the stored GroupsEditAction.
                val boolKArchive = composer.changed(archiveItems) or composer.changedInstance(uiState)
                var objWArchive = composer.rememberedValue()
                if (boolKArchive || objWArchive == Composer.Empty) {
                    objWArchive = GroupsEditAction(1, archiveItems, uiState)
                    composer.updateRememberedValue(objWArchive)
                }
                composer.endReplaceGroup()

                // GroupsSection takes its arguments in a different order from the other sections:
                // flags and composer first, then modifier, list and the two callbacks.
                GroupsSection.show(
                    3072,
                    composer,
                    modifier6,
                    listBuilder,
                    objWArchive as () -> Unit,
                    objW2 as (Long) -> Unit,
                )

                // Active toggle
                val activeStateName = StringResources.get(2131951899, composer)

                // False both when details is null and when the status is anything other than
                // ACTIVE, so a missing item shows the toggle as off.
                val isActive = details?.status == ActivityStatus.ACTIVE

                val modifier7 = Modifier.padding(bottom = counter)
                // Only onToggleSelection is checked here, because CallbackAdapter is built from
                // the callback alone and does not capture uiState.
                composer.startReplaceGroup(-362682783)
                val function3 = onToggleSelection
                val boolK3 = composer.changed(function3)
                var objW3 = composer.rememberedValue()
                if (boolK3 || objW3 == Composer.Empty) {
                    objW3 = CallbackAdapter(function3, 1)
                    composer.updateRememberedValue(objW3)
                }
                composer.endReplaceGroup()

                ActiveStateToggle.show(
                    activeStateName,
                    isActive,
                    objW3 as (Boolean) -> Unit,
                    modifier7,
                    composer,
                    3072,
                )

                // This group is opened even when showPermissions is false, so the slot layout
                // stays the same whichever way the flag goes.
                composer.startReplaceGroup(-362674289)
                // When false, the six selection sections, the optional reply section and the
                // bottom inset spacer are all left out.
                if (uiState.showPermissions) {
                    val permissionsLabel = StringResources.get(2131951904, composer)

                    val array4 = ImmutableList.copyOf(uiState.permissionOptions)

                    // With no details every section starts with nothing selected. Each section
                    // below takes its selection from the same selectedIds list.
                    val copyList = ImmutableList.copyOf(details?.selectedIds ?: emptyList())
                    val modifier8 = Modifier.padding(bottom = counter)
                    composer.startReplaceGroup(-362662872)
                    // The one onItemSelected callback backs every selection section below. Each
                    // section still wraps it in its own adapter type, in its own group.
                    val function4 = onItemSelected
                    val boolK4 = composer.changed(function4)
                    var objW4 = composer.rememberedValue()
                    if (boolK4 || objW4 == Composer.Empty) {
                        objW4 = LongBooleanWrapper(function4)
                        composer.updateRememberedValue(objW4)
                    }
                    composer.endReplaceGroup()

                    SelectionSection.show(
                        permissionsLabel,
                        array4,
                        copyList,
                        objW4 as (Long, Boolean) -> Unit,
                        modifier8,
                        composer,
                        24576,
                        0,
                    )

                    val homeWifiLabel = StringResources.get(2131951903, composer)

                    val array5 = ImmutableList.copyOf(uiState.homeWifiOptions)

                    val copyList2 = ImmutableList.copyOf(details?.selectedIds ?: emptyList())
                    val modifier9 = Modifier.padding(bottom = counter)
                    composer.startReplaceGroup(-362643384)
                    // The callback is checked again in each group because every group keeps its
                    // own slot. A new onItemSelected therefore rebuilds all the section adapters
                    // on the next pass.
                    val boolK5 = composer.changed(function4)
                    var objW5 = composer.rememberedValue()
                    if (boolK5 || objW5 == Composer.Empty) {
                        objW5 = ForceResetFailure(function4)
                        composer.updateRememberedValue(objW5)
                    }
                    composer.endReplaceGroup()

                    SelectionSection.show(
                        homeWifiLabel,
                        array5,
                        copyList2,
                        objW5 as (Long, Boolean) -> Unit,
                        modifier9,
                        composer,
                        24576,
                        0,
                    )

                    val pageInvitationsLabel = StringResources.get(2131951902, composer)

                    val array6 = ImmutableList.copyOf(uiState.pageInvitationOptions)

                    val copyList3 = ImmutableList.copyOf(details?.selectedIds ?: emptyList())
                    val modifier10 = Modifier.padding(bottom = counter)
                    composer.startReplaceGroup(-362623768)
                    val boolK6 = composer.changed(function4)
                    var objW6 = composer.rememberedValue()
                    if (boolK6 || objW6 == Composer.Empty) {
                        objW6 = ChatEntry(function4)
                        composer.updateRememberedValue(objW6)
                    }
                    composer.endReplaceGroup()

                    SelectionSection.show(
                        pageInvitationsLabel,
                        array6,
                        copyList3,
                        objW6 as (Long, Boolean) -> Unit,
                        modifier10,
                        composer,
                        24576,
                        0,
                    )

                    val contactInvitationsLabel = StringResources.get(2131951900, composer)

                    val array7 = ImmutableList.copyOf(uiState.contactInvitationOptions)

                    val copyList4 = ImmutableList.copyOf(details?.selectedIds ?: emptyList())
                    val modifier11 = Modifier.padding(bottom = counter)
                    composer.startReplaceGroup(-362604088)
                    val boolK7 = composer.changed(function4)
                    var objW7 = composer.rememberedValue()
                    if (boolK7 || objW7 == Composer.Empty) {
                        objW7 = LongBooleanBridge(function4)
                        composer.updateRememberedValue(objW7)
                    }
                    composer.endReplaceGroup()

                    SelectionSection.show(
                        contactInvitationsLabel,
                        array7,
                        copyList4,
                        objW7 as (Long, Boolean) -> Unit,
                        modifier11,
                        composer,
                        24576,
                        0,
                    )

                    val recipientsLabel = StringResources.get(2131951906, composer)

                    val array8 = ImmutableList.copyOf(uiState.recipientOptions)

                    val copyList5 = ImmutableList.copyOf(details?.selectedIds ?: emptyList())
                    val modifier12 = Modifier.padding(bottom = counter)
                    composer.startReplaceGroup(-362584440)
                    val boolK8 = composer.changed(function4)
                    var objW8 = composer.rememberedValue()
                    if (boolK8 || objW8 == Composer.Empty) {
                        objW8 = WrappedLambda(function4)
                        composer.updateRememberedValue(objW8)
                    }
                    composer.endReplaceGroup()

                    SelectionSection.show(
                        recipientsLabel,
                        array8,
                        copyList5,
                        objW8 as (Long, Boolean) -> Unit,
                        modifier12,
                        composer,
                        24576,
                        0,
                    )

                    val otherLabel = StringResources.get(2131951901, composer)

                    val array9 = ImmutableList.copyOf(uiState.otherOptions)

                    val copyList6 = ImmutableList.copyOf(details?.selectedIds ?: emptyList())
                    val modifier13 = Modifier.padding(bottom = counter)
                    composer.startReplaceGroup(-362564632)
                    val boolK9 = composer.changed(function4)
                    var objW9 = composer.rememberedValue()
                    if (boolK9 || objW9 == Composer.Empty) {
                        objW9 = CommentsFilter(function4, 1)
                        composer.updateRememberedValue(objW9)
                    }
                    composer.endReplaceGroup()

                    SelectionSection.show(
                        otherLabel,
                        array9,
                        copyList6,
                        objW9 as (Long, Boolean) -> Unit,
                        modifier13,
                        composer,
                        24576,
                        0,
                    )

                    composer.startReplaceGroup(-362558617)
                    // The reply section is nested inside the permissions branch, so it can only
                    // appear when both showPermissions and showReply are true.
                    if (uiState.showReply) {
                        val replyLabel = StringResources.get(2131951905, composer)

                        val array10 = ImmutableList.copyOf(uiState.replyOptions)

                        val copyList7 = ImmutableList.copyOf(details?.selectedIds ?: emptyList())
                        composer.startReplaceGroup(-362544560)
                        val boolK10 = composer.changed(function4)
                        var objW10 = composer.rememberedValue()
                        if (boolK10 || objW10 == Composer.Empty) {
                            objW10 = ReplyEntry(function4)
                            composer.updateRememberedValue(objW10)
                        }
                        composer.endReplaceGroup()

                        // Passes null for the modifier, so this last section has no 8dp bottom
                        // gap, unlike the sections above it.
                        SelectionSection.show(
                            replyLabel,
                            array10,
                            copyList7,
                            objW10 as (Long, Boolean) -> Unit,
                            null,
                            composer,
                            0,
                            16,
                        )
                    }
                    composer.endReplaceGroup()
                    // Adds space equal to the bottom inset after the last section, so the end of
                    // the scrolling column can move clear of it. It appears only in the
                    // permissions branch.
                    SpacerView.show(composer, InsetsModifiers.bottomHeight(O0_2.a(composer)))
                }
                // Closes the permissions group, then endNode closes the column node. Getting this
                // order wrong would leave the column open while the box is emitted.
                composer.endReplaceGroup()
                composer.endNode()

                // Box
                val boxPolicy = androidx.compose.foundation.layout.f_2.d(Alignments.topStart, false)
                // Read again for the second node, because the key hash differs at this new
                // position.
                val density2 = composer.compoundKeyHash
                val currentComposition2 = composer.currentCompositionLocalMap
                // Uses the bare fillMaxSize modifier saved earlier, so this box gets none of the
                // column's padding, background or scrolling.
                val modifier14 = androidx.compose.ui.c_2.c(composer, fillMaxSize)
                if (composer.applier == null) {
                    ApplierChecks.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    // Uses the same UiNode constructor as the column. Only the box policy and
                    // modifier make this node different.
                    composer.createNode(materialize)
                } else {
                    composer.useNode()
                }
                t1_2.a(composer, UiNode.setMeasurePolicy, boxPolicy)
                t1_2.a(composer, UiNode.setLocals, currentComposition2)
                // Same rule as the column: the key hash is written again only for a new node or a
                // changed hash.
                if (composer.inserting || composer.rememberedValue() != density2) {
                    NodeUpdates.setCompositeKeyHash(density2, composer, density2, UiNode.setCompositeKeyHash)
                }
                t1_2.a(composer, UiNode.setModifier, modifier14)

                // SnackbarHost
                val modifier16 = androidx.compose.foundation.layout.i_2.a.a(Modifier, Alignments.bottomCenter)
                // The controller given to the constructor is handed straight to the host, which
                // shows its snackbars.
                SnackbarHostView.show(
                    extraContent,
                    modifier16,
                    null,
                    null,
                    composer,
                    6,
                    12,
                )
                // Closes the box node and then the content group from the start of this branch,
                // keeping the nesting balanced.
                composer.endNode()
                composer.endReplaceGroup()
            }
        }
    }
}
