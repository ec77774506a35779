/*
 * Drives the login screen and the follow-up push-token registration. start asks the view to set up
 * its widgets, and login posts the credentials through the API service and reports back to the
 * view as either a parsed LoginResponse or an error message. uploadFcmToken sends the device's
 * messaging token, authorised with the stored access token. Once the server accepts it, the app
 * subscribes to a global topic and logs the outcome. Each network reply goes to ResponseHandler
 * along with one Function1 for a success body and one for an error. The handler classes hold the
 * presenter so they can reach its view and activity.
 */
package app.auth.login;

import android.app.Activity;
import android.content.Intent;

import com.mirotor.balochtransport.Data.model.ResponseError;
import com.mirotor.balochtransport.Data.model.response.FcmResponse;
import com.mirotor.balochtransport.Data.model.response.auth.LoginResponse;
import com.mirotor.balochtransport.ui.auth.verification.AccountVerificationActivity;
import com.mirotor.balochtransport.ui.main.MainActivity;

import kotlin.Unit;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import res.AppStrings;

import app.network.ApiClient;

import app.util.AppHelper;
import app.util.Logger;
import app.util.ResponseHandler;

import base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginPresenter extends BasePresenter {

    private final LoginView view;
    private final Activity activity;

    private String tag = "LoginPresenter";

    /**
     * Every method below reads the view and activity through these two fields or their getters.
     */
    private LoginView loginView;
    private Activity hostActivity;

    public LoginPresenter(LoginView view, Activity mActivity) {
        this.view = view;
        this.activity = mActivity;
        this.loginView = view;
        this.hostActivity = mActivity;
    }

    public final Activity getHostActivity() { return hostActivity; }
    public final LoginView getLoginView() { return loginView; }

    /**
     * Launches verification on top of the login screen without task flags, so login stays in the
     * back stack and Back returns to it.
     */
    public final void startAccountVerification() {
        Intent intent = new Intent(hostActivity, AccountVerificationActivity.class);
        intent.putExtra("resend", true);
        hostActivity.startActivity(intent);
    }

    @Override
    public void start() {
        loginView.initViews();
    }

    public final void openMainScreen() {
        Intent intent = new Intent(hostActivity, MainActivity.class);
        // Clears the existing task and back stack
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // CLEAR_TASK only takes effect together with NEW_TASK, so both flags are needed.
        // Afterwards the main screen is the only activity in its task, and Back leaves the app
        // instead of returning to login.
        hostActivity.startActivity(intent);
    }

    /**
     * The upload is asynchronous and returns at once. The result arrives in one of the two
     * callbacks below, and the token travels as given with the access token prefixed by "Bearer ".
     */
    public final void uploadFcmToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        String accessToken = AppHelper.INSTANCE.getStringPref(hostActivity, "access_token");
        ApiClient.factory.createApiService()
                .saveFcmToken("Bearer " + accessToken, token)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable t) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(t, "t");
                        // A transport failure is only logged; the user sees nothing, and no retry
                        // is scheduled.
                        Logger.INSTANCE.logError(t.getLocalizedMessage(), t);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(response, "response");
                        // The error side uses one shared instance because that handler keeps no
                        // state, while the success side needs this presenter for string resources.
                        ResponseHandler.handle(response, new TokenUploadSuccessHandler(LoginPresenter.this), TokenUploadErrorHandler.INSTANCE);
                    }
                });
    }

    /**
     * Runs after the server accepts the token and logs the outcome of subscribing to the app's
     * global channel topic.
     */
    static final class TokenUploadSuccessHandler extends Lambda implements Function1 {
        /**
         * Kept so the completion callback can load localized messages from the host activity.
         */
        final LoginPresenter presenter;

        TokenUploadSuccessHandler(LoginPresenter presenter) { super(1); this.presenter = presenter; }

        /**
         * Starts from the success text and swaps in the failure text when the subscription task
         * failed, so each completion logs exactly one of the two messages.
         */
        private static final void reportUploadResult(LoginPresenter presenter, Task task) {
            Intrinsics.checkNotNullParameter(presenter, "this$0");
            Intrinsics.checkNotNullParameter(task, "task");
            String message = presenter.getHostActivity().getString(AppStrings.successMessage);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            if (!task.isSuccessful()) {
                message = presenter.getHostActivity().getString(AppStrings.failureMessage);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            }
            Logger.INSTANCE.logDebug(message);
        }

        /**
         * The topic subscription starts only after the server has accepted the token, and the
         * FcmResponse body itself is not read.
         */
        public final void onTokenUploaded(FcmResponse it) {
            Intrinsics.checkNotNullParameter(it, "it");
            FirebaseMessaging.getInstance()
                    .subscribeToTopic(AppHelper.getGlobalChannelId())
                    .addOnCompleteListener(task -> reportUploadResult(presenter, task));
        }

        @Override
        public Object invoke(Object o) {
            // This is the entry point ResponseHandler calls, so the value it passes must be an
            // FcmResponse. Unit is returned only to satisfy Function1.
            onTokenUploaded((FcmResponse) o);
            return Unit.INSTANCE;
        }
    }

    static final class TokenUploadErrorHandler extends Lambda implements Function1 {
        /**
         * Stateless, so the single instance is reused by every upload.
         */
        public static final TokenUploadErrorHandler INSTANCE = new TokenUploadErrorHandler();

        TokenUploadErrorHandler() { super(1); }

        /**
         * The server's error details are discarded; only a fixed debug line is logged.
         */
        public final void onTokenUploadError(ResponseError it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Logger.INSTANCE.logDebug("can't upload token, error on server side.");
        }

        @Override
        public Object invoke(Object o) {
            onTokenUploadError((ResponseError) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Credentials are sent exactly as passed, with no trimming or local validation, and the
     * outcome reaches the view only through showError or onLoginSuccess.
     */
    public final void login(final String email, final String password) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        ApiClient.factory.createApiService()
                .login(email, password)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable t) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(t, "t");
                        LoginView loginView = getLoginView();
                        String message = t.getLocalizedMessage();
                        Intrinsics.checkNotNullExpressionValue(message, "getLocalizedMessage(...)");
                        // A network-level failure shows the throwable's localized message in the
                        // same way a server error shows its message.
                        loginView.showError(message);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(response, "response");
                        // Fresh handlers are created for each reply, each bound to this presenter
                        // so it reaches the current login view.
                        ResponseHandler.handle(response, new LoginSuccessHandler(LoginPresenter.this), new LoginErrorHandler(LoginPresenter.this));
                    }
                });
    }

    static final class LoginSuccessHandler extends Lambda implements Function1 {
        final LoginPresenter presenter;

        LoginSuccessHandler(LoginPresenter presenter) { super(1); this.presenter = presenter; }

        public final void onLoginSuccess(LoginResponse it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The full parsed response is handed over unchanged, and the view decides what happens
            // after a successful login.
            presenter.getLoginView().onLoginSuccess(it);
        }

        @Override
        public Object invoke(Object o) {
            onLoginSuccess((LoginResponse) o);
            return Unit.INSTANCE;
        }
    }

    static final class LoginErrorHandler extends Lambda implements Function1 {
        final LoginPresenter presenter;

        LoginErrorHandler(LoginPresenter presenter) { super(1); this.presenter = presenter; }

        /**
         * A server-side login error goes to the view like a transport failure.
         */
        public final void onLoginError(ResponseError it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Only the message text reaches the view, and any other fields of the error object are
            // dropped.
            presenter.getLoginView().showError(it.getMessage());
        }

        @Override
        public Object invoke(Object o) {
            onLoginError((ResponseError) o);
            return Unit.INSTANCE;
        }
    }
}
