/*
 * Builds picking options in a Bundle and gives them, as arguments, to a fragment added to the
 * given activity without a container. The fragment opens the system chooser in onCreate and gets
 * the result in onActivityResult. There it copies each picked content URI into the app's cache
 * directory and posts the list of file paths on the default EventBus. The camera file is chosen
 * before the chooser opens and is kept through onSaveInstanceState, so a recreated fragment can
 * still find the photo when the result arrives.
 */
package com.veltevik.frame.ui.photopicker;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.veltevik.frame.model.MsgBean;
import com.veltevik.util.EventConstants;
import com.veltevik.utils.Constants;
import com.veltevik.utils.file.FileUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picks pictures with the system's picker (and the camera when asked). The files of the picked
 * pictures are posted on the EventBus as a MsgBean flagged "11" whose object is the
 * ArrayList<String> of their paths.
 */
public class PhotoPicker {
    /**
     * Options read by the fragment are "count" (the most pictures kept, default 1), "camera" and
     * "preview". They are kept in a Bundle so they survive as the fragment's arguments when it is
     * recreated.
     */
    private final Bundle args = new Bundle();

    public static PhotoPicker builder() {
        return new PhotoPicker();
    }

    public PhotoPicker setPhotoCount(int count) {
        args.putInt("count", count);
        return this;
    }

    public PhotoPicker setShowCamera(boolean showCamera) {
        args.putBoolean("camera", showCamera);
        return this;
    }

    /**
     * true: the first picked picture is then opened in the system's viewer.
     */
    public PhotoPicker setPreviewEnabled(boolean previewEnabled) {
        args.putBoolean("preview", previewEnabled);
        return this;
    }

    /**
     * The chooser opens only once the fragment reaches onCreate, so nothing is picked here and the
     * result comes only through the EventBus.
     */
    public void start(Activity activity) {
        PickFragment fragment = new PickFragment();
        fragment.setArguments(args);
        activity.getFragmentManager().beginTransaction().add(fragment, "photo_picker").commit();
    }

    public static class PickFragment extends Fragment {
        private File cameraFile;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A saved state means the fragment was recreated while the chooser was already open.
            // Launching again would open a second chooser, so only the camera file is restored.
            if (savedInstanceState != null) {
                String cameraPath = savedInstanceState.getString("cameraFile");
                cameraFile = cameraPath == null ? null : new File(cameraPath);
                return;
            }
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getArguments().getInt("count", 1) > 1);
            Intent chooser = Intent.createChooser(pick, null);
            if (getArguments().getBoolean("camera")) {
                FileUtils.getInstance().createPhotoDirectory();
                // The camera writes into a new file in the photo directory, named by the current
                // time in milliseconds.
                cameraFile = new File(Constants.DEFAULT_PHOTO_IMAGE_DIR, System.currentTimeMillis() + ".jpg");
                // Camera apps get a content URI from the FileProvider with this authority, not a
                // file path, and the write grant flag lets them write to it.
                Uri output = FileProvider.getUriForFile(getActivity(), "com.veltevik.fileprovider", cameraFile);
                // The camera intent is added to the chooser as an extra choice beside the apps
                // that answer the pick intent.
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, output).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)});
            }
            startActivityForResult(chooser, 1);
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            // Put even when null: an empty state is not kept, and onCreate would open a second chooser.
            outState.putString("cameraFile", cameraFile == null ? null : cameraFile.getPath());
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Removed first, so the fragment goes away after every result, including a cancel.
            getFragmentManager().beginTransaction().remove(this).commit();
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data == null ? null : data.getClipData();
            if (clip != null) {
                // Picks beyond count are dropped: with count 3 and 5 pictures picked, only the
                // first 3 URIs are kept.
                for (int i = 0; i < clip.getItemCount() && i < getArguments().getInt("count", 1); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            }
            ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < uris.size(); i++) {
                // Each URI is copied into the cache so subscribers get plain file paths. The index
                // keeps names apart when several copies start in the same millisecond.
                paths.add(copy(uris.get(i), i));
            }
            // The camera saves into cameraFile rather than returning a URI, so that file is used
            // only when the result carried no URI and the file exists.
            if (uris.isEmpty() && cameraFile != null && cameraFile.exists()) {
                paths.add(cameraFile.getPath());
            }
            // The preview shows the first picked URI with a read grant; a camera-only result gets
            // no preview.
            if (getArguments().getBoolean("preview") && !uris.isEmpty()) {
                startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uris.get(0), "image/*")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            }
            MsgBean msgBean = new MsgBean();
            msgBean.setFlag(EventConstants.FLAG_PROJECT_ALBUM_BACK);
            msgBean.setObject(paths);
            // Posted even when paths is empty, e.g. for an OK result with no URI and no camera
            // file.
            EventBus.getDefault().post(msgBean);
        }

        private String copy(Uri uri, int index) {
            File file = new File(getActivity().getCacheDir(), System.currentTimeMillis() + "_" + index + ".jpg");
            try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // A failed copy throws out of onActivityResult, so no event is posted for that
                // pick.
                throw new IllegalStateException(e);
            }
            return file.getPath();
        }
    }
}
