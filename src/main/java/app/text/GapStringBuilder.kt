/*
 * Keeps the base text in original and holds the edited region in a GapBuffer. The outer gapStart
 * and gapEnd mark which range of original the buffer replaces, and the buffer's own gapStart and
 * gapEnd mark the free gap inside its char array. replace edits within that window by moving the
 * gap; an edit outside the window first flattens everything through toString into a new original.
 */
package app.text

/**
 * A StringBuilder implementation using a gap buffer.
 */
internal class GapStringBuilder {
  private var original: String = ""
  private var buffer: GapBuffer? = null
  private var gapStart: Int = 0
  private var gapEnd: Int = 0

  /**
   * Buffer chars in use (capacity minus gapLength()) plus the parts of original outside the
   * replaced range.
   */
  val length: Int
    get() = buffer?.let { it.capacity - it.gapLength() + original.length - (gapEnd - gapStart) }
            ?: original.length

  fun replace(start: Int, end: Int, string: String) {
    require(start <= end) { "start index must be less than or equal to end index: $start > $end" }
    require(start >= 0) { "start must be non-negative, but was $start" }

    // Create the gap buffer if it hasn't been created yet.
    var buffer = buffer
    if (buffer == null) {
      // Example: for an original of 1000 chars, replace(500, 510, "abc") gives capacity 255, a gap
      // at [67, 191) and a window at [436, 574), with 64 chars kept on each side.
      val capacity = maxOf(16 * 16 - 1, string.length + 128)
      val buff = CharArray(capacity)
      val originalStartSize = minOf(start, 64)
      val originalEndSize = minOf(original.length - end, 64)
      original.getChars(start - originalStartSize, start, buff, 0)
      original.getChars(end, end + originalEndSize, buff, capacity - originalEndSize)
      string.getChars(0, string.length, buff, originalStartSize)
      buffer = GapBuffer()
      buffer.capacity = capacity
      buffer.buffer = buff
      buffer.gapStart = string.length + originalStartSize
      buffer.gapEnd = capacity - originalEndSize
      this.buffer = buffer
      this.gapStart = start - originalStartSize
      this.gapEnd = end + originalEndSize
      return
    }

    // If we can't edit the original range, materialize the string and relaunch.
    val delStart = start - gapStart
    val delEnd = end - gapStart
    if (delStart < 0 || delEnd > buffer.capacity - buffer.gapLength()) {
      this.original = toString()
      this.buffer = null
      this.gapStart = -1
      this.gapEnd = -1
      return replace(
          start = start,
          end = end,
          string = string
      )
    }

    // Grow if we don't have space for the new string.
    val newGapNeeded = string.length - (delEnd - delStart)
    if (newGapNeeded > buffer.gapLength()) {
      val requiredGapSpace = newGapNeeded - buffer.gapLength()
      var newCapacity = buffer.capacity
      // Example: with capacity 255 and 290 more chars of gap needed, 510 adds only 255, so
      // capacity becomes 1020.
      do {
        newCapacity *= 2
      } while (newCapacity - buffer.capacity < requiredGapSpace)

      val growBuffer = CharArray(newCapacity)
      buffer.buffer.copyInto(growBuffer, endIndex = buffer.gapStart)
      val backSize = buffer.capacity - buffer.gapEnd
      buffer.buffer.copyInto(growBuffer, newCapacity - backSize, startIndex = buffer.gapEnd)
      buffer.buffer = growBuffer
      buffer.capacity = newCapacity
      buffer.gapEnd = newCapacity - backSize
    }

    // Scroll the gap buffer to the location we're editing.
    if (delStart < buffer.gapStart && delEnd <= buffer.gapStart) {
      // Edit before the gap: the chars between the edit end and the gap move to just before
      // gapEnd, and the deleted chars fall inside the gap.
      val gapAmount = buffer.gapStart - delEnd
      buffer.buffer.copyInto(
          destination = buffer.buffer,
          destinationOffset = buffer.gapEnd - gapAmount,
          startIndex = delEnd,
          endIndex = buffer.gapStart
      )
      buffer.gapStart = delStart
      buffer.gapEnd -= gapAmount
    } else if (delStart < buffer.gapStart && delEnd >= buffer.gapStart) {
      // Edit spanning the gap: a position past the gap sits gapLength() further on in the array,
      // so gapEnd jumps over the deleted chars without copying.
      buffer.gapEnd = delEnd + buffer.gapLength()
      buffer.gapStart = delStart
    } else {
      // Edit after the gap: the chars between gapEnd and the edit start move down to gapStart,
      // shifting the gap right until it reaches the edit.
      val newGapStart = delStart + buffer.gapLength()
      val newGapEnd = delEnd + buffer.gapLength()
      buffer.buffer.copyInto(
          destination = buffer.buffer,
          destinationOffset = buffer.gapStart,
          startIndex = buffer.gapEnd,
          endIndex = newGapStart
      )
      buffer.gapStart += newGapStart - buffer.gapEnd
      buffer.gapEnd = newGapEnd
    }

    // Submit the edit.
    string.getChars(0, string.length, buffer.buffer, buffer.gapStart)
    buffer.gapStart += string.length
  }

  override fun toString(): String {
    val buffer = buffer ?: return original
    return StringBuilder()
        .append(original, 0, gapStart)
        .append(buffer.buffer, 0, buffer.gapStart)
        .append(buffer.buffer, buffer.gapEnd, buffer.capacity - buffer.gapEnd)
        .append(original, gapEnd, original.length)
        .toString()
  }
}
