package app.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.gson.Gson
import com.mirotor.balochtransport.Data.model.DataOject
import com.mirotor.balochtransport.Data.model.ResponseError
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Splits a Retrofit answer into its body or the server's error, read as a ResponseError.
 */
object ResponseHandler {

    @JvmStatic
    fun <T : Any> handle(response: Response<out T?>, onSuccess: (T) -> Unit, onError: (ResponseError) -> Unit) {
        val body = response.body()
        // A successful response with no body still goes to onError, because onSuccess only takes a
        // non-null body.
        if (response.isSuccessful && body != null) {
            onSuccess(body)
        } else {
            onError(readError(response))
        }
    }

    /**
     * The same as handle: onExpired receives every error, not only an expired session.
     */
    @JvmStatic
    fun <T : Any> handleResponse(response: Response<out T?>, onSuccess: (T) -> Unit, onExpired: (ResponseError) -> Unit) =
        handle(response, onSuccess, onExpired)

    /** An error body that isn't the server's JSON still gives a ResponseError with the HTTP message. */
    private fun readError(response: Response<*>): ResponseError {
        val text = response.errorBody()?.string()
        // Gson throws on a body that isn't valid JSON for ResponseError; that case falls back like
        // a missing body.
        val error = try {
            Gson().fromJson(text, ResponseError::class.java)
        } catch (e: RuntimeException) {
            null
        }
        // A parsed error without a message also falls back; data is filled in, so callers never
        // see it null.
        return if (error?.message != null) error.copy(data = error.data ?: DataOject())
        else ResponseError("error", response.message().ifEmpty { "Request failed (${response.code()})" }, DataOject())
    }

    /** "14:30:00" becomes "02:30 PM"; null when the text isn't such a time. */
    @JvmStatic
    fun formatTime(time: String): String? = try {
        // Locale.US keeps the parsing and the AM/PM text independent of the device language.
        SimpleDateFormat("hh:mm a", Locale.US).format(SimpleDateFormat("HH:mm:ss", Locale.US).parse(time)!!)
    } catch (e: java.text.ParseException) {
        null
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
