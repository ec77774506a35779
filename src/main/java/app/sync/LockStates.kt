package app.sync

/** The two markers a SuspendMutex slot holds besides null and a parked continuation. */
internal object LockStates {
    /** Taken, nothing pending. */
    @JvmField
    val LOCKED = Any()

    /** A value is pending. */
    @JvmField
    val UNLOCKED = Any()
}
