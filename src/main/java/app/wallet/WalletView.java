/*
 * Callbacks through which a screen receives errors, a balance string and a transaction response;
 * AddBalanceFragment implements them.
 */
package app.wallet;

import com.mirotor.balochtransport.Data.model.ResponseError;
import com.mirotor.balochtransport.Data.model.response.transaction.TransactionResponse;

public interface WalletView {

    void showError(String message);

    void onError(ResponseError error);

    void showBalance(String balance);

    void onTransactionsLoaded(TransactionResponse res);
}
