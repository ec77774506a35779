package ui.main

/** The main screen as its presenter sees it. */
interface MainView {
    /** Builds the drawer, the bottom bar and the first screen. */
    fun setupViews()
}
