package app.auth.verification

/** The account verification screen as its presenter sees it. */
interface AccountVerificationView {
    fun initView()

    fun showMessage(message: String)

    /**
     * The verification outcome arrives with its status as text, next to the message to show.
     */
    fun onVerificationResult(status: String, message: String)
}
