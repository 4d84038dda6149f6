/*
 * Kind 0 and the fallback kind look up values[1] at an integer index and pass that element to the
 * function in values[0]; kind 1 records where regex matches start and end into two shared IntRef
 * holders and returns an empty string.
 */
package app.prirenex

import kotlin.jvm.internal.Ref

// Lambdas with captured state merged into one class; kind selects which one runs.
internal class ListItemMapper(
    private val kind: Int,
    private vararg val values: Any,
) : Function1<Any, Any?> {
    override fun invoke(value: Any): Any? = when (kind) {
        0 -> {
            val index = (value as Number).toInt()
            @Suppress("UNCHECKED_CAST")
            (values[0] as (Any?) -> Any?).invoke((values[1] as List<*>)[index])
        }
        1 -> {
            val range = (value as MatchResult).range
            val start = values[0] as Ref.IntRef
            // -1 marks an unset start, so only the first match sets it, while every match
            // overwrites the end; matches at 2..4 and then 7..9 leave start 2 and end 10.
            if (start.element == -1) {
                start.element = range.first
            }
            (values[1] as Ref.IntRef).element = range.last + 1
            ""
        }
        else -> {
            val index = (value as Number).toInt()
            @Suppress("UNCHECKED_CAST")
            (values[0] as (Any?) -> Any?).invoke((values[1] as List<*>)[index])
        }
    }
}
