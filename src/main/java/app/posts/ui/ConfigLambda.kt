/*
 * Runs one of six single-argument actions chosen by kind. They bind an empty-item view to fixed
 * resources, create one of three item views from a Context, register two singleton definitions
 * into a module, or set two flags on location component settings. Kinds 0, 2 and 3 return Unit,
 * and the others return the new view. Any kind outside 0 to 4, negative ones included, creates a
 * WorkTaskTopItem.
 */
package app.posts.ui

import android.content.Context
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings
import data.AppRepository
import app.featureflags.FeatureFlagSource
import app.tasks.timeline.DefinitionLambda
import app.tasks.timeline.FactoryLambda
import net.cylerel.app.core.ui.nopoxy.components.EmptyItemView
import net.cylerel.app.home.work.WorkTaskTopItem
import net.cylerel.app.incidents.twitterreplies.TemplateSelectionHeaderItem
import net.cylerel.app.onsite.attendance.OnSiteStatusItem

class ConfigLambda(
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val view = p1 as EmptyItemView
                EmptyItemView.bind(
                    view,
                    view.context.getString(2131952205),
                    null,
                    2131231182,
                    2,
                )
                return Unit
            }
            // Every view created here is built from the Context followed by null, 6 and 0.
            1 -> return TemplateSelectionHeaderItem(p1 as Context, null, 6, 0)
            2 -> {
                val module = p1 as pj.a_2
                // Registers both types as singletons in the root scope
                val firstDefinition = DefinitionLambda(1)
                val kind = mj.c_2.Singleton
                val firstType = FeatureFlagSource::class
                val scopeQualifier = sj.d_2.e
                // Both beans share the scope qualifier sj.d_2.e, a null qualifier and the
                // Singleton kind; only the type and the definition lambda differ.
                val firstBean = mj.a_2(scopeQualifier, firstType, null, firstDefinition, kind)
                val firstFactory = nj.f_2(firstBean, 0)
                // Each factory is passed to module.a and then appended to module.b, in the same
                // order for both registrations.
                module.a(firstFactory)
                module.b.add(firstFactory)
                val secondDefinition = FactoryLambda(1)
                val secondType = AppRepository::class
                val secondBean = mj.a_2(scopeQualifier, secondType, null, secondDefinition, kind)
                val secondFactory = nj.f_2(secondBean, 0)
                module.a(secondFactory)
                module.b.add(secondFactory)
                return Unit
            }
            3 -> {
                val settings = p1 as LocationComponentSettings.a_2
                settings.b = true
                settings.c = true
                return Unit
            }
            4 -> return OnSiteStatusItem(p1 as Context, null, 6, 0)
            else -> return WorkTaskTopItem(p1 as Context, null, 6, 0)
        }
    }
}
