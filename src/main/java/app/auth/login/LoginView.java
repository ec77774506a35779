/*
 * Callbacks through which the presenter sets up the screen, shows errors and reports login
 * success.
 */
package app.auth.login;

import com.mirotor.balochtransport.Data.model.response.auth.LoginResponse;

public interface LoginView {
    void showError(String message);
    void initViews();
    void onLoginSuccess(LoginResponse response);
}
