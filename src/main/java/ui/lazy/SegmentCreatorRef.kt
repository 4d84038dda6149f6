/*
 * Shared single-instance factory that links a new SemaphoreSegment after the previous one, with 0
 * as its third argument.
 */
package ui.lazy

class SegmentCreatorRef : (Long, SemaphoreSegment) -> SemaphoreSegment {
    override fun invoke(id: Long, previous: SemaphoreSegment): SemaphoreSegment {
        val cv = CreateGroupReference.segmentConstant
        return SemaphoreSegment(id, previous, 0)
    }

    companion object {
        val instance = SegmentCreatorRef()
    }
}
