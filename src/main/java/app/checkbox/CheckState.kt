package app.checkbox

/**
 * Whether an item of a choice widget is picked. A stored choice reads "itemUuid$STATE"; an item
 * stored without a state counts as CHECKED.
 */
enum class CheckState {
    CHECKED,
    NOT_CHECKED,
}
