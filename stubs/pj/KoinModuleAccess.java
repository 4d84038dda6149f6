package pj;

import org.koin.core.instance.InstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * Hands on to Koin's Module.indexPrimaryType, which Kotlin code outside Koin may not call
 * (it is @PublishedApi internal), and to the root scope qualifier; used by the renamed names
 * pj.a_2.a and sj.d_2.
 */
public final class KoinModuleAccess {
    private KoinModuleAccess() {
    }

    public static void indexPrimaryType(Module module, InstanceFactory<?> factory) {
        module.indexPrimaryType(factory);
    }

    public static Qualifier rootScopeQualifier() {
        return ScopeRegistry.Companion.getRootScopeQualifier();
    }
}
