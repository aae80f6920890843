package app.file.translate

import android.net.Uri
import android.os.Build
import app.translate.StoragePermissionRequest
import app.permission.PermissionCallbacks
import com.ai.language.open.translate.ui.file.FileTransActivity
import com.hjq.permissions.XXPermissions

/**
 * Starts translating the selected file, checking storage permission first when kind is not 0 or 1 and the device
 * is below API 30 (Android 11).
 */
class FileTransPermissionCallback(
    val activity: FileTransActivity,
    val uri: Uri,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p: Any?): Any {
        when (kind) {
            0, 1 -> activity.checkStoragePermission(uri)
            else  -> {
                if (Build.VERSION.SDK_INT >= 30) {
                    activity.checkStoragePermission(uri)
                } else {
                    // Below Android 11 the storage permission is checked before opening the file
                    val onGranted = FileTransPermissionCallback(activity, uri, 1)
                    val onDenied = PermissionCallbacks.ON_DENIED
                    // The counter starts at 0 here, so onGranted runs once for this call.
                    com.facebook.applinks.b_2.j = 0
                    if (XXPermissions.isGranted(activity, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                        if (com.facebook.applinks.b_2.j == 0) {
                            onGranted.invoke(false)
                        }
                        com.facebook.applinks.b_2.j++
                    } else {
                        StoragePermissionRequest(0, activity, onDenied, onGranted).invoke()
                    }
                }
            }
        }
        // Unit satisfies the (Any?) -> Any function type.
        return Unit
    }
}
