package splash

import app.translate.PrefStore
import com.ai.language.open.translate.push.FirebaseCMService

/** After the user turned notifications on from the splash notice: pushes are switched on and registered. */
suspend fun PermissionNoticeCoroutine() {
    PrefStore.put(true, "zRHajnOBZp")
    FirebaseCMService.register()
}
