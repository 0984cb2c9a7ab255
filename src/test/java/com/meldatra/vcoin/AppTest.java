package com.meldatra.vcoin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baseutillib.Config;
import com.meldatra.vcoin.activity.login.LoginActivity;
import com.meldatra.vcoin.server.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Base of the app's tests: a backend stand-in of its own on a free port with Config pointed at it,
 * the app started from its launcher intent, and a wait that runs the main looper until the network
 * answers have been shown.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife's click debounce is a static flag that a click in an earlier test may leave off.
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // EventBus's default instance is static too: screens of earlier tests, never destroyed, stay
        // subscribed and would answer this test's events with requests from their own, stale context.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        server = new StubServer();
        Config.BASE_URL = Config.BASE_URL_POST = "http://127.0.0.1:" + server.start(0) + "/";
        Config.PHONE_LOOKUP_URL = Config.BASE_URL;
    }

    @After
    public void stopServer() {
        // Replies still in flight post to the main looper: they land here, not in the next test's setup.
        settle();
        server.stop();
    }

    /** Starts the activity that the manifest's launcher intent names, with the given extras. */
    protected Activity launch(Intent extras) throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        intent.setClassName(RuntimeEnvironment.getApplication(), launcher.getName());
        if (extras != null) intent.putExtras(extras);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
        settle();
        return controller.get();
    }

    /** The user in the stand-in's seed file. */
    protected static final String DEMO_PHONE = "13800138000", DEMO_PASSWORD = "abc123456";

    /** Logs the seed user in through the app's own login screen, as the mine tab does. */
    protected void login() {
        login(DEMO_PHONE, DEMO_PASSWORD);
    }

    /** Logs a user in through the app's own login screen. */
    protected void login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        if (!waitFor(login::isFinishing)) throw new AssertionError("login failed");
    }

    /**
     * Runs the main looper, its clock moving on with real time so that layout passes and timers
     * run, until the condition holds (20 s at most); false if it never did.
     */
    protected static boolean waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /** Lets the requests in flight answer: the main looper runs until it has stayed idle a while. */
    protected static void settle() {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 10_000;
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - quietSince < 400) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) quietSince = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Starts the screen of that class that the app last asked for (older requests are dropped) and lets it load. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent;
        do intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && !screen.getName().equals(intent.getComponent().getClassName()));
        if (intent == null) throw new AssertionError(screen.getSimpleName() + " was not started");
        T started = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return started;
    }

    /** Clicks as a user a second after the last click would: the app's OnMultiClickListener drops quicker ones. */
    protected static void click(View view) throws ReflectiveOperationException {
        java.lang.reflect.Field last = com.meldatra.vcoin.listener.OnMultiClickListener.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        view.performClick();
    }

    /** Pauses and resumes a screen, as when one started over it closes, and lets it load. */
    protected static void returnTo(Activity activity) {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, false),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "returnTo"));
        settle();
    }

    /** Taps the shown text as a user would: the click goes to the nearest view around it that listens for clicks. */
    protected static void tap(View root, String text) throws ReflectiveOperationException {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !v.isShown() || !(v instanceof TextView) || !text.contentEquals(((TextView) v).getText()));
        if (found.isEmpty()) throw new AssertionError("no text " + text + " in " + texts(root));
        View v = found.get(0);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    /** A friend registers on another phone with the seed user's invite code 888888. */
    protected void registerFriend(String phone) {
        server.get(null, "sso/getAuthCode?telephone=" + phone + "&smsType=Register");
        server.get(null, "sso/register?mobile=" + phone + "&password=abc123&commendCode=888888&smsCode=" + server.authCode(phone, "Register"));
    }

    /** The texts a user sees: every shown TextView's non-empty text, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
