/*
 * Starts the app against a local BackendServer that holds one tenant and one user. It launches
 * MainActivity, lets the main looper run, and prints a text outline of the first screen. The
 * outline walks the view tree. At a Compose host it switches to the unmerged semantics tree, where
 * a node's texts print one indent deeper than the nearest ancestor that printed.
 */
package net.cylerel.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import net.cylerel.app.application.CylerelApplication
import net.cylerel.app.standin.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The README's start command: starts the app (its Application and MainActivity) under Robolectric
 * and prints what the first screen holds. Run with `mvn -q test -Dtest=StartApp`.
 */
// The app's own Application, not the tests' subclass that robolectric.properties names.
@Config(application = CylerelApplication::class)
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        // The backend stand-in on localhost, with a demo tenant and user; the app's settings point
        // at it.
        val backend = BackendServer().start()
            .registerApp(ApplicationProvider.getApplicationContext())
            .pointAppAtIt()
        backend.backend.addTenant("demo", "Demo", "localhost", null)
        backend.backend.addUser("demo", "demo", "demo")
        println("Backend stand-in at ${backend.url} (tenant demo, user demo/demo)")
        // `use` closes the backend once the first screen has been printed, and also when launching
        // the activity throws.
        backend.use { startActivity() }
    }

    private fun startActivity() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            ShadowLooper.idleMainLooper()
            scenario.onActivity { activity ->
                val out = StringBuilder("First screen of ${activity.javaClass.name}:\n")
                describe(activity.window.decorView, 1, out)
                println(out)
            }
        }
    }

    private fun describe(view: View, depth: Int, out: StringBuilder) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        val root = view as? ViewRootForTest
        // A Compose host view has no child Views for its content, so the walk continues in its
        // semantics tree at the same depth and does not look at its View children.
        if (root != null) {
            describe(root.semanticsOwner.unmergedRootSemanticsNode, depth, out)
            return
        }
        // Blank texts are dropped, so an empty TextView adds no line.
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        if (text != null) out.append("  ".repeat(depth)).append(text).append('\n')
        // Children of a plain ViewGroup stay at the parent's depth; only views with text are
        // indented by depth.
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), depth, out)
    }

    private fun describe(node: SemanticsNode, depth: Int, out: StringBuilder) {
        // The node's text, its editable text in brackets, and its content descriptions are joined
        // into one line. For example, Text ["Home"], EditableText "abc" and description ["Logo"]
        // print as "Home [abc] Logo".
        val texts = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() +
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf("[${it.text}]") }.orEmpty() +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        // A node with no texts passes its own depth to its children, so layout-only nodes add no
        // indentation.
        var next = depth
        if (texts.isNotEmpty()) {
            out.append("  ".repeat(depth)).append(texts.joinToString(" ")).append('\n')
            next = depth + 1
        }
        node.children.forEach { describe(it, next, out) }
    }
}
