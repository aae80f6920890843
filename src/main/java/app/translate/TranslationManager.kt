/*
 * Manages on-device ML Kit translation models: it records which language models are downloaded,
 * keeps one download task per language and runs blocking translations. Language ids are first
 * reduced by normalizeLanguage to the codes ML Kit expects. availableModels is filled
 * asynchronously from the init block and read by isModelAvailable and canTranslate, so both report
 * false until that first query has posted its list.
 */
package app.translate

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions

object TranslationManager {
    val modelManager: RemoteModelManager = RemoteModelManager.getInstance()

    val pendingDownloads = HashMap<String, Task<*>>()
    val availableModels = androidx.lifecycle.MutableLiveData<List<String>>()

    val modelSizes: Map<String, Long> = mapOf(*arrayOf(
        Pair("af", 44169505L),
        Pair("ar", 44815755L),
        Pair("be", 39497409L),
        Pair("bg", 42692592L),
        Pair("bn", 47980615L),
        Pair("ca", 43405294L),
        Pair("cs", 41511590L),
        Pair("cy", 40925298L),
        Pair("da", 44717709L),
        Pair("de", 46564399L),
        Pair("el", 43409415L),
        Pair("eo", 41859343L),
        Pair("es", 45311607L),
        Pair("et", 41339540L),
        Pair("fa", 39928876L),
        Pair("fi", 43376951L),
        Pair("fr", 45219919L),
        Pair("ga", 41751669L),
        Pair("gl", 43283920L),
        Pair("gu", 45622671L),
        Pair("hi", 47231727L),
        Pair("hr", 42376096L),
        Pair("ht", 45080786L),
        Pair("hu", 43411646L),
        Pair("id", 48373476L),
        Pair("is", 42313693L),
        Pair("it", 43756004L),
        Pair("iw", 41087515L),
        Pair("ja", 63391975L),
        Pair("ka", 40132904L),
        Pair("kn", 45769526L),
        Pair("ko", 52651545L),
        Pair("lt", 41944336L),
        Pair("lv", 40713266L),
        Pair("mk", 40910306L),
        Pair("mr", 44844025L),
        Pair("ms", 44812042L),
        Pair("mt", 43705367L),
        Pair("nl", 45742163L),
        Pair("no", 46297766L),
        Pair("pl", 42792686L),
        Pair("pt", 48014671L),
        Pair("ro", 42533126L),
        Pair("ru", 42194898L),
        Pair("sk", 43498195L),
        Pair("sl", 40657761L),
        Pair("sq", 42872236L),
        Pair("sv", 45759197L),
        Pair("sw", 42075109L),
        Pair("ta", 45000394L),
        Pair("te", 45808004L),
        Pair("th", 46423111L),
        Pair("tl", 45188760L),
        Pair("tr", 45206025L),
        Pair("uk", 40529034L),
        Pair("ur", 52942410L),
        Pair("vi", 45692325L),
        Pair("zh", 45148168L)
    ))

    /**
     * Kotlin runs property initialisers and init blocks in source order, so this must stay below
     * modelManager and availableModels, which loadAvailableModels uses; supportedLanguages is not
     * yet set while it runs.
     */
    init {
        loadAvailableModels()
    }

    val supportedLanguages = HashSet(TranslateLanguage.getAllLanguages())

    /**
     * name is only handed to the failure and completion listeners; id is normalized and mapped to
     * an ML Kit code, and a language ML Kit does not know makes the call do nothing.
     */
    fun downloadModel(name: String, id: String) {
        val normalizedLanguage = normalizeLanguage(id)
        val languageCode = TranslateLanguage.fromLanguageTag(normalizedLanguage)

        if (languageCode != null) {
            val model = TranslateRemoteModel.Builder(languageCode).build()

            // A stored task that is not canceled, whether still running or already finished,
            // blocks a new download for as long as its entry stays in the map.
            if (pendingDownloads.containsKey(normalizedLanguage)) {
                val cachedTask = pendingDownloads[normalizedLanguage]
                if (cachedTask != null && !cachedTask.isCanceled) return
            }

            val conditions = DownloadConditions.Builder().build()
            Preconditions.checkNotNull(model, "RemoteModel cannot be null")
            Preconditions.checkNotNull(conditions, "DownloadConditions cannot be null")

            val task = modelManager.download(model, conditions)

            // Stored right away, so a second call for the same language during the download
            // returns early at the check above.
            pendingDownloads[normalizedLanguage] = task.addOnFailureListener(ModelFailureListener(normalizedLanguage, name))
                .addOnCompleteListener(
                    androidx.fragment.app.f_2(0, normalizedLanguage, name)
                )
        }
    }

    fun loadAvailableModels() {
        val typedListener = OnSuccessListener<Set<TranslateRemoteModel>> {
            var set = it
            val iterator = set.iterator()
            val codes = ArrayList<String>()
            while (iterator.hasNext()) {
                // Models whose language tag fromLanguageTag does not recognise are dropped;
                // postValue makes the list visible in availableModels.value only later, on the
                // main thread.
                TranslateLanguage.fromLanguageTag(iterator.next().getLanguage())?.let { code -> codes.add(code) }
            }
            availableModels.postValue(codes)
        }

        modelManager.getDownloadedModels(TranslateRemoteModel::class.java).addOnSuccessListener(typedListener)
    }

    /**
     * Only ids starting with lowercase zh keep their suffix, except zh-Hans, which becomes zh:
     * zh-Hant stays zh-Hant, while pt-BR becomes pt and en stays en.
     */
    fun normalizeLanguage(id: String): String {
        return if (id.startsWith("zh", false)) {
            if (id == "zh-Hans") "zh" else id
        } else {
            id.split("-")[0]
        }
    }

    fun isModelAvailable(id: String): Boolean {
        val list = availableModels.value
        return list != null && list.contains(normalizeLanguage(id))
    }

    fun canTranslate(fromLanguage: String, toLanguage: String): Boolean {
        // Allowed only when the stored int, 0 when unset, equals 1 and both language models are
        // already downloaded.
        return if (PrefStore.getInt("zsgjwlti", 0) != 1) {
            false
        } else {
            isModelAvailable(fromLanguage) && isModelAvailable(toLanguage)
        }
    }

    /**
     * Blocks on ML Kit tasks through Tasks.await, which throws on the main thread, so call it from
     * a background thread; that exception, any other failure or an unknown language yields null.
     */
    fun translate(textToTranslate: String, fromLanguage: String, toLanguage: String): String? {
        val sourceCode = TranslateLanguage.fromLanguageTag(normalizeLanguage(fromLanguage))
        val targetCode = TranslateLanguage.fromLanguageTag(normalizeLanguage(toLanguage))

        if (sourceCode == null || targetCode == null) {
            return null
        }

        val options = TranslatorOptions.Builder()
            .setSourceLanguage(sourceCode)
            .setTargetLanguage(targetCode)
            .build()

        return try {
            // use closes the translator even when awaiting throws; downloadModelIfNeeded may first
            // fetch a missing model, so the first call for a language pair can take long.
            Translation.getClient(options).use { translator ->
                Tasks.await(translator.downloadModelIfNeeded())

                Tasks.await(translator.translate(textToTranslate)) as String?
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
