/*
 * Exercises the points mall end to end under Robolectric. One test signs in, exchanges a 200-point
 * bag from its detail screen, follows the result screen to the order, and checks that the mall's
 * balance drops by 200 and the exchange records open that order; another checks that no exchange
 * happens signed out, short of points, or for goods whose detail never loaded, and that the last
 * case writes no crash report; a third opens my points and the rules page. Each next screen is
 * built from the Intent the previous one started.
 */
package com.quadavex.media;

import static com.quadavex.media.Backend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadavex.media.ui.activity.ChangeTheResultsActivity;
import com.quadavex.media.ui.activity.ForRecordActivity;
import com.quadavex.media.ui.activity.GoodsDetailsActivity;
import com.quadavex.media.ui.activity.IntegralMallActivity;
import com.quadavex.media.ui.activity.IntegralRulesActivity;
import com.quadavex.media.ui.activity.LoginActivity;
import com.quadavex.media.ui.activity.MyIntegralActivity;
import com.quadavex.media.ui.activity.OrderDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Points mall: goods, exchange for points, result, orders, my points and the rules.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {

    @Before
    public void setUp() throws Exception {
        // Every test starts signed out; tests that need an account sign in themselves.
        Backend.signedOut();
    }

    @Test
    public void goodsAreExchangedForPointsAndTheOrderIsListed() {
        signIn("13800000001", "123456");
        // The controller is kept so the mall can later be taken through stop and restart.
        ActivityController<IntegralMallActivity> controller = Robolectric.buildActivity(IntegralMallActivity.class).setup();
        IntegralMallActivity mall = controller.get();
        RecyclerView goods = mall.findViewById(R.id.recyclerView);
        // The balance is read only once it is all digits, so text shown before the server answers
        // is never parsed.
        Backend.await(() -> goods.getChildCount() >= 2 && text(mall, R.id.tv_my_integral).matches("\\d+"));
        // Kept to check the drop of exactly 200 after the exchange.
        int before = Integer.parseInt(text(mall, R.id.tv_my_integral));

        // The row is found by the goods name rather than by position.
        click(row(goods, "新丝路定制帆布包"));
        Intent toDetails = next(GoodsDetailsActivity.class);
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class, toDetails).setup().get();
        Backend.await(() -> details.tvGoodsName.getText().length() > 0);
        assertEquals("新丝路定制帆布包", details.tvGoodsName.getText().toString());
        assertEquals("200", details.tvGoodsInte.getText().toString());
        assertEquals("市场价：￥39", details.tvPrice.getText().toString());
        assertEquals("库存：50", details.tvGoodsInventory.getText().toString());
        // The instructions are HTML passed to loadDataWithBaseURL, so the shadow's last such call
        // is searched for a word of the text.
        assertTrue(shadowOf(details.webForInstructions).getLastLoadDataWithBaseURL().data.contains("服务台"));

        click(details.tvImmediatelyChange);
        // The result screen starts only after the server answers; peekNextStartedActivity waits
        // without taking the Intent, leaving it for next.
        Backend.await(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent toResult = next(ChangeTheResultsActivity.class);
        // The order id travels from the result screen to the order detail and is checked again in
        // the records list.
        String orderId = toResult.getStringExtra("id");
        ChangeTheResultsActivity result = Robolectric.buildActivity(ChangeTheResultsActivity.class, toResult).setup().get();
        Intent toOrder = opens(result.tvTip, OrderDetailsActivity.class);
        assertEquals(orderId, toOrder.getStringExtra("id"));
        OrderDetailsActivity order = Robolectric.buildActivity(OrderDetailsActivity.class, toOrder).setup().get();
        Backend.await(() -> order.title.getText().length() > 0);
        assertEquals("新丝路定制帆布包", order.title.getText().toString());
        assertEquals("订单状态：兑换成功", order.tvLiveState.getText().toString());
        assertEquals("200积分", order.tvPayPrice.getText().toString());
        // The order number must be exactly 18 digits after its label.
        assertTrue(order.tvOrderNum.getText().toString().matches("订单编号：\\d{18}"));

        // back on the mall the points are read again
        controller.pause().stop().restart().start().resume();
        // With a balance of 1000 before, the label must settle at exactly 800.
        Backend.await(() -> text(mall, R.id.tv_my_integral).equals(String.valueOf(before - 200)));

        ForRecordActivity records = Robolectric.buildActivity(ForRecordActivity.class,
                opens(mall.findViewById(R.id.tv_right), ForRecordActivity.class)).setup().get();
        Backend.await(() -> records.recyclerView.getChildCount() >= 2);
        click(records.recyclerView.getChildAt(0));
        // Row 0 must be the order just made, so the records list shows the newest exchange first.
        assertEquals(orderId, shadowOf(records).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void nothingIsExchangedLoggedOutOrShortOfPoints() {
        // Goods 2 is opened by class while signed out; its detail loads without a login.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("id", 2);
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        Backend.await(() -> details.tvGoodsName.getText().length() > 0);
        opens(details.tvImmediatelyChange, LoginActivity.class);

        // This account's balance falls short of goods 2, so the tap only toasts.
        signIn("13800000002", "123456");
        click(details.tvImmediatelyChange);
        toast("积分不足");
        // A refused exchange starts no result screen.
        assertEquals(null, shadowOf(details).getNextStartedActivity());

        // goods whose detail did not load are not exchanged, and the screen does not crash
        GoodsDetailsActivity missing = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("id", 99)).setup().get();
        // Goods 99 never loads; the number of crash report files is counted before the tap.
        int crashes = crashReports();
        click(missing.tvImmediatelyChange);
        // Backend.await is used here as a one-second timed loop, giving any failure from the tap
        // time to surface.
        long end = System.currentTimeMillis() + 1000;
        Backend.await(() -> System.currentTimeMillis() > end);
        // The count must not have grown, so the tap wrote no crash report.
        assertEquals(crashes, crashReports());
        assertEquals(null, shadowOf(missing).getNextStartedActivity());
    }

    /** The crash reports the app's handler has written. */
    private static int crashReports() {
        // File.list returns null when the directory is missing or unreadable, which is counted as
        // no reports.
        String[] names = Environment.getExternalStorageDirectory().list((dir, name) -> name.startsWith("jh_error_"));
        return names == null ? 0 : names.length;
    }

    @Test
    public void myPointsShowTodayAndOpenTheRules() {
        // Built signed out, so the my-points row first leads to login.
        IntegralMallActivity mall = Robolectric.buildActivity(IntegralMallActivity.class).setup().get();
        opens(mall.findViewById(R.id.ll_my_integral), LoginActivity.class);
        signIn("13800000001", "123456");
        MyIntegralActivity mine = Robolectric.buildActivity(MyIntegralActivity.class,
                opens(mall.findViewById(R.id.ll_my_integral), MyIntegralActivity.class)).setup().get();
        // the layout shows 0 until the server's answer: wait for the answer's daily limit
        Backend.await(() -> "10".equals(text(mine.tvInteAllNum4)));
        // each row shows only what fills it, under the name of what it counts
        assertEquals("今日积分" + mine.tvInteAllNum1.getText(), String.join("", texts((View) mine.tvInteAllNum1.getParent())));
        // Each row's whole text, label and count, must match, for example 收藏文章3/5.
        assertTrue(String.join("", texts((View) mine.tvInteNum7.getParent())).matches("收藏文章\\d+/5"));
        assertTrue(String.join("", texts((View) mine.tvInteNum8.getParent())).matches("观看视频\\d+/5"));

        IntegralRulesActivity rules = Robolectric.buildActivity(IntegralRulesActivity.class,
                opens(mine.tvRight, IntegralRulesActivity.class)).setup().get();
        WebView web = rules.findViewById(R.id.web_rules);
        // The rules page is loaded as HTML data, so the test waits until the shadow records a
        // loadDataWithBaseURL call.
        Backend.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("每日首次阅读新闻得5积分"));
    }
}
