/*
 * Creates a new LorneTixActionItemView for the given context on each call; one shared instance
 * serves as the AndroidView factory.
 */
package app.lornetix.ui

import android.content.Context
import net.cylerel.app.incidents.lornetix.LorneTixActionItemView

internal class LorneTixActionViewFactory : (Context) -> LorneTixActionItemView {
    companion object {
        val instance = LorneTixActionViewFactory()
    }

    override fun invoke(context: Context): LorneTixActionItemView {
        return LorneTixActionItemView(context)
    }
}
