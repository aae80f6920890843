// A stand-in for XXPermissions (com.github.getActivity:XXPermissions), not the real library, which is
// not served here. It hands on to Android's own permission handling: isGranted asks
// ContextCompat.checkSelfPermission (MANAGE_EXTERNAL_STORAGE: Environment.isExternalStorageManager on
// Android 11 and up, the two storage permissions below). request passes at once when all are held;
// otherwise a headless fragment asks through the activity result API (the system's permission dialog,
// or for MANAGE_EXTERNAL_STORAGE on Android 11 and up the system's all-files-access screen) and then
// reports granted and denied permissions to the callback.
package com.hjq.permissions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class XXPermissions {
    private static final String[] LEGACY_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isGranted(Context context, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= 30) {
                return Environment.isExternalStorageManager();
            }
            return isGranted(context, LEGACY_STORAGE);
        }
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }

    public void request(OnPermissionCallback callback) {
        if (permissions.isEmpty()) {
            throw new IllegalArgumentException("The requested permission cannot be empty");
        }
        if (isGranted(context, permissions.toArray(new String[0]))) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        // XXPermissions looks for the activity behind a wrapped context and works with a plain
        // Activity. Here only a context that is itself a FragmentActivity can ask, and any other
        // context throws.
        if (!(context instanceof FragmentActivity)) {
            throw new IllegalArgumentException("The context must be a FragmentActivity to ask for permissions");
        }
        FragmentActivity activity = (FragmentActivity) context;
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "XXPermissions.request").commitAllowingStateLoss();
    }

    /** The headless fragment that asks the system and reports back. */
    public static final class RequestFragment extends Fragment {
        List<String> permissions;
        OnPermissionCallback callback;
        private boolean asked;

        private final ActivityResultLauncher<String[]> runtimeLauncher =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onRuntimeResult);
        private final ActivityResultLauncher<Intent> settingsLauncher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> report());

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system without its request: nothing to report to.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            if (asked || permissions == null) {
                return;
            }
            asked = true;
            // XXPermissions asks special and runtime permissions in turn. Here, on Android 11 and
            // up, a list holding MANAGE_EXTERNAL_STORAGE opens only the settings screen, so its
            // other runtime permissions are never asked and are reported as they already stand.
            if (permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= 30) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName()));
                settingsLauncher.launch(intent);
                return;
            }
            runtimeLauncher.launch(runtimePermissions());
        }

        private String[] runtimePermissions() {
            List<String> asked = new ArrayList<>();
            for (String permission : permissions) {
                if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                    asked.addAll(Arrays.asList(LEGACY_STORAGE));
                } else {
                    asked.add(permission);
                }
            }
            return asked.toArray(new String[0]);
        }

        private void onRuntimeResult(Map<String, Boolean> result) {
            report();
        }

        private void report() {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                (isGranted(activity, permission) ? granted : denied).add(permission);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) {
                callback.onGranted(granted, true);
                return;
            }
            if (!granted.isEmpty()) {
                callback.onGranted(granted, false);
            }
            boolean doNotAskAgain = false;
            for (String permission : denied) {
                if (!Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    doNotAskAgain = true;
                }
            }
            callback.onDenied(Collections.unmodifiableList(denied), doNotAskAgain);
        }
    }
}
