/*
 * Stores up to ten integer settings indexed by id, with bit n of presentMask recording whether id
 * n has been set. Readers fall back to defaults for unset ids, and merge copies only the set
 * entries from another instance.
 */
package http2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Settings {
    public static final Companion COMPANION = new Companion(null);
    private int presentMask;
    private final int[] values = new int[10];

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final int valueAt(int index) {
        return values[index];
    }

    public final int headerTableSize() {
        // Mask 2 is bit 1, so this reads id 1, and an unset id gives -1.
        return (presentMask & 2) != 0 ? values[1] : -1;
    }

    public final int initialWindowSize() {
        return (presentMask & 128) != 0 ? values[7] : 65535;
    }

    public final int maxConcurrentStreams() {
        return (presentMask & 16) != 0 ? values[4] : Integer.MAX_VALUE;
    }

    public final int maxFrameSize(int defaultValue) {
        return (presentMask & 32) != 0 ? values[5] : defaultValue;
    }

    public final boolean isSet(int id) {
        return ((1 << id) & presentMask) != 0;
    }

    public final void merge(Settings settings) {
        int i = 0;
        while (i < 10) {
            if (settings.isSet(i)) {
                set(i, settings.valueAt(i));
            }
            i++;
        }
    }

    /**
     * Ids outside 0 to 9 are ignored without error, and the instance is returned either way for
     * chaining.
     */
    public final Settings set(int id, int value) {
        if (id >= 0) {
            if (id < values.length) {
                this.presentMask = (1 << id) | this.presentMask;
                values[id] = value;
            }
        }
        return this;
    }

    public final int size() {
        // Counts the set ids; for example, mask 130 has bits 1 and 7 set, giving 2.
        return Integer.bitCount(this.presentMask);
    }
}
