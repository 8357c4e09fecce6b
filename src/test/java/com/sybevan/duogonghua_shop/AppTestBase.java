package com.sybevan.duogonghua_shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.utils.SharedPref;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import shopserver.ShopServer;

/** Starts the stub server once per test JVM and waits for the app's network answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String MERCHANT_PHONE = "13800000001";
    public static final String MERCHANT_UAID = "10001";
    public static final String USER_PHONE = "13800000002";
    public static final String USER_UAID = "10002";
    public static final String PASSWORD = "123456";
    protected static ShopServer server;
    private static int seq;

    @BeforeClass
    public static void startServer() {
        server = ShopServer.start(8080);
    }

    /** SharedPref outlives Robolectric's per-test reset: each test starts logged out. */
    @Before
    public void loggedOut() {
        loginAs("");
    }

    /** Runs the main looper until the condition holds (answers arrive on io threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Stores the token (the uaid) as the login screens do. */
    protected static void loginAs(String uaid) {
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putString("token", uaid);
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        Intent i = intent == null ? new Intent(RuntimeEnvironment.getApplication(), cls) : intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Every text shown under the view, in layout order. */
    protected static java.util.List<String> texts(View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup && view.getVisibility() == View.VISIBLE) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    /** The first shown view under root whose text or hint is the given one. */
    protected static TextView byText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && (text.equals(((TextView) root).getText().toString())
                || text.equals(String.valueOf(((TextView) root).getHint())))) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                TextView found = byText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    /** The EditText that shows the given hint. */
    protected static android.widget.EditText field(View root, String hint) {
        TextView v = byText(root, hint);
        assertNotNull(hint, v);
        return (android.widget.EditText) v;
    }

    /** Taps the view showing the text, or the nearest clickable view around it. */
    protected static void tap(View root, String text) {
        View v = byText(root, text);
        assertNotNull(text, v);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    protected static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /** A phone number no other test has used in this JVM. */
    protected static String newPhone() {
        return String.format("139%08d", (System.nanoTime() / 1000 + ++seq) % 100000000L);
    }

    /** A new account made on the server (setup only), returning its uaid. */
    protected static String newUser() {
        String phone = newPhone();
        post("sendCaptcha", "phone", phone);
        String key = post("codeLogin", "phone", phone, "code", server.lastCode(phone)).getAsJsonObject("data").get("key").getAsString();
        post("register", "phone", phone, "pwd", PASSWORD, "key", key);
        return post("login", "phone", phone, "pwd", PASSWORD).getAsJsonObject("data").get("uaid").getAsString();
    }

    /** WeChat's payment notice, in the tests alone: the settle-in order is paid, its user settled and the margin paid. */
    protected static void markPaid(String soid) {
        JsonObject db = new JsonParser().parse(server.state(null)).getAsJsonObject();
        JsonObject app = find(db, "settle", "soid", soid);
        app.addProperty("paid", true);
        JsonObject user = find(db, "users", "uaid", app.get("uaid").getAsString());
        user.addProperty("status", "1");
        user.getAsJsonObject("margin").addProperty("amount", app.get("amount").getAsString());
        user.getAsJsonObject("margin").addProperty("payStatus", "1");
        server.state(db.toString());
    }

    /** The entry of the state's list whose key has the value. */
    protected static JsonObject find(JsonObject db, String list, String key, String value) {
        for (com.google.gson.JsonElement e : db.getAsJsonArray(list)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + key + " " + value + " in " + list);
    }

    /** Posts a form straight to the server (setup only); its answer must be code 200. */
    protected static JsonObject post(String method, String... fields) {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("base.url", "http://127.0.0.1:8080/") + method).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject r = new JsonParser().parse(in).getAsJsonObject();
                assertEquals(method + ": " + r, "200", r.get("code").getAsString());
                return r;
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps 打印 on an order row and waits for its dialogs, one per goods line; returns the top one. */
    protected static Dialog printDialogs(View row, int lines) {
        int before = ShadowDialog.getShownDialogs().size();
        click(row, R.id.print);
        waitFor(() -> ShadowDialog.getShownDialogs().size() == before + lines);
        return ShadowDialog.getLatestDialog();
    }

    /** The names of the five order tabs. */
    protected static java.util.List<String> tabNames(RecyclerView menu) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < 5; i++) {
            names.add(text(menu.getChildAt(i), R.id.menuName));
        }
        return names;
    }

    /** The order count shown on a tab, -1 until the tabs show counts. */
    protected static int count(RecyclerView menu, int tab) {
        if (menu.getChildCount() < 5) {
            return -1;
        }
        String n = text(menu.getChildAt(tab), R.id.num);
        return n.isEmpty() ? -1 : Integer.parseInt(n);
    }
}
