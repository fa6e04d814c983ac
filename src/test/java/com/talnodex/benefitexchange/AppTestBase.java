/*
 * Shared setup for the Robolectric tests. The backend starts once on the port of the app's base
 * URL, and all console output is copied into a buffer so that tests can pull SMS codes out of it.
 * Helpers run the main looper until asynchronous replies land, create logged-in members directly
 * over HTTP, and read list rows and text views.
 */
package com.talnodex.benefitexchange;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.network.RetrofitClient;
import app.storage.AppPaths;
import backend.BenefitServer;

/**
 * Starts the backend replacement on the port of the app's base URL, and reads the SMS codes it
 * prints on the console.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Grows for the whole run and is never cleared, so smsCode() scans every line printed since
     * the start.
     */
    static final ByteArrayOutputStream console = new ByteArrayOutputStream();
    static BenefitServer server;

    static {
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                // Locked because other threads may print while a test thread copies the buffer in
                // smsCode().
                synchronized (console) {
                    console.write(b);
                }
            }
        }, true));
    }

    String base;

    @Before
    public void startBackend() throws IOException {
        base = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        if (server == null) {
            try {
                // getPort() reads the explicit port of base_url, so the app's own requests reach
                // this server.
                server = BenefitServer.start(Uri.parse(base).getPort());
            } catch (BindException alreadyRunning) {
                // started by a test class of another sandbox in this JVM
            }
        }
    }

    static String newPhone() {
        // Random suffix padded with zeros to eight digits: nextInt returning 4521 gives
        // 13900004521, so each test very likely gets a new member.
        return "139" + String.format("%08d", new Random().nextInt(100_000_000));
    }

    /** The last code that the SMS stand-in printed for the phone. */
    static String smsCode(String phone) {
        String text;
        synchronized (console) {
            text = console.toString(StandardCharsets.UTF_8);
        }
        // Every match is walked so that the newest code wins; after two sends to one phone the
        // second code is returned, and null if none was printed.
        Matcher matcher = Pattern.compile("code for " + phone + ": (\\d{6})").matcher(text);
        String code = null;
        while (matcher.find()) {
            code = matcher.group(1);
        }
        return code;
    }

    /** Runs the main looper until the condition holds; replies arrive on the io thread. */
    static void waitFor(BooleanSupplier condition) {
        // At most 250 rounds with 20 ms sleeps, about five seconds of wall time, before the test
        // fails.
        for (int i = 0; i < 250; i++) {
            // Robolectric's paused main looper runs posted callbacks only when told to; the sleep
            // lets background threads finish.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** Lets a reply that changes nothing arrive. */
    static void settle() throws InterruptedException {
        // A fixed 25 rounds, about half a second, for cases with no visible change to wait for,
        // such as a refused second sign-in.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static Intent waitForStarted(Activity activity) {
        Intent[] started = new Intent[1];
        // A one-element array lets the lambda keep the intent it polled; getNextStartedActivity
        // removes it from the queue, so it can be read only once.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** A call to the backend outside the app, for setting up a test; form is "a=b&c=d". */
    JsonObject call(String path, String token, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        connection.setRequestProperty("token", token);
        connection.setDoOutput(true);
        // Writing a body makes HttpURLConnection send a POST, and a status that is not 2xx makes
        // getInputStream() throw.
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new Gson().fromJson(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8),
                JsonObject.class);
    }

    /**
     * A new member, logged in by SMS code: the app stores the token as after a login, and its API
     * client starts without it, as in a new process.
     */
    String loggedInMember(String phone) throws IOException {
        // The send must come before the login, because smsCode() finds the code only after the
        // server has printed it.
        call("sms/send", "", "phone=" + phone);
        String token = call("user/loginByCode", "", "phone=" + phone + "&code=" + smsCode(phone))
                .getAsJsonObject("data").get("token").getAsString();
        AppPaths.putString("token", token);
        AppPaths.putBoolean("login_state", true);
        RetrofitClient.getInstance().token = "";
        return token;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The row at the position, laid out by the list itself. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Scrolling first makes the list bind the row even if it lies off screen, such as position
        // 9 of ten steps; the wait covers the layout pass.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }
}
