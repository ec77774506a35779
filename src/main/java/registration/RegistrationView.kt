package registration

import com.mirotor.balochtransport.Data.model.response.auth.RegistrationResponse

/** The registration screen as its presenter sees it. */
interface RegistrationView {
    fun initView()

    /**
     * Used both for failed requests and for the server's error messages.
     */
    fun showMessage(message: String)

    fun onRegistrationResult(value: RegistrationResponse)
}
