package terminal

import com.mirotor.balochtransport.Data.model.ResponseError
import com.mirotor.balochtransport.Data.model.response.terminal.Terminal

/** The terminal screen as its presenter sees it. */
interface TerminalView {
    fun initViews()

    fun showTerminals(terminals: List<Terminal>)

    fun showError(error: String)

    /**
     * The whole server error, beside the plain text that showError gets.
     */
    fun showApiError(error: ResponseError)

    fun hideLoading()
}
