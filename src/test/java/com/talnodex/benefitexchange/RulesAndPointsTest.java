/*
 * Checks two read-only screens filled from the server. The rules screen must show the obtain and
 * use lists as numbered lines. The points-details screen's ledger and total must also flow back to
 * home as an activity result. Each case starts from a freshly logged-in member, so the ledger
 * holds only the entries the case creates.
 */
package com.talnodex.benefitexchange;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import app.list.PointsDetailsAdapter;
import app.storage.SessionManager;

public class RulesAndPointsTest extends AppTestBase {

    @Test
    public void rulesScreenNumbersBothListsFromTheServer() throws Exception {
        loggedInMember(newPhone());
        SessionManager.start();
        ExchangeRulesActivity rules = Robolectric.buildActivity(ExchangeRulesActivity.class).setup().get();
        // Polls on the use-rules text because it fills in later; three lines, with the third
        // starting "3.", show the list is numbered in order.
        waitFor(() -> !text(rules.binding.tvUseRules).isEmpty());
        assertEquals("1.每日签到可获得5积分，每天一次\n2.新会员注册即送100积分\n", text(rules.binding.tvObtainRules));
        assertEquals(3, text(rules.binding.tvUseRules).split("\n").length);
        assertEquals("3.部分商品限量兑换，以页面显示为准", text(rules.binding.tvUseRules).split("\n")[2]);
    }

    @Test
    public void pointsScreenShowsTheLedgerAndHandsTheTotalToHome() throws Exception {
        String token = loggedInMember(newPhone());
        call("points/signIn", token, "");
        call("product/exchange", token, "productId=1");
        HomeActivity home = HomeTest.home();
        home.binding.tvPointsDetails.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();

        PointsDetailsActivity points = Robolectric.buildActivity(PointsDetailsActivity.class, opened).setup().get();
        waitFor(() -> points.pointsList.size() == 2);
        // 100 starting points plus 5 for signing in minus 30 for productId 1 gives 75.
        assertEquals("75", text(points.binding.totalIntegralText));
        // Row 0 is the spend and row 1 the sign-in, so the ledger lists the newest entry first.
        PointsDetailsAdapter.PointsViewHolder spent = (PointsDetailsAdapter.PointsViewHolder) row(points.binding.recyclerView, 0);
        assertEquals("-30", text(spent.integral));
        assertEquals("兑换视频会员月卡", text(spent.description));
        // 19 characters is the length of a yyyy-MM-dd HH:mm:ss timestamp.
        assertEquals(19, text(spent.createTime).length());
        assertEquals("+5", text(((PointsDetailsAdapter.PointsViewHolder) row(points.binding.recyclerView, 1)).integral));

        points.finish();
        // Home started the points screen for a result; finishing it records RESULT_OK, which is
        // passed back so home's balance can be checked.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(request.intent, shadowOf(points).getResultCode(), shadowOf(points).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(points).getResultCode());
        assertEquals("75", text(home.binding.tvIntegration));
    }
}
