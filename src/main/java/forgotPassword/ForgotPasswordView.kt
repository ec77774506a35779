package forgotPassword

import com.mirotor.balochtransport.Data.model.ResponseError
import com.mirotor.balochtransport.Data.model.response.auth.ForgotPasswordResponse

/** The password-reset screen as its presenter sees it. */
interface ForgotPasswordView {
    fun initViews()

    /**
     * Takes the text of a failed request; server error answers go to onError instead.
     */
    fun showError(message: String)

    fun onError(error: ResponseError)

    fun onForgotPasswordResult(response: ForgotPasswordResponse)
}
