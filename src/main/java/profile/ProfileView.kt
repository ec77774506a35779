/*
 * The calls a profile presenter makes back into its screen: view readiness, error text, API
 * errors, and profile data from a load or an update.
 */
package profile

import android.view.View
import com.mirotor.balochtransport.Data.model.ResponseError
import com.mirotor.balochtransport.Data.model.response.profile.ProfileResponse
import com.mirotor.balochtransport.Data.model.response.profile.UpdateProfileResponse

/** The profile screens as their presenter sees them. */
interface ProfileView {
    fun onViewReady(view: View)

    fun showError(str_error: String)

    fun onApiError(error: ResponseError)

    fun onProfileLoaded(profileResponse: ProfileResponse?, updateProfileResponse: UpdateProfileResponse?)
}
