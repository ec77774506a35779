package support;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirotor.balochtransport.MyApplication;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.BusServer;

/**
 * What the tests share: the server stand-in, started once on a free loopback port with the app
 * pointed at it, and ways to wait for its answers and read the screen.
 */
public final class App {
    /**
     * One server for every test in the JVM, started by the first call to server().
     */
    private static BusServer server;

    private App() {
    }

    public static synchronized BusServer server() {
        if (server == null) {
            try {
                // Port 0 lets the system choose a free port.
                server = new BusServer(0, "stubs/server/seed.json");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.start();
            // The app's client is pointed at the server through this property, so it must be set
            // before the first request.
            System.setProperty("api.baseUrl", server.baseUrl());
            answerOnTheMainThread();
        }
        // Runs on every call, so each test starts with the activity check on, no configuration and
        // the popup not yet shown.
        startsOnlyWhatResolves();
        MyApplication.Companion.setConfiguration(null);
        MyApplication.Companion.setPopupShown(false);
        return server;
    }

    /**
     * As on a phone, starting a screen that the manifest does not declare fails; the host's dialer
     * takes the call buttons' ACTION_DIAL.
     */
    private static void startsOnlyWhatResolves() {
        android.app.Application application = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(application).checkActivities(true);
        android.content.ComponentName dialer = new android.content.ComponentName("host.dialer", "host.dialer.Dialer");
        android.content.IntentFilter dial = new android.content.IntentFilter(android.content.Intent.ACTION_DIAL);
        dial.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        shadowOf(application.getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(dialer, dial);
    }

    /**
     * Retrofit posts its answers to the main looper only on Android, which it tells by the VM's
     * name; this host's VM goes by another, so Retrofit is told while it sets itself up.
     */
    private static void answerOnTheMainThread() {
        String vm = System.getProperty("java.vm.name");
        // Class.forName with initialize true runs Platform's static setup while the name reads
        // Dalvik. finally restores the name so nothing else sees it.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, App.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * Never reset, so phone numbers stay distinct across the tests of one JVM.
     */
    private static int users;

    /** A new phone number for a user the test registers, such as 03450000001. */
    public static synchronized String newPhone() {
        // %07d pads to seven digits: 1 becomes 03450000001. Past 9999999 the number grows longer.
        return String.format("0345%07d", ++users);
    }

    /** The last one-time code the server wrote to its log for the phone. */
    public static String otpFor(String phone) {
        String code = null;
        for (String line : server.log()) {
            if (line.startsWith("OTP for " + phone + ": ")) {
                // Takes the last four characters. A later line for the same phone overwrites an
                // earlier one, and a phone with no line gives null.
                code = line.substring(line.length() - 4);
            }
        }
        return code;
    }

    /** Logs the user in on the server, as the login screen does, and stores the session. */
    public static void signIn(String email) {
        server();
        try {
            // Uses the same password that newUser registers with.
            String token = app.network.ApiClient.factory.createApiService().login(email, "secret12").execute().body().getData().getAccess_token();
            app.util.AppHelper.instance.saveString(org.robolectric.RuntimeEnvironment.getApplication(), "access_token", token);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Registers and verifies a new user on the server, signs them in and returns their e-mail. */
    public static String newUser() {
        server();
        String phone = newPhone();
        String email = "u" + phone + "@mail.com";
        try {
            app.network.ApiService api = app.network.ApiClient.factory.createApiService();
            String token = api.register("New", "User", email, phone, "5440012345600", "Female", "secret12", "secret12").execute()
                    .body().getData().getAccess_token();
            api.verifyAccount("Bearer " + token, otpFor(phone)).execute();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        signIn(email);
        return email;
    }

    /** Tops the signed-in user's wallet up through a gateway that the test says has paid. */
    public static void topUp(String amount) {
        try {
            app.network.ApiService api = app.network.ApiClient.factory.createApiService();
            String bearer = "Bearer " + app.util.AppHelper.instance.getStringPref(org.robolectric.RuntimeEnvironment.getApplication(), "access_token");
            java.util.Map<String, String> start = new java.util.HashMap<>();
            start.put("gateway", "JAZZCASH");
            start.put("fop", "JAZZ_MA");
            start.put("txn_type", "WALLET_CREDIT");
            start.put("amount", amount);
            String token = api.initPaymentTransaction(start, bearer).execute().body().getTXN().getToken();
            // The payment is marked paid before the confirm call, so confirm finds it paid.
            server.markPaid(token);
            java.util.Map<String, String> confirm = new java.util.HashMap<>();
            confirm.put("token", token);
            api.confirmPayment(confirm, bearer).execute();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Opens the main screen signed in as the user, and lets its first requests answer. */
    public static com.mirotor.balochtransport.ui.main.MainActivity main(String email) {
        signIn(email);
        com.mirotor.balochtransport.ui.main.MainActivity main =
                org.robolectric.Robolectric.buildActivity(com.mirotor.balochtransport.ui.main.MainActivity.class).setup().get();
        settle();
        return main;
    }

    /** Starts the activity that the screen started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends android.app.Activity> T next(android.app.Activity from) {
        // getNextStartedActivity takes the intent off the queue, so a second call sees the next
        // start or null.
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Turns the phone: the system destroys the screen and builds it anew from its saved state, dialogs included. */
    public static <T extends android.app.Activity> T recreate(T activity) {
        org.robolectric.android.controller.ActivityController<T> controller =
                org.robolectric.util.ReflectionHelpers.getField(shadowOf(activity), "controller");
        T turned = controller.recreate().get();
        settle();
        return turned;
    }

    /** Runs the main looper, where Retrofit answers arrive, with its clock going on, until the condition holds. */
    public static void await(BooleanSupplier condition) {
        // Gives up after 20 seconds of wall-clock time.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // idleFor moves the looper clock 50 ms, so delayed posts run too. The sleep gives the
            // network threads real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the answers of the requests a screen just made arrive, for a screen the test then leaves. */
    public static void settle() {
        // Waits a fixed 600 ms of wall-clock time; there is no condition to meet.
        long end = System.currentTimeMillis() + 600;
        await(() -> System.currentTimeMillis() > end);
    }

    /** Scrolls a screen's list to its end, as a user does to see the next page. */
    public static void scrollToEnd(androidx.core.widget.NestedScrollView scroll) {
        View page = scroll.getRootView();
        // An exact 480 by 800 layout gives the scroll view a height. scrollTo with 100000 goes as
        // far as the content allows, which is its end.
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 480, 800);
        scroll.scrollTo(0, 100_000);
    }

    /** The texts of the shown text views, in screen order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible is skipped along with everything inside it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the view into a PNG file. */
    public static void png(View root, String path) throws IOException {
        // A view that has not been laid out has width 0, and createBitmap throws
        // IllegalArgumentException for that.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
