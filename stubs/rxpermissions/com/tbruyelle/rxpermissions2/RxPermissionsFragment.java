// Part of the RxPermissions stand-in: a headless fragment that asks the system and emits each answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 42;
    private final Map<String, PublishSubject<Permission>> pending = new HashMap<>();

    Observable<Permission> request(String... permissions) {
        List<Observable<Permission>> answers = new ArrayList<>();
        List<String> ask = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                answers.add(Observable.just(new Permission(true, false)));
                continue;
            }
            PublishSubject<Permission> subject = pending.get(permission);
            if (subject == null) {
                subject = PublishSubject.create();
                pending.put(permission, subject);
                ask.add(permission);
            }
            answers.add(subject);
        }
        if (!ask.isEmpty()) {
            requestPermissions(ask.toArray(new String[0]), REQUEST_CODE);
        }
        // Answers keep the order of the names asked for; this stub's Permission has no name field,
        // unlike RxPermissions's.
        return Observable.concat(answers);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            PublishSubject<Permission> subject = pending.remove(permissions[i]);
            if (subject != null) {
                subject.onNext(new Permission(grantResults[i] == PackageManager.PERMISSION_GRANTED, shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
