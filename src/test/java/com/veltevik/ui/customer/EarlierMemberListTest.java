package com.veltevik.ui.customer;

import static com.veltevik.ui.customer.MemberDetailTest.row;
import static com.veltevik.ui.customer.MemberDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.AppTestCase;
import com.veltevik.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The earlier member list, its search, and a follow-up with dictation, started as their host would. */
public class EarlierMemberListTest extends AppTestCase {

    @After
    public void noSpeech() {
        System.clearProperty("veltevik.speech");
    }

    /** The row of the member named, in a member list. */
    private static int rowOf(RecyclerView members, String name) {
        for (int i = 0; ; i++) {
            if (text(members, i, R.id.tv_name).equals(name)) return i;
        }
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
        idle();
    }

    /** Holds the speak button while the speech service hears the text, then lets go. */
    static void dictate(Activity screen, String heard) {
        System.setProperty("veltevik.speech", heard);
        View speak = screen.findViewById(R.id.tv_touch_recorder);
        touch(speak, MotionEvent.ACTION_DOWN);
        assertTrue(screen.findViewById(R.id.voice_recorder).isShown());
        touch(speak, MotionEvent.ACTION_UP);
    }

    static AddCustomerTailRecord followUp(String customerId) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent().putExtra("customerId", customerId);
        return Robolectric.buildActivity(AddCustomerTailRecord.class, intent).setup().get();
    }

    @Test
    public void followUpKeepsOnlyFinishedDictations() {
        signIn("13800000001", "123456");
        AddCustomerTailRecord record = followUp("2");
        tap(record, R.id.tv_submit);
        assertEquals("请输入跟进内容!", ShadowToast.getTextOfLatestToast());
        EditText remark = record.findViewById(R.id.edittext);
        RecyclerView recordings = record.findViewById(R.id.recycler_view_video);

        View speak = record.findViewById(R.id.tv_touch_recorder);
        System.setProperty("veltevik.speech", "不要了");
        touch(speak, MotionEvent.ACTION_DOWN);
        touch(speak, MotionEvent.ACTION_CANCEL);
        System.clearProperty("veltevik.speech");
        touch(speak, MotionEvent.ACTION_DOWN);
        touch(speak, MotionEvent.ACTION_UP);
        assertEquals("", remark.getText().toString());
        assertEquals(0, recordings.getAdapter().getItemCount());

        dictate(record, "约了周五");
        assertEquals("约了周五", remark.getText().toString());
        row(recordings, 0).findViewById(R.id.bubble).performClick();
        ImageView playing = row(recordings, 0).findViewById(R.id.iv_voice);
        assertTrue(playing.getDrawable() instanceof AnimationDrawable);
    }
}
