/*
 * Lazily computed value picked by kind. Kind 0 collects every member of a ClassContext owner using
 * KindFilter.ALL. Any other kind treats the owner as an ExtensionsLoader and uses reflection
 * through its class loader to check the fold-feature API.
 */
package descriptors

import filters.KindFilter
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import windowsupport.ExtensionsLoader

class FoldFeatureCheck(private val owner: Any, private val kind: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                KindFilter.ALL.let {
                    (owner as ClassContext).collectMembers(it)
                }
            }
            else -> {
                owner as ExtensionsLoader

                // True when SupportedWindowFeatures has a public getter returning List<DisplayFoldFeature>.
                val supportedWin = owner.classLoader.loadClass("androidx.window.extensions.layout.SupportedWindowFeatures")
                // A missing class or getter ends this branch with ClassNotFoundException or
                // NoSuchMethodException rather than a false result.
                val foldList = supportedWin.getMethod("getDisplayFoldFeatures")
                val tp = foldList.genericReturnType as ParameterizedType
                val pp = tp.actualTypeArguments[0] as Class<*>

                // The element type is compared with the class loaded by the same loader, so a
                // same-named class from a different loader does not match.
                Modifier.isPublic(foldList.modifiers) &&
                        foldList.returnType == List::class.java &&
                        pp == owner.classLoader.loadClass("androidx.window.extensions.layout.DisplayFoldFeature")
            }
        }
    }
}
