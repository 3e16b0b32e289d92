/*
 * Checks the server's customer rules through CustomerLogic, called the way the older screens call
 * it. Each request goes out from an OlderScreen, and its reply is read back from that screen's
 * replies list. Before each test, the user signs in through the full start-up path, and a fresh
 * OlderScreen and CustomerLogic are built. The tests compare rank counts, customer lists, region
 * fields and refusal texts with what the seed data gives, some after writes made earlier in the
 * same test.
 */
package com.veltevik.frame;

import static org.junit.Assert.assertEquals;

import com.veltevik.AppTestCase;
import com.veltevik.frame.OlderRequestLayerTest.OlderScreen;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.logic.customer.model.CustomerBeanNew;
import com.veltevik.logic.customer.model.CustomerDetailsBean;
import com.veltevik.logic.customer.model.RankBean;

import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The rules the older customer screens rest on, asked through CustomerLogic as the screens ask. */
public class OlderCustomerRulesTest extends AppTestCase {
    private OlderScreen screen;
    private CustomerLogic logic;

    @Before
    public void signedIn() {
        signIn("13800000001", "123456");
        screen = Robolectric.buildActivity(OlderScreen.class).setup().get();
        logic = new CustomerLogic(screen);
    }

    private InfoResult ask(Consumer<CustomerLogic> call) {
        // The reply found at the old list size belongs to this request only because requests are
        // sent one at a time. waitFor runs the main looper until the new reply arrives.
        int before = screen.replies.size();
        call.accept(logic);
        waitFor(() -> screen.replies.size() > before);
        return screen.replies.get(before);
    }

    @SuppressWarnings("unchecked")
    private String counts() {
        // Joins each rank's name and count with spaces, so a single assertion checks every rank at
        // once.
        return ((List<RankBean>) ask(l -> l.getrRankList(1, "1", "1")).getExtraObj()).stream()
                .map(r -> r.getRank() + r.getCustomerCount()).collect(Collectors.joining(" "));
    }

    @SuppressWarnings("unchecked")
    private List<String> names(String personnelId, String rankId) {
        // An empty id leaves that filter open, as the check on all customers in the first test
        // shows.
        return ((List<CustomerBeanNew>) ask(l -> l.getCustomerList2(1, "1", personnelId, rankId)).getExtraObj()).stream()
                .map(CustomerBeanNew::getCustomerName).collect(Collectors.toList());
    }

    private void add(String name, String rankId) {
        // Adds a customer with only a name, phone and rank, and asserts the add was accepted.
        assertEquals("添加成功", ask(l -> l.addNewCustomer(1, "1", "1", rankId, "", name, "13911110000", "", "", "", "", "", "", "", "", "", List.of())).getDesc());
    }

    @Test
    public void ranksCountTheStaffMembersCustomersAsTheyAreAddedAndDeleted() {
        // The seed data gives 17 customers, split 2, 9 and 6 across the three ranks.
        assertEquals("全部17 重点顾客2 稳定顾客9 潜力顾客6", counts());
        // Adding to rank 3 raises the total from 17 to 18 and the third rank from 6 to 7.
        add("方圆", "3");
        assertEquals("全部18 重点顾客2 稳定顾客9 潜力顾客7", counts());
        assertEquals(7, names("1", "3").size());
        // A customer listed with no filters but missing under staff member 1 shows that the staff
        // id filters the list.
        assertEquals(true, names("", "").contains("何美玲") && !names("1", "").contains("何美玲"));
        // The seed holds 20 customers, as the last test confirms, so the one just added is 21, and
        // deleting it restores the first counts.
        ask(l -> l.deleteCustomer(1, "21"));
        assertEquals("全部17 重点顾客2 稳定顾客9 潜力顾客6", counts());
    }

    private String region(String id) {
        CustomerDetailsBean c = (CustomerDetailsBean) ask(l -> l.getCustomerDetails(1, id, "1")).getExtraObj();
        // Empty fields show as two bars side by side.
        return String.join("|", c.getProvinceId(), c.getProvinceName(), c.getCityName(), c.getAreaId(), c.getAreaName(), c.getAddress());
    }

    @Test
    public void theRegionIsWhatTheAddressNamesAndAnEditKeepsIt() {
        // A full region: a province id and name, a city name, and a district id and name before
        // the street.
        assertEquals("330000|浙江省|宁波市|330203|海曙区|中山西路66号", region("9"));
        // For customer 5 the city name holds the district's name, and the district id and name are
        // empty.
        assertEquals("310000|上海市|浦东新区|||世纪大道100号", region("5"));
        // The edit sends province, city and district ids and names along with the street.
        ask(l -> l.editNewCustomer(1, "5", "1", "1", "3", "", "孙倩", "13900000005", "1985-02-20", "", "", "310000", "上海市", "310100", "市辖区",
                "310115", "浦东新区", "世纪大道100号", null));
        // The stored address joins the province and district names with the street but leaves out
        // the city name that was sent. Index 4 is the fifth stored row.
        assertEquals("上海市浦东新区世纪大道100号", stored("customers").get(4).getString("address"));
        // Reading back gives the same region as before the edit.
        assertEquals("310000|上海市|浦东新区|||世纪大道100号", region("5"));
    }

    @Test
    public void writesAboutCustomersOutsideTheShopOrWithoutARankAreRefused() {
        // Customer 99 does not exist, so deleting it and star-marking it are both refused.
        assertEquals("该顾客不存在", ask(l -> l.deleteCustomer(1, "99")).getDesc());
        assertEquals("该顾客不存在", ask(l -> l.starMarkCus(1, "1", "99", "1", "1")).getDesc());
        // An add with an empty rank id is refused, and so is an add whose referrer id 99 does not
        // exist.
        assertEquals("请选择顾客类别", ask(l -> l.addNewCustomer(1, "1", "1", "", "", "方圆", "13911110000", "", "", "", "", "", "", "", "", "", List.of())).getDesc());
        assertEquals("介绍人不存在", ask(l -> l.addNewCustomer(1, "1", "1", "2", "", "方圆", "13911110000", "", "99", "", "", "", "", "", "", "", List.of())).getDesc());
        // The table still holds the 20 seed rows, so none of the refused writes stored anything.
        assertEquals(20, stored("customers").size());
    }
}
