/*
 * Keeps favorite translations in step between the local database and a remote paged API.
 * setSyncMode picks a mode string and launches a background task through CoroutineLauncher,
 * keeping the returned Job in syncJob. syncFavorites first pulls remote records changed since a
 * stored start time through fetchAll, then inserts the ones that are new locally, then pushes
 * local favorites through uploadFavorites, and finally stores a fresh timestamp. uploadFavorites
 * reads syncJob to decide whether to stop after a successful batch.
 */
package app.favorite.sync

import androidx.lifecycle.MutableLiveData as f0_2
import com.ai.language.open.translate.db.TranslateDB
import app.launcher.CoroutineLauncher
import app.config.AdConfig as b0
import kotlinx.coroutines.Job as g1_2
import app.data2.ApiResponse
import app.data2.BatchCollectRequest
import app.data2.ConfigRepository
import app.data2.PagedRequest
import app.data2.PagedResult
import app.data2.TranslationRecord
import app.translate.PrefStore
import app.translate.ToastUtils
import app.util2.TranslateRequest
import kotlinx.coroutines.sync.Mutex

object FavoriteSync {
    @JvmField var syncMode = "auto"
    @JvmField var syncJob : g1_2?= null

    /**
     * Logged in gives "auto", otherwise "manual". Each call launches a new task and overwrites
     * syncJob with its Job.
     */
    fun setSyncMode(isLogin : Boolean) {
        syncMode = if (isLogin) {
            "auto"
        } else {
            "manual"
        }

        syncJob = CoroutineLauncher.launch(
            ToastUtils.scope,
            LoginErrorHandler(),
            0,
            LoginSyncTask(isLogin, null),
            2
        )
    }

    @JvmField val syncLock = f0_2<Boolean>()
    private val scope = Mutex()

    /**
     * The new start time is written only after both download and upload return, so an exception in
     * either leaves the old time and the next run repeats the same window.
     */
    suspend fun syncFavorites() {
        // The default 0 means a first run requests every remote favorite.
        val lastTime = PrefStore.getLong("KEY_FAVORITE_START_TIME", 0)
        val allGathering = ArrayList<TranslationRecord>()
        fetchAll(lastTime, allGathering)
        val localFavorites = TranslateDB.getInstance().getHistoryDao().getAll()
        val toInserted = mutableListOf<TranslateRequest>()
        for (f in allGathering) {
            // Remote records flagged as deleted are neither inserted nor removed locally.
            if (f.deleteFlag != 0) continue
            val uuid = f.uuid
            // Records whose uuid is already stored locally are skipped, so running the sync twice
            // does not duplicate rows.
            if (!localFavorites.isNullOrEmpty() && localFavorites.any { it.uuid == uuid }) continue

            toInserted.add(TranslateRequest().apply {
                this.uuid = f.uuid
                fromLang = f.fromLang
                toLang = f.toLang
                sourceText = f.fromText
                targetText = f.toText
                collectTime = f.collectTime
                deleteFlag = f.deleteFlag
            })

        }

        // 同步到本地
        TranslateDB.getInstance().getHistoryDao().insert(toInserted)
        // 同步到远端
        uploadFavorites(lastTime)
        // 更新同步时间
        PrefStore.put(b0.timestamp(), "KEY_FAVORITE_START_TIME")
    }

    suspend fun fetchAll(lastTime:Long,allGathering : ArrayList<TranslationRecord>) {
        var pageNo = 1
        // Another page follows only while the server reports a next page at or beyond the requested one
        fun isMore(pageNo: Int, resp: ApiResponse<PagedResult?>?): Boolean {
            return (resp?.data?.nextPageNo ?: 0) >= pageNo
        }

        var resp = ConfigRepository.apiService().queryGathering(PagedRequest(lastTime, pageNo))
        while (true) {
            if ((resp.code == 0) && resp.data != null) {
                val batch = resp.data!!.elements
                if (!batch.isNullOrEmpty()) {
                    allGathering.addAll(batch)
                }
            }

            // If page 1 reports nextPageNo 2, then isMore(2) is true and page 2 is fetched. A
            // null, zero or smaller value ends the loop, and a failed response is judged the same
            // way.
            if (!isMore(pageNo + 1, resp)) {
                break
            }
            pageNo++
            resp = ConfigRepository.apiService().queryGathering(PagedRequest(lastTime, pageNo))
        }
    }

    suspend fun uploadFavorites(lastTime: Long) {
        // DAO pages are counted from 0 here, while remote pages in fetchAll start at 1.
        var page = 0
        val pageSize = 50L
        while (true) {
            val favoriteList: List<TranslateRequest> =
                TranslateDB.getInstance().getHistoryDao().getNewFavorites(lastTime, pageSize, page)
            if (favoriteList.isNullOrEmpty()) break

            var hasChanged = false
            val requestList = favoriteList.map { f ->
                if (f.uuid == null) {
                    f.uuid = java.util.UUID.randomUUID().toString()
                    hasChanged = true
                }
                if (f.collectTime == -1L) {
                    f.collectTime = lastTime
                    hasChanged = true
                }

                TranslationRecord(
                    deleteFlag = f.deleteFlag,
                    uuid = f.uuid ?: java.util.UUID.randomUUID().toString(),
                    fromLang = f.fromLang,
                    toLang = f.toLang,
                    collectTime = f.collectTime,
                    fromText = f.sourceText,
                    toText = f.targetText
                )
            }
            val resp =
                ConfigRepository.apiService().addGathering(BatchCollectRequest(lastTime, requestList))
            if (resp.code == 0) {
                if (hasChanged) {
                    TranslateDB.getInstance().getHistoryDao().update(favoriteList)
                }

                // This check runs only after a successful upload, so a null or cancelled syncJob
                // ends paging there.
                if (syncJob == null || syncJob!!.isCancelled) break
            }

            // The page also advances after a failed response, so that batch is not retried.
            page++
        }
    }


}
