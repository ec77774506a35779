package app.collections;

/**
 * Array helpers of the sparse map: growth sizes and binary search over the sorted keys.
 */
final class ArrayUtils {
    static final int[] EMPTY_INTS = new int[0];
    static final Object[] EMPTY_OBJECTS = new Object[0];

    private ArrayUtils() {
    }

    /** Room for at least the need, rounded up so that the bytes of an int array fill a power of two (less 12). */
    static int idealArraySize(int need) {
        // Example: a need of 10 is 40 bytes; 16-12 and 32-12 are too small, 64-12 = 52 fits, so 13
        // slots come back.
        int bytes = need * 4;
        // If no size up to 2^31 fits, bytes is left unchanged and the need comes back as it was.
        for (int i = 4; i < 32; i++) {
            if (bytes <= (1 << i) - 12) {
                bytes = (1 << i) - 12;
                break;
            }
        }
        return bytes / 4;
    }

    /** The index of the key in the first size entries, or the bitwise complement of where it would go. */
    static int binarySearch(int[] array, int size, int key) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint right even when lo + hi overflows int.
            int mid = (lo + hi) >>> 1;
            int value = array[mid];
            if (value < key) {
                lo = mid + 1;
            } else if (value > key) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // ~lo is negative even for an insert at 0, so any result of zero or more is a hit.
        return ~lo;
    }
}
