/*
 * Builds the screen body inside the given padding. While state.isLoading is true it shows only a
 * loading indicator. Otherwise it builds a box holding a column with the comment text field and
 * the content list, then a second column with a full-width element above a row that hosts two slot
 * objects. Callbacks pass straight through: text edits go via OnSiteCallbackLambda to
 * onInputChange, list events go via ContentListBuilder to onNameChange and onItemClick, and the
 * badged action goes via BadgedBoxContent to onIndexSelected. Layout nodes are opened and closed
 * in a strict nested order that must stay balanced.
 */
package app.ui.feature

import androidx.compose.foundation.layout.K0_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.q0_2
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.N_2
import androidx.compose.runtime.t1_2
import androidx.compose.ui.Modifier
import app.html.CommentTextField
import app.incidents.close.ScreenSlotRenderer
import app.containerselector.ui.ComposeHelpers
import app.onsite.summary.OnSiteCallbackLambda
import app.theme.AppColors
import app.ui.common.ContentListBuilder
import app.ui.common.LoadingIndicator
import net.cylerel.app.core.features.ContentDomainModel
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

class SettingsScreenContent(
    val state: EditCommentState,
    val inputValue: O1.G_2,
    val onInputChange: (O1.G_2) -> Unit,
    val onNameChange: (String) -> Unit,
    val onItemClick: (ContentDomainModel) -> Unit,
    val onIndexSelected: (Int) -> Unit
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int): Unit {
        // i starts as the caller's change bits; when neither bit of 6 is set, 4 is added if
        // composer.K(paddingValues) is true, else 2.
        var i = changed
        if ((i and 6) == 0) {
            i = i or if (composer.K(paddingValues)) 4 else 2
        }
        // Example: changed = 0 with composer.K false gives i = 2, and 2 and 19 is 2, not 18, so
        // the body runs without asking composer.h(). Only bits 2 and 16 set with bit 1 clear reach
        // 18, and then composer.h() decides.
        if ((i and 19) != 18 || !composer.h()) {
            // The two branches use different composer.L keys, each matched by one composer.F at
            // the end of its branch.
            if (state.isLoading) {
                composer.L(-2135692722)
                // In this branch nothing else is emitted and no callback is passed on.
                LoadingIndicator.show(j0_2.e(v0_2.c, paddingValues), 0f, 0L, composer, 0, 6)
                composer.F()
            } else {
                composer.L(-2135380738)
                // Outer box, padded by the given insets
                val boxModifier = j0_2.e(v0_2.b(Modifier, 1.0f), paddingValues)
                val boxPolicy = androidx.compose.foundation.layout.f_2.d(a1.d_2.a_2.a, false)
                // The same sequence repeats for all four layout nodes. It reads hash and locals,
                // materializes the modifier and opens with composer.C. It then calls
                // composer.r(constructor) when composer.e() is true, or composer.n() otherwise.
                // Finally it applies the measure policy, locals, hash and modifier in that order.
                val boxHash = composer.G()
                val boxLocals = composer.l()
                val boxMaterialized = androidx.compose.ui.c_2.c(composer, boxModifier)
                val constructor = y1.e_2.a_2.b_4
                // If composer.i() is null, G0.m0_2.e() is called and a NullPointerException is
                // thrown, so the node code below never runs in that case.
                if (composer.i() == null) {
                    G0.m0_2.e()
                    throw NullPointerException()
                }
                // Each composer.C is matched by a later composer.q: this box by the last of the
                // three final calls.
                composer.C()
                if (composer.e()) {
                    composer.r(constructor)
                } else {
                    composer.n()
                }
                val setMeasurePolicy = y1.e_2.a_2.f
                t1_2.a(composer, setMeasurePolicy, boxPolicy)
                val setLocals = y1.e_2.a_2.e_4
                t1_2.a(composer, setLocals, boxLocals)
                val setHash = y1.e_2.a_2.g
                // The hash setter runs on the composer.e() path or when composer.w() differs from
                // boxHash; otherwise it is skipped.
                if (composer.e() || composer.w() != boxHash) {
                    ComposeHelpers.setCompositeKeyHash(boxHash, composer, boxHash, setHash)
                }
                val setModifier = y1.e_2.a_2.d_4
                t1_2.a(composer, setModifier, boxMaterialized)
                // Scrollable column with the text input and the content list
                val columnModifier = T7.l_2.g(
                    v0_2.b(Modifier, 1.0f),
                    T7.l_2.f(composer),
                    true
                )
                val columnPolicy = androidx.compose.foundation.layout.o_2.a(
                    androidx.compose.foundation.layout.b_2.c,
                    a1.d_2.a_2.m,
                    composer,
                    0
                )
                val columnHash = composer.G()
                val columnLocals = composer.l()
                val columnMaterialized = androidx.compose.ui.c_2.c(composer, columnModifier)
                if (composer.i() == null) {
                    G0.m0_2.e()
                    throw NullPointerException()
                }
                // Opened while the box is still open, so this column is nested in it.
                composer.C()
                if (composer.e()) {
                    composer.r(constructor)
                } else {
                    composer.n()
                }
                t1_2.a(composer, setMeasurePolicy, columnPolicy)
                t1_2.a(composer, setLocals, columnLocals)
                if (composer.e() || composer.w() != columnHash) {
                    ComposeHelpers.setCompositeKeyHash(columnHash, composer, columnHash, setHash)
                }
                t1_2.a(composer, setModifier, columnMaterialized)
                composer.L(-1959608086)
                // focusRequester is created only when nothing is stored and has no inputs, so once
                // stored it is never rebuilt here.
                var rememberedValue = composer.w()
                val empty = Composer.Empty
                if (rememberedValue === empty) {
                    rememberedValue = f1.B_2()
                    composer.p(rememberedValue)
                }
                val focusRequester = rememberedValue as f1.B_2
                composer.F()
                composer.L(-1959605766)
                var focusEffect = composer.w()
                // The effect object captures that first focusRequester and is likewise never
                // rebuilt; it goes to N_2.d with Unit.
                if (focusEffect === empty) {
                    focusEffect = GroupContentEffect(focusRequester, null)
                    composer.p(focusEffect)
                }
                composer.F()
                N_2.d(composer, focusEffect as Function2<*, *, *>, Unit)
                val string = B0.w0_2.k(2131952199, composer)
                val modifier = androidx.compose.ui.focus.b_2.a(v0_2.b(Modifier, 1.0f), focusRequester)
                composer.L(-1959599321)
                // The text field's change wrapper is rebuilt only when composer.K flags
                // onInputChange or nothing is stored; OnSiteCallbackLambda gets 1 first.
                val inputChanged = composer.K(onInputChange)
                var rememberedValue2 = composer.w()
                if (inputChanged || rememberedValue2 === empty) {
                    rememberedValue2 = OnSiteCallbackLambda(1, onInputChange)
                    composer.p(rememberedValue2)
                }
                composer.F()
                CommentTextField.render(
                    inputValue,
                    string,
                    modifier,
                    2000,
                    10,
                    false,
                    false,
                    null,
                    null,
                    null,
                    false,
                    rememberedValue2 as Function1<*, *>,
                    composer,
                    27648,
                    32736
                )
                val contentPadding = j0_2.a(2f, 16f)
                val listModifier = j0_2.j(v0_2.b(Modifier, 1.0f), 0.0f, 4f, 0.0f, 0.0f, 13)
                composer.L(-1959573841)
                // Boolean or does not short-circuit, so composer.y and both composer.K checks run
                // on every pass even after an earlier one is true.
                val listInputsChanged = composer.y(state) or composer.K(onNameChange) or composer.K(onItemClick)
                var listContent = composer.w()
                if (listInputsChanged || listContent === empty) {
                    // List clicks reach onItemClick and onNameChange only through this
                    // ContentListBuilder object.
                    listContent = ContentListBuilder(state, onNameChange, onItemClick, 1)
                    composer.p(listContent)
                }
                composer.F()
                v0.d_2.b(
                    listModifier,
                    null,
                    contentPadding,
                    null,
                    null,
                    null,
                    false,
                    null,
                    listContent as Function1<*, *>,
                    composer,
                    390,
                    506
                )
                // Closes the column; the node opened next is its sibling inside the box.
                composer.q()
                // Bottom bar: divider above a row holding the badged action
                val fillMaxSize = v0_2.c
                val horizontalAlignment = a1.d_2.a_2.n
                val bottomPolicy = androidx.compose.foundation.layout.o_2.a(
                    androidx.compose.foundation.layout.b_2.d,
                    horizontalAlignment,
                    composer,
                    54
                )
                val bottomHash = composer.G()
                val bottomLocals = composer.l()
                val bottomMaterialized = androidx.compose.ui.c_2.c(composer, fillMaxSize)
                if (composer.i() == null) {
                    G0.m0_2.e()
                    throw NullPointerException()
                }
                // Opened after the column closed, still inside the box, and left open until the
                // three closing calls at the end.
                composer.C()
                if (composer.e()) {
                    composer.r(constructor)
                } else {
                    composer.n()
                }
                t1_2.a(composer, setMeasurePolicy, bottomPolicy)
                t1_2.a(composer, setLocals, bottomLocals)
                if (composer.e() || composer.w() != bottomHash) {
                    ComposeHelpers.setCompositeKeyHash(bottomHash, composer, bottomHash, setHash)
                }
                t1_2.a(composer, setModifier, bottomMaterialized)
                G0.W0_2.a(v0_2.b(Modifier, 1.0f), 0L, 0.0f, 0.0f, composer, 6, 14)
                // The row background comes from AppColors.bottomBarBackground applied to the same
                // composer.j read that BadgedBoxContent uses for its tint.
                val rowModifier = K0_2.g(
                    androidx.compose.foundation.a_2.a(
                        v0_2.r(v0_2.b(Modifier, 1.0f), null, 3),
                        AppColors.bottomBarBackground(composer.j(G0.w0_2.a_5) as G0.v0_2),
                        h1.Z_2.a
                    )
                )
                val verticalAlignment = a1.d_2.a_2.k
                val rowPolicy = q0_2.a(
                    androidx.compose.foundation.layout.b_2.b,
                    verticalAlignment,
                    composer,
                    54
                )
                val rowHash = composer.G()
                val rowLocals = composer.l()
                val rowMaterialized = androidx.compose.ui.c_2.c(composer, rowModifier)
                if (composer.i() == null) {
                    G0.m0_2.e()
                    throw NullPointerException()
                }
                // This row is nested in the bottom column.
                composer.C()
                if (composer.e()) {
                    composer.r(constructor)
                } else {
                    composer.n()
                }
                t1_2.a(composer, setMeasurePolicy, rowPolicy)
                t1_2.a(composer, setLocals, rowLocals)
                if (composer.e() || composer.w() != rowHash) {
                    ComposeHelpers.setCompositeKeyHash(rowHash, composer, rowHash, setHash)
                }
                t1_2.a(composer, setModifier, rowMaterialized)
                val g2 = j0_2.g(Modifier, 24f, 10f)

                // Both slot objects are built on each pass from the current state; the second
                // passes onIndexSelected to BadgedBoxContent as its onIndexChange.
                val content = V0.c_2.c(
                    -1742018808,
                    ScreenSlotRenderer(state, 3),
                    composer
                )

                val items = V0.c_2.c(
                    298195398,
                    BadgedBoxContent(onIndexSelected, state),
                    composer
                )

                // Receives the ScreenSlotRenderer slot first, then g2, then the BadgedBoxContent
                // slot.
                G0.c0_2.b(
                    content,
                    g2,
                    items,
                    composer,
                    390,
                    0
                )
                // These three calls close the row, the bottom column and the box in that order;
                // dropping one would leave a node open past the branch.
                composer.q()
                composer.q()
                composer.q()
                // Matches composer.L(-2135380738) that opened the content branch.
                composer.F()
            }
        } else {
            composer.D()
        }
        return Unit
    }
}
