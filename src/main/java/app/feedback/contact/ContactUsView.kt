package app.feedback.contact

import android.view.View
import com.mirotor.balochtransport.Data.model.ResponseError
import com.mirotor.balochtransport.Data.model.response.FeedbackResponse

/** The contact form as its presenter sees it. */
interface ContactUsView {
    fun initViews(view: View)

    fun onFeedbackResponse(res: FeedbackResponse)

    fun showMessage(message: String)

    /**
     * Takes the server's error object. showMessage takes only plain text.
     */
    fun onError(error: ResponseError)
}
