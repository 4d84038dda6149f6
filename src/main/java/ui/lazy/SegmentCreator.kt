/*
 * Creates a SemaphoreSegment with the given id, linked to the previous segment and given 0 as its
 * third argument.
 */
package ui.lazy

class SegmentCreator : (Long, SemaphoreSegment) -> SemaphoreSegment {
    override fun invoke(id: Long, previous: SemaphoreSegment): SemaphoreSegment {
        val cv = CreateGroupReference.segmentConstant
        return SemaphoreSegment(id, previous, 0)
    }

    companion object {
        val instance = SegmentCreator()
    }
}
