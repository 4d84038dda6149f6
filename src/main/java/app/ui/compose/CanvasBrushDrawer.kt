package app.ui.compose

class CanvasBrushDrawer(
    val color: Long,
    val strokeWidth: Float,
    val brush: h1.s_2
) : (j1.e_2) -> Unit {
    override fun invoke(it: j1.e_2) {
        // Offsets are packed as x bits in the high word and y bits in the low word
        val startX = 0.0f.toRawBits().toLong()
        // `start` is (0, 0). `end` copies the x bits from the high word of `it.g()` with y set to
        // 0, so the line always runs horizontally at y 0.
        val start = (0.0f.toRawBits().toLong() and 0xffffffffL) or (startX shl 32)
        val endX = Float.fromBits((it.g() shr 32).toInt()).toRawBits().toLong()
        val end = (0.0f.toRawBits().toLong() and 0xffffffffL) or (endX shl 32)
        val strokePx = it.l1(strokeWidth)
        j1.e_2.M0(it, color, start, end, strokePx, 0, brush, 448)
    }
}
