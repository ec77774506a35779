package registration

import android.app.Activity
import android.content.Intent
import app.network.ApiClient
import app.util.ResponseHandler
import base.BasePresenter
import com.mirotor.balochtransport.Data.model.response.auth.RegistrationResponse
import com.mirotor.balochtransport.ui.auth.verification.AccountVerificationActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends the sign-up form; a new account goes on to the verification of the code the server sent.
 */
class RegistrationPresenter(private val view: RegistrationView, private val activity: Activity) : BasePresenter() {

    override fun start() {
        view.initView()
    }

    fun register(firstName: String, lastName: String, email: String, phone: String, cnic: String, gender: String,
                 password: String, confirmPassword: String) {
        ApiClient.factory.createApiService()
            .register(firstName, lastName, email, phone, cnic, gender, password, confirmPassword)
            .enqueue(object : Callback<RegistrationResponse> {
                override fun onFailure(call: Call<RegistrationResponse>, t: Throwable) {
                    // Transport failures show as a message, using the throwable's text or a fixed
                    // fallback.
                    view.showMessage(t.localizedMessage ?: "Registration failed.")
                }

                override fun onResponse(call: Call<RegistrationResponse>, response: Response<RegistrationResponse>) {
                    // Server error answers go to the same showMessage, so the view sees one kind
                    // of failure text.
                    ResponseHandler.handle(response, { view.onRegistrationResult(it) }, { view.showMessage(it.message) })
                }
            })
    }

    /** The server has sent the code to this phone; the verification screen takes it from here. */
    fun onRegistrationSuccess(phone: String) {
        // The verification screen is started without extras.
        activity.startActivity(Intent(activity, AccountVerificationActivity::class.java))
        // Finishing removes registration from the back stack, so back from verification does not
        // return to the form.
        activity.finish()
    }
}
