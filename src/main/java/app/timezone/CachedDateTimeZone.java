/*
 * Wraps another zone and answers name, standard-offset and wall-offset queries through a fixed
 * array cache indexed by the upper 32 bits of the instant. getInfo finds or builds a linked chain
 * of CacheInfo nodes for the 2^32 ms period holding the instant. Each query walks that chain to
 * the last node starting at or before the instant. That node fetches its value from the wrapped
 * zone once and keeps it. The remaining overrides delegate straight to the wrapped zone.
 */
package app.timezone;

public final class CachedDateTimeZone extends Ri.f_2 {
    public static final int cacheMask;
    /**
     * Length is cacheMask + 1, a power of two, so masking any period number yields a valid index.
     */
    public final transient CacheInfo[] cache = new CacheInfo[cacheMask + 1];
    public final Wi.b_2.c_2 zone;

    // cache size comes from a system property and is rounded up to a power of two
    static {
        Integer size = null;
        try {
            size = Integer.getInteger("org.joda.time.tz.CachedDateTimeZone.size");
        } catch (SecurityException e) {
        }
        // 512 slots are used when the property is absent or reading it is denied.
        int capacity = 512;
        if (size != null) {
            int remaining = size.intValue() - 1;
            int bits = 0;
            while (remaining > 0) {
                remaining >>= 1;
                bits++;
            }
            // Rounds up: size 1000 gives remaining 999, bits 10, capacity 1024; size 512 stays
            // 512; size 1 or less gives capacity 1, so all periods share one slot.
            capacity = 1 << bits;
        }
        cacheMask = capacity - 1;
    }

    public CachedDateTimeZone(Wi.b_2.c_2 zone) {
        super(zone.a);
        this.zone = zone;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CachedDateTimeZone) {
            return this.zone.equals(((CachedDateTimeZone) obj).zone);
        }
        return false;
    }

    @Override
    public final String h(long instant) {
        return getInfo(instant).getNameKey(instant);
    }

    @Override
    public final int hashCode() {
        return this.zone.a.hashCode();
    }

    @Override
    public final int j(long instant) {
        return getInfo(instant).getStandardOffset(instant);
    }

    @Override
    public final int m(long instant) {
        return getInfo(instant).getWallOffset(instant);
    }

    @Override
    public final boolean o() {
        this.zone.getClass();
        return false;
    }

    @Override
    public final long p(long instant) {
        return this.zone.p(instant);
    }

    @Override
    public final long q(long instant) {
        return this.zone.q(instant);
    }

    // each cache slot covers a 2^32 ms period and holds the chain of transitions inside it
    public final CacheInfo getInfo(long instant) {
        int period = (int) (instant >> 32);
        int index = period & cacheMask;
        CacheInfo[] entries = this.cache;
        CacheInfo cached = entries[index];
        // A slot holds one period at a time. With mask 511, periods 1 and 513 both map to index 1,
        // so each evicts the other.
        if (cached != null && ((int) (cached.startMillis >> 32)) == period) {
            return cached;
        }
        // Clearing the low 32 bits of instant 5,000,000,000 gives period 1, start 4,294,967,296
        // and end 8,589,934,591.
        long start = instant & (-4294967296L);
        Wi.b_2.c_2 zone = this.zone;
        CacheInfo first = new CacheInfo(zone, start);
        long mask = 0xffffffffL;
        long end = start | mask;
        CacheInfo last = first;
        while (true) {
            long nextTransition = zone.p(start);
            // Stops when the returned value does not move past start, which would otherwise loop
            // forever, or when it lies outside this period.
            if (nextTransition == start || nextTransition > end) {
                break;
            }
            CacheInfo info = new CacheInfo(zone, nextTransition);
            last.next = info;
            last = info;
            start = nextTransition;
        }
        entries[index] = first;
        return first;
    }

    public static final class CacheInfo {
        public CacheInfo next;
        public String nameKey;
        /**
         * Integer.MIN_VALUE marks an offset that has not been fetched yet, just as null does for
         * nameKey.
         */
        public int standardOffset = Integer.MIN_VALUE;
        public int wallOffset = Integer.MIN_VALUE;
        public final long startMillis;
        public final Wi.b_2.c_2 zone;

        public CacheInfo(Wi.b_2.c_2 zone, long startMillis) {
            this.startMillis = startMillis;
            this.zone = zone;
        }

        public final String getNameKey(long instant) {
            CacheInfo cacheInfo = this.next;
            // Recurses while the next node has already started; getInfo guarantees the head starts
            // at or before the instant.
            if (cacheInfo != null && instant >= cacheInfo.startMillis) {
                return cacheInfo.getNameKey(instant);
            }
            String key = this.nameKey;
            if (key == null) {
                key = this.zone.h(this.startMillis);
                this.nameKey = key;
            }
            return key;
        }

        public final int getStandardOffset(long instant) {
            CacheInfo cacheInfo = this.next;
            if (cacheInfo != null && instant >= cacheInfo.startMillis) {
                return cacheInfo.getStandardOffset(instant);
            }
            int offset = this.standardOffset;
            if (offset == Integer.MIN_VALUE) {
                offset = this.zone.j(this.startMillis);
                this.standardOffset = offset;
            }
            return offset;
        }

        public final int getWallOffset(long instant) {
            CacheInfo cacheInfo = this.next;
            if (cacheInfo != null && instant >= cacheInfo.startMillis) {
                return cacheInfo.getWallOffset(instant);
            }
            int offset = this.wallOffset;
            if (offset == Integer.MIN_VALUE) {
                offset = this.zone.m(this.startMillis);
                this.wallOffset = offset;
            }
            return offset;
        }
    }
}
