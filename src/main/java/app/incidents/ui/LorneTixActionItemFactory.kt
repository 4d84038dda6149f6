/*
 * Singleton factory that returns a new LorneTixActionItemView for each Context passed in.
 */
package app.incidents.ui

import android.content.Context
import net.cylerel.app.incidents.lornetix.LorneTixActionItemView

object LorneTixActionItemFactory : (Context) -> LorneTixActionItemView {

    override fun invoke(context: Context): LorneTixActionItemView {
        return LorneTixActionItemView(context)
    }
}
