/*
 * Checks SparseObjectArray as an int-keyed map kept in key order. Keys put or appended in any
 * order come out ascending, a repeated key replaces its value, and the array grows past its
 * starting capacity. A clone can be changed and cleared apart from the original.
 */
package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SparseObjectArrayTest {

    @Test
    public void keysStaySortedWhateverTheOrderTheyCameIn() {
        SparseObjectArray map = new SparseObjectArray(2);
        map.put(30, "c");
        // append is given a key below the existing ones here and one above them later, and the
        // order still holds.
        map.append(10, "a");
        map.put(20, "b");
        map.append(40, "d");
        map.put(20, "B");
        assertEquals(4, map.size());
        assertEquals("{10=a, 20=B, 30=c, 40=d}", map.toString());
        // "B" is at index 1 because indexes follow key order: 10, 20, 30, 40.
        assertEquals(1, map.indexOfValue("B"));
        assertNull(map.get(25));
        assertEquals("none", map.getOrDefault(25, "none"));
    }

    @Test
    public void growsPastItsCapacityAndClonesApart() {
        SparseObjectArray map = new SparseObjectArray(0);
        // Keys arrive from 100 down to 1, so each put goes before every key already stored,
        // starting from a capacity of 0.
        for (int key = 100; key > 0; key--) {
            map.put(key, key * 2);
        }
        assertEquals(100, map.size());
        assertEquals(1, map.keyAt(0));
        assertEquals(200, map.valueAt(99));

        // The copy's changes and the original's clear must not reach each other: the map keeps 2
        // under key 1, and the copy keeps 500.
        SparseObjectArray copy = map.clone();
        copy.put(1, "changed");
        copy.append(500, "last");
        assertEquals(2, map.get(1));
        assertEquals(100, map.size());
        assertEquals(101, copy.size());
        map.clear();
        assertEquals(0, map.size());
        assertEquals("last", copy.get(500));
    }
}
