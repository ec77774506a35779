/*
 * Builds a one-shot initializer that applies a list of DataMigration steps to stored data and then
 * runs their clean-ups. createMigrationFlow only wraps runMigrations in a lambda, so no migration
 * runs until that lambda is called with an InitializerApi. Clean-ups are collected during the
 * update and run after it returns.
 */
package migration

import androidx.datastore.core.DataMigration

abstract class MigrationRunner {
    companion object {

        fun <T> createMigrationFlow(migrations: List<DataMigration<T>>): suspend (InitializerApi<T>) -> Unit {
            return { api ->
                runMigrations(migrations, api)
            }
        }

        // Applies all migrations in one data update, then runs the clean-ups of those that were applied
        private suspend fun <T> runMigrations(migrations: List<DataMigration<T>>, api: InitializerApi<T>) {
            val cleanUps = mutableListOf<suspend () -> Unit>()

            api.updateData { startingData ->
                migrations.fold(startingData) { data, migration ->
                    if (migration.shouldMigrate(data)) {
                        // The clean-up is queued before migrate runs, but if any migrate throws,
                        // updateData fails and no queued clean-up runs.
                        cleanUps.add { migration.cleanUp() }
                        migration.migrate(data)
                    } else {
                        data
                    }
                }
            }

            var lastError: Throwable? = null

            cleanUps.forEach { cleanUp ->
                @Suppress("TooGenericExceptionCaught")
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    // Every clean-up runs even after one fails; the first error is rethrown and
                    // later ones are attached to it as suppressed.
                    if (lastError == null) {
                        lastError = e
                    } else {
                        lastError!!.addSuppressed(e)
                    }
                }
            }

            lastError?.let { throw it }
        }
    }
}
