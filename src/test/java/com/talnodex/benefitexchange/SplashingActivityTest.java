/*
 * Tests the splash screen's two launch paths and the consent dialog's links. On first launch, a
 * non-cancelable consent dialog must appear with three LinkSpans. Confirming it must store
 * first_launch as false and open login exactly one second later. With first_launch false and
 * login_state true, no dialog shows and home opens after the same delay. The link case follows
 * each span's ACTION_VIEW intent over HTTP and expects a 200 page containing that link's title.
 */
package com.talnodex.benefitexchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextPaint;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.storage.AppPaths;
import e3.LinkSpan;

public class SplashingActivityTest extends AppTestBase {

    @Test
    public void firstLaunchAsksConsentThenOpensLogin() {
        SplashingActivity splash = Robolectric.buildActivity(SplashingActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.textView)).getText();
        LinkSpan[] links = text.getSpans(0, text.length(), LinkSpan.class);
        assertEquals(3, links.length);
        // Only the first link's text is checked, and the range includes its brackets.
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals(splash.getColor(R.color.purple), drawnColor(links[0]));
        assertEquals(splash.getColor(R.color.purple), drawnColor(links[1]));
        // The third link is expected to draw in a different colour from the first two.
        assertEquals(splash.getColor(R.color.personal_link), drawnColor(links[2]));

        dialog.findViewById(R.id.btnConfirm).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(MyApplication.getPreferences().getBoolean("first_launch", true));
        // Idling 999 ms and then 1 ms pins the delay to exactly one second: nothing may start
        // before it, and login must start at it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchSkipsConsentAndOpensHomeWhenLoggedIn() {
        // Both flags are set before the splash screen is built, and the screen is expected to skip
        // the dialog and choose home from them.
        AppPaths.putBoolean("first_launch", false);
        AppPaths.putBoolean("login_state", true);
        SplashingActivity splash = Robolectric.buildActivity(SplashingActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachLinkOpensAPageThatTheBackendServes() throws Exception {
        // Built with default preferences, so the consent dialog opens and its spans can be
        // clicked.
        Robolectric.buildActivity(SplashingActivity.class).setup();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.textView);
        Spanned text = (Spanned) content.getText();
        String[] titles = {"隐私政策", "用户协议", "个人信息收集与使用规则"};
        LinkSpan[] links = text.getSpans(0, text.length(), LinkSpan.class);
        for (int i = 0; i < links.length; i++) {
            links[i].onClick(content);
            // The started intent is taken from the application's record of started activities.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            // Opens the intent's URL directly; titles[i] assumes the spans come back in the same
            // order as the titles array.
            HttpURLConnection page = (HttpURLConnection) new URL(intent.getDataString()).openConnection();
            assertEquals(200, page.getResponseCode());
            assertTrue(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains(titles[i]));
        }
    }

    /**
     * Lets the span paint a fresh TextPaint and returns the colour it set, which is the colour the
     * link is drawn in.
     */
    private static int drawnColor(LinkSpan span) {
        TextPaint paint = new TextPaint();
        span.updateDrawState(paint);
        return paint.getColor();
    }
}
