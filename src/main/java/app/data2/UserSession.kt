/*
 * Keeps the signed-in state as one LoginResult in PrefStore under uLjWRzsbfz, and every getter
 * rereads it instead of caching, falling back to an empty token, user id -1 or type 0. refreshUser
 * drives a sync: unless forced or the last stamp is under a day old, it asks the server through
 * startMajor, stores the vip flag and a trimmed LoginResult, then calls startup. startup
 * re-registers the push token, restamps the sync time and may push pending user data. refreshUser
 * sets ConfigRepository.isSyncing first and clears it on the skip path, the generic failure path
 * and after storing the new login.
 */
package app.data2

import app.startup.AppInitializer
import app.favorite.sync.FavoriteSync
import app.translate.KeyedJobRegistry
import app.translate.PrefStore
import app.translate.SessionTypeHelper
import app.translate.ToastUtils
import com.ai.language.open.translate.push.FirebaseCMService
import kotlinx.coroutines.launch

object UserSession {
    var ready = false

    init {
        val freeTime = 15
        PrefStore.getInt("JLOWqyTWgc${getUserId()}", freeTime)
    }

    /**
     * The record is kept but downgraded: afterwards getToken returns "" and getUserType 0, while
     * getUserId still returns the old id.
     */
    fun logout() {
        val loginResult = PrefStore.getObject(LoginResult::class.java, "uLjWRzsbfz")
        loginResult?.userData?.userType = 0
        loginResult?.passToken = ""
        PrefStore.put(loginResult, "uLjWRzsbfz")
    }

    fun getToken(): String {
        val tokenResult = PrefStore.getObject(LoginResult::class.java, "uLjWRzsbfz")
            ?: return ""
        return tokenResult.passToken ?: ""
    }

    /**
     * Returns -1 both when no login is stored and when the stored record has no user data.
     */
    fun getUserId(): Long {
        val userInfo = PrefStore.getObject(LoginResult::class.java, "uLjWRzsbfz")
            ?: return -1L
        return userInfo.userData?.id ?: -1L
    }

    fun getUser(): UserInfo? {
        val userInfo = PrefStore.getObject(LoginResult::class.java, "uLjWRzsbfz")
            ?: return null
        return userInfo.userData
    }

    fun getUserType(): Int {
        val userType = PrefStore.getObject(LoginResult::class.java, "uLjWRzsbfz")
            ?: return 0
        return userType.userData?.userType ?: 0
    }

    suspend fun startup() {
        val fcmToken = PrefStore.getString("iPqKjmZhTG", "")
        FirebaseCMService.registerToken(fcmToken)

        // refreshUser compares against this stamp, so every startup pushes the next automatic sync
        // a day later.
        PrefStore.put(System.currentTimeMillis(), "xcvbsret")

        AppInitializer.initialize()

        FavoriteSync.setSyncMode(true)

        // 如果标志为true，则执行更新
        if (PrefStore.getBoolean("RMVdrKdJhq", false)) {
            try {
                val req = ConfigRepository.buildRequestBody()

                val resp = ConfigRepository.api().modifyUserData(req)

                // The flag is cleared only on code 0; a failed or thrown call leaves it set, so
                // the next startup tries again.
                if (resp?.code == 0) {
                    PrefStore.put(false, "RMVdrKdJhq")
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    suspend fun refreshUser(forceRefresh: Boolean) {
        ConfigRepository.isSyncing = true
        val major = PrefStore.getInt("CBpIhnazID", -1)
        // Writes 10103002 whenever a different value, or nothing (read as -1), is stored.
        if (major != 10103002) {
            PrefStore.put(10103002, "CBpIhnazID")
        }
        var react: Any? = null
        var responseCode = -1
        var useLocal: Boolean
        var userType: Int

        try {
            // Unless forced, skip when the last sync was less than a day ago
            if (!forceRefresh) {
                val now = System.currentTimeMillis()
                val lastModify = PrefStore.getLong("xcvbsret", 0L)
                // Example: stamp 1,000,000 and now 87,400,000 give a gap of exactly 86,400,000 ms,
                // which still counts as fresh and skips; a zero stamp never skips.
                if (now - lastModify <= 24 * 3600 * 1000L) {
                    ConfigRepository.isSyncing = false
                    return
                }
            }
            val login = PrefStore.getObject(LoginResult::class.java, "uLjWRzsbfz")
            useLocal = false
            if (login == null) {
                userType = 0
                // useLocal makes the later merge reread the stored record, falling back to the
                // server result when none is stored.
                useLocal = true
            } else {
                userType = login.userData?.userType ?: 0
            }

            // execute() runs the request synchronously; a null body leaves react null and
            // responseCode -1, which the check below treats as failure.
            val apiResult =
                ConfigRepository.api().startMajor(PassTypeRequest(userType)).execute().body()

            val response = apiResult
            if (response != null) {
                react = response.data
                responseCode = response.code
            }

            if (react == null || responseCode != 0) {
                // -107: the stored pass token is cleared
                if (responseCode == -107) {
                    val loginResult = PrefStore.getObject(LoginResult::class.java, "uLjWRzsbfz")
                    if (loginResult != null) {
                        loginResult.passToken = ""
                        PrefStore.put(loginResult, "uLjWRzsbfz")
                        // ResetTokenCoroutine runs on ToastUtils.scope and this call returns at
                        // once.
                        ToastUtils.scope.launch(block = ResetTokenCoroutine())
                        return
                    }
                }
                ConfigRepository.isSyncing = false
                return
            }

            // Data of another type throws ClassCastException, which the catch below logs before
            // clearing isSyncing.
            val result = react as LoginResult

            val vpw = result.userPower
            if (vpw != null && vpw.vipFlag != null) {
                // The vip flag is stored as an Int under zsgjwlti, separately from the login
                // record.
                PrefStore.put(vpw.vipFlag!!.toInt(), "zsgjwlti")
            }
            val lastResult = if (useLocal) {
                PrefStore.getObject(
                    LoginResult::class.java,
                    "uLjWRzsbfz"
                ) ?: result
            } else {
                result
            } ?: return
            // Only userData and passToken go into a fresh LoginResult, so other server fields such
            // as userPower are not kept in this record.
            val r = LoginResult()
            r.userData = lastResult.userData
            r.passToken = lastResult.passToken
            PrefStore.put(r, "uLjWRzsbfz")
            ConfigRepository.isSyncing = false

            // Reached only after a successful merge, so the stamp it writes restarts the one-day
            // window.
            startup()
        } catch (e: Throwable) {
            e.printStackTrace()
            ConfigRepository.isSyncing = false
            return
        }
        try {
            // Runs only when the first try block finished without returning, that is after startup
            // completed; skip and failure paths return earlier.
            val q = SessionTypeHelper()
            KeyedJobRegistry.sendKeyedEvent("AuthEvent", q)
        } catch (e: Throwable) {
            e.printStackTrace()
            ConfigRepository.isSyncing = false
        }
    }
}
