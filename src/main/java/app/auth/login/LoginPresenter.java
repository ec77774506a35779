package app.auth.login;

import android.app.Activity;
import android.content.Intent;

import com.mirotor.balochtransport.Data.model.ResponseError;
import com.mirotor.balochtransport.Data.model.response.FcmResponse;
import com.mirotor.balochtransport.Data.model.response.auth.LoginResponse;
import com.mirotor.balochtransport.ui.auth.verification.AccountVerificationActivity;
import com.mirotor.balochtransport.ui.main.MainActivity;

import c8.t_2;

import g5.j_2;

import res.AppStrings;
import api.ApiClient;

import app.util.AppHelper;
import app.util.Logger;
import app.util.ResponseHandler;

import base.BasePresenter;

import p8.l_2;
import p8.m_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs login and push-token upload requests and moves the host screen on to verification or the
 * main screen.
 */
public final class LoginPresenter extends BasePresenter {

    private final LoginView view;
    private final Activity activity;

    private String tag = "LoginPresenter";

    /**
     * These fields alias view and activity; callbacks and handlers read them through the getters.
     */
    private LoginView loginView;
    private Activity hostActivity;

    /**
     * Both arguments are held for the presenter's lifetime, so it should not outlive the activity
     * it was given.
     */
    public LoginPresenter(LoginView view, Activity mActivity) {
        this.view = view;
        this.activity = mActivity;
        this.loginView = view;
        this.hostActivity = mActivity;
    }

    public final Activity getHostActivity() { return hostActivity; }
    public final LoginView getLoginView() { return loginView; }

    public final void startAccountVerification() {
        Intent intent = new Intent(hostActivity, AccountVerificationActivity.class);
        // The verification screen receives "resend" set to true on every call from here.
        intent.putExtra("resend", true);
        hostActivity.startActivity(intent);
    }

    public final void notifyVerificationRequired() {
        loginView.onVerificationRequired();
    }

    public final void openMainScreen() {
        Intent intent = new Intent(hostActivity, MainActivity.class);
        // Clears the existing task and back stack
        intent.setFlags(67141632);
        hostActivity.startActivity(intent);
    }

    /**
     * Reads the stored access token at call time, so the upload must follow a login that saved
     * "access_token".
     */
    public final void uploadFcmToken(String token) {
        l_2.f(token, "token");
        String accessToken = AppHelper.INSTANCE.getString(hostActivity, "access_token");
        ApiClient.INSTANCE.getApiService()
                .sendFcmToken("Bearer " + accessToken, token)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable t) {
                        l_2.f(call, "call");
                        l_2.f(t, "t");
                        // A network failure is only logged; the caller is never told the upload
                        // failed.
                        Logger.INSTANCE.logError(t.getLocalizedMessage(), t);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        l_2.f(call, "call");
                        l_2.f(response, "response");
                        // A success is handled by an instance tied to this presenter; errors share
                        // one stateless singleton.
                        ResponseHandler.handle(response, new TokenUploadSuccessHandler(LoginPresenter.this), TokenUploadErrorHandler.INSTANCE);
                    }
                });
    }

    /**
     * Runs after the server accepts the token and logs the outcome of a follow-up call keyed by
     * the selected index.
     */
    static final class TokenUploadSuccessHandler extends m_2 implements o8.l_2 {
        final LoginPresenter presenter;

        TokenUploadSuccessHandler(LoginPresenter presenter) { this.presenter = presenter; super(1); }

        private static final void reportUploadResult(LoginPresenter presenter, j_2 task) {
            l_2.f(presenter, "this$0");
            l_2.f(task, "task");
            // The success text is loaded first and replaced by the failure text when the task
            // check fails, so exactly one message is logged.
            String str = presenter.getHostActivity().getString(AppStrings.successMessage);
            l_2.e(str, "getString(...)");
            if (!task.n()) {
                str = presenter.getHostActivity().getString(AppStrings.failureMessage);
                l_2.e(str, "getString(...)");
            }
            Logger.INSTANCE.logDebug(str);
        }

        public final void onTokenUploaded(FcmResponse it) {
            l_2.f(it, "it");
            l7.a_2.a(k7.a_2.a)
                    .F(AppHelper.INSTANCE.getSelectedIndex())
                    .b(task -> reportUploadResult(presenter, task));
        }

        /**
         * Casts without checking, so the response body must be an FcmResponse or this throws
         * ClassCastException.
         */
        @Override
        public Object invoke(Object o) {
            onTokenUploaded((FcmResponse) o);
            return t_2.a;
        }
    }

    /**
     * Holds no state, so a single shared instance serves every failed upload.
     */
    static final class TokenUploadErrorHandler extends m_2 implements o8.l_2 {
        public static final TokenUploadErrorHandler INSTANCE = new TokenUploadErrorHandler();

        TokenUploadErrorHandler() { super(1); }

        public final void onTokenUploadError(ResponseError it) {
            l_2.f(it, "it");
            // Server-side rejections are logged only and never shown to the user.
            Logger.INSTANCE.logDebug("can't upload token, error on server side.");
        }

        @Override
        public Object invoke(Object o) {
            onTokenUploadError((ResponseError) o);
            return t_2.a;
        }
    }

    /**
     * Both arguments must be non-null; the outcome arrives later through the view, not as a return
     * value.
     */
    public final void login(final String email, final String password) {
        l_2.f(email, "email");
        l_2.f(password, "password");
        ApiClient.INSTANCE.getApiService()
                .loginUser(email, password)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable t) {
                        l_2.f(call, "call");
                        l_2.f(t, "t");
                        // A transport failure goes to the view as its localized message;
                        // server-side errors follow a separate path.
                        LoginView loginView = getLoginView();
                        String message = t.getLocalizedMessage();
                        l_2.e(message, "getLocalizedMessage(...)");
                        loginView.showError(message);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        l_2.f(call, "call");
                        l_2.f(response, "response");
                        ResponseHandler.handle(response, new LoginSuccessHandler(LoginPresenter.this), LoginErrorHandler.INSTANCE);
                    }
                });
    }

    /**
     * Forwards the parsed response to the view, which decides what happens next.
     */
    static final class LoginSuccessHandler extends m_2 implements o8.l_2 {
        final LoginPresenter presenter;

        LoginSuccessHandler(LoginPresenter presenter) { this.presenter = presenter; super(1); }

        public final void onLoginSuccess(LoginResponse it) {
            l_2.f(it, "it");
            presenter.getLoginView().onLoginSuccess(it);
        }

        @Override
        public Object invoke(Object o) {
            onLoginSuccess((LoginResponse) o);
            return t_2.a;
        }
    }

    static final class LoginErrorHandler extends m_2 implements o8.l_2 {
        public static final LoginErrorHandler INSTANCE = new LoginErrorHandler();

        LoginErrorHandler() { super(1); }

        /**
         * A server-side login error is only logged here, so the view gets no showError call for
         * it.
         */
        public final void onLoginError(ResponseError it) {
            l_2.f(it, "it");
            Logger.INSTANCE.logDebug(it.getMessage());
        }

        @Override
        public Object invoke(Object o) {
            onLoginError((ResponseError) o);
            return t_2.a;
        }
    }
}
