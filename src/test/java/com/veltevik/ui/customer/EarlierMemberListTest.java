/*
 * Covers the earlier member list hosted in a bare FragmentActivity, its search screen with paging,
 * and the follow-up screen with photo attachment and held-button dictation. Dictation is steered
 * by the veltevik.speech system property. The property is set to the words the speech service
 * should return, or cleared for none, before the speak button is pressed. Because the property is
 * process-wide, noSpeech clears it after every test so no text carries into the next. dictate and
 * followUp are package-visible so other tests in this package can reuse them.
 */
package com.veltevik.ui.customer;

import static com.veltevik.ui.customer.MemberDetailTest.row;
import static com.veltevik.ui.customer.MemberDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.veltevik.AppTestCase;
import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The earlier member list, its search, and a follow-up with dictation, started as their host would. */
public class EarlierMemberListTest extends AppTestCase {

    @After
    public void noSpeech() {
        // An @After method runs even when the test body throws, so a property set mid-test is
        // always cleared.
        System.clearProperty("veltevik.speech");
    }

    /** The row of the member named, in a member list. */
    private static int rowOf(RecyclerView members, String name) {
        // The loop has no bound of its own. It returns at the first row whose tv_name equals the
        // name, and each step goes through row, which waits for that position to appear.
        for (int i = 0; ; i++) {
            if (text(members, i, R.id.tv_name).equals(name)) return i;
        }
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Sends one event at the view's origin with the given action, using now as both down time
        // and event time, then idles so the touch handlers run.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
        idle();
    }

    /** Holds the speak button while the speech service hears the text, then lets go. */
    static void dictate(Activity screen, String heard) {
        // The property must be set before ACTION_DOWN. While the button is held, the recorder
        // overlay has to be visible. ACTION_UP ends the hold, after which callers expect the heard
        // text in the remark.
        System.setProperty("veltevik.speech", heard);
        View speak = screen.findViewById(R.id.tv_touch_recorder);
        touch(speak, MotionEvent.ACTION_DOWN);
        assertTrue(screen.findViewById(R.id.voice_recorder).isShown());
        touch(speak, MotionEvent.ACTION_UP);
    }

    /** Picks a picture from the gallery into the first slot and crops it. */
    private static void attachPhoto(AddCustomerTailRecord record) throws IOException {
        // Grants the storage and camera permissions up front, so picking a picture does not stop
        // at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView slots = record.findViewById(R.id.recycler);
        row(slots, 0).findViewById(R.id.img_pic).performClick();
        idle();
        // The second entry of the source dialog starts the gallery request that is answered below.
        row(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView(), 1).performClick();
        idle();
        File photo = new File(record.getCacheDir(), "photo.png");
        // The picked file only has to exist on disk; its three bytes are not a real image.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ShadowActivity screen = shadowOf(record);
        // The gallery result answers the request the screen started. The screen replies by
        // starting the crop, whose output Uri the test writes to before returning the crop result.
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = screen.getNextStartedActivityForResult().intent;
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.write(new File(cropped.getPath()).toPath(), new byte[]{4, 5, 6});
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        idle();
        // A filled slot shows its delete button, which confirms the photo was taken in.
        assertTrue(row(slots, 0).findViewById(R.id.iv_delete).isShown());
    }

    static AddCustomerTailRecord followUp(String customerId) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent().putExtra("customerId", customerId);
        return Robolectric.buildActivity(AddCustomerTailRecord.class, intent).setup().get();
    }

    @Test
    public void searchedMemberIsFollowedUpWithDictation() throws IOException {
        signIn("13800000001", "123456");
        Activity host = FeedbackTest.host(new CustomerFragment());
        RecyclerView members = host.findViewById(R.id.recycler_view);
        // Finds the first member not yet followed up, so the final check can see that member's
        // status change to 已跟进.
        int first = 0;
        while (!text(members, first, R.id.tv_genjin_txt).equals("未跟进")) first++;
        String name = text(members, first, R.id.tv_name), phone = text(members, first, R.id.tv_phone);
        row(members, first).performClick();
        // Under Robolectric the detail screen is only recorded, not shown. Its customerID extra
        // supplies the id for the follow-up screen.
        String customerId = shadowOf(host).getNextStartedActivity().getStringExtra("customerID");
        // Waiting for row 9 ensures at least ten members are loaded before searching. The returned
        // view is not used.
        row(members, 9);

        tap(host, R.id.linear_search);
        SearchCustomerActivity search = next(host, SearchCustomerActivity.class);
        // An empty keyword is refused with a toast.
        tap(search, R.id.tv_sure);
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.edittext)).setText(name);
        tap(search, R.id.tv_sure);
        RecyclerView found = search.findViewById(R.id.recycler_view);
        assertEquals(phone, text(found, 0, R.id.tv_phone));

        AddCustomerTailRecord record = followUp(customerId);
        // the white title reads on its bar
        assertTrue(Color.luminance(((ColorDrawable) record.findViewById(R.id.toolbar).getBackground()).getColor()) < 0.5f);
        // tv_phone marks the follow-up as a phone visit, which puts the #电话回访# tag ahead of the
        // dictated text.
        tap(record, R.id.tv_phone);
        attachPhoto(record);
        dictate(record, "皮肤偏干，建议补水");
        EditText remark = record.findViewById(R.id.edittext);
        assertEquals("#电话回访#皮肤偏干，建议补水", remark.getText().toString());
        // Waits for the recording row that the dictation created.
        row(record.findViewById(R.id.recycler_view_video), 0);
        tap(record, R.id.tv_submit);
        waitFor(record::isFinishing);

        // A newly hosted list fetches the members again, so it shows the stored follow-up status.
        RecyclerView again = FeedbackTest.host(new CustomerFragment()).findViewById(R.id.recycler_view);
        assertEquals("已跟进", text(again, rowOf(again, name), R.id.tv_genjin_txt));
    }

    @Test
    public void searchResultsLoadTheirNextPage() {
        signIn("13800000001", "123456");
        // Building the search screen directly skips the home list. The keyword 1390 matches more
        // than one page of members.
        SearchCustomerActivity search = Robolectric.buildActivity(SearchCustomerActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edittext)).setText("1390");
        tap(search, R.id.tv_sure);
        PullLoadMoreRecyclerView<?> list = search.findViewById(R.id.pullLoadMoreRecyclerView);
        RecyclerView.Adapter<?> rows = list.getRecyclerView().getAdapter();
        waitFor(() -> rows.getItemCount() == 10);
        list.loadMore();
        // the second page's 6 members and the load-more footer
        waitFor(() -> rows.getItemCount() == 17);
    }

    @Test
    public void followUpKeepsOnlyFinishedDictations() {
        signIn("13800000001", "123456");
        // Customer id 2 is passed straight in, without going through the list.
        AddCustomerTailRecord record = followUp("2");
        tap(record, R.id.tv_submit);
        assertEquals("请输入跟进内容!", ShadowToast.getTextOfLatestToast());
        EditText remark = record.findViewById(R.id.edittext);
        RecyclerView recordings = record.findViewById(R.id.recycler_view_video);

        View speak = record.findViewById(R.id.tv_touch_recorder);
        System.setProperty("veltevik.speech", "不要了");
        touch(speak, MotionEvent.ACTION_DOWN);
        // A cancelled hold discards its dictation, and a hold with the property cleared hears
        // nothing. Neither leaves remark text or a recording, as the two asserts below show.
        touch(speak, MotionEvent.ACTION_CANCEL);
        System.clearProperty("veltevik.speech");
        touch(speak, MotionEvent.ACTION_DOWN);
        touch(speak, MotionEvent.ACTION_UP);
        assertEquals("", remark.getText().toString());
        assertEquals(0, recordings.getAdapter().getItemCount());

        dictate(record, "约了周五");
        assertEquals("约了周五", remark.getText().toString());
        // Tapping the recording's bubble starts playback, which shows as iv_voice switching to an
        // AnimationDrawable.
        row(recordings, 0).findViewById(R.id.bubble).performClick();
        ImageView playing = row(recordings, 0).findViewById(R.id.iv_voice);
        assertTrue(playing.getDrawable() instanceof AnimationDrawable);
    }

    @Test
    public void dictationLetGoBeforeTheServiceAnswersKeepsItsText() {
        signIn("13800000001", "123456");
        AddCustomerTailRecord record = followUp("2");
        View speak = record.findViewById(R.id.tv_touch_recorder);
        System.setProperty("veltevik.speech", "约了周五");
        long now = SystemClock.uptimeMillis();
        // This down event is dispatched without idling, so the release arrives before the speech
        // answer is handled. The text and the one recording must still be kept.
        speak.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        touch(speak, MotionEvent.ACTION_UP);
        assertEquals("约了周五", ((EditText) record.findViewById(R.id.edittext)).getText().toString());
        assertEquals(1, ((RecyclerView) record.findViewById(R.id.recycler_view_video)).getAdapter().getItemCount());
    }
}
