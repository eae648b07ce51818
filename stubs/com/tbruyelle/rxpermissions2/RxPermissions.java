/*
 * Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2), which is not served.
 * Asks nothing: answers from the activity's checkSelfPermission.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Emits once: whether all the permissions are granted. */
    public Observable<Boolean> request(String... permissions) {
        boolean all = true;
        for (String permission : permissions) {
            all &= granted(permission);
        }
        return Observable.just(all);
    }

    /** Emits one Permission per name. */
    public Observable<Permission> requestEach(String... permissions) {
        List<Permission> list = new ArrayList<>();
        for (String permission : permissions) {
            list.add(new Permission(permission, granted(permission),
                    activity.shouldShowRequestPermissionRationale(permission)));
        }
        return Observable.fromIterable(list);
    }

    private boolean granted(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
