// Stand-in for RxPermissions: asks the system for permissions and emits granted or denied.
package com.tbruyelle.rxpermissions2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final RxPermissionsFragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this(activity.getSupportFragmentManager());
    }

    public RxPermissions(Fragment fragment) {
        this(fragment.getChildFragmentManager());
    }

    private RxPermissions(FragmentManager manager) {
        RxPermissionsFragment found = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (found == null) {
            found = new RxPermissionsFragment();
            manager.beginTransaction().add(found, TAG).commitNow();
        }
        fragment = found;
    }

    public Observable<Permission> requestEach(String... permissions) {
        // Asks the system as soon as this is called, unlike RxPermissions, which asks only when
        // the returned Observable is subscribed.
        return fragment.request(permissions);
    }

    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(p -> p.granted).toObservable();
    }
}
