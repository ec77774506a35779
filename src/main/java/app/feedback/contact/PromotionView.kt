package app.feedback.contact

import android.view.View
import com.mirotor.balochtransport.Data.model.ResponseError
import com.mirotor.balochtransport.Data.model.response.promotion.Data
import com.mirotor.balochtransport.Data.model.response.promotion.PromotionResponse

/** The promotions list as its presenter and adapter see it. */
interface PromotionView {
    fun setupViews(view: View)

    /**
     * Takes plain text. showResponseError takes the server's error object.
     */
    fun showError(message: String)

    fun showResponseError(error: ResponseError)

    fun showPromotions(res: PromotionResponse)

    /**
     * Opens the detail of one promotion item from the answer given to showPromotions.
     */
    fun openDetail(data: Data)

    /** Answers that come once the screen has left are dropped. */
    fun isAdded(): Boolean
}
