/*
 * Marker interface that adds no members of its own to AccountComposables.
 */
package app.builtins;

import descriptors.AccountComposables;

public interface BuiltInsContract extends AccountComposables {
}
