package app.sync

/** What owns the slots that its collectors take; the slot only checks the type. */
interface LockOwner
