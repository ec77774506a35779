package app.wallet;

import com.mirotor.balochtransport.Data.model.ResponseError;
import com.mirotor.balochtransport.Data.model.response.transaction.TransactionResponse;

/**
 * Callbacks the wallet presenter uses to report results to its screen.
 */
public interface WalletView {

    void showMessage(String message);

    void onResponseError(ResponseError error);

    void showBalance(String balance);

    void onTransaction(TransactionResponse res);
}
