/*
 * Bundles four no-argument actions into one callable whose behaviour is picked by kind, with arg
 * cast to the type that branch needs. Kind 0 builds the initial comment state from navigation
 * args, 1 returns the title of the checked option, 2 navigates up, and any other kind calls arg
 * with null.
 */
package app.tasks.comment

import app.form.CheckState
import app.form.ComposeState
import app.session.Navigator
import net.cylerel.app.core.navigation.NavigationArgs

class CommentActions(val arg: Any?, val kind: Int) : kotlin.Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> (arg as NavigationArgs.CreateTaskCommentArgs).toCreateTaskCommentState()
            1 ->
                (arg as ComposeState).run {
                    (model.findTranslated()?.original ?: "")
                        .parseCheckedValue()
                        .run {
                            // Stays empty when no option matches, when the match is unchecked, or
                            // when its title gives null.
                            var res = ""
                            // Only the option matching the parsed key counts, and only while it is checked
                            for (option in options) {
                                if (option.uuid == first && second == CheckState.CHECKED) {
                                    res = option.title.native(true) ?: res
                                    break
                                }
                            }
                            res
                        }
                }
            2 -> {
                (arg as Navigator).navigateUp()
                Unit
            }
            else -> {
                (arg as (Any?) -> Unit).invoke(null)
                Unit
            }
        }
}
