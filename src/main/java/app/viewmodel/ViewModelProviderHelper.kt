/*
 * Fetches or creates a ViewModel of vmClass in viewModelStore, using a b_2 factory built from the
 * class, scope and parameters, together with the supplied extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import tj.a_2
import wj.b_2

object ViewModelProviderHelper {
    @JvmStatic
    fun <T : ViewModel> obtainViewModel(
        vmClass: KClass<T>,
        viewModelStore: ViewModelStore,
        key: String?,
        extras: CreationExtras,
        scope: a_2,
        parameters: (() -> Any?)?
    ): T {
        val provider = ViewModelProvider.create(viewModelStore, b_2(vmClass, scope, parameters), extras)
        vmClass.qualifiedName
        // A non-null key stores the instance under that key, so one class can have several
        // instances; otherwise the class's default key is used.
        return if (key != null) provider[key, vmClass] else provider[vmClass]
    }
}
