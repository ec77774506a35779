/*
 * Maps int keys to objects through two parallel arrays. The first size slots of keys are sorted
 * ascending, and each value sits at its key's index. Lookups binary-search only that prefix. put
 * opens a slot by shifting the tail right, while append writes at the end when its key exceeds the
 * last one. Slots marked DELETED stay in place until compact slides live entries left, which the
 * index readers and size() run first whenever garbage is set.
 */
package app.collections;

public class SparseObjectArray implements Cloneable {

    /**
     * Marker compared by identity, so no stored value can be mistaken for it; a key whose slot
     * holds it reads as absent.
     */
    private static final Object DELETED = new Object();
    /**
     * While true, size may still count DELETED slots and indices are not yet dense.
     */
    private boolean garbage = false;
    private int[] keys;
    private int size;
    private Object[] values;

    public SparseObjectArray() {
        this(10);
    }

    /**
     * Keeps relative order, so keys stay sorted: keys [1,4,6] with the value at 4 DELETED become
     * [1,6] with size 2, and the vacated value slot is nulled.
     */
    private void compact() {
        int[] keys = this.keys;
        Object[] values = this.values;
        int live = 0;
        for (int i = 0; i < this.size; i++) {
            Object obj = values[i];
            if (obj != DELETED) {
                if (i != live) {
                    keys[live] = keys[i];
                    values[live] = obj;
                    values[i] = null;
                }
                live++;
            }
        }
        this.garbage = false;
        this.size = live;
    }

    public void append(int key, Object value) {
        // Fast path that skips the binary search: with keys [2,4], appending 6 writes at index 2,
        // while appending 3 falls through to put, which keeps the order.
        if (this.size == 0 || key > this.keys[this.size - 1]) {
            if (this.garbage && this.size >= this.keys.length) {
                compact();
            }
            int position = this.size;
            if (position >= this.keys.length) {
                // Grows only when every slot is in use; old contents are copied and the new key
                // lands at the old size.
                int capacity = ArrayUtils.idealArraySize(position + 1);
                int[] newKeys = new int[capacity];
                Object[] newValues = new Object[capacity];
                System.arraycopy(this.keys, 0, newKeys, 0, this.keys.length);
                System.arraycopy(this.values, 0, newValues, 0, this.values.length);
                this.keys = newKeys;
                this.values = newValues;
            }
            this.keys[position] = key;
            this.values[position] = value;
            this.size = position + 1;
            return;
        }
        put(key, value);
    }

    public void clear() {
        int n = this.size;
        Object[] values = this.values;
        for (int i = 0; i < n; i++) {
            values[i] = null;
        }
        this.size = 0;
        this.garbage = false;
    }

    @Override
    public SparseObjectArray clone() {
        try {
            SparseObjectArray clone = (SparseObjectArray) super.clone();
            // Copies both arrays so inserts in one instance do not move the other's entries; the
            // value objects themselves are shared.
            clone.keys = this.keys.clone();
            clone.values = this.values.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public Object get(int key) {
        return getOrDefault(key, null);
    }

    public Object getOrDefault(int key, Object valueIfKeyNotFound) {
        int i = ArrayUtils.binarySearch(this.keys, this.size, key);
        // A key stored with a null value returns null here, not the default.
        return (i < 0 || this.values[i] == DELETED) ? valueIfKeyNotFound : this.values[i];
    }

    public int indexOfValue(Object value) {
        if (this.garbage) {
            compact();
        }
        for (int i = 0; i < this.size; i++) {
            // Compares by identity, not equals, and returns the first match as a dense index.
            if (this.values[i] == value) {
                return i;
            }
        }
        return -1;
    }

    public int keyAt(int index) {
        if (this.garbage) {
            compact();
        }
        return this.keys[index];
    }

    public void put(int key, Object value) {
        int i = ArrayUtils.binarySearch(this.keys, this.size, key);
        if (i >= 0) {
            this.values[i] = value;
            return;
        }
        // A miss returns the insertion point as its complement: with keys [3,7,9], key 5 gives
        // position 1.
        int position = ~i;
        // A DELETED slot at the insertion point is reused in place, since its neighbours already
        // bracket the key; otherwise a slot must be opened.
        if (position >= this.size || this.values[position] != DELETED) {
            if (this.garbage && this.size >= this.keys.length) {
                compact();
                // Compaction moves entries, so the insertion point is searched for again.
                position = ~ArrayUtils.binarySearch(this.keys, this.size, key);
            }
            if (this.size >= this.keys.length) {
                int n = ArrayUtils.idealArraySize(this.size + 1);
                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];
                System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
                System.arraycopy(this.values, 0, nvalues, 0, this.values.length);
                this.keys = nkeys;
                this.values = nvalues;
            }
            // Shifts the tail one slot right to open the insertion point.
            if (this.size - position != 0) {
                System.arraycopy(this.keys, position, this.keys, position + 1, this.size - position);
                System.arraycopy(this.values, position, this.values, position + 1, this.size - position);
            }
            this.keys[position] = key;
            this.values[position] = value;
            // Continuing the example, keys become [3,5,7,9] and size becomes 4.
            this.size++;
            return;
        }
        this.keys[position] = key;
        this.values[position] = value;
    }

    public int size() {
        if (this.garbage) {
            compact();
        }
        return this.size;
    }

    public Object valueAt(int index) {
        if (this.garbage) {
            compact();
        }
        return this.values[index];
    }

    @Override
    public String toString() {
        if (size() <= 0) {
            return "{}";
        }
        StringBuilder buffer = new StringBuilder(this.size * 28);
        buffer.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            buffer.append(keyAt(i));
            buffer.append('=');
            Object value = valueAt(i);
            // Writes a placeholder when the array holds itself, so toString does not recurse
            // without end.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    public SparseObjectArray(int initialCapacity) {
        // Zero capacity shares the empty arrays; the first insert grows past them into new ones.
        if (initialCapacity == 0) {
            this.keys = ArrayUtils.EMPTY_INTS;
            this.values = ArrayUtils.EMPTY_OBJECTS;
            return;
        }
        int capacity = ArrayUtils.idealArraySize(initialCapacity);
        this.keys = new int[capacity];
        this.values = new Object[capacity];
    }
}
