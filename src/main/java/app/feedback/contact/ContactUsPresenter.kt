/*
 * Sends a feedback message with the stored bearer token and routes the outcome back to the view.
 * Each result arrives asynchronously through the enqueue callback. handle picks the success or
 * error lambda, and an expired token also triggers logout.
 */
package app.feedback.contact

import android.app.Activity
import android.content.Context
import android.view.View
import app.network.ApiClient
import base.BasePresenter
import app.util.AppHelper
import app.util.ResponseHandler.handle
import com.mirotor.balochtransport.Data.model.response.FeedbackResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContactUsPresenter(val context: Context, private val view: ContactUsView) : BasePresenter() {

    private var tag: String = "ContactUsPresenter"
    /**
     * Read from preferences on first use and then kept for this presenter's lifetime, so a token
     * changed later is not picked up.
     */
    val accessToken by lazy {
        AppHelper.instance.getStringPref(context, "access_token")
    }
    var attachedView: ContactUsView = view
        private set
    /**
     * Only forwards to the view; the fragment calls this so its setup runs through the presenter.
     */
    fun initViews(view: View) {
        attachedView.initViews(view)
    }

    fun sendFeedback(type: String, comment: String) {
        val call =
            ApiClient.factory.createApiService().sendFeedback("Bearer ${accessToken}", type, comment)
        call.enqueue(object : Callback<FeedbackResponse> {
            override fun onFailure(call: Call<FeedbackResponse>, t: Throwable) {
                attachedView.showMessage(t.localizedMessage)
            }

            override fun onResponse(call: Call<FeedbackResponse>, response: Response<FeedbackResponse>) {
                handle(response,
                    {
                        attachedView.onFeedbackResponse(it)
                    },
                    {
                        attachedView.showMessage(it.message)
                        // Only the string "1" counts as expired. onError runs before logout, and
                        // the stored context must be an Activity or the cast throws.
                        if (it.data.token_expired.equals("1")) {
                            attachedView.onError(it)
                            logout(context as Activity)
                        }
                    })
            }
        })
    }
}
