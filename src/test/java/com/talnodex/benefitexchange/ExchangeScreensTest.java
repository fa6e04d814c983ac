/*
 * Checks the exchange screens against backend data. A helper creates a member who redeems two
 * products over HTTP and returns the resulting records. The tests open the record list, the center
 * screen and the process screen with intents built from those records, then assert on the bound
 * rows and on link behaviour.
 */
package com.talnodex.benefitexchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.list.ExchangeRecordAdapter;
import app.list.KeyValueAdapter;
import app.list.StepAdapter;
import app.storage.SessionManager;
import e3.LinkSpan;

public class ExchangeScreensTest extends AppTestBase {

    /** A member who redeemed the video card (type 1), then the coffee (type 0); newest first. */
    JsonArray redeemBoth() throws Exception {
        String token = loggedInMember(newPhone());
        call("product/exchange", token, "productId=1");
        call("product/exchange", token, "productId=2");
        SessionManager.start();
        return call("exchange/records", token, "").getAsJsonArray("data");
    }

    static Intent intentOf(JsonObject record) {
        // Carries both ids because the record list opens the center screen by exchangeId and the
        // process screen by id.
        return new Intent().putExtra("id", record.get("id").getAsInt()).putExtra("exchangeId", record.get("exchangeId").getAsInt());
    }

    @Test
    public void recordsListBothAndOpenTheirScreenByType() throws Exception {
        JsonArray records = redeemBoth();
        ExchangeRecordActivity screen = Robolectric.buildActivity(ExchangeRecordActivity.class).setup().get();
        // Two records show that both redemptions were listed before any row is read.
        waitFor(() -> screen.records.size() == 2);
        ExchangeRecordAdapter.ExchangeRecordViewHolder coffee = (ExchangeRecordAdapter.ExchangeRecordViewHolder) row(screen.binding.recyclerView, 0);
        assertEquals("兑换时间:" + records.get(0).getAsJsonObject().get("exchangeTime").getAsString(), text(coffee.exchangeTime));
        // The coffee's integral is shown as the bare number 20, with no sign or unit.
        assertEquals("20", text(coffee.integral));

        // Type 0 opens ExchangeCenterActivity and type 1 opens ExchangeProcessActivity; each click
        // is read with its own waitForStarted(), because that call uses up the intent.
        coffee.itemView.performClick();
        Intent center = waitForStarted(screen);
        assertEquals(ExchangeCenterActivity.class.getName(), center.getComponent().getClassName());
        assertEquals(records.get(0).getAsJsonObject().get("exchangeId").getAsInt(), center.getIntExtra("exchangeId", 0));
        row(screen.binding.recyclerView, 1).itemView.performClick();
        Intent process = waitForStarted(screen);
        assertEquals(ExchangeProcessActivity.class.getName(), process.getComponent().getClassName());
        assertEquals(1, process.getIntExtra("id", 0));
    }

    @Test
    public void centerShowsTheNameAndTheRulesAsKeyValueRows() throws Exception {
        Intent intent = intentOf(redeemBoth().get(0).getAsJsonObject()).setClass(RuntimeEnvironment.getApplication(), ExchangeCenterActivity.class);
        ExchangeCenterActivity center = Robolectric.buildActivity(ExchangeCenterActivity.class, intent).setup().get();
        // Three rules mean the reply has been bound before any view is read.
        waitFor(() -> center.ruleList.size() == 3);
        assertEquals("咖啡兑换券", text(center.binding.tvTitle));
        assertEquals("中杯咖啡一杯", text(center.binding.tvName));
        // Each rule splits into a key that ends with a full-width colon and a separate value.
        KeyValueAdapter.KeyValueViewHolder rule = (KeyValueAdapter.KeyValueViewHolder) row(center.binding.recyclerView, 0);
        assertEquals("有效期：", text(rule.keyText));
        assertEquals("兑换后30天内", text(rule.valueText));
    }

    @Test
    public void processShowsTheRedeemCodeAndNumberedStepsWithALink() throws Exception {
        // Index 1 is the video card, type 1, which has a redeem code and steps.
        JsonObject record = redeemBoth().get(1).getAsJsonObject();
        Intent intent = intentOf(record).setClass(RuntimeEnvironment.getApplication(), ExchangeProcessActivity.class);
        ExchangeProcessActivity process = Robolectric.buildActivity(ExchangeProcessActivity.class, intent).setup().get();
        waitFor(() -> process.ruleList.size() == 3);
        assertEquals("视频会员月卡", text(process.binding.tvTitle));
        assertEquals(record.get("code").getAsString(), text(process.binding.tvCode));
        // Positions 0 to 8 take their numeral from StepNumerals, so position 0 reads as the first
        // step.
        assertEquals("第一步", text(((StepAdapter.StepViewHolder) row(process.binding.recyclerView, 0)).stepText));

        StepAdapter.StepViewHolder step = (StepAdapter.StepViewHolder) row(process.binding.recyclerView, 1);
        assertEquals("第二步", text(step.stepText));
        Spanned content = (Spanned) step.contentText.getText();
        // Exactly one LinkSpan is expected in step two; calling onClick directly stands in for a
        // tap without touch handling.
        LinkSpan[] links = content.getSpans(0, content.length(), LinkSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(step.contentText);
        Intent view = shadowOf(process).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The link opens base plus page/guide, and the step's text ends with that same URL, so the
        // visible text is the link itself.
        assertEquals(base + "page/guide", view.getDataString());
        assertTrue(content.toString().endsWith(view.getDataString()));

        // Growing the list to ten rows checks the tenth step, past the nine-entry numeral table,
        // and expects an Arabic-number label rather than an index error.
        for (int i = 3; i < 10; i++) process.ruleList.add("打开应用");
        process.ruleAdapter.notifyDataSetChanged();
        assertEquals("第10步", text(((StepAdapter.StepViewHolder) row(process.binding.recyclerView, 9)).stepText));
    }
}
