package ui.listing

import com.mirotor.balochtransport.Data.model.ResponseError

/** The bus list screen as its presenter sees it. */
interface BusListingView {
    fun initViews()

    fun showBuses(list: List<Any?>)

    fun showError(error: String)

    /**
     * Takes the server's error object; showError gets only a text.
     */
    fun onError(error: ResponseError)
}
