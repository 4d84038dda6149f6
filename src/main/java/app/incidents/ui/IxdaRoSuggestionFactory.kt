/*
 * Singleton factory that builds a new IxdaRoSuggestionItem for each Context it is given.
 */
package app.incidents.ui

import android.content.Context
import net.cylerel.app.incidents.ixdaro.IxdaRoSuggestionItem

object IxdaRoSuggestionFactory : (Context) -> IxdaRoSuggestionItem {

    override fun invoke(context: Context): IxdaRoSuggestionItem =
        IxdaRoSuggestionItem(context)
}
