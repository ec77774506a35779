package payment

import com.mirotor.balochtransport.Data.model.response.payment.Confirmation
import com.mirotor.balochtransport.Data.model.response.payment.PaymentMethod
import com.mirotor.balochtransport.Data.model.response.payment.TXN

/**
 * A payment screen as PaymentPresenter sees it. The web page and the two forms name their
 * callbacks differently from the presenter; each presenter call hands on to those names.
 */
interface PaymentView {
    fun showError(error: String)

    /**
     * initView does nothing of its own; a screen overrides bindData instead.
     */
    fun initView() = bindData()

    fun bindData() {}

    /**
     * The list hook and the loaded hook both get the same methods, in that order.
     */
    fun showPaymentMethods(methods: List<PaymentMethod>) {
        showItems(methods)
        onListLoaded(methods)
    }

    fun showItems(items: List<*>) {}

    fun onListLoaded(list: List<*>) {}

    fun showTransaction(response: TXN) = onTransactionUpdate(response)

    fun onTransactionUpdate(txn: TXN) {}

    fun showConfirmation(response: Confirmation) = onPaymentSuccess(response)

    fun onPaymentSuccess(confirmation: Confirmation) {}

    /**
     * A null url is passed on unchanged, so loadUrl must accept null.
     */
    fun redirect(url: String?) = loadUrl(url)

    fun loadUrl(url: String?) {}

    fun hideLoading() {}

    fun onStatusChanged(status: String) {}
}
