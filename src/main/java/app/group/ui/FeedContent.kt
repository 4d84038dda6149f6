/*
 * Draws a group-editing screen inside a scaffold's padding: a background placeholder while
 * state.loading is true, otherwise a column of sections followed by a box that hosts a snackbar.
 * Each section gets values from state and state.params, plus a callback wrapped in a small adapter
 * object. That adapter is reused from composer.w unless composer.K or composer.y returns true for
 * its inputs. The six permission rows appear only when state.showExtras is true, and a seventh
 * sensor row also needs state.showSensors. On every path, each composer.L group open must be
 * matched by a composer.F in the same order.
 */
package app.group.ui

import accounts.ui.ActiveStateToggle
import accounts.ui.AdminItemDetailCard
import accounts.ui.CallbackAdapter
import app.containerselector.ui.ComposeHelpers
import app.di.LongBoolAdapter
import app.di.LongBoolKindAdapter
import app.feed.LongSelectionAdapter
import app.permissions.NameEditField
import app.permissions.PermissionKeys
import app.permissions.PermissionRow
import app.permissions.UserSection
import app.posts.ui.ReactionToggleHandler
import app.sensor.search.ActionInvoker
import app.session.Alignments
import app.ui.compose.BackgroundBox
import app.ui.compose.SnackbarHostFactory
import material.ComposeErrors
import material.ContentColorLocals
import material.ContentColorValue
import material.ScrollState
import resources.StringResources
import widgets.ComposeUtils
import ixdaro.old.CommentsFilter
import insets.InsetModifiers
import modifiers.StatefulModifiers
import net.cylerel.app.core.enums.ActivityStatus
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.l0_2
import androidx.compose.foundation.layout.v0_2
import androidx.compose.foundation.layout.O0_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.t1_2
import com.google.common.collect.q_2
import graphics.Shapes
import node.ComposeNode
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
import androidx.compose.ui.a_2

/**
 * Holds state plus one callback per user action. None of them is called directly here: each is
 * wrapped in an adapter and passed to a child composable, and actions goes only to the snackbar
 * host.
 */
class FeedContent(
    val state: CreateGroupState,
    val onSearchChanged: (String) -> Unit,
    val onIdSelected: (Long) -> Unit,
    val onIdsDeleted: (List<Long>) -> Unit,
    val onIdsArchived: (List<Long>) -> Unit,
    val onIdsMoved: (List<Long>) -> Unit,
    val onToggle: (Boolean) -> Unit,
    val onItemToggled: (Long, Boolean) -> Unit,
    val actions: ScrollState
) : Function3<l0_2, i_2, Int, Unit> {
    /**
     * unchanged carries flag bits from the caller, and scaffoldPadding is applied to both the
     * loading placeholder and the content column.
     */
    override fun invoke(scaffoldPadding: l0_2, composer: i_2, unchanged: Int) {
        var bits = unchanged
        // The 2 and 4 bits (mask 6) are filled in only when the caller left them empty: 4 if
        // composer.K returns true for the padding, 2 otherwise. Example: unchanged 16 with K false
        // gives 18, and 18 and 19 is 18, so the body runs only if composer.h() is false. With K
        // true it becomes 20, and 20 and 19 is 16, so the body always runs.
        if ((bits and 6) == 0) {
            bits = bits or if (composer.K(scaffoldPadding)) 4 else 2
        }
        // Skip the whole content when the padding is unchanged and the composer allows skipping
        if ((bits and 19) != 18 || !composer.h()) {
            // Each branch opens its own composer.L key, -429798834 or -429381915, and closes it
            // with composer.F before leaving.
            if (state.loading) {
                composer.L(-429798834)
                BackgroundBox.drawBackground(j0_2.j(j0_2.e(v0_2.c, scaffoldPadding), 0.0f, 16.0f, 0.0f, 0.0f, 13), 0.0f, 0L, composer, 0, 6)
                composer.F()
            } else {
                composer.L(-429381915)
                // modifier is the base from which every section's childModifier and the snackbar
                // alignment are built.
                val modifier = androidx.compose.ui.d_2.a_2.a
                var content = j0_2.e(v0_2.c, scaffoldPadding)
                // The column background takes its color from backgroundColor() of the
                // LocalContentColor value and uses the rectangle shape. The remembered state from
                // StatefulModifiers is then applied on top of it.
                val bgColor = (composer.j(ContentColorLocals.LocalContentColor) as ContentColorValue).backgroundColor()
                val shape = Shapes.rectangle
                val background = androidx.compose.foundation.a_2.a(content, bgColor, shape)
                val systemInsets = StatefulModifiers.rememberState(composer)
                content = StatefulModifiers.applyState(background, systemInsets, true)
                // The column's measure policy uses Alignments.start. It, the locals and the
                // composer.G value are all read before the node is emitted below.
                val columnLayout = androidx.compose.foundation.layout.o_2.a(androidx.compose.foundation.layout.b_2.c, Alignments.start, composer, 0)
                val localState = composer.G()
                val currentLocals = composer.l()
                val content2 = androidx.compose.ui.c_2.c(composer, content)
                // With no applier, ComposeErrors.invalidApplier() is called and a
                // NullPointerException is thrown, so no part of the column is emitted.
                if (composer.i() == null) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                } else {
                    composer.C()
                    // When composer.e() is true, a node is created through
                    // ComposeNode.Constructor; otherwise composer.n() is called instead.
                    if (composer.e()) {
                        composer.r(ComposeNode.Constructor)
                    } else {
                        composer.n()
                    }
                    t1_2.a(composer, ComposeNode.SetMeasurePolicy, columnLayout)
                    t1_2.a(composer, ComposeNode.SetResolvedCompositionLocals, currentLocals)
                    // This value is written only when composer.e() is true or composer.w() differs
                    // from the value read by composer.G() at the start, so a repeat pass with an
                    // equal value does not write it again.
                    if (composer.e() || composer.w() != localState) {
                        ComposeHelpers.updateCompositeKeyHash(localState, composer, localState, ComposeNode.SetVersion)
                    }
                    // The modifier is set last, after the policy, locals and key hash, which
                    // matches the order used for the box node further down.
                    t1_2.a(composer, ComposeNode.SetModifier, content2)
                    val params = state.params
                    // A null params.name is replaced here, so NameEditField always receives a
                    // non-null String.
                    val name = params.name ?: ""
                    val memberIds = q_2.j(state.members)
                    // Every section builds its own childModifier from the same arguments: 8.0f as
                    // the fourth float and 7 as the last argument.
                    var childModifier = j0_2.j(modifier, 0.0f, 0.0f, 0.0f, 8.0f, 7)
                    composer.L(-364384926)
                    val onSearch = onSearchChanged
                    val searchChanged = composer.K(onSearch)
                    // The caching pattern used for every callback below works like this. The
                    // object from composer.w() is reused unless composer.K returns true for the
                    // callback or the object equals the androidx.compose.runtime.i_2.a_2.a marker.
                    // Only then is a new adapter built and stored with composer.p, and a
                    // composer.L/composer.F pair wraps each such block.
                    var searchAdapter = composer.w()
                    if (searchChanged || searchAdapter == androidx.compose.runtime.i_2.a_2.a) {
                        searchAdapter = CallbackAdapter(1, onSearch)
                        composer.p(searchAdapter)
                    }
                    val adapterCallback = searchAdapter as Function1<String, Unit>
                    composer.F()
                    NameEditField.show(name, memberIds, adapterCallback, childModifier, composer, 3072)
                    val adminIds = q_2.j(state.managers)
                    // isUserSelectable is true only when state.members contains
                    // PermissionKeys.MEMBER. This is the same collection that memberIds was built
                    // from above.
                    val isUserSelectable = PermissionKeys.MEMBER in state.members
                    childModifier = j0_2.j(modifier, 0.0f, 0.0f, 0.0f, 8.0f, 7)
                    composer.L(-364374373)
                    val onId = onIdSelected
                    val idChanged = composer.K(onId)
                    var wrapper = composer.w()
                    if (idChanged || wrapper == androidx.compose.runtime.i_2.a_2.a) {
                        wrapper = LongSelectionAdapter(onId, 2)
                        composer.p(wrapper)
                    }
                    val selectCallback = wrapper as Function1<Long, Unit>
                    composer.F()
                    composer.L(-364370335)
                    val deleteIds = onIdsDeleted
                    // composer.y(state) is or-ed in here because FeedActions(0, deleteIds, state)
                    // keeps this state instance and, when invoked, passes state.params.selectedIds
                    // to onIdsDeleted. A new state therefore needs a new adapter.
                    val archived = composer.K(deleteIds) or composer.y(state)
                    var actionWrapper = composer.w()
                    if (archived || actionWrapper == androidx.compose.runtime.i_2.a_2.a) {
                        actionWrapper = FeedActions(0, deleteIds, state)
                        composer.p(actionWrapper)
                    }
                    val deleteCallback = actionWrapper as Function0<Unit>
                    composer.F()
                    // AdminItemDetailCard gets the manager list, the member flag, the per-id
                    // select callback and the no-argument delete callback. 24576 and 224 are its
                    // flag arguments.
                    AdminItemDetailCard(adminIds, isUserSelectable, selectCallback, deleteCallback, childModifier, 0, 0, 0, composer, 24576, 224)
                    val selectedIds = q_2.j(state.viewers)
                    childModifier = j0_2.j(modifier, 0.0f, 0.0f, 0.0f, 8.0f, 7)
                    composer.L(-364360246)
                    val archiveCb1 = onIdsArchived
                    // As with the delete adapter, both the state and the callback decide whether a
                    // new CommentsFilter(1, state, onIdsArchived) is built.
                    val changed2 = composer.y(state) or composer.K(archiveCb1)
                    val saveWrapper = composer.w()
                    var archiveAdapter = saveWrapper
                    if (changed2 || saveWrapper == androidx.compose.runtime.i_2.a_2.a) {
                        archiveAdapter = CommentsFilter(1, state, archiveCb1)
                        composer.p(archiveAdapter)
                    }
                    val wrapper2 = archiveAdapter as Function1<List<Long>, Unit>
                    composer.F()
                    composer.L(-364351877)
                    val moveCallback = onIdsMoved
                    val moved = composer.K(moveCallback) or composer.y(state)
                    var removeWrapper = composer.w()
                    if (moved || removeWrapper == androidx.compose.runtime.i_2.a_2.a) {
                        // ActionInvoker(2, ...) also keeps state, so it is rebuilt under the same
                        // two conditions.
                        removeWrapper = ActionInvoker(2, moveCallback, state)
                        composer.p(removeWrapper)
                    }
                    val removeCallback = removeWrapper as Function0<Unit>
                    composer.F()
                    // UserSection takes its arguments in a different order: flags, composer,
                    // modifier, the viewer list, the no-argument callback from ActionInvoker, and
                    // the list callback from CommentsFilter.
                    UserSection(3072, composer, childModifier, selectedIds, removeCallback, wrapper2)
                    val toggleLabel = StringResources.string(2131951899, composer)
                    // isActive is false for any status other than ActivityStatus.ACTIVE.
                    val isActive = params.status == ActivityStatus.ACTIVE
                    childModifier = j0_2.j(modifier, 0.0f, 0.0f, 0.0f, 8.0f, 7)
                    composer.L(-364338504)
                    val onToggleCb = onToggle
                    val toggled = composer.K(onToggleCb)
                    var toggleAdapter = composer.w()
                    if (toggled || toggleAdapter == androidx.compose.runtime.i_2.a_2.a) {
                        // FeedValueAdapter with kind 0 casts each incoming value to Boolean before
                        // calling onToggle, so ActiveStateToggle must pass only Booleans.
                        toggleAdapter = FeedValueAdapter(0, onToggleCb as (Any?) -> Unit)
                        composer.p(toggleAdapter)
                    }
                    val toggleCallback = toggleAdapter as Function1<Boolean, Unit>
                    composer.F()
                    ActiveStateToggle(toggleLabel, isActive, toggleCallback, childModifier, composer, 3072)
                    // This group is opened before the showExtras check. It is closed by the
                    // composer.F() that begins both the extras tail and the else branch, so the
                    // L/F nesting stays balanced either way.
                    composer.L(-364330465)
                    // Each of the six rows below shows a different id list from state against
                    // params.memberIds. Each routes toggles to the same onItemToggled through a
                    // different adapter class, cached in its own composer.L group.
                    if (state.showExtras) {
                        val extrasTitle = StringResources.string(2131951904, composer)
                        val extrasSelected = q_2.j(state.groupIds)
                        val extrasSelected2 = q_2.j(params.memberIds)
                        val extrasModifier = j0_2.j(modifier, 0.0f, 0.0f, 0.0f, 8.0f, 7)
                        composer.L(-364319229)
                        val extrasCb1 = onItemToggled
                        val extrasChanged1 = composer.K(extrasCb1)
                        var extrasAdapter1 = composer.w()
                        if (extrasChanged1 || extrasAdapter1 == androidx.compose.runtime.i_2.a_2.a) {
                            extrasAdapter1 = LongBoolKindAdapter(extrasCb1, 1)
                            composer.p(extrasAdapter1)
                        }
                        val extrasAdapter1Cb = extrasAdapter1 as Function2<Long, Boolean, Unit>
                        composer.F()
                        // 24576 and 0 are the flag arguments shared by the first six rows.
                        PermissionRow.show(extrasTitle, extrasSelected, extrasSelected2, extrasAdapter1Cb, extrasModifier, composer, 24576, 0)
                        val extras2Title = StringResources.string(2131951903, composer)
                        val extrasSelected3 = q_2.j(state.pendingIds)
                        val extras2Selected2 = q_2.j(params.memberIds)
                        val extras2Modifier = j0_2.j(modifier, 0.0f, 0.0f, 0.0f, 8.0f, 7)
                        composer.L(-364300253)
                        val extrasCb2 = onItemToggled
                        val extrasChanged2 = composer.K(extrasCb2)
                        var extrasAdapter2 = composer.w()
                        if (extrasChanged2 || extrasAdapter2 == androidx.compose.runtime.i_2.a_2.a) {
                            extrasAdapter2 = LongBoolFunctionAdapter(extrasCb2)
                            composer.p(extrasAdapter2)
                        }
                        val extrasAdapter2Cb = extrasAdapter2 as Function2<Long, Boolean, Unit>
                        composer.F()
                        PermissionRow.show(extras2Title, extrasSelected3, extras2Selected2, extrasAdapter2Cb, extras2Modifier, composer, 24576, 0)
                        val extras3Title = StringResources.string(2131951902, composer)
                        val extrasSelected4 = q_2.j(state.doneIds)
                        val extras3Selected2 = q_2.j(params.memberIds)
                        val extras3Modifier = j0_2.j(modifier, 0.0f, 0.0f, 0.0f, 8.0f, 7)
                        composer.L(-364281149)
                        val extrasCb3 = onItemToggled
                        val extrasChanged3 = composer.K(extrasCb3)
                        var extrasAdapter3 = composer.w()
                        if (extrasChanged3 || extrasAdapter3 == androidx.compose.runtime.i_2.a_2.a) {
                            extrasAdapter3 = LongBoolFunctionWrapper(extrasCb3)
                            composer.p(extrasAdapter3)
                        }
                        val extrasAdapter3Cb = extrasAdapter3 as Function2<Long, Boolean, Unit>
                        composer.F()
                        PermissionRow.show(extras3Title, extrasSelected4, extras3Selected2, extrasAdapter3Cb, extras3Modifier, composer, 24576, 0)
                        val extras4Title = StringResources.string(2131951900, composer)
                        val extrasSelected5 = q_2.j(state.offSiteIds)
                        val extras4Selected2 = q_2.j(params.memberIds)
                        val extras4Modifier = j0_2.j(modifier, 0.0f, 0.0f, 0.0f, 8.0f, 7)
                        composer.L(-364261981)
                        val extrasCb4 = onItemToggled
                        val extrasChanged4 = composer.K(extrasCb4)
                        var extrasAdapter4 = composer.w()
                        if (extrasChanged4 || extrasAdapter4 == androidx.compose.runtime.i_2.a_2.a) {
                            extrasAdapter4 = ReactionToggleHandler(extrasCb4, 1)
                            composer.p(extrasAdapter4)
                        }
                        val extrasAdapter4Cb = extrasAdapter4 as Function2<Long, Boolean, Unit>
                        composer.F()
                        PermissionRow.show(extras4Title, extrasSelected5, extras4Selected2, extrasAdapter4Cb, extras4Modifier, composer, 24576, 0)
                        val extras5Title = StringResources.string(2131951906, composer)
                        val extrasSelected6 = q_2.j(state.onSiteIds)
                        val extras5Selected2 = q_2.j(params.memberIds)
                        val extras5Modifier = j0_2.j(modifier, 0.0f, 0.0f, 0.0f, 8.0f, 7)
                        composer.L(-364242845)
                        val extrasCb5 = onItemToggled
                        val extrasChanged5 = composer.K(extrasCb5)
                        var extrasAdapter5 = composer.w()
                        if (extrasChanged5 || extrasAdapter5 == androidx.compose.runtime.i_2.a_2.a) {
                            extrasAdapter5 = DualModeInvoker(extrasCb5)
                            composer.p(extrasAdapter5)
                        }
                        val extrasAdapter5Cb = extrasAdapter5 as Function2<Long, Boolean, Unit>
                        composer.F()
                        PermissionRow.show(extras5Title, extrasSelected6, extras5Selected2, extrasAdapter5Cb, extras5Modifier, composer, 24576, 0)
                        val extras6Title = StringResources.string(2131951901, composer)
                        val extrasSelected7 = q_2.j(state.completeIds)
                        val extras6Selected2 = q_2.j(params.memberIds)
                        val extras6Modifier = j0_2.j(modifier, 0.0f, 0.0f, 0.0f, 8.0f, 7)
                        composer.L(-364223549)
                        val extrasCb6 = onItemToggled
                        val extrasChanged6 = composer.K(extrasCb6)
                        var extrasAdapter6 = composer.w()
                        if (extrasChanged6 || extrasAdapter6 == androidx.compose.runtime.i_2.a_2.a) {
                            extrasAdapter6 = LongBoolConsumerAdapter(extrasCb6)
                            composer.p(extrasAdapter6)
                        }
                        val extrasAdapter6Cb = extrasAdapter6 as Function2<Long, Boolean, Unit>
                        composer.F()
                        PermissionRow.show(extras6Title, extrasSelected7, extras6Selected2, extrasAdapter6Cb, extras6Modifier, composer, 24576, 0)
                        // The sensor row appears only when showExtras and showSensors are both
                        // true. It passes null for the modifier, with flags 0 and 16, instead of a
                        // childModifier.
                        if (state.showSensors) {
                            val sensorTitle = StringResources.string(2131951905, composer)
                            val extrasSelected8 = q_2.j(state.sensorIds)
                            val extras7Selected2 = q_2.j(params.memberIds)
                            composer.L(-364203989)
                            val extrasCb7 = onItemToggled
                            val extrasChanged7 = composer.K(extrasCb7)
                            var extrasAdapter7 = composer.w()
                            if (extrasChanged7 || extrasAdapter7 == androidx.compose.runtime.i_2.a_2.a) {
                                extrasAdapter7 = LongBoolAdapter(extrasCb7)
                                composer.p(extrasAdapter7)
                            }
                            val extrasAdapter7Cb = extrasAdapter7 as Function2<Long, Boolean, Unit>
                            composer.F()
                            PermissionRow.show(sensorTitle, extrasSelected8, extras7Selected2, extrasAdapter7Cb, null, composer, 0, 16)
                        }
                        composer.F()
                        // The column ends with a spacer whose modifier comes from
                        // InsetModifiers.fromInsets. Then composer.q() pairs with the composer.C()
                        // that began the column node.
                        ComposeUtils.spacer(composer, InsetModifiers.fromInsets(O0_2.a(composer)))
                        composer.q()
                        // After the column, a top-start box is emitted with the same applier
                        // check, node creation and property order as the column.
                        val boxPolicy = androidx.compose.foundation.layout.f_2.d(Alignments.topStart, false)
                        val containerState = composer.G()
                        val containerLocals = composer.l()
                        val containerModifier = androidx.compose.ui.c_2.c(composer, v0_2.c)
                        if (composer.i() == null) {
                            ComposeErrors.invalidApplier()
                            throw NullPointerException()
                        } else {
                            composer.C()
                            if (composer.e()) {
                                composer.r(ComposeNode.Constructor)
                            } else {
                                composer.n()
                            }
                            t1_2.a(composer, ComposeNode.SetMeasurePolicy, boxPolicy)
                            t1_2.a(composer, ComposeNode.SetResolvedCompositionLocals, containerLocals)
                            if (composer.e() || composer.w() != containerState) {
                                ComposeHelpers.updateCompositeKeyHash(containerState, composer, containerState, ComposeNode.SetVersion)
                            }
                            t1_2.a(composer, ComposeNode.SetModifier, containerModifier)
                            // The snackbar host is aligned to Alignments.bottomCenter within the
                            // box and receives actions. 6 and 12 are its flag arguments.
                            val snackbarPadding = androidx.compose.foundation.layout.i_2.a.a(modifier, Alignments.bottomCenter)
                            SnackbarHostFactory.showSnackbarHost(actions, snackbarPadding, null, null, composer, 6, 12)
                            // composer.q() ends the box node, then composer.F() ends the
                            // -429381915 group opened for the content branch, in that order.
                            composer.q()
                            composer.F()
                            return
                        }
                    } else {
                        // Without extras, the same tail is repeated: close the extras group, add
                        // the spacer, end the column, then emit the box and snackbar host.
                        composer.F()
                        ComposeUtils.spacer(composer, InsetModifiers.fromInsets(O0_2.a(composer)))
                        composer.q()
                        val boxPolicy = androidx.compose.foundation.layout.f_2.d(Alignments.topStart, false)
                        val containerState = composer.G()
                        val containerLocals = composer.l()
                        val containerModifier = androidx.compose.ui.c_2.c(composer, v0_2.c)
                        if (composer.i() == null) {
                            ComposeErrors.invalidApplier()
                            throw NullPointerException()
                        } else {
                            composer.C()
                            if (composer.e()) {
                                composer.r(ComposeNode.Constructor)
                            } else {
                                composer.n()
                            }
                            t1_2.a(composer, ComposeNode.SetMeasurePolicy, boxPolicy)
                            t1_2.a(composer, ComposeNode.SetResolvedCompositionLocals, containerLocals)
                            if (composer.e() || composer.w() != containerState) {
                                ComposeHelpers.updateCompositeKeyHash(containerState, composer, containerState, ComposeNode.SetVersion)
                            }
                            t1_2.a(composer, ComposeNode.SetModifier, containerModifier)
                            val snackbarPadding = androidx.compose.foundation.layout.i_2.a.a(modifier, Alignments.bottomCenter)
                            SnackbarHostFactory.showSnackbarHost(actions, snackbarPadding, null, null, composer, 6, 12)
                            composer.q()
                            composer.F()
                            return
                        }
                    }
                }
            }
            // Reached only after the loading placeholder, because the content branch returns from
            // inside the box block.
            return
        }
        // composer.D() runs only on the skip path, when the flag bits masked with 19 equal 18 and
        // composer.h() is true.
        composer.D()
    }
}
