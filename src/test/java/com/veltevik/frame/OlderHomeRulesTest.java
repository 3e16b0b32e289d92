/*
 * Checks the server's day statistics and order rules through OrderLogic, CustomerLogic, UserLogic
 * and HomeLogic, called as the older screens call them. Each test signs in by sending the older
 * login request and storing the returned UserInfo in AppDroid. It then sends requests from one
 * OlderScreen and reads each reply from its replies list. One test records a card use and two card
 * openings for today and looks for them in the handwork, sales and new-customer lists. The other
 * checks who may finish an order, that an order finishes only once, and that a cancelled
 * appointment leaves the month's day list.
 */
package com.veltevik.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.veltevik.AppDroid;
import com.veltevik.AppTestCase;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.OlderRequestLayerTest.OlderScreen;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.logic.home.logic.HomeLogic;
import com.veltevik.logic.order.logic.OrderLogic;
import com.veltevik.logic.order.model.DayOrderBean;
import com.veltevik.logic.order.model.NewCusBean;
import com.veltevik.logic.user.logic.UserLogic;

import java.time.LocalDate;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The rules the older home's statistics and order counts rest on, through the older request layer. */
public class OlderHomeRulesTest extends AppTestCase {
    /**
     * Today's date as year-month-day is the form that the date arguments take and that the day
     * list returns.
     */
    private static final String TODAY = LocalDate.now().toString();
    /**
     * Being a field, the screen is built anew for each test instance.
     */
    private final OlderScreen screen = Robolectric.buildActivity(OlderScreen.class).setup().get();

    /** The reply to one request of the older layer. */
    private InfoResult ask(Consumer<Integer> request) {
        // The reply at the old list size answers this request only because requests are sent one
        // at a time.
        int before = screen.replies.size();
        // The 1 is the request's tag, which OlderScreen's handlers do not read.
        request.accept(1);
        waitFor(() -> screen.replies.size() > before);
        return screen.replies.get(before);
    }

    private void signInAs(String phone, String password) {
        // The password is sent as the screen's getMD5 of it. The returned UserInfo becomes the
        // user for the requests that follow.
        AppDroid.getInstance().setUserInfo((UserInfo) ask(t -> new UserLogic(screen).userlogin(t, phone, screen.getMD5(password), "")).getExtraObj());
    }

    @SuppressWarnings("unchecked")
    private static List<String> rows(InfoResult reply) {
        // Each record becomes customer, record type, card type, project and price joined by
        // spaces, so the text before the first space is the customer.
        return ((List<NewCusBean>) reply.getExtraObj()).stream().map(b -> b.getShopCustomerName() + " " + b.getRecordTypeLabel() + " "
                + b.getCardTypeName() + " " + b.getProjectName() + " " + b.getRecordPrice()).collect(Collectors.toList());
    }

    @Test
    public void cardsOpenedForMoneyAndDeductedCountInTheDaysStatistics() {
        signInAs("13800000001", "123456");
        CustomerLogic cards = new CustomerLogic(screen);
        OrderLogic stats = new OrderLogic(screen);
        // a use off 张晓燕's count card, a count card opened and paid for 苏晴, one for 张晓燕 paid from her stored-value card
        assertEquals("扣卡成功", ask(t -> cards.customerCard(t, "1", "1", "1", "2", "", "1", "1", "", TODAY)).getDesc());
        // The last argument is the amount, and it shows up as 500.0 in the sales rows.
        assertEquals("开卡成功", ask(t -> cards.addCard(t, "1", "1", "20", "4", "", "2", "", "", TODAY, "5", "5", "", "", "", "500")).getDesc());
        assertEquals("开卡成功", ask(t -> cards.addCard(t, "1", "1", "1", "4", "", "3", "", "", TODAY, "3", "3", "", "", "1", "300")).getDesc());

        List<String> handwork = rows(ask(t -> stats.getHandworkList(t, "", "1", "1", TODAY, TODAY)));
        // All three of today's records land in the handwork list, and the card use appears there
        // once.
        assertEquals(3, handwork.size());
        assertEquals(1, handwork.stream().filter(r -> r.startsWith("张晓燕 扣卡 次卡 补水保湿护理")).count());
        List<String> sales = rows(ask(t -> stats.getPerformanceNum(t, "", "1", "1", "", TODAY, TODAY)));
        // Sales also hold three rows, and the opening paid in cash appears exactly once at 500.0.
        assertEquals(3, sales.size());
        assertEquals(1, sales.stream().filter(r -> r.equals("苏晴 开卡 次卡 深层清洁护理 500.0")).count());
        assertFalse(sales.stream().anyMatch(r -> r.contains("肩颈舒缓理疗")));
        // her first purchase makes 苏晴 a newly paying customer; 张晓燕 has bought before
        List<String> dealt = rows(ask(t -> stats.getNewCusNum(t, "", "1", "1", "", TODAY, TODAY)));
        // The names are sorted so that order does not matter: the new buyer plus one other
        // customer from the seed data.
        assertEquals(List.of("苏晴", "郑丽华"), dealt.stream().map(r -> r.split(" ")[0]).sorted().collect(Collectors.toList()));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void ordersAreFinishedOnlyByTheirStaffOnceAndCancelledOnesLeaveTheMonth() {
        // Staff member 2 is refused order 8800011 because it belongs to staff member 1.
        signInAs("13800000002", "654321");
        OrderLogic orders = new OrderLogic(screen);
        assertEquals("该订单不是您的预约", ask(t -> orders.confirmOrder(t, "2", "8800011", "online")).getDesc());
        signInAs("13800000001", "123456");
        // An unknown order number is refused.
        assertEquals("订单不存在", ask(t -> orders.confirmOrder(t, "1", "0000000", "online")).getDesc());
        // The owner's first confirm finishes the order, and a second confirm is refused as already
        // handled.
        assertEquals("订单已完成", ask(t -> orders.confirmOrder(t, "1", "8800011", "online")).getDesc());
        assertEquals("该订单已处理", ask(t -> orders.confirmOrder(t, "1", "8800011", "online")).getDesc());

        // today's appointment (order 1) cancelled: today drops out of the month's days
        String month = TODAY.substring(0, 7);
        List<DayOrderBean> days = (List<DayOrderBean>) ask(t -> orders.getDayOrderList(t, month, "1", "1")).getExtraObj();
        // Today is listed once before the cancel and not after, so the cancelled appointment was
        // all that kept it in the month's days.
        assertEquals(1, days.stream().filter(d -> d.getDayTime().equals(TODAY)).count());
        ask(t -> orders.cancleOrder(t, "1", "1"));
        days = (List<DayOrderBean>) ask(t -> orders.getDayOrderList(t, month, "1", "1")).getExtraObj();
        assertEquals(0, days.stream().filter(d -> d.getDayTime().equals(TODAY)).count());

        // Asking for the QR code of an unknown activity, 99, is refused.
        assertEquals("活动不存在", ask(t -> new HomeLogic(screen).getActivityQR(t, "1", "99", "1")).getDesc());
    }
}
