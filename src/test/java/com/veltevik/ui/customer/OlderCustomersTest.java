/*
 * Drives the customer screens under Robolectric as a user would: after signIn, a fragment is
 * hosted or an activity is built, then taps, touch events and dialog buttons act on it. After each
 * step the main looper is idled, or waitFor polls until lists and dialogs have filled, because
 * their data arrives asynchronously. A screen started for a result is built from the captured
 * intent, driven, and its result is fed back to the starter through answer or receiveResult. Each
 * test then checks both the shown views and the records the app stored, against fixed counts and
 * ids in the starting data, such as 18 customers in the full list.
 */
package com.veltevik.ui.customer;

import static com.veltevik.ui.customer.MemberDetailTest.row;
import static com.veltevik.ui.customer.MemberDetailTest.rowShowing;
import static com.veltevik.ui.customer.MemberDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.veltevik.AppTestCase;
import com.veltevik.R;
import com.veltevik.frame.OlderRequestLayerTest.OlderScreen;
import com.veltevik.logic.customer.logic.CustomerLogic;
import com.veltevik.frame.ui.view.wheelviewtwo.WheelView;
import com.veltevik.ui.ShopperActivity;
import com.veltevik.ui.commen.SelectTimeActivity;
import com.veltevik.ui.customer.fenxi.CustomerAnalyseActivity;
import com.veltevik.ui.customer.fenxi.CustomerReferrerInfoListActivity;
import com.veltevik.ui.customer.fenxi.XiaoFeiActivity3;
import com.veltevik.ui.customer.fenxi.XiaoFeiDetailsActivity;
import com.veltevik.ui.customer.fenxi.XiaoFeiFragmentOne;
import com.veltevik.ui.customer.fenxi.XiaoFeiFragmentTwo;
import com.veltevik.ui.home.plan.view.SideBar;
import com.veltevik.ui.user.ClipActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The older version's customer screens, started as their host would. */
public class OlderCustomersTest extends AppTestCase {

    /** Taps the shown view that reads text. */
    static void tapText(View root, String text) {
        // find searches depth first, so when two shown views carry the text, the one earlier in
        // the hierarchy is tapped. A miss fails with a message that names the text.
        View found = find(root, text);
        assertTrue("no " + text, found != null);
        found.performClick();
        idle();
    }

    private static View find(View view, String text) {
        // A view that is not shown returns null before its children are visited, so a whole hidden
        // subtree, such as an off-screen tab, is never matched.
        if (!view.isShown()) return null;
        // contentEquals compares against any CharSequence, so styled text matches as well as a
        // plain String. The whole text must be equal, not just a part of it.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list of the rank tab on show, once it has loaded. */
    static RecyclerView shownList(CustomerFragmentMS page) {
        // a tab asks for its list half a second after it shows
        waitFor(() -> {
            // Each poll moves the main looper clock on by 100 ms, so the tab's delayed request
            // comes due after about five polls. Without this step the condition could never turn
            // true.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            CustomerFragmentType tab = page.getSelectedFragment();
            // A list counts as loaded only once its adapter holds at least one item, so a tab
            // whose list stays empty keeps this wait going until waitFor gives up.
            return tab != null && tab.getmCustomerListAdapter() != null && tab.getmCustomerListAdapter().getItemCount() > 0;
        });
        // The tab is read again here, so the recycler returned belongs to whichever tab is
        // selected once the wait ends.
        return page.getSelectedFragment().getView().findViewById(R.id.recycler_view);
    }

    /** Confirms the dialog a tap on the row's button of that id opens, and returns what it starts. */
    private static Intent confirm(FragmentActivity host, RecyclerView list, String name, int button) {
        // The row is found by the name it shows, not by its position. The button id picks which
        // action, such as call or message, is confirmed.
        rowShowing(list, R.id.tv_name, name).findViewById(button).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // getNextStartedActivity takes the intent off the queue, so two confirms in a row each
        // return their own started activity.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void customersByRankLetterCallAndText() {
        signIn("13800000001", "123456");
        // Both permissions are granted before the fragment is hosted, so the call and message taps
        // below run with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS);
        CustomerNewFragment customers = CustomerNewFragment.newInstance();
        FragmentActivity host = FeedbackTest.host(customers);
        RecyclerView all = shownList(customers.getmCustomerFragment());
        // The starred customer leads the list under a star heading, ahead of the first letter
        // section.
        assertEquals("★", text(all, 0, R.id.tv_catagory));
        assertEquals("赵敏", text(all, 0, R.id.tv_name));
        assertEquals("C", text(all, 1, R.id.tv_catagory));
        assertEquals(18, all.getAdapter().getItemCount());

        SideBar letters = host.findViewById(R.id.sidrbar);
        long now = SystemClock.uptimeMillis();
        // The touch lands 26.5 of 28 equal bands down the side bar, which is the middle of the
        // 27th band. The assert below expects this touch to bring the Z section to the top of the
        // list.
        letters.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, letters.getHeight() * 26.5f / 28, 0));
        idle();
        int top = ((LinearLayoutManager) all.getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals("Z", text(all, top, R.id.tv_catagory));

        // The indicator's root view is searched, so the tab label is found wherever in the window
        // the indicator draws it.
        tapText(host.findViewById(R.id.magic_indicator).getRootView(), "潜力顾客");
        RecyclerView potential = shownList(customers.getmCustomerFragment());
        assertEquals(6, potential.getAdapter().getItemCount());
        // The rank of each row is set as the hint of the rank view, not as its text.
        assertEquals("潜力顾客", ((TextView) row(potential, 0).findViewById(R.id.tv_rank)).getHint().toString());

        // The same row is confirmed twice. The call button yields a tel: intent and the message
        // button an smsto: intent, both for the same number.
        assertEquals("tel:13900000003", confirm(host, potential, "刘芳", R.id.ll_call).getData().toString());
        assertEquals("smsto:13900000003", confirm(host, potential, "刘芳", R.id.ll_message).getData().toString());
        // For a row without a phone number the tap only shows a toast, so no dialog is confirmed
        // here.
        rowShowing(potential, R.id.tv_name, "吕青").findViewById(R.id.ll_call).performClick();
        assertEquals("该顾客暂无电话信息", ShadowToast.getTextOfLatestToast());

        rowShowing(potential, R.id.tv_name, "刘芳").findViewById(R.id.ll_follow_record).performClick();
        // The follow-record button starts its screen directly, with no dialog, and passes the id
        // as a String extra.
        Intent follow = shadowOf(host).getNextStartedActivity();
        assertEquals(AddFollowRecordActivity.class.getName(), follow.getComponent().getClassName());
        assertEquals("3", follow.getStringExtra("customerId"));

        tapText(host.findViewById(R.id.magic_indicator), "店内顾客");
        // The in-shop tab lives on a different pager fragment, so its list is read through
        // getmOtherFragment.
        RecyclerView shop = shownList(customers.getmOtherFragment());
        assertEquals(21, shop.getAdapter().getItemCount());
        rowShowing(shop, R.id.tv_name, "何美玲").findViewById(R.id.ll_buyer).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(CustomerDetailsActivityNew2.class.getName(), detail.getComponent().getClassName());
        assertEquals("10", detail.getStringExtra("id"));
    }

    /** Types text into the field of that id. */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The dialog on show once it holds a view of that id. */
    static Dialog dialogWith(int id) {
        // The dialog must be showing and already contain the view, because a dialog can appear
        // before its content is built.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the wheel steps rows below the one it stands on. */
    private static void spin(WheelView wheel, int steps) {
        // Each wheel row is taken as 32 scaled pixels high, measured from the wheel's middle. For
        // example, a height of 300, a scaledDensity of 1 and 2 steps give y = 150 + 2 × 32 = 214.
        float y = wheel.getHeight() / 2f + steps * 32 * wheel.getResources().getDisplayMetrics().scaledDensity;
        long now = SystemClock.uptimeMillis();
        // DOWN and UP share the same time and point, so the wheel sees a tap on that row rather
        // than a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
        idle();
    }

    /** Returns what the screen started for a result, as it finished, to the screen that started it. */
    private static void answer(Activity from, Intent request, Activity screen) {
        // The result is read only once the screen has finished, since the result code and intent
        // are not final before that. They are then delivered to the starter's onActivityResult.
        waitFor(screen::isFinishing);
        ShadowActivity done = shadowOf(screen);
        shadowOf(from).receiveResult(request, done.getResultCode(), done.getResultIntent());
        idle();
    }

    /** Picks a picture from the gallery and crops it. */
    private static void pickHeadPicture(CustomerAddEditActivityNew form) throws IOException {
        // External storage is reported as mounted before the change-head tap, so the form finds it
        // available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(form, R.id.ll_change_header);
        dialogWith(R.id.linear_gallery_container).findViewById(R.id.linear_gallery_container).performClick();
        idle();
        Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
        // The gallery request is answered with a file Uri to a fresh magenta picture. The form's
        // next request is the crop.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(form, "head.png", Color.MAGENTA))));
        idle();
        Intent crop = shadowOf(form).getNextStartedActivityForResult().intent;
        // The crop screen is built from the form's own crop intent, so it works on the picture the
        // form handed it.
        ClipActivity clip = Robolectric.buildActivity(ClipActivity.class, crop).setup().get();
        tap(clip, R.id.id_action_clip);
        answer(form, crop, clip);
    }

    @Test
    public void customerAddedWithRegionReferrerAndHeadThenEdited() throws IOException {
        signIn("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        CustomerNewFragment customers = CustomerNewFragment.newInstance();
        FragmentActivity host = FeedbackTest.host(customers);
        RecyclerView all = shownList(customers.getmCustomerFragment());
        tap(host, R.id.linear_right);
        CustomerAddEditActivityNew form = next(host, CustomerAddEditActivityNew.class);
        // Saving an empty form checks the name first, and only once a name is typed does it ask
        // for the category. The two toasts show this order.
        tap(form, R.id.btn_save);
        assertEquals("请填写顾客名字", ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_name_buttom, "林晓");
        tap(form, R.id.btn_save);
        assertEquals("请选择顾客类别", ShadowToast.getTextOfLatestToast());

        tap(form, R.id.ll_cus_type);
        Dialog ranks = dialogWith(R.id.recycler_view_dialog);
        // Row 1 of the rank dialog is the second rank. It shows as the label asserted below and is
        // stored as customerLevelType 2.
        row(ranks.findViewById(R.id.recycler_view_dialog), 1).findViewById(R.id.tv_content_move).performClick();
        ranks.findViewById(R.id.tv_sure).performClick();
        assertEquals("稳定顾客", text(form, R.id.tv_fenlei_buttom));
        type(form, R.id.tv_phone_buttom, "13955556666");

        tap(form, R.id.ll_cus_birthday);
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month 4 is May, which is shown as 1992-05-08.
        birthday.updateDate(1992, 4, 8);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1992-05-08", text(form, R.id.tv_brithday_buttom));

        tap(form, R.id.ll_introduce_cus);
        // The referrer is picked on a ShopperActivity started for a result. Tapping a row's buyer
        // area ends that screen, and the pick is stored as referrerCustomerId 1.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        ShopperActivity shopper = Robolectric.buildActivity(ShopperActivity.class, pick).setup().get();
        rowShowing(shopper.findViewById(R.id.recycler_view), R.id.tv_name, "张晓燕").findViewById(R.id.ll_buyer).performClick();
        answer(form, pick, shopper);
        assertEquals("张晓燕", text(form, R.id.tv_introduction));

        tap(form, R.id.ll_cus_location);
        Dialog region = dialogWith(R.id.wv_address_area);
        // Two rows down on the area wheel gives the district asserted below.
        spin(region.findViewById(R.id.wv_address_area), 2);
        region.findViewById(R.id.tv_sure).performClick();
        assertEquals("浙江省杭州市拱墅区", text(form, R.id.tv_location));
        type(form, R.id.et_location_detail, "湖墅南路9号");
        pickHeadPicture(form);
        tap(form, R.id.btn_save);
        // The form finishes only after the save, so waiting for it orders the store check after
        // the write.
        waitFor(form::isFinishing);

        List<JSONObject> stored = stored("customers");
        // A new customer is appended, so it is the last stored record.
        JSONObject added = stored.get(stored.size() - 1);
        assertEquals("林晓 13955556666 1992-05-08 2 1 浙江省杭州市拱墅区湖墅南路9号", String.join(" ", added.getString("name"), added.getString("phone"),
                added.getString("birthday"), added.getString("customerLevelType"), added.getString("referrerCustomerId"), added.getString("address")));
        // The cropped head picture is stored as a path beginning with /files/.
        assertTrue(added.getString("header").startsWith("/files/"));
        // The list that was already shown grows from 18 to 19 rows, so it picks up the new
        // customer without being opened again.
        waitFor(() -> all.getAdapter().getItemCount() == 19);
        rowShowing(all, R.id.tv_name, "林晓");

        Intent open = new Intent().putExtra("id", added.getString("customerId"));
        CustomerDetailsActivityNew2 detail = Robolectric.buildActivity(CustomerDetailsActivityNew2.class, open).setup().get();
        waitFor(() -> text(detail, R.id.tv_customer_name).equals("林晓"));
        tap(detail, R.id.linear_right);
        CustomerAddEditActivityNew edit = next(detail, CustomerAddEditActivityNew.class);
        // The edit form opens with the referrer, the region and the street detail already filled
        // in.
        assertEquals("张晓燕 浙江省杭州市拱墅区 湖墅南路9号", text(edit, R.id.tv_introduction) + " " + text(edit, R.id.tv_location) + " " + text(edit, R.id.et_location_detail));
        type(edit, R.id.tv_phone_buttom, "13955557777");
        type(edit, R.id.et_remark, "喜欢肩颈理疗");
        tap(edit, R.id.btn_save);
        waitFor(edit::isFinishing);
        waitFor(() -> text(detail, R.id.tv_telephone_num).equals("13955557777"));
        // After the edit the remark is new, while the referrer and the joined address are
        // unchanged.
        assertEquals("喜欢肩颈理疗 1 浙江省杭州市拱墅区湖墅南路9号", added.getString("remark") + " " + added.getString("referrerCustomerId") + " " + added.getString("address"));
        assertTrue(added.getString("header").startsWith("/files/"));
    }

    /** Her region changed in the form: the new region's names lead the address stored. */
    @Test
    public void aRegionChangedInTheFormIsStored() {
        signIn("13800000001", "123456");
        // The form is built directly with flag 2 and id 1. The first stored customer is checked
        // after the save.
        CustomerAddEditActivityNew edit = Robolectric.buildActivity(CustomerAddEditActivityNew.class,
                new Intent().putExtra("flag", 2).putExtra("id", "1")).setup().get();
        // The location text fills only once the customer has loaded, and the region dialog is
        // opened after that.
        waitFor(() -> !text(edit, R.id.tv_location).isEmpty());
        waitFor(() -> {
            // The tap is repeated on each poll until a dialog holding the area wheel is showing.
            tap(edit, R.id.ll_cus_location);
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && shown.findViewById(R.id.wv_address_area) != null;
        });
        Dialog region = ShadowDialog.getLatestDialog();
        spin(region.findViewById(R.id.wv_address_area), 2);
        region.findViewById(R.id.tv_sure).performClick();
        assertEquals("浙江省杭州市拱墅区", text(edit, R.id.tv_location));
        tap(edit, R.id.btn_save);
        waitFor(edit::isFinishing);
        // Only the region at the start of the stored address changes; the street detail after it
        // is kept.
        assertEquals("浙江省杭州市拱墅区文三路101号", stored("customers").get(0).getString("address"));
    }

    static CustomerDetailsActivityNew2 detail(String id) {
        CustomerDetailsActivityNew2 detail = Robolectric.buildActivity(CustomerDetailsActivityNew2.class, new Intent().putExtra("id", id)).setup().get();
        // A non-empty name means the customer has loaded. Every caller reads fields only after
        // this wait.
        waitFor(() -> !text(detail, R.id.tv_customer_name).isEmpty());
        return detail;
    }

    @Test
    public void detailStarMarkCallAndDelete() {
        signIn("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        CustomerNewFragment customers = CustomerNewFragment.newInstance();
        FragmentActivity host = FeedbackTest.host(customers);
        RecyclerView all = shownList(customers.getmCustomerFragment());
        CustomerDetailsActivityNew2 liu = detail("3");
        assertEquals("刘芳 潜力顾客 张晓燕 13900000003 1995-11-02", String.join(" ", text(liu, R.id.tv_customer_name), text(liu, R.id.tv_fenlei_buttom),
                text(liu, R.id.tv_introduction), text(liu, R.id.tv_telephone_num), text(liu, R.id.tv_birthday)));
        // The label starts with a space, in both the starred and the unstarred state.
        assertEquals(" 设为星标", text(liu, R.id.tv_star_mark));
        tap(liu, R.id.tv_star_mark);
        // Stored customers are read by index, with id 3 at index 2 and id 4 at index 3, so this
        // depends on the store keeping that order.
        waitFor(() -> "1".equals(stored("customers").get(2).getString("ifTop")));
        assertEquals(" 星标顾客", text(liu, R.id.tv_star_mark));
        tap(liu, R.id.linear_back);
        // After starring, the customer moves to the top of the list, above the one that led it
        // before.
        assertEquals("刘芳", text(all, 0, R.id.tv_name));
        assertEquals("赵敏", text(all, 1, R.id.tv_name));

        CustomerDetailsActivityNew2 zhao = detail("4");
        tap(zhao, R.id.tv_star_mark);
        // Here the tap on a customer who is already starred clears the flag back to 0.
        waitFor(() -> "0".equals(stored("customers").get(3).getString("ifTop")));
        tap(zhao, R.id.rl_telephone);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("tel:13900000004", shadowOf(zhao).getNextStartedActivity().getData().toString());
        tap(zhao, R.id.tv_customer_analysis);
        Intent analysis = shadowOf(zhao).getNextStartedActivity();
        assertEquals("4 赵敏", analysis.getStringExtra("customerId") + " " + analysis.getStringExtra("customerName"));

        CustomerDetailsActivityNew2 lv = detail("19");
        tap(lv, R.id.iv_call);
        assertEquals("该顾客暂无电话信息", ShadowToast.getTextOfLatestToast());

        // Deletion is driven on the older detail screen. The list that is still shown drops from
        // 18 to 17 rows.
        CustomerDetailsActivityNew old = Robolectric.buildActivity(CustomerDetailsActivityNew.class, new Intent().putExtra("id", "19")).setup().get();
        waitFor(() -> text(old, R.id.tv_name_buttom).equals("吕青"));
        tap(old, R.id.tv_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        waitFor(old::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(stored("customers").stream().noneMatch(c -> c.getString("customerId").equals("19")));
        waitFor(() -> all.getAdapter().getItemCount() == 17);
    }

    /** A picture file of the colour given. */
    static File picture(Activity screen, String name, int color) throws IOException {
        File file = new File(screen.getCacheDir(), name);
        // The picture is a 120×90 image of one solid colour. PNG is lossless, so the quality value
        // of 100 has no effect on the output.
        Bitmap photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        // try-with-resources closes the stream before the file is handed to a screen.
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void followUpsWithTagsAndPhotos() throws IOException {
        signIn("13800000001", "123456");
        CustomerNewFragment customers = CustomerNewFragment.newInstance();
        FragmentActivity host = FeedbackTest.host(customers);
        RecyclerView all = shownList(customers.getmCustomerFragment());
        rowShowing(all, R.id.tv_name, "刘芳").findViewById(R.id.ll_follow_record).performClick();
        AddFollowRecordActivity follow = next(host, AddFollowRecordActivity.class);
        tap(follow, R.id.linear_right);
        assertEquals("请添加跟进记录", ShadowToast.getTextOfLatestToast());
        tap(follow, R.id.bt1);
        // The second tap on the same tag only shows a toast. The tag is added once, as the stored
        // remark shows.
        tap(follow, R.id.bt1);
        assertEquals("已经添加了电话回访", ShadowToast.getTextOfLatestToast());
        EditText remark = follow.findViewById(R.id.edittext);
        // append keeps the tag text already in the field, so the typed note follows it.
        remark.append("约周六到店");
        tap(follow, R.id.image1);
        Intent album = shadowOf(follow).getNextStartedActivityForResult().intent;
        // The album request is answered with a cyan picture. The delete badge then shows that the
        // slot is filled.
        shadowOf(follow).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(follow, "skin.png", Color.CYAN))));
        idle();
        assertEquals(View.VISIBLE, follow.findViewById(R.id.iv_image_delete1).getVisibility());
        tap(follow, R.id.linear_right);
        waitFor(follow::isFinishing);
        assertEquals("跟进记录已保存", ShadowToast.getTextOfLatestToast());

        rowShowing(all, R.id.tv_name, "陈静").findViewById(R.id.ll_follow_record).performClick();
        AddFollowRecordActivity second = next(host, AddFollowRecordActivity.class);
        tap(second, R.id.bt2);
        tap(second, R.id.bt4);
        tap(second, R.id.linear_right);
        waitFor(second::isFinishing);

        List<JSONObject> records = stored("tailRecords");
        // The last two records are the two follow-ups just saved, in the order they were saved.
        JSONObject first = records.get(records.size() - 2), last = records.get(records.size() - 1);
        assertEquals("3 1 #电话回访#约周六到店 1", String.join(" ", first.getString("customerId"), first.getString("personnelId"),
                first.getString("remark"), String.valueOf(first.getJSONArray("fileList").size())));
        // Two tags join without a separator in the order they were tapped, and this record has no
        // photo.
        assertEquals("2 #微信回访##见面沟通# 0", String.join(" ", last.getString("customerId"), last.getString("remark"),
                String.valueOf(last.getJSONArray("fileList").size())));
        CustomerDetailFollowRecordActivity history = Robolectric.buildActivity(CustomerDetailFollowRecordActivity.class,
                new Intent().putExtra("customerId", "3")).setup().get();
        RecyclerView shown = history.findViewById(R.id.recycler_view);
        assertEquals("#电话回访#约周六到店", text(shown, 0, R.id.tv_content));
    }

    static CustomerAnalyseActivity analysis(String id, String name) {
        Intent open = new Intent().putExtra("customerId", id).putExtra("customerName", name);
        CustomerAnalyseActivity analysis = Robolectric.buildActivity(CustomerAnalyseActivity.class, open).setup().get();
        // All four summary fields must be filled, since they may load separately.
        waitFor(() -> !text(analysis, R.id.tv_note).isEmpty() && !text(analysis, R.id.tv1).isEmpty() && !text(analysis, R.id.tv2).isEmpty()
                && !text(analysis, R.id.tv_number).isEmpty());
        return analysis;
    }

    @Test
    public void analysisAndYearlyConsumption() {
        signIn("13800000001", "123456");
        CustomerAnalyseActivity zhang = analysis("1", "张晓燕");
        // The latest consumption note carries today's date at 11:00:00.
        assertEquals("张晓燕于" + LocalDate.now() + " 11:00:00用补水护理十次疗程卡消耗298.00元", text(zhang, R.id.tv_note));
        assertEquals("1个", text(zhang, R.id.tv2));
        RecyclerView projects = zhang.findViewById(R.id.recyclerviewPro), staff = zhang.findViewById(R.id.recyclerviewPro3);
        tap(zhang, R.id.linear_date);
        Intent month = shadowOf(zhang).getNextStartedActivityForResult().intent;
        assertEquals(SelectTimeActivity.class.getName(), month.getComponent().getClassName());
        // The month picker's result is fed in as year-month 2024-5, and the screen shows it as
        // 2024年05月.
        shadowOf(zhang).receiveResult(month, 4321, new Intent().putExtra("monthTime", "2024-5"));
        // the picker opens with a shared-element transition, which holds the screen's layout until it ends
        ((ViewGroup) zhang.getWindow().getDecorView()).suppressLayout(false);
        waitFor(() -> text(zhang, R.id.tv_number).equals("3 次"));
        assertEquals("2024年05月", text(zhang, R.id.tv_date));
        // The project and staff lists load after the count, so both are waited for.
        waitFor(() -> projects.getAdapter().getItemCount() == 2 && text(staff, 0, R.id.tv_two).equals("3次"));
        assertEquals("补水保湿护理 2次 眼部紧致护理 1次 王丽", String.join(" ", text(projects, 0, R.id.tv_one), text(projects, 0, R.id.tv_two),
                text(projects, 1, R.id.tv_one), text(projects, 1, R.id.tv_two), text(staff, 0, R.id.tv_one)));

        tap(zhang, R.id.linear1);
        XiaoFeiActivity3 year = next(zhang, XiaoFeiActivity3.class);
        RecyclerView months = year.findViewById(R.id.recycler_view);
        // The first month row of the yearly screen is the current month.
        assertEquals(YearMonth.now().toString(), text(months, 0, R.id.tv_date));
        RecyclerView records = row(months, 0).findViewById(R.id.recycler);
        assertEquals("开卡 疗程卡(补水护理十次疗程卡) 2680.00元 王丽", String.join(" ", text(records, 0, R.id.tv2), text(records, 0, R.id.tv4),
                text(records, 0, R.id.tv5), text(records, 0, R.id.tv6)));
        tap(zhang, R.id.linear2);
        CustomerReferrerInfoListActivity referred = next(zhang, CustomerReferrerInfoListActivity.class);
        assertEquals("刘芳", text(referred.findViewById(R.id.recyclerview), 0, R.id.tv_name));

        CustomerAnalyseActivity su = analysis("20", "苏晴");
        // A customer without any records shows the placeholder text in each field, with zero
        // amounts.
        assertEquals("暂无记录 0.00元 无转介绍顾客 0 次", String.join(" ", text(su, R.id.tv_note), text(su, R.id.tv1), text(su, R.id.tv2), text(su, R.id.tv_number)));
        assertEquals("无", text(su.findViewById(R.id.recyclerviewPro3), 0, R.id.tv_one));
    }

    /** Her cards of this year by kind: the totals and the first card of each kind. */
    private static String cards(Activity screen) {
        // It waits for the first total, then reads the three totals and the first entry of each of
        // the three kind lists.
        waitFor(() -> !text(screen, R.id.tv_one).isEmpty());
        return String.join(" ", text(screen, R.id.tv_one), text(screen, R.id.tv_two), text(screen, R.id.tv_three),
                text(screen.findViewById(R.id.recyclerview1), 0, R.id.tv1), text(screen.findViewById(R.id.recyclerview2), 0, R.id.tv3),
                text(screen.findViewById(R.id.recyclerview3), 0, R.id.tv3));
    }

    @Test
    public void consumptionRecordsProjectsAndCardsOfTheYear() {
        signIn("13800000001", "123456");
        FragmentActivity records = FeedbackTest.host(CustomerRecordFragment.newInstance("1"));
        RecyclerView orders = records.findViewById(R.id.recyclerview);
        assertEquals("订单号：2 补水保湿护理 ¥298.00元/次 王丽", String.join(" ", text(orders, 0, R.id.tv_order_num), text(orders, 0, R.id.tv_pro_name),
                text(orders, 0, R.id.tv_pro_info), text(orders, 0, R.id.tv_two)));
        assertEquals("¥2680.00元/疗程", text(orders, 1, R.id.tv_pro_info));
        FragmentActivity projects = FeedbackTest.host(CustomerProjectFragment.newInstance("1"));
        RecyclerView held = projects.findViewById(R.id.recyclerview);
        assertEquals("补水护理十次疗程卡 ¥268.00元/次 60分钟/次 ¥2680.00元/疗程", String.join(" ", text(held, 0, R.id.tv_shop_name),
                text(held, 0, R.id.tv_price_one), text(held, 0, R.id.tv_time), text(held, 0, R.id.tv_price_two)));
        CustomerLogic cardScreens = new CustomerLogic(Robolectric.buildActivity(OlderScreen.class).setup().get());
        String today = LocalDate.now().toString();
        cardScreens.addCard(1, "1", "1", "3", "3", "", "3", "90", LocalDate.now().plusDays(89).toString(), today, "", "", "", "", "", "1200");
        // Each addCard is awaited until the cards store grows by one (7 to 8, 9, then 10), so the
        // three cards are stored in call order.
        waitFor(() -> stored("cards").size() == 8);
        cardScreens.addCard(1, "1", "1", "3", "4", "", "2", "", "", today, "5", "5", "", "", "", "880");
        waitFor(() -> stored("cards").size() == 9);
        cardScreens.addCard(1, "1", "1", "3", "2", "", "", "", "", today, "", "", "2000", "2000", "", "");
        waitFor(() -> stored("cards").size() == 10);
        Intent liu = new Intent().putExtra("customerId", "3").putExtra("customerName", "刘芳");
        // The totals print as a double with one decimal (1200.0), while list entries use two
        // decimals.
        String cards = "1200.0元 880.0元 2000.0元 肩颈舒缓理疗1200.00元 5次 2000.00元";
        assertEquals(cards, cards(Robolectric.buildActivity(XiaoFeiDetailsActivity.class, liu).setup().get()));
        // The activity and the fragment are expected to give the same string for the same
        // customer.
        assertEquals(cards, cards(FeedbackTest.host(XiaoFeiFragmentTwo.newInstance("3", "刘芳"))));
        RecyclerView months = FeedbackTest.host(XiaoFeiFragmentOne.newInstance("3", "刘芳")).findViewById(R.id.recycler);
        assertEquals(YearMonth.now().toString(), text(months, 0, R.id.tv_date));
        RecyclerView opened = row(months, 0).findViewById(R.id.recycler);
        assertEquals("储值卡 2000.00元 王丽", text(opened, 0, R.id.tv1) + " " + text(opened, 0, R.id.tv2) + " " + text(opened, 0, R.id.tv6));
    }

    @Test
    public void cardsOfTheYearAreCountedOnceWhenHerPageIsShownAgain() {
        signIn("13800000001", "123456");
        new CustomerLogic(Robolectric.buildActivity(OlderScreen.class).setup().get())
                .addCard(1, "1", "1", "3", "2", "", "", "", "", LocalDate.now().toString(), "", "", "2000", "2000", "", "");
        waitFor(() -> stored("cards").size() == 8);
        XiaoFeiFragmentTwo page = XiaoFeiFragmentTwo.newInstance("3", "刘芳");
        FragmentActivity host = FeedbackTest.host(page);
        waitFor(() -> !text(host, R.id.tv_three).isEmpty());
        // Detaching and attaching the fragment rebuilds its view and loads the cards again. The
        // total of 2000.0 and the single list entry show that the card was counted once.
        host.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        waitFor(() -> !text(host, R.id.tv_three).isEmpty());
        RecyclerView list = host.findViewById(R.id.recyclerview3);
        assertEquals("2000.0元 1", text(host, R.id.tv_three) + " " + list.getAdapter().getItemCount());
    }
}
