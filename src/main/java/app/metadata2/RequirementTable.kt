/*
 * Holds a list of requirements. Factory.create returns the one shared EMPTY instance whenever the
 * source message has no items, and otherwise wraps its items directly.
 */
package app.metadata2

import app.proto.ItemListMessage
import app.proto.Requirement

public class RequirementTable(val requirements: List<Requirement>) {
    public class Factory {
        public companion object {
            public fun create(table: ItemListMessage): RequirementTable {
                return if (table.items.count() == 0) EMPTY else RequirementTable(table.items)
            }
        }
    }

    public companion object {
        public val EMPTY: RequirementTable = RequirementTable(emptyList())
    }
}
