package com.veltevik.ui.customer.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.veltevik.AppDroid;
import com.veltevik.AppTestCase;
import com.veltevik.R;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.OlderRequestLayerTest.OlderScreen;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.logic.customer.model.CardBean;
import com.veltevik.logic.customer.model.ConsumptionDetailList;
import com.veltevik.logic.user.logic.UserLogic;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Member cards of the older version (O14-O17): opening, renewing and deducting, as the card screens start them. */
public class OlderCardsTest extends AppTestCase {
    private OlderScreen screen;

    /** The older sign-in, its user kept as the app keeps it. */
    private void olderSignIn() {
        screen = Robolectric.buildActivity(OlderScreen.class).setup().get();
        new UserLogic(screen).userlogin(0, "13800000001", screen.getMD5("123456"), "");
        waitFor(() -> !screen.replies.isEmpty());
        AppDroid.getInstance().setUserInfo((UserInfo) screen.replies.get(0).getExtraObj());
    }

    private InfoResult call(Consumer<CustomerLogic> request) {
        int before = screen.replies.size();
        request.accept(new CustomerLogic(screen));
        waitFor(() -> screen.replies.size() > before);
        return screen.replies.get(before);
    }

    private CardBean card(String id) {
        return (CardBean) call(l -> l.getCardDetail(R.id.getCardDetail, id)).getExtraObj();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void balancesFollowEachWriteAndRefusalsChangeNothing() {
        olderSignIn();
        String today = LocalDate.now() + " 00:00:00";
        // a count card for 眼部紧致护理, paid from 张晓燕's stored-value card (3200.00 left)
        assertEquals("开卡成功", call(l -> l.addCard(R.id.addCard, "1", "1", "1", "4", "", "4", "", "", today,
                "5", "5", "", "", "1", "500.00")).getDesc());
        assertEquals("2700.00", card("1").getSurplusPrice());
        assertEquals("该顾客已有此项目的次卡，请续卡", call(l -> l.addCard(R.id.addCard, "1", "1", "1", "4", "", "4", "", "", today,
                "5", "5", "", "", "", "500.00")).getDesc());
        assertEquals("储值卡余额不足，剩余2700.00元", call(l -> l.customerCard(R.id.customerCard, "1", "1", "1", "1", "", "2", "", "3000.00",
                "")).getDesc());
        List<CardBean> valid = (List<CardBean>) call(l -> l.getCustomerCardList(R.id.getCustomerCardList, "1", "1", "")).getExtraObj();
        assertEquals("[8, 4, 3, 2, 1]", valid.stream().map(CardBean::getId).collect(Collectors.toList()).toString());
        assertEquals("5", valid.get(0).getSurplusNum());

        // renewing adds uses; deducting takes one
        call(l -> l.renewalCard(R.id.renewalCard, "1", "1", "1", "8", "", "300.00", "3", ""));
        call(l -> l.customerCard(R.id.customerCard, "1", "1", "1", "8", "", "", "1", "", ""));
        CardBean count = card("8");
        assertEquals("8 1 7", count.getTotalNum() + " " + count.getUserNum() + " " + count.getSurplusNum());
        // a card past its validity date takes no use
        assertEquals("该卡已失效", call(l -> l.customerCard(R.id.customerCard, "1", "1", "1", "5", "", "", "1", "", "")).getDesc());
        assertEquals("0", card("5").getApproveStatus());

        // the paged records: newest first, strictly older pages after the cursor
        List<String> seen = new ArrayList<>();
        String timestamp = "", type = "down";
        List<ConsumptionDetailList> page;
        do {
            String t = timestamp, o = type;
            page = (List<ConsumptionDetailList>) call(l -> l.getCardConsumptionDetailsList(R.id.getCardConsumptionDetailsList, "8", "", t, o, 2))
                    .getExtraObj();
            page.forEach(d -> seen.add(d.getRecordNum()));
            if (!page.isEmpty()) timestamp = page.get(page.size() - 1).getCreateDate();
            type = "up";
        } while (!page.isEmpty());
        assertEquals("[-1, 3, 5]", seen.toString());
        assertFalse(call(l -> l.getCardDetail(R.id.getCardDetail, "99")).isSuccess());
    }
}
