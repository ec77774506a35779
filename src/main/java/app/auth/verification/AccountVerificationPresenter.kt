/*
 * Runs the OTP verification screen. It sends either the entered code or a resend request to the
 * API, using the stored access token as a bearer header, and reports each outcome back through the
 * view. handleIntent is the entry point: it calls initView on the view and, when the intent's
 * resend extra is true, asks for a new code at once. Both calls are enqueued, so their callbacks
 * arrive later. The view must also be an Activity, because it is cast to one in init and when the
 * token is read.
 */
package app.auth.verification

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import app.util.AppHelper
import app.util.ResponseHandler.handleResponse
import com.mirotor.balochtransport.Data.model.response.auth.VerificationResponse
import com.mirotor.balochtransport.ui.auth.verification.AccountVerificationActivity
import com.mirotor.balochtransport.ui.main.MainActivity
import app.network.ApiClient
import base.BasePresenter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AccountVerificationPresenter(view: AccountVerificationView) : BasePresenter()
{
    /**
     * verificationView and screen hold the same view object; verificationView is used only to read
     * the token, and screen receives every callback.
     */
    val verificationView: AccountVerificationView = view
    private val tag = "AccountVerificationPresenter"
    /**
     * Set in init by casting the view, and used only as the context for starting MainActivity.
     */
    private val activity: Activity
    val screen: AccountVerificationView

    /**
     * NEW_TASK together with CLEAR_TASK replaces the whole back stack, so pressing back from
     * MainActivity cannot return to the verification screen.
     */
    fun navigateToMain()
    {
        activity.startActivity(Intent(activity, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }

    /**
     * Read on first access from either verifyOtp or resendOtp and cached after that, so a token
     * saved later is not seen by this presenter.
     */
    val accessToken by lazy {
        AppHelper.instance.getStringPref(verificationView as Activity, "access_token")
    }

    init {
        screen = view
        activity = view as Activity
    }

    fun verifyOtp(otpCode: String)
    {
        // The header is the literal prefix "Bearer " followed by the cached token; the OTP code
        // goes as its own argument.
        ApiClient.factory.createApiService().verifyAccount("Bearer " + accessToken, otpCode)
            .enqueue(object : Callback<VerificationResponse> {
                override fun onFailure(call: Call<VerificationResponse>, t: Throwable) {
                    screen.showMessage(t.localizedMessage)
                }

                override fun onResponse(call: Call<VerificationResponse>, response: Response<VerificationResponse>) {
                    handleResponse(
                        response,
                        onSuccess = {
                            screen.onVerificationResult(it.status, it.message);
                        },
                        onExpired = {
                            screen.showMessage(it.message)
                        }
                    )
                }
            })
    }

    override fun handleIntent(intent: Intent)
    {
        screen.initView()
        val resend = intent.getBooleanExtra("resend", false)
        if (resend) {
            resendOtp()
        }
    }

    fun resendOtp()
    {
        ApiClient.factory.createApiService().resendVerificationCode("Bearer " + accessToken)
            .enqueue(object : Callback<VerificationResponse> {
                override fun onFailure(call: Call<VerificationResponse>, t: Throwable) {
                    screen.showMessage(t.localizedMessage)
                }

                override fun onResponse(call: Call<VerificationResponse>, response: Response<VerificationResponse>) {
                    handleResponse(
                        response,
                        onSuccess = {
                            if (it.status.contentEquals("success")) {
                                // A toast appears only when the status is exactly "success"; any
                                // other status in a successful response shows nothing to the user.
                                Toast.makeText(screen as AccountVerificationActivity, it.message, Toast.LENGTH_SHORT).show()
                            }
                        },
                        onExpired = {
                            screen.showMessage(it.message)
                        }
                    )
                }
            })
    }
}
