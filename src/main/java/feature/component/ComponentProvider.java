/*
 * Exposes cache, repository, storage and session context objects to a feature.
 */
package feature.component;

import tb.y_2;

public interface ComponentProvider extends tb.k_2, y_2 {
    Pb.g_2 getCache();

    Tb.n_2 getRepository();

    Pb.c_2 getStorage();

    ContextProvider getSession();
}
