/*
 * Checks MigrationRunner.createMigrationFlow with fake DataStore migrations and an in-memory
 * store. The flow applies the migrations whose shouldMigrate is true inside updateData, then calls
 * cleanUp on them. Each fake migration appends "+name" to the data and logs its cleanup, so the
 * assertions show both orders.
 */
package migration

import androidx.datastore.core.DataMigration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test

class MigrationRunnerTest {
    private val log = mutableListOf<String>()

    private fun migration(name: String, applies: Boolean, cleanUpError: Throwable? = null) = object : DataMigration<String> {
        override suspend fun shouldMigrate(currentData: String) = applies
        override suspend fun migrate(currentData: String) = "$currentData+$name"
        override suspend fun cleanUp() {
            log += "clean $name"
            cleanUpError?.let { throw it }
        }
    }

    /**
     * Counts updateData calls; a count of 1 proves every applied migration ran inside one
     * transform.
     */
    private class Store(var data: String) : InitializerApi<String> {
        var updates = 0
        override suspend fun updateData(transform: suspend (t: String) -> String): String {
            updates++
            data = transform(data)
            return data
        }
    }

    @Test
    fun appliesMatchingMigrationsInOneUpdateThenCleansUpInOrder() = runBlocking {
        val store = Store("v1")
        // b declines, so its text is missing from the data and it gets no cleanup.
        MigrationRunner.createMigrationFlow(listOf(migration("a", true), migration("b", false), migration("c", true)))(store)
        assertEquals("v1+a+c", store.data)
        assertEquals(1, store.updates)
        assertEquals(listOf("clean a", "clean c"), log)
    }

    @Test
    fun everyCleanUpRunsAndTheFirstFailureIsRethrown() = runBlocking {
        val first = IllegalStateException("first")
        val second = IllegalArgumentException("second")
        try {
            MigrationRunner.createMigrationFlow(listOf(migration("a", true, first), migration("b", true, second), migration("c", true)))(Store(""))
            fail()
        } catch (e: IllegalStateException) {
            assertSame(first, e)
            assertSame(second, e.suppressed.single())
        }
        assertEquals(listOf("clean a", "clean b", "clean c"), log)
    }
}
