package app.password.ui

import cafe.adriel.voyager.navigator.Navigator
import net.cylerel.app.group.GroupDetailsDestination

/**
 * Shared callback: kinds 0 and 1 forward a password to a `(String) -> Any?` target,
 * any other kind opens the group details for the given id on a [Navigator].
 */
class PasswordOrNavigationCallback(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Kinds 0 and 1 behave identically. A null or mismatched value, such as a Long for kind 0,
        // throws on the cast.
        when (kind) {
            0 -> {
                val password = value as String
                (target as (String) -> Any?).invoke(password)
                // The target's own return value is discarded, and Unit is always returned.
                return Unit
            }
            1 -> {
                val password = value as String
                (target as (String) -> Any?).invoke(password)
                return Unit
            }
            else -> {
                val groupId = value as Long
                val destination = GroupDetailsDestination(groupId)
                (target as Navigator).push(destination)
                return Unit
            }
        }
    }
}
