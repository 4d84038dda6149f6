/*
 * Type of the session context returned by ComponentProvider.getSession.
 */
package feature.component;

import tb.U_2;

public interface ContextProvider extends U_2 {
}
