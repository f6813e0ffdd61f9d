package segment

import java.util.concurrent.atomic.AtomicReference

object SegmentPool {
  /** The maximum number of bytes to pool. */
  val MAX_SIZE = 64 * 1024 // 64 KiB.

  /**
   * A sentinel segment indicating that the linked list held by [SegmentPool] is currently being
   * modified. This prevents multiple threads from popping the same head segment off the stack.
   */
  val LOCK = Segment(ByteArray(0), pos = 0, limit = 0, shared = false, owner = false)

  /**
   * The number of hash buckets.
   *
   * This value MUST be a power of two, as it is used as a mask on the thread id.
   */
  val LOCK_COUNT = (Runtime.getRuntime().availableProcessors() * 2 - 1).takeHighestOneBit()

  /** A version of the pool that splits itself across many locks.  */
  val hashBuckets: Array<AtomicReference<Segment?>> =
      Array(LOCK_COUNT) { AtomicReference(null) }

  /**
   * Pushes an unshared segment onto the calling thread's bucket; drops it when the bucket is
   * locked, full or a race is lost.
   */
  fun recycle(segment: Segment) {
    require(segment.next == null && segment.prev == null)
    if (segment.shared) return // This segment cannot be recycled.

    val atomicSegment = currentBucket()
    val next = atomicSegment.get()

    if (next === LOCK) return // A take() is currently in progress.
    val byteCount = next?.limit ?: 0
    // A null head counts as 0 bytes; at 65536 bytes (eight 8192-byte segments) nothing more is
    // pushed.
    if (byteCount >= MAX_SIZE) return // Pool is full.

    segment.next = next
    segment.pos = 0
    // The head segment's limit holds the number of bytes pooled in its bucket.
    segment.limit = byteCount + Segment.SIZE

    // On a lost CAS the segment is unlinked again and simply left to the garbage collector instead
    // of retrying.
    if (!atomicSegment.compareAndSet(next, segment)) segment.next = null // We lost a race!
  }

  fun take(): Segment {
    val atomicSegment = currentBucket()
    // Swapping in LOCK makes this thread the only one able to pop; recycle() sees LOCK and backs
    // off.
    val result = atomicSegment.getAndSet(LOCK)

    when {
      // Another take() holds the bucket, so a fresh segment is returned rather than waiting.
      result === LOCK -> {
        // We didn't acquire the lock.
        return Segment()
      }
      result == null -> {
        // We acquired the lock but the stack was empty.
        atomicSegment.set(null)
        return Segment()
      }
      else -> {
        // We acquired the lock and the stack was not empty.
        atomicSegment.set(result.next)
        result.next = null
        // The head's limit held the pooled byte count, so it is reset before the segment is
        // reused.
        result.limit = 0
        return result
      }
    }
  }

  fun currentBucket(): AtomicReference<Segment?> {
    // Masking with LOCK_COUNT - 1 works only because LOCK_COUNT is a power of two; with 8 cores it
    // is 8, mask 7.
    val index = (Thread.currentThread().id and (LOCK_COUNT - 1L)).toInt()
    return hashBuckets[index]
  }
}
