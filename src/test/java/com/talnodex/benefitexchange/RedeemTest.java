/*
 * Covers the home screen's redeem flow against the server: the confirm dialog's price and balance,
 * the balance and inventory after confirming, and the follow-up screen each kind of product opens.
 * redeem and confirm each wait until ShadowDialog reports a newer dialog, so callers always get
 * the dialog their click produced rather than the one before it. The refusals case checks that a
 * product that can't be bought leaves the balance unchanged, whether the refusal arrives as a
 * notice dialog or as a toast.
 */
package com.talnodex.benefitexchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.list.ProductAdapter;
import app.list.StepAdapter;

public class RedeemTest extends AppTestBase {

    /** Presses the product's redeem button and returns the dialog that opens. */
    static Dialog redeem(HomeActivity home, int position) {
        // Kept so the wait below can tell a new dialog from one left over by an earlier step; a
        // non-null check would pass at once after the first dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        ((ProductAdapter.ProductViewHolder) row(home.binding.rvProducts, position)).redeemButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    static Dialog confirm(Dialog dialog) {
        dialog.findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void redeemingDeductsThePriceAndOpensWhatWasRedeemed() throws Exception {
        String token = loggedInMember(newPhone());
        HomeActivity home = HomeTest.home();
        int inventory = home.products.get(1).getInventory();
        Dialog confirmDialog = redeem(home, 1);
        assertEquals("20积分", text(confirmDialog.findViewById(R.id.tvPrice)));
        assertEquals("当前积分 100", text(confirmDialog.findViewById(R.id.tvBalance)));

        Dialog success = confirm(confirmDialog);
        assertFalse(confirmDialog.isShowing());
        assertEquals("咖啡兑换券", text(success.findViewById(R.id.tvSuccessTitle)));
        // The balance of 100 minus the 20-point price shown in the dialog gives 80.
        assertEquals("80", text(home.binding.tvIntegration));
        // Expects exactly one unit fewer than the count read before the dialog opened, and polls
        // with waitFor instead of asserting once.
        waitFor(() -> home.products.get(1).getInventory() == inventory - 1);

        success.findViewById(R.id.tvAction).performClick();
        Intent started = waitForStarted(home);
        assertEquals(ExchangeCenterActivity.class.getName(), started.getComponent().getClassName());
        // The product in row 1 is expected to open the exchange center with id 2 as its extra.
        assertEquals(2, started.getIntExtra("id", 0));
        ExchangeCenterActivity center = Robolectric.buildActivity(ExchangeCenterActivity.class, started).setup().get();
        waitFor(() -> center.ruleList.size() == 3);
        assertEquals("咖啡兑换券", text(center.binding.tvTitle));
        assertEquals("中杯咖啡一杯", text(center.binding.tvName));

        // The product in row 0 takes the other path: its success action starts
        // ExchangeProcessActivity instead.
        confirm(redeem(home, 0)).findViewById(R.id.tvAction).performClick();
        started = waitForStarted(home);
        assertEquals(ExchangeProcessActivity.class.getName(), started.getComponent().getClassName());
        ExchangeProcessActivity process = Robolectric.buildActivity(ExchangeProcessActivity.class, started).setup().get();
        waitFor(() -> process.ruleList.size() == 3);
        // Element 0 of exchange/records is taken as the exchange just made, so its code must equal
        // the one the process screen shows.
        String code = call("exchange/records", token, "").getAsJsonArray("data").get(0).getAsJsonObject().get("code").getAsString();
        assertEquals(code, text(process.binding.tvCode));
        String[] steps = {"第一步", "第二步", "第三步"};
        for (int i = 0; i < steps.length; i++) {
            assertEquals(steps[i], text(((StepAdapter.StepViewHolder) row(process.binding.recyclerView, i)).stepText));
        }
    }

    @Test
    public void refusals() throws Exception {
        // Uses up productId 4 under a separate member before the member under test logs in, so
        // that the row-3 attempt below is expected to come back as sold out.
        call("product/exchange", loggedInMember(newPhone()), "productId=4");
        loggedInMember(newPhone());
        HomeActivity home = HomeTest.home();
        // Row 2 is refused after confirming: what follows is a notice with a close icon but no
        // confirm button, and nothing is charged.
        Dialog notice = confirm(redeem(home, 2));
        assertNotNull(notice.findViewById(R.id.ivClose));
        assertNull(notice.findViewById(R.id.tvConfirm));
        assertEquals("100", text(home.binding.tvIntegration));
        notice.findViewById(R.id.ivClose).performClick();
        assertFalse(notice.isShowing());

        ((ProductAdapter.ProductViewHolder) row(home.binding.rvProducts, 4)).redeemButton.performClick();
        // Row 4's button opens no dialog: after settling, the latest dialog is still the closed
        // notice.
        settle();
        assertEquals(notice, ShadowDialog.getLatestDialog());

        ((ProductAdapter.ProductViewHolder) row(home.binding.rvProducts, 3)).redeemButton.performClick();
        // Row 3 does open a confirm dialog; its refusal only comes back after confirming, as the
        // sold-out toast.
        waitFor(() -> ShadowDialog.getLatestDialog() != notice);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> "商品已兑完".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("100", text(home.binding.tvIntegration));
    }
}
