/*
 * Checks two pools from FactoryPools under Robolectric: a list pool of size one must give back the
 * released list emptied, and a pool built on a counting factory must refuse a release once full
 * and call its factory only when empty.
 */
package util.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {

    @Test
    public void listsComeBackEmptiedAndReused() {
        Pools.Pool<List<String>> pool = FactoryPools.createListPool(1);
        List<String> first = pool.acquire();
        first.add("x");
        assertTrue(pool.release(first));
        List<String> second = pool.acquire();
        assertSame(first, second);
        assertTrue(second.isEmpty());
        // The one pooled list is out again, so this acquire must make a new list.
        assertNotSame(second, pool.acquire());
    }

    @Test
    public void aFullPoolTurnsBackTheSpareAndCreatesOnDemand() {
        int[] made = {0};
        Pools.Pool<StringBuilder> pool = FactoryPools.createPool(1, () -> {
            made[0]++;
            return new StringBuilder();
        });
        StringBuilder a = pool.acquire();
        StringBuilder b = pool.acquire();
        a.append("kept");
        assertTrue(pool.release(a));
        assertFalse(pool.release(b));
        assertEquals("kept", pool.acquire().toString());
        // The factory made a and b, and the third acquire reused a, so the count stays at 2.
        assertEquals(2, made[0]);
    }
}
