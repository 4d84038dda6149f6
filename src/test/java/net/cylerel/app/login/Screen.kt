package net.cylerel.app.login

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ActivityScenario
import org.robolectric.shadows.ShadowLooper

/**
 * Drives the app's screens as a person would, through what they show (the Compose semantics of
 * the activity's windows): finds a text, types into the field labelled with it, clicks it.
 */
class Screen<A : Activity>(private val scenario: ActivityScenario<A>) {

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    /** Lets the main thread run what is due, and the app's background work finish (up to [millis]). */
    fun idle(millis: Long = 0) {
        val end = System.currentTimeMillis() + millis
        do {
            repeat(3) { ShadowLooper.idleMainLooper(); ShadowLooper.runUiThreadTasksIncludingDelayedTasks() }
            // Lays the screens out, as the Compose test rule does (lazy lists show their rows only then).
            scenario.onActivity { activity -> composeViews(activity.window.decorView).forEach { it.measureAndLayoutForTest() } }
            if (millis > 0) Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** Waits (up to 10 s) until [condition] holds. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting until $what; the screen shows ${texts()}".also { System.err.println(it) } }
            Thread.sleep(20)
        }
    }

    fun has(text: String): Boolean = find(text) != null

    /** Every text the screen shows. */
    fun texts(): List<String> {
        val all = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { all.add(it.text) }
            node.children.forEach(::walk)
        }
        scenario.onActivity { activity -> roots(activity.window.decorView).forEach(::walk) }
        return all
    }

    private fun roots(view: View): List<SemanticsNode> = composeViews(view).map { it.semanticsOwner.unmergedRootSemanticsNode }

    private fun composeViews(view: View): List<ViewRootForTest> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun find(text: String): SemanticsNode? {
        var found: SemanticsNode? = null
        scenario.onActivity { activity -> found = find(activity.window.decorView, text) }
        return found
    }

    /** Clicks the nearest clickable node that shows [text]. */
    fun click(text: String) {
        val target = actionOf(text) { it.config.getOrNull(SemanticsActions.OnClick) != null }
        scenario.onActivity { target.config[SemanticsActions.OnClick].action!!.invoke() }
        idle()
    }

    /** Types [value] into the text field labelled [label]. */
    fun type(label: String, value: String) {
        val target = actionOf(label) { it.config.getOrNull(SemanticsActions.SetText) != null }
        scenario.onActivity { target.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value)) }
        idle()
    }

    /** What the field labelled [label] holds. */
    fun fieldText(label: String): String =
        actionOf(label) { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty()

    private fun actionOf(text: String, accepts: (SemanticsNode) -> Boolean): SemanticsNode {
        var node: SemanticsNode? = requireNotNull(find(text)) { "no \"$text\" on screen" }
        while (node != null && !accepts(node)) node = node.parent
        return requireNotNull(node) { "nothing to act on at \"$text\"" }
    }

    private fun find(view: View, text: String): SemanticsNode? {
        if (view.visibility != View.VISIBLE) return null
        (view as? ViewRootForTest)?.let { return find(it.semanticsOwner.unmergedRootSemanticsNode, text) }
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun find(node: SemanticsNode, text: String): SemanticsNode? {
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return node
        node.children.forEach { child -> find(child, text)?.let { return it } }
        return null
    }
}
