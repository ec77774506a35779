package app.home

import android.view.View
import com.mirotor.balochtransport.Data.model.ResponseError
import com.mirotor.balochtransport.Data.model.response.configuration.AppConfiguration

/** The home screen as its presenter sees it. */
interface HomeView {
    fun setupViews(view: View)

    fun showMessage(message: String)

    fun onRequestError(error: ResponseError)

    /**
     * The account status from the configuration, as a number.
     */
    fun handleAccountStatus(status: Int)

    fun showSliders(sliders: List<SliderData>)

    /**
     * The configuration may be null here.
     */
    fun saveConfiguration(config: AppConfiguration?)

    /**
     * The day range may be null.
     */
    fun onDateRangeSet(range: String?)

    /** Answers that come once the screen has left are dropped. */
    fun isAdded(): Boolean
}
