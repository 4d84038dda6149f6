package app.incidents.ui

/**
 * Forwards a value to [callback]; [variant] selects the expected value type.
 */
internal class MappedCallback(
    val variant: Int,
    val callback: Function1<*, *>
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // Variant 0 expects androidx.compose.ui.text.input.TextFieldValue, 1 a Long, any other a String; a mismatched value throws
        // ClassCastException.
        val target = callback as (Any?) -> Any?
        when (variant) {
            0 -> {
                val text = value as androidx.compose.ui.text.input.TextFieldValue
                target.invoke(text)
            }
            1 -> {
                val id = value as Long
                target.invoke(id)
            }
            else -> {
                val name = value as String
                target.invoke(name)
            }
        }
    }
}
