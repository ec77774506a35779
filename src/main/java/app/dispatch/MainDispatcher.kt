package app.dispatch

import kotlinx.coroutines.MainCoroutineDispatcher

/** A dispatcher that runs coroutines on the main thread. */
abstract class MainDispatcher : MainCoroutineDispatcher()
