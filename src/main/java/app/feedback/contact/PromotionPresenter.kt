/*
 * Fetches promotions for the fragment through the Retrofit API service and sends the outcome back
 * to the PromotionView. It also passes onViewCreated straight back to the view's setupViews, so
 * the fragment's setup runs through the presenter. Replies that arrive after the view is no longer
 * added are dropped, and an error flagged as an expired token ends in logout.
 */
package app.feedback.contact

import android.app.Activity
import android.content.Context
import android.view.View
import app.util.AppHelper
import app.util.ResponseHandler
import base.BasePresenter
import com.mirotor.balochtransport.Data.model.response.promotion.PromotionResponse
import app.network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PromotionPresenter(val context: Context, private val view: PromotionView) : BasePresenter() {
    /**
     * Read from preferences on first use and cached for the presenter's lifetime, so a token saved
     * after the first request is not picked up.
     */
    val accessToken: String by lazy {
        AppHelper.instance.getStringPref(context, "access_token")
    }
    var TAG: String = "PromotionPresenter"


    /**
     * The parameter shadows the field, so this.view is the PromotionView and the argument is the
     * inflated layout.
     */
    fun onViewCreated(view: View) {
        this.view.setupViews(view)
    }
    fun loadPromotions(page : String) {
        ApiClient.factory.createApiService()
            .getPromotions("Bearer $accessToken", page)
            .enqueue(
                object : Callback<PromotionResponse> {
                    override fun onFailure(call: Call<PromotionResponse>, t: Throwable) {
                        // Retrofit can call back after the fragment is detached; returning early
                        // keeps requireContext and view lookups in the fragment from running then.
                        if (!view.isAdded()) return
                        view.showError("$TAG , ${t.message}")
                    }

                    override fun onResponse(call: Call<PromotionResponse>, response: Response<PromotionResponse>) {
                        if (!view.isAdded()) return
                        ResponseHandler.handle(
                            response,
                            { promotionResponse ->
                                view.showPromotions(promotionResponse)
                            },
                            { responseError ->
                                view.showError(responseError.message)
                                // Compared as a string, so only a token_expired value of exactly
                                // "1" shows the response error and logs out; the context must be
                                // an Activity for the cast to work.
                                if (responseError.data.token_expired.equals("1")) {
                                    // send Error back to ui
                                    view.showResponseError(responseError);
                                    logout(context as Activity)
                                }
                            }
                        )
                    }
                }
            )
    }
}
