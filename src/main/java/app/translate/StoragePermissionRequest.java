/*
 * No-argument function that, when invoked, starts an XXPermissions request for the
 * MANAGE_EXTERNAL_STORAGE permission on the stored activity and returns Unit. The request code,
 * activity and both callbacks given to the constructor are forwarded unchanged to a
 * StoragePermissionCallback, which is handed to the request.
 */
package app.translate;

import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.XXPermissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StoragePermissionRequest extends Lambda implements Function0 {
    public final FragmentActivity activity;
    public final Function1 onDeniedCallback;
    public final Function0 onGrantedCallback;
    public final int requestCode;

    /**
     * The constructor takes the granted callback before the denied one, and invoke forwards them
     * to StoragePermissionCallback in that same order.
     */
    public StoragePermissionRequest(int requestCode, FragmentActivity activity, Function0 function0, Function1 function1) {
        super(0);
        this.requestCode = requestCode;
        this.activity = activity;
        this.onGrantedCallback = function0;
        this.onDeniedCallback = function1;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = this.activity;
        XXPermissions permissionList = XXPermissions.with(activity).permission("android.permission.MANAGE_EXTERNAL_STORAGE");
        int requestCode = this.requestCode;
        Function1 onDenied = this.onDeniedCallback;
        Function0 onGranted = this.onGrantedCallback;
        permissionList.request(new StoragePermissionCallback(requestCode, activity, onGranted, onDenied));
        return Unit.INSTANCE;
    }
}
