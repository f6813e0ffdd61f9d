package segment

/**
 * A piece of a buffer, as SegmentPool keeps them: a byte array of SIZE bytes with its readable
 * range pos until limit, linked to its neighbours.
 */
class Segment(
    @JvmField val data: ByteArray,
    @JvmField var pos: Int,
    @JvmField var limit: Int,
    @JvmField var shared: Boolean,
    @JvmField var owner: Boolean
) {
    @JvmField var next: Segment? = null
    @JvmField var prev: Segment? = null

    /**
     * A fresh segment owns a new empty SIZE-byte array, shared with none. pos and limit both start
     * at 0.
     */
    constructor() : this(ByteArray(SIZE), 0, 0, false, true)

    companion object {
        const val SIZE = 8192
    }
}
