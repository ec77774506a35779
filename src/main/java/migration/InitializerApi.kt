package migration

/**
 * The one update a store's initialiser may make to its data; the migrations run inside it.
 * DataStore's own interface of this name is internal to it.
 */
interface InitializerApi<T> {
    /**
     * Like DataStore's updateData, returns the data as stored after the transform.
     */
    suspend fun updateData(transform: suspend (t: T) -> T): T
}
