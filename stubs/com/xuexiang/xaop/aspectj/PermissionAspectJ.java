// Stand-in for XAOP's PermissionAspectJ (the real library is not served): around advice for
// @Permission; proceeds at once when granted, otherwise asks the current activity (through a
// headless fragment) and proceeds once granted, or tells XAOP's denied listener.
package com.xuexiang.xaop.aspectj;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.xuexiang.xaop.XAOP;
import com.xuexiang.xaop.annotation.Permission;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionAspectJ {
    private static final PermissionAspectJ INSTANCE = new PermissionAspectJ();

    public static PermissionAspectJ aspectOf() {
        return INSTANCE;
    }

    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, Permission permission) {
        FragmentActivity activity = (FragmentActivity) XAOP.getCurrentActivity();
        List<String> missing = new ArrayList<>();
        for (String name : permission.value()) {
            for (String p : expand(name)) {
                if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            XAOP.proceed(joinPoint);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.mPermissions = missing.toArray(new String[0]);
        fragment.mJoinPoint = joinPoint;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "xaop_permission").commitAllowingStateLoss();
    }

    /** Permission groups as the app names them, mapped to their permissions. */
    private static List<String> expand(String name) {
        switch (name) {
            case "android.permission-group.STORAGE":
                return Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            case "android.permission-group.LOCATION":
                return Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            default:
                return Arrays.asList(name);
        }
    }

    /** Asks for the permissions, then proceeds or reports the denied ones, and removes itself. */
    public static class RequestFragment extends Fragment {
        String[] mPermissions;
        ProceedingJoinPoint mJoinPoint;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (mJoinPoint != null) requestPermissions(mPermissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < mPermissions.length; i++) {
                // A cancelled request comes back with no results: all denied.
                if (i >= results.length || results[i] != PackageManager.PERMISSION_GRANTED) denied.add(mPermissions[i]);
            }
            if (denied.isEmpty()) XAOP.proceed(mJoinPoint);
            else XAOP.onPermissionDenied(denied);
        }
    }
}
