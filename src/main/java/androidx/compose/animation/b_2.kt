/*
 * Composes content that switches between the states of a transition. a tracks targetState through
 * TransitionFactory.track and forwards to b, repacking its change bits into b's argument order. b
 * remembers a transition scope, an ordered list of states to show and a map from each state to a
 * content block, then emits one UiNode whose children are those blocks in list order. Each block
 * asks transitionSpec for its enter and exit plans, and plan.sizing drives an optional size
 * animation with clipping. Both functions end by storing a restarter with their arguments and the
 * caller's original flags into the scope from V(), when there is one.
 */
package androidx.compose.animation

import alignment.Placement
import alignment.Placements

import androidx.compose.runtime.e1_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.j0_2
import androidx.compose.runtime.t1_2

import collection.KeyMap
import collection.KeyMaps
import collection.MutableKeyMap

import com.google.android.material.internal.h_2

import composables.ComposableBlock
import composables.ComposableBlocks

import content.TargetState

import modifiers.Clipping

import motion.TransitionFactory
import motion.TransitionTracker
import motion.ValueConverters

import nodes.UiNode

import platform.AmbientValues

import snapshots.StateList

import transitions.ContentEntry
import transitions.ContentRestarter
import transitions.ExitDisposer
import transitions.ExitPlan
import transitions.KeySelector
import transitions.PlanLayout
import transitions.SizingPlan
import transitions.SpecScope
import transitions.TargetMatcher
import transitions.TransitionPlan
import transitions.TransitionRestarter
import androidx.compose.runtime.B
import androidx.compose.runtime.C
import androidx.compose.runtime.D
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.O
import androidx.compose.runtime.P
import androidx.compose.runtime.T
import androidx.compose.runtime.V
import androidx.compose.runtime.a_2
import androidx.compose.runtime.d
import androidx.compose.runtime.g
import androidx.compose.runtime.j
import androidx.compose.runtime.n
import androidx.compose.runtime.o
import androidx.compose.runtime.p
import androidx.compose.runtime.r
import androidx.compose.runtime.w
import androidx.compose.runtime.y
import androidx.compose.ui.a_2
import androidx.compose.runtime.a
import androidx.compose.ui.renamed.R

object b_2 {

    @JvmField
    val b: Int = 0

    // Int.MIN_VALUE packed into both 32-bit halves.
    @JvmField
    val a: Long

    init {
        val l = Int.MIN_VALUE.toLong()
        // The mask keeps sign extension out of the low half. l is 0xFFFFFFFF80000000, masking
        // gives 0x80000000, and the shift drops the upper ones to give 0x8000000000000000. So a
        // ends as 0x8000000080000000; without the mask the low term would set every upper bit.
        a = (l and 0xffffffffL) or (l shl 32)
    }

    /**
     * Gives each parameter a bit pair in the dirty flags, in argument order: targetState 0x6,
     * modifier 0x30, transitionSpec 0x180, alignment 0xc00, label 0x6000, contentKey 0x30000,
     * content 0x180000. On the rendering branch it passes Placements.Companion.initial and
     * KeySelector.DEFAULT instead of the alignment and contentKey arguments.
     */
    @JvmStatic
    fun a(
        targetState: TargetState,
        modifier: androidx.compose.ui.d_2,
        transitionSpec: (SpecScope<Any?>) -> TransitionPlan,
        alignment: Placement,
        label: String,
        contentKey: KeySelector,
        content: ComposableBlock,
        parentComposer: i_2,
        changed: Int
    ) {
        val composer = parentComposer.g(2132720749)
        var dirty: Int
        if ((changed and 6) == 0) {
            // A slot the caller already set in changed is kept as it is. Otherwise bit 8 of
            // changed picks whether K or y checks targetState. Example: with changed 0, a true
            // result gives dirty 4 and a false result gives 2.
            dirty = (if (if ((changed and 8) == 0) composer.K(targetState) else composer.y(targetState)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.K(modifier)) 32 else 16)
        }
        // The alignment slot (0xc00) and the contentKey slot (0x30000) get both bits with no
        // check, because the branch below replaces those two arguments with defaults.
        val withSpec = (if ((changed and 0x180) == 0) dirty or (if (composer.y(transitionSpec)) 256 else 128) else dirty) or 0xc00
        var withLabel = (if ((changed and 0x6000) == 0) withSpec or (if (composer.K(label)) 16384 else 8192) else withSpec) or 0x30000
        if ((0x180000 and changed) == 0) {
            withLabel = withLabel or (if (composer.y(content)) 1048576 else 524288)
        }
        val usedAlignment: Placement
        val usedKey: KeySelector
        if (composer.o(withLabel and 1, (0x92493 and withLabel) != 599186)) {
            usedAlignment = Placements.Companion.initial
            usedKey = KeySelector.DEFAULT
            // The flags for track keep the targetState slot at 0xe and move the label slot down by
            // nine bits. Example: label's 0x4000 becomes 0x20, which falls inside the 0x70 slot.
            val transition = TransitionFactory.track(
                targetState,
                label,
                composer,
                (withLabel and 0xe) or ((withLabel shr 9) and 0x70),
                0
            )
            // The flags for b keep modifier, transitionSpec and alignment in place under 0x1ff0.
            // The shift by three moves contentKey from 0x30000 into keyOf's 0xe000 slot and
            // content from 0x180000 into 0x70000. Example: content's 0x100000 becomes 131072, the
            // same value b sets for itself. The transition slot stays zero, so b checks it itself.
            val shifted = withLabel shr 3
            b(
                transition,
                modifier,
                transitionSpec,
                usedKey,
                content,
                composer,
                (withLabel and 0x1ff0) or (0xe000 and shifted) or (shifted and 0x70000)
            )
        } else {
            // On this branch the caller's alignment and contentKey are kept, so the restarter
            // below carries them unchanged.
            composer.D()
            usedAlignment = alignment
            usedKey = contentKey
        }
        val scope = composer.V()
        if (scope != null) {
            // The restarter gets the arguments in effect plus the original changed value, not the
            // computed dirty bits.
            scope.d = ContentRestarter(targetState, modifier, transitionSpec, usedAlignment, label, usedKey, content, changed)
        }
    }

    /**
     * Renders every state in the state list through its own block, inside one UiNode whose measure
     * policy and size modifier come from a shared AnimatedContentTransitionScopeImpl. keyOf
     * decides which states replace one another in the list and keys each child. alignment is fixed
     * to Placements.Companion.initial.
     */
    @JvmStatic
    fun b(
        transition: TransitionTracker,
        modifier: androidx.compose.ui.d_2,
        transitionSpec: (SpecScope<Any?>) -> TransitionPlan,
        keyOf: (Any?) -> Any?,
        content: ComposableBlock,
        parentComposer: i_2,
        changed: Int
    ) {
        val alignment = Placements.Companion.initial
        val composer = parentComposer.g(-114689412)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.K(transition)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.K(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.y(transitionSpec)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.K(alignment)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.y(keyOf)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.y(content)) 131072 else 65536)
        }
        if (composer.o(dirty and 1, (0x12493 and dirty) != 74898)) {
            val layoutValue = composer.j(AmbientValues.layoutLocal)
            // The transition slot equals 4 only when K(transition) returned true here or the
            // caller passed 4. In that case the scope, the state list and the content map below
            // are all built afresh instead of reusing what w() returned.
            val transitionChanged = (dirty and 0xe) == 4
            var scopeValue = composer.w()
            val empty = i_2.a_2.a
            if (transitionChanged || scopeValue === empty) {
                scopeValue = AnimatedContentTransitionScopeImpl<Any?>(transition)
                composer.p(scopeValue)
            }
            val scopeImpl = scopeValue as AnimatedContentTransitionScopeImpl<Any?>
            var listValue = composer.w()
            val stateSource = transition.stateSource
            if (transitionChanged || listValue === empty) {
                val initial = arrayOf<Any?>(stateSource.current())
                val list = StateList<Any?>()
                listValue = list
                list.addAll(initial.toList())
                composer.p(listValue)
            }
            val stateList = listValue as StateList<Any?>
            var mapValue = composer.w()
            if (transitionChanged || mapValue === empty) {
                mapValue = KeyMaps.create()
                composer.p(mapValue)
            }
            val contentMap = mapValue as MutableKeyMap<Any?, Any?>
            // A list that no longer holds the current state is reset to contain only that state.
            if (!stateList.contains(stateSource.current())) {
                stateList.clear()
                stateList.add(stateSource.current())
            }
            val current = stateSource.current()
            val targetHolder = transition.targetHolder
            // When current equals target the list collapses to the single current state, which
            // drops any states kept from an earlier change.
            if (current == targetHolder.value) {
                if (stateList.size != 1 || stateList[0] != stateSource.current()) {
                    stateList.clear()
                    stateList.add(stateSource.current())
                }
                if (contentMap.size != 1 || contentMap.containsKey(stateSource.current())) {
                    contentMap.clear()
                }
            }
            // Adds the target state, or replaces the entry that has the same key.
            if (stateSource.current() != targetHolder.value && !stateList.contains(targetHolder.value)) {
                // Searches linearly for an entry whose key matches the target's key; index ends at
                // -1 when none does. Example: with list [A] and target B, if keyOf(A) equals
                // keyOf(B) the list becomes [B], otherwise it becomes [A, B].
                val iterator = stateList.listIterator()
                var index = 0
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1
                        break
                    }
                    if (keyOf.invoke(iterator.next()) == keyOf.invoke(targetHolder.value)) {
                        break
                    }
                    index++
                }
                if (index == -1) {
                    stateList.add(targetHolder.value)
                } else {
                    stateList.set(index, targetHolder.value)
                }
            }
            val contents: KeyMap<Any?, Any?>
            // The map is reused only when both the target and the current state already have
            // blocks. Otherwise it is cleared and one new block is made for every state in the
            // list.
            if (contentMap.containsKey(targetHolder.value) && contentMap.containsKey(stateSource.current())) {
                composer.L(919489879)
                composer.T(false)
                contents = contentMap
            } else {
                composer.L(916905750)
                contentMap.clear()
                val size = stateList.size
                var i = 0
                while (i < size) {
                    val state = stateList[i]
                    // Each block captures its own state together with the shared transition,
                    // transitionSpec, scopeImpl and stateList, and it works out its plans when
                    // invoked.
                    contentMap.put(state, ComposableBlocks.rememberBlock(885640742, { composerArg: Any?, flagsArg: Any? ->
                        val itemComposer = composerArg as i_2
                        val flags = (flagsArg as Number).toInt()
                        if (itemComposer.o(flags and 1, (flags and 3) != 2)) {
                            var planValue = itemComposer.w()
                            val itemEmpty = i_2.a_2.a
                            if (planValue === itemEmpty) {
                                // The plan is requested once per block, on its first pass. Only
                                // the exit part is refreshed below.
                                planValue = transitionSpec.invoke(scopeImpl)
                                itemComposer.p(planValue)
                            }
                            val plan = planValue as TransitionPlan
                            val target = transition.step().target()
                            val isTarget = itemComposer.a(target == state)
                            var exitValue = itemComposer.w()
                            if (isTarget || exitValue === itemEmpty) {
                                // A state equal to the step's target gets ExitPlan.NONE, and any
                                // other state gets the exit from a fresh transitionSpec call. This
                                // is recomputed whenever isTarget is true or nothing is stored
                                // yet.
                                exitValue = if (transition.step().target() == state) ExitPlan.NONE else transitionSpec.invoke(scopeImpl).exit
                                itemComposer.p(exitValue)
                            }
                            val exit = exitValue as ExitPlan
                            var childValue = itemComposer.w()
                            val itemTargetHolder = transition.targetHolder
                            if (childValue === itemEmpty) {
                                // Created once per block, starting from whether this state equals
                                // the target holder's value.
                                childValue = AnimatedContentTransitionScopeImpl.a_2(state == itemTargetHolder.value)
                                itemComposer.p(childValue)
                            }
                            val childData = childValue as AnimatedContentTransitionScopeImpl.a_2
                            val enter = plan.enter
                            val modifierCompanion = androidx.compose.ui.d_2.a_2.a
                            val planChanged = itemComposer.y(plan)
                            var layoutPolicy = itemComposer.w()
                            if (planChanged || layoutPolicy === itemEmpty) {
                                layoutPolicy = PlanLayout(plan)
                                itemComposer.p(layoutPolicy)
                            }
                            val layoutModifier = androidx.compose.ui.layout.b_2.a(
                                modifierCompanion,
                                layoutPolicy as Function3<Any?, Any?, Any?, Any?>
                            )
                            val isCurrent = state == itemTargetHolder.value
                            val visibleState = childData.a
                            val isCurrentValue: Boolean = isCurrent
                            // Written on every run, so the visible flag follows the target holder
                            // even though childData is created only once.
                            visibleState.value = isCurrentValue
                            val contentModifier = layoutModifier.R(childData)
                            val stateChanged = itemComposer.y(state)
                            var visibleValue = itemComposer.w()
                            if (stateChanged || visibleValue === itemEmpty) {
                                visibleValue = TargetMatcher(state, 0)
                                itemComposer.p(visibleValue)
                            }
                            val visible = visibleValue as (Any?) -> Any?
                            val exitChanged = itemComposer.K(exit)
                            var disposeValue = itemComposer.w()
                            if (exitChanged || disposeValue === itemEmpty) {
                                disposeValue = ExitDisposer(exit)
                                itemComposer.p(disposeValue)
                            }
                            // d_2.a receives the visibility check for this state, the layout
                            // modifier, the enter and exit plans, the exit disposer and the
                            // wrapped user content.
                            d_2.a(
                                transition,
                                visible,
                                contentModifier,
                                enter,
                                exit,
                                disposeValue as Function2<Any?, Any?, Any?>,
                                ComposableBlocks.rememberBlock(
                                    -616195562,
                                    ContentEntry(stateList, state, scopeImpl, content),
                                    itemComposer
                                ),
                                itemComposer,
                                12582912
                            )
                        } else {
                            itemComposer.D()
                        }
                    }, composer))
                    i++
                }
                contents = contentMap
                composer.T(false)
            }
            val step = transition.step()
            val scopeChanged = composer.K(scopeImpl)
            // The spec is asked again on the first pass and whenever K reports a change in the
            // step or in scopeImpl.
            val specChanged = composer.K(step) or scopeChanged
            var planValue = composer.w()
            if (specChanged || planValue === empty) {
                planValue = transitionSpec.invoke(scopeImpl)
                composer.p(planValue)
            }
            val plan = planValue as TransitionPlan
            val scopeChangedAgain = composer.K(scopeImpl)
            var animatedValue = composer.w()
            if (scopeChangedAgain || animatedValue === empty) {
                animatedValue = e1_2.e(java.lang.Boolean.FALSE)
                composer.p(animatedValue)
            }
            val sizeAnimated = animatedValue as j0_2<Any?>
            val sizing = e1_2.f(plan.sizing, composer)
            val scopeTransition = scopeImpl.a
            // The flag is cleared whenever the scope's transition is at rest and set when a sizing
            // plan exists; otherwise it keeps its last value. Example: once set during a change,
            // it stays true until current and target are equal again, even if sizing turns null in
            // the meantime.
            if (scopeTransition.stateSource.current() == scopeTransition.targetHolder.value) {
                sizeAnimated.value = java.lang.Boolean.FALSE
            } else if (sizing.value != null) {
                sizeAnimated.value = java.lang.Boolean.TRUE
            }
            val booleanValue = sizeAnimated.value as Boolean
            var sizeModifier: androidx.compose.ui.d_2 = androidx.compose.ui.d_2.a_2.a
            val deferred = if (booleanValue) {
                composer.L(249676467)
                val animation = TransitionFactory.lazyAnimation(scopeTransition, ValueConverters.sizeConverter, null, composer, 0, 2)
                val animationChanged = composer.K(animation)
                var clipValue = composer.w()
                if (animationChanged || clipValue === empty) {
                    // Clipping is added when there is no sizing plan or when clip() returns true.
                    // The result is stored and reused while K reports no change in the animation.
                    val value = sizing.value as SizingPlan?
                    if (value == null || value.clip()) {
                        sizeModifier = Clipping.clip(sizeModifier)
                    }
                    composer.p(sizeModifier)
                    clipValue = sizeModifier
                }
                sizeModifier = clipValue as androidx.compose.ui.d_2
                composer.T(false)
                animation
            } else {
                composer.L(249942509)
                composer.T(false)
                null
            }
            // The chain is the caller's modifier, then the optional clip, then the size element.
            // The size element receives the deferred animation (null when no size animation runs),
            // the sizing state and the scope.
            val fullModifier = modifier.R(
                sizeModifier.R(AnimatedContentTransitionScopeImpl.SizeModifierElement<Any?>(deferred, sizing, scopeImpl))
            )
            var policyValue = composer.w()
            // The measure policy is built from scopeImpl only when the value read is the empty
            // marker.
            if (policyValue === empty) {
                policyValue = c_2(scopeImpl)
                composer.p(policyValue)
            }
            val measurePolicy = policyValue as c_2
            val keyHash = composer.P
            val locals = composer.P()
            val materialized = androidx.compose.ui.c_2.c(composer, fullModifier)
            val createNode = UiNode.Companion.createNode
            composer.C()
            if (composer.O) {
                composer.r(createNode)
            } else {
                composer.n()
            }
            t1_2.a(composer, UiNode.Companion.setMeasurePolicy, measurePolicy)
            t1_2.a(composer, UiNode.Companion.setLocals, locals)
            val setKeyHash = UiNode.Companion.setKeyHash
            // The key hash goes through h_2.c only when composer.O is true or w() returns
            // something other than keyHash.
            if (composer.O || composer.w() != keyHash) {
                h_2.c(keyHash, composer, keyHash, setKeyHash)
            }
            t1_2.a(composer, UiNode.Companion.setModifier, materialized)
            // Composes the remembered content of every state, grouped by its key.
            composer.L(-1490874326)
            val count = stateList.size
            for (i in 0 until count) {
                val element = stateList[i]
                // Each element reaches B under keyOf(element). A state with no block in contents
                // still gets its B and L calls, and the two T(false) calls follow in both cases.
                composer.B(1908442329, keyOf.invoke(element))
                val block = contents.get(element) as Function2<Any?, Any?, Any?>?
                if (block == null) {
                    composer.L(-967793488)
                } else {
                    composer.L(1908443505)
                    block.invoke(composer, 0)
                }
                composer.T(false)
                composer.T(false)
            }
            composer.T(false)
            composer.T(true)
        } else {
            composer.D()
        }
        val scope = composer.V()
        if (scope != null) {
            // As in a, the restarter stores the arguments and the original changed flags, not
            // dirty.
            scope.d = TransitionRestarter(transition, modifier, transitionSpec, keyOf, content, changed)
        }
    }
}
