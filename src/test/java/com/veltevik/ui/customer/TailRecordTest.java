/*
 * Covers follow-up records and customer notes that start from a member row's menu on the members
 * tab. signIn returns the home screen, row searches for one member and menu picks an entry on that
 * row. The screen or dialog that opens is driven with taps, typed text, a spoken text taken from a
 * system property, and photos given back through receiveResult for the gallery, camera and crop
 * requests. Each test then reads the newest stored records and fetches the saved files to check
 * what was kept.
 */
package com.veltevik.ui.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.veltevik.AppTestCase;
import com.veltevik.R;
import com.veltevik.ui.home.HomeActivity;
import com.veltevik.ui.today.TodayGenJInActivity;
import com.veltevik.utils.Constants;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Random;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Follow-up records and customer notes, from a member row's menu on the members tab. */
public class TailRecordTest extends AppTestCase {

    @After
    public void noSpeech() {
        // The spoken-text property is set by one test and cleared after every test, so it does not
        // carry into the next.
        System.clearProperty("veltevik.speech");
    }

    /** The members tab's row of the named member, searched for as a user would. */
    static View row(HomeActivity home, String name) {
        // The members tab is the CustomerFragmentTwo among the home screen's fragments. get fails
        // the test when that tab is missing.
        View tab = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CustomerFragmentTwo)
                .map(Fragment::getView).findFirst().get();
        ((EditText) tab.findViewById(R.id.et_search)).setText(name);
        tab.findViewById(R.id.linear_search).performClick();
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        // The wait ends only when the search leaves exactly one row that shows the name, so the
        // child returned is that member's row.
        waitFor(() -> list.getChildCount() == 1
                && name.equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString()));
        return list.getChildAt(0);
    }

    /** Opens the row's menu and picks an entry. */
    static void menu(HomeActivity home, String name, String entry) {
        row(home, name).findViewById(R.id.iv_genjin).performClick();
        idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The entry is found by its label, and onItemSelected is called with that row's view, as a
        // tap on the entry would.
        int at = dialog.getItems().indexOf(entry);
        dialog.onItemSelected(dialog, dialog.getRecyclerView().getChildAt(at), at, entry, false);
        idle();
    }

    static void tapItem(RecyclerView list, int position, int id) {
        // The position is a child index among the rows laid out, not an adapter position.
        list.getChildAt(position).findViewById(id).performClick();
        idle();
    }

    private static void addPhoto(AddCustomerTailRecordTwo add, int slot) throws IOException {
        RecyclerView photos = add.findViewById(R.id.recycler);
        tapItem(photos, slot, R.id.img_pic);
        // Each slot gets its own file name. The picture is returned for the request that the slot
        // tap started.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked("p" + slot + ".png"));
        // The delete badge becomes visible once the slot holds a picture.
        waitFor(() -> photos.getChildAt(slot).findViewById(R.id.iv_delete).getVisibility() == View.VISIBLE);
    }

    /** A second on: a tap within a second of the last one on the same button counts as a double tap. */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Whether a view under root shows the text. */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        // The loop test includes the instanceof check, so a leaf view ends the search without a
        // cast.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (shows(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void followUpWithVoicePhotosTagsAndStageShowsInTheDaysFollowUps() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        HomeActivity home = signIn("13800000001", "123456");
        menu(home, "张晓燕", "添加跟进");
        AddCustomerTailRecordTwo add = next(home, AddCustomerTailRecordTwo.class);
        RecyclerView tags = add.findViewById(R.id.recycler_lable), items = add.findViewById(R.id.recycler_xiaoguo);
        // The effect list holds one entry for each of the member's two held items.
        waitFor(() -> items.getChildCount() == 2);
        assertEquals("补水护理十次疗程卡", ((TextView) items.getChildAt(0).findViewById(R.id.tv_genjin_xiaoguo)).getText().toString());
        tap(add, R.id.linear_add);
        assertEquals("请输入跟进内容!", ShadowToast.getTextOfLatestToast());

        System.setProperty("veltevik.speech", "护理后皮肤水润");
        tap(add, R.id.btn_voice);
        tap(add, R.id.tv_phone);
        // The spoken text comes first and the tag is appended after it.
        assertEquals("护理后皮肤水润#电话回访#", ((EditText) add.findViewById(R.id.edittext)).getText().toString());
        // Tags at positions 0 and 4 are stored as 1,5, which is each position plus one.
        tapItem(tags, 0, R.id.linear_lable);
        tapItem(tags, 4, R.id.linear_lable);
        // The third stage of the first item is stored as stageType 3.
        tapItem(items.getChildAt(0).findViewById(R.id.recycler), 2, R.id.linear_lable2);
        addPhoto(add, 0);
        addPhoto(add, 1);
        ((EditText) add.findViewById(R.id.edittext2)).setText("喜欢玫瑰精油");
        // The second wait keeps the save tap from counting as a double tap on the same button.
        later();
        tap(add, R.id.linear_add);
        waitFor(add::isFinishing);
        assertFalse("the recording went out as a customer note too", ShadowToast.showedToast("请输入客情"));

        JSONObject record = last("tailRecords");
        assertEquals("护理后皮肤水润#电话回访#", record.get("remark"));
        assertEquals("1,5", record.get("tailLabels"));
        assertEquals("3", record.getJSONArray("tailStageList").getJSONObject(0).get("stageType"));
        // The voice file starts with the four bytes RIFF, the header of a WAV file.
        assertEquals("RIFF", new String(fetch(record.getString("voicePath")), 0, 4));
        assertEquals(2, record.getJSONArray("fileList").size());
        assertTrue(fetch(record.getJSONArray("fileList").getString(0)).length > 0);
        // The note field's text goes to the member's own remark, not into a separate customer
        // note.
        assertEquals("喜欢玫瑰精油", stored("customers").get(0).get("remark"));

        menu(home, "陈静", "添加跟进");
        AddCustomerTailRecordTwo second = next(home, AddCustomerTailRecordTwo.class);
        tap(second, R.id.tv_weixin);
        later();
        tap(second, R.id.linear_add);
        waitFor(second::isFinishing);
        assertEquals("#微信回访#", last("tailRecords").get("remark"));
        row(home, "陈静").performClick();
        CustomerActivityDetails history = next(home, CustomerActivityDetails.class);
        RecyclerView records = history.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentGenJIn)
                .findFirst().get().getView().findViewById(R.id.recycler_view);
        // The member's history holds this follow-up and one other record.
        waitFor(() -> records.getAdapter().getItemCount() == 2);

        tap(home, R.id.bottom_bar_1_btn);
        tap(home, R.id.linear_today_genjin);
        TodayGenJInActivity today = next(home, TodayGenJInActivity.class);
        waitFor(() -> "4".equals(((TextView) today.findViewById(R.id.tv2)).getText().toString()));
        assertEquals("2", ((TextView) today.findViewById(R.id.tv1)).getText().toString());
    }

    @Test
    public void aGalleryPhotoOverOneMegabyteIsShrunkIntoACopyAndTheOriginalKept() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        HomeActivity home = signIn("13800000001", "123456");
        menu(home, "张晓燕", "添加跟进");
        AddCustomerTailRecordTwo add = next(home, AddCustomerTailRecordTwo.class);
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "big.png");
        // Seeded random pixels hardly compress, so a 700×700 image (490,000 pixels) saved as PNG
        // stays above 1 MiB (1,048,576 bytes).
        Bitmap noise = Bitmap.createBitmap(700, 700, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int i = 0; i < 700 * 700; i++) {
            noise.setPixel(i % 700, i / 700, random.nextInt());
        }
        try (FileOutputStream out = new FileOutputStream(photo)) {
            noise.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        byte[] original = Files.readAllBytes(photo.toPath());
        assertTrue(original.length > 1024 * 1024);

        RecyclerView photos = add.findViewById(R.id.recycler);
        tapItem(photos, 0, R.id.img_pic);
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> photos.getChildAt(0).findViewById(R.id.iv_delete).getVisibility() == View.VISIBLE);
        // The shrunk copy is written elsewhere, so the gallery file keeps its bytes.
        assertTrue("the user's photo was overwritten", Arrays.equals(original, Files.readAllBytes(photo.toPath())));
        ((EditText) add.findViewById(R.id.edittext)).setText("护理后皮肤水润");
        later();
        tap(add, R.id.linear_add);
        waitFor(add::isFinishing);
        // The uploaded copy is smaller than the original file.
        assertTrue(fetch(last("tailRecords").getJSONArray("fileList").getString(0)).length < original.length);
    }

    @Test
    public void deniedPhotoAccessOpensNoSourceChooser() {
        HomeActivity home = signIn("13800000001", "123456");
        menu(home, "张晓燕", "添加跟进");
        AddCustomerTailRecordTwo add = next(home, AddCustomerTailRecordTwo.class);
        // The dialog count before the tap lets the check below find any new dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        tapItem(add.findViewById(R.id.recycler), 0, R.id.img_pic);
        ShadowActivity.PermissionsRequest asked = shadowOf(add).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Every requested permission is answered as denied.
        add.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        idle();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aCameraPhotoFillsTheTappedSlot() throws IOException {
        // The photo folder is worked out once per run, under the first test's files folder.
        Constants.DEFAULT_PHOTO_IMAGE_DIR = RuntimeEnvironment.getApplication().getExternalFilesDir(null) + "/photo_image_app";
        HomeActivity home = signIn("13800000001", "123456");
        menu(home, "张晓燕", "添加跟进");
        AddCustomerTailRecordTwo add = next(home, AddCustomerTailRecordTwo.class);
        RecyclerView photos = add.findViewById(R.id.recycler);
        tapItem(photos, 1, R.id.img_pic);
        ShadowActivity.PermissionsRequest asked = shadowOf(add).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array holds only zeros, and 0 is PERMISSION_GRANTED, so this answers every
        // request as granted.
        add.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        idle();
        MaterialDialog chooser = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The first chooser entry takes a photo.
        chooser.onItemSelected(chooser, chooser.getRecyclerView().getChildAt(0), 0, "拍照", false);
        idle();
        Intent camera;
        do {
            // Requests that are not for a camera capture are skipped until the capture intent
            // comes up.
            camera = shadowOf(add).getNextStartedActivityForResult().intent;
        } while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction()));
        // The picture is written to the Uri the screen passed as EXTRA_OUTPUT, as a camera app
        // would do.
        try (OutputStream out = add.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Files.copy(new File(picked("shot.png").getData().getPath()).toPath(), out);
        }
        // The result intent is null, as with a camera that saved its photo to EXTRA_OUTPUT.
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> photos.getChildAt(1).findViewById(R.id.iv_delete).getVisibility() == View.VISIBLE);
    }

    @Test
    public void customerNoteWithPictureShowsInTheMembersNotes() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        HomeActivity home = signIn("13800000001", "123456");
        // The count before the test lets the wait below spot the two new notes.
        int seeded = stored("customerRemarks").size();
        menu(home, "陈静", "添加客情");
        Dialog note = ShadowDialog.getLatestDialog();
        note.findViewById(R.id.linear_ok).performClick();
        assertEquals("请输入客情", ShadowToast.getTextOfLatestToast());

        ((EditText) note.findViewById(R.id.et)).setText("想给女儿也办一张卡");
        RecyclerView slots = note.findViewById(R.id.recyclerview_pic);
        tapItem(slots, 0, R.id.imageView);
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_pic).performClick();
        idle();
        Intent photo = picked("note.png");
        // The note dialog belongs to the home screen, so the home screen gets the gallery result.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, photo);
        Intent crop = shadowOf(home).getNextStartedActivityForResult().intent;
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The picked picture is copied to the crop's output Uri, standing as the cropped image.
        Files.copy(new File(photo.getData().getPath()).toPath(), new File(cropped.getPath()).toPath());
        shadowOf(home).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        note.findViewById(R.id.linear_ok).performClick();
        waitFor(() -> "客情已保存".equals(ShadowToast.getTextOfLatestToast()));

        JSONObject saved = last("customerRemarks");
        assertEquals("想给女儿也办一张卡", saved.get("remark"));
        // Here the customerId is stored as a number.
        assertEquals(2, saved.get("customerId"));
        // The saved file must match the cropped bytes.
        assertTrue(Arrays.equals(Files.readAllBytes(new File(cropped.getPath()).toPath()),
                fetch(saved.getJSONArray("fileList").getJSONObject(0).getString("filePath"))));

        menu(home, "张晓燕", "添加客情");
        // The dialog and its slots from the first note are used again. Slot 0 still holds the
        // earlier picture and is cleared, so this note saves without one.
        tapItem(slots, 0, R.id.tv_delete_pic);
        ((EditText) note.findViewById(R.id.et)).setText("最近工作忙，周末才有空");
        note.findViewById(R.id.linear_ok).performClick();
        waitFor(() -> stored("customerRemarks").size() == seeded + 2);
        assertEquals(0, last("customerRemarks").getJSONArray("fileList").size());

        row(home, "陈静").performClick();
        CustomerActivityDetails detail = next(home, CustomerActivityDetails.class);
        // This tab of the detail screen lists the member's notes.
        tap(detail, R.id.tv_five);
        waitFor(() -> shows(detail.getWindow().getDecorView(), "想给女儿也办一张卡"));
    }
}
