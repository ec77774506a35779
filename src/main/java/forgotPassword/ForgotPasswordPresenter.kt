/*
 * start tells the view to set up its widgets. requestPasswordReset sends the address and reports
 * back asynchronously. A network failure reaches showError as text. A server reply is split by
 * ResponseHandler into onForgotPasswordResult or onError with a ResponseError.
 */
package forgotPassword

import app.network.ApiClient
import app.util.ResponseHandler
import base.BasePresenter
import com.mirotor.balochtransport.Data.model.response.auth.ForgotPasswordResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Asks the server to e-mail a password-reset link. */
class ForgotPasswordPresenter(private val view: ForgotPasswordView) : BasePresenter() {

    override fun start() {
        view.initViews()
    }

    fun requestPasswordReset(email: String) {
        ApiClient.factory.createApiService().sendPasswordResetLink(email)
            .enqueue(object : Callback<ForgotPasswordResponse> {
                override fun onFailure(call: Call<ForgotPasswordResponse>, t: Throwable) {
                    // A throwable without a message still produces a readable error.
                    view.showError(t.localizedMessage ?: "Request failed.")
                }

                override fun onResponse(call: Call<ForgotPasswordResponse>, response: Response<ForgotPasswordResponse>) {
                    ResponseHandler.handle(response, { view.onForgotPasswordResult(it) }, { view.onError(it) })
                }
            })
    }
}
