/*
 * Loads and updates the signed-in user's profile through asynchronous Retrofit calls and reports
 * every outcome to a ProfileView. Each request carries the stored access token as a Bearer header.
 * ResponseHandler splits each response into a success path and an error path, and transport
 * failures go to showError. An error whose token_expired contains "1" is also reported through
 * onApiError and then triggers logout with the context cast to Activity. The view drives the
 * order: attachView calls its onViewReady, which in ShowProfileFragment starts fetchProfile.
 */
package profile

import android.content.Context
import android.view.View
import base.BasePresenter
import app.network.ApiClient
import app.util.AppHelper
import app.util.ResponseHandler
import com.mirotor.balochtransport.Data.model.response.profile.ProfileResponse
import com.mirotor.balochtransport.Data.model.response.profile.UpdateProfileResponse
import android.app.Activity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfilePresenter(
    private val context: Context,
    private var view: ProfileView,
) : BasePresenter() {

    private val TAG = "ProfilePresenter"
    /**
     * Read from preferences once, on first use; a token stored later is not picked up by this
     * presenter instance.
     */
    val accessToken: String by lazy { AppHelper.instance.getStringPref(getContext(), "access_token") }

    fun getContext(): Context = context
    fun getView(): ProfileView = view

    fun attachView(view: View) {
        this.view.onViewReady(view)
    }

    fun fetchProfile() {


        ApiClient.factory.createApiService().getProfile("Bearer ${accessToken}").enqueue(object : Callback<ProfileResponse> {
            override fun onResponse(call: Call<ProfileResponse>, response: Response<ProfileResponse>) {
                ResponseHandler.handle(response,
                    onSuccess = { body ->
                        body.data?.let {
                            // The whole body goes to the view with a null update response, which
                            // tells the fragment this came from a fetch; a body whose data is null
                            // goes to showError instead.
                            getView().onProfileLoaded(body, null)
                        } ?: getView().showError("No data found")
                    },
                    onError = { error ->
                        getView().showError(error.message)

                        val tokenExpiredCode = error.data.token_expired.contains("1")
                        if (tokenExpiredCode) {
                            // token_expired is checked as a substring, so "1" and "10" both count;
                            // onApiError runs before logout so the view sees the error first.
                            getView().onApiError(error)
                            logout(getContext() as Activity)
                        }
                    }
                )
            }

            // Reached when no HTTP response arrived at all, so there is no token check on this
            // path.
            override fun onFailure(call: Call<ProfileResponse>, t: Throwable) {
                getView().showError(t.localizedMessage)
            }
        })
    }

    fun updateProfile(
        first_name: String,
        last_name: String,
        password: String,
        password_confirmation: String,
        nic: String,
        gender: String,
        street: String,
        city: String,
        region: String,
        zip: String,
        subscription: String,
        id: String,
    ) {

        ApiClient.factory.createApiService().updateProfile(
            "Bearer ${accessToken}",
            first_name,
            last_name,
            password,
            password_confirmation,
            nic,
            gender,
            street,
            city,
            region,
            zip,
            subscription
        ).enqueue(object : Callback<UpdateProfileResponse> {
            // Success passes a null profile response, so the fragment's onProfileLoaded takes its
            // null branch: it logs, hides loading and does not rebind the fields.
            override fun onResponse(call: Call<UpdateProfileResponse>, response: Response<UpdateProfileResponse>) {
                ResponseHandler.handle(response,
                    onSuccess = { body ->
                        getView().onProfileLoaded(null, body)
                    },
                    onError = { error ->
                        getView().showError(error.message)

                        val tokenExpiredCode = error.data.token_expired.contains("1")
                        if (tokenExpiredCode) {
                            getView().onApiError(error)
                            logout(getContext() as Activity)
                        }
                    }
                )
            }

            override fun onFailure(call: Call<UpdateProfileResponse>, t: Throwable) {
                getView().showError(t.localizedMessage)
            }
        })
    }

}
