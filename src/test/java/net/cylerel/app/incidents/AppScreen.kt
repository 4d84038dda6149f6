@file:OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package net.cylerel.app.incidents

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ActivityScenario
import net.cylerel.app.MainActivity
import org.robolectric.shadows.ShadowLooper

/**
 * What a person sees and touches on the running MainActivity: texts of the Compose screens and of
 * the Android views inside them; clicks and typing go through the same actions a tap would.
 */
class AppScreen(private val scenario: ActivityScenario<MainActivity>) {

    fun idle() {
        // Each round lets a frame pass (layout and the parts Compose builds while measuring).
        repeat(8) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            scenario.onActivity { _ -> windows().forEach { measureAndLayout(it) } }
            Thread.sleep(5)
        }
    }

    /** Compose lays its views out when they draw; here nothing draws, so the pass is asked for. */
    private fun measureAndLayout(view: View) {
        (view as? ViewRootForTest)?.measureAndLayoutForTest()
        if (view is ViewGroup) for (i in 0 until view.childCount) measureAndLayout(view.getChildAt(i))
    }

    /** Idles until [condition] holds (background work such as database writes runs on other threads). */
    fun waitFor(what: String, condition: () -> Boolean) {
        repeat(200) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what; screen holds:\n${texts().joinToString("\n")}")
    }

    fun has(text: String): Boolean = node(text) != null || view(text) != null

    /** Clicks [text]; [outer] > 0 clicks the [outer]th clickable around the one that holds it (a row around its check box). */
    fun click(text: String, outer: Int = 0) {
        val node = node(text)
        if (node != null) {
            var target: SemanticsNode? = node
            while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
            repeat(outer) { target = target?.parent; while (target != null && target!!.config.getOrNull(SemanticsActions.OnClick) == null) target = target!!.parent }
            scenario.onActivity { requireNotNull(target) { "\"$text\" is not clickable" }.config[SemanticsActions.OnClick].action!!.invoke() }
        } else {
            var target: View? = requireNotNull(view(text)) { "no \"$text\" on screen:\n${texts().joinToString("\n")}" }
            while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
            scenario.onActivity { requireNotNull(target) { "\"$text\" is not clickable" }.performClick() }
        }
        idle()
    }

    /** Clicks the [index]th button that shows no text (an icon button), in the screen's order. */
    fun clickIcon(index: Int) {
        val buttons = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            if (n.config.getOrNull(SemanticsActions.OnClick) != null && labels(n).isEmpty()) buttons.add(n)
            n.children.forEach { walk(it) }
        }
        roots().forEach { walk(it) }
        scenario.onActivity { buttons[index].config[SemanticsActions.OnClick].action!!.invoke() }
        idle()
    }

    /** Scrolls the screen's list so its row [index] shows, as a swipe would (false: no such row). */
    fun scrollListTo(index: Int): Boolean {
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.contains(SemanticsActions.ScrollToIndex)) n else n.children.firstNotNullOfOrNull { find(it) }
        val list = roots().firstNotNullOfOrNull { find(it) } ?: return false
        var done = false
        scenario.onActivity { done = runCatching { list.config[SemanticsActions.ScrollToIndex].action!!.invoke(index) }.isSuccess }
        idle()
        return done
    }

    /** Types into the text field whose label or placeholder is [label]. */
    fun type(label: String, value: String) {
        val field = requireNotNull(fields().firstOrNull { field -> label in labels(field) }) {
            "no field \"$label\" on screen:\n${texts().joinToString("\n")}"
        }
        scenario.onActivity { field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value)) }
        idle()
    }

    /** The root views of every window (the activity's and its dialogs'). */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val field = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        return ArrayList(field.get(global) as List<View>)
    }

    /** The Android text fields shown (the form pages' widgets), in layout order. */
    fun editTexts(): List<EditText> {
        val out = ArrayList<EditText>()
        fun walk(v: View) { if (v is EditText) out += v else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        scenario.onActivity { _ -> windows().forEach { walk(it) } }
        return out
    }

    fun texts(): List<String> {
        val out = ArrayList<String>()
        scenario.onActivity { _ -> windows().forEach { collect(it, out) } }
        return out
    }

    private fun labels(node: SemanticsNode): List<String> {
        val out = ArrayList<String>()
        fun walk(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
            n.children.forEach { walk(it) }
        }
        walk(node)
        return out
    }

    private fun fields(): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        roots().forEach { root ->
            fun walk(n: SemanticsNode) {
                if (n.config.getOrNull(SemanticsActions.SetText) != null) out.add(n)
                n.children.forEach { walk(it) }
            }
            walk(root)
        }
        return out
    }

    private fun roots(): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        scenario.onActivity { _ ->
            fun walk(v: View) {
                (v as? ViewRootForTest)?.let { out.add(it.semanticsOwner.unmergedRootSemanticsNode) }
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            windows().forEach { walk(it) }
        }
        return out
    }

    private fun node(text: String): SemanticsNode? {
        for (root in roots()) find(root, text)?.let { return it }
        return null
    }

    private fun find(node: SemanticsNode, text: String): SemanticsNode? {
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return node
        if (node.config.getOrNull(SemanticsProperties.EditableText)?.text == text) return node
        if (node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true) return node
        node.children.forEach { child -> find(child, text)?.let { return it } }
        return null
    }

    private fun view(text: String): View? {
        var found: View? = null
        scenario.onActivity { _ -> found = windows().firstNotNullOfOrNull { findView(it, text) } }
        return found
    }

    private fun findView(view: View, text: String): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view !is EditText && view.text?.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findView(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        (view as? ViewRootForTest)?.let { root ->
            fun walk(n: SemanticsNode) {
                n.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
                n.children.forEach { walk(it) }
            }
            walk(root.semanticsOwner.unmergedRootSemanticsNode)
        }
        if (view is TextView) view.text?.toString()?.takeIf { it.isNotBlank() }?.let { out.add(it) }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }
}
