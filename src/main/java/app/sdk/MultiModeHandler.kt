/*
 * A single class serves many roles, and its integer mode decides which behavior get(), l() and h()
 * run. The mode is set once by a constructor. h(enabled) does the main work: depending on mode, it
 * parses JSON settings into the shared static rule lists of RestrictiveParamFilter or
 * EventDeprecationFilter, runs feature checks, submits a suggest-event task, or installs
 * CrashHandler as the process-wide uncaught-exception handler. The other interface methods return
 * fixed results: default settings, fresh empty collections, a no-op log store, and component specs
 * rewrapped with tracing factories. A suspend helper fetches the installation ID and token.
 */
package app.sdk

import analytics.EventLogger
import android.os.Bundle
import android.util.Log
import callbacks.IndexedAction
import clock.TimeClock
import com.facebook.appevents.j_2
import com.facebook.f0_2
import com.facebook.internal.m_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentRegistrar
import com.google.gson.internal.n_2
import components.ComponentSpec
import components.RegistrarProcessor
import crash.CrashHandler
import data.SessionLimits
import deprecation.DeprecatedParamRule
import deprecation.EventDeprecationFilter
import features.FeatureChecker
import flags.FeatureFlags
import inject.ValueProvider
import installations.InstallationsClient
import installations.InstallationsProvider
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import logs.LogStore
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import restrictive.RestrictiveParamFilter
import restrictive.RestrictiveParamRule
import sessions.ListTypeToken
import sessions.SessionGenerator
import settings.SettingsData
import settings.SettingsTransform
import store.StoreConfig
import suggest.SuggestEventRegistry
import suggest.SuggestEventTask
import tasks.await
import trace.TracingFactory

class MultiModeHandler : ObjectFactory, m_2, ValueProvider, Continuation<Any?, Any?>, LogStore, EventLogger, SettingsTransform, RegistrarProcessor, n_2
{
    // The default of 17 matches none of the listed cases, so an instance built with no arguments
    // gets TimeClock(0) from get(), a ConcurrentHashMap from l(), and the crash-handler branch
    // from h().
    var mode: Int = 17

    // Stores any value as given, unlike the two-argument constructor, which narrows the range.
    constructor(mode: Int)
    {
        this.mode = mode
    }

    constructor()
    {

    }

    // Returns null whether or not the task succeeded, and only a failure is logged, together with
    // its exception.
    override fun then(task: Task<Any?>): Any?
    {
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.exception)
        }
        return null
    }

    // The JSON is not read, so every call yields fresh defaults with a new one-hour expiry.
    override fun buildFromJson(timeProvider: MultiModeProvider, json: JSONObject): SettingsData {
        return buildRetryPolicy(timeProvider)
    }

    override fun get(): Any? {
        when (mode) {
            12 -> return "com.google.android.datatransport.events"
            // A null StoreConfig.DEFAULT is turned into a NullPointerException instead of being
            // returned.
            13 -> return StoreConfig.DEFAULT ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            else -> return TimeClock(0)
        }
    }

    // The token is fetched first and then the ID, each awaited separately. Any exception,
    // including a failed cast when installations is not an InstallationsClient, replaces only that
    // value with an empty string, so one failure does not lose the other.
    suspend fun fetchFidAndToken(installations: InstallationsProvider) : ListTypeToken {
        val token: String = try {
            val task = (installations as InstallationsClient).getToken()
            task.await().token
        } catch (e: Exception) {
            ""
        }
        val fid = try {
            (installations as InstallationsClient).id.await()
        } catch (e: Exception) {
            ""
        }
        return ListTypeToken(fid, token)
    }


    // Together with writeToLog and closeLogFile, this log store keeps nothing: writes are dropped
    // and reads give null.
    override fun getLogAsString(): String?
    {
        return null
    }

    // Every call returns a new empty collection: an insertion-ordered set for mode 27, a list for
    // 28, and a concurrent map otherwise.
    override fun l(): Any?
    {
        when (mode) {
            27 -> return LinkedHashSet<Any?>()
            28 -> return ArrayList<Any?>()
            else -> return ConcurrentHashMap<Any?, Any?>()
        }
    }

    // Every branch checks enabled, so a call with false does nothing in any mode.
    override fun h(enabled: Boolean)
    {
        when (mode) {
            // The SUGGEST_EVENT handler must already be registered, because the cast does not
            // accept null.
            9 -> if (enabled) {
                (SuggestEventRegistry.handlers.get("SUGGEST_EVENT") as SuggestEventTask).submit(IndexedAction(this, 25))
            }
            // The flag is set before parsing, so it stays true even when the settings are missing
            // or the parse fails.
            7 -> if (enabled) {
                RestrictiveParamFilter.enabled = true
                try {
                    val loggingBehaviors = com.facebook.n_2.a
                    com.facebook.applinks.b_2.z()
                    val settings = com.facebook.internal.s_2.f(com.facebook.n_2.c, false)
                    // Returning here leaves the previously loaded rules untouched.
                    if (settings == null) {
                        return
                    }
                    val setting = settings.l
                    if (setting == null || setting.isEmpty()) {
                        return
                    }
                    val json = JSONObject(setting)
                    // The old rules are cleared only after the string parses as JSON, so a
                    // malformed string keeps them.
                    RestrictiveParamFilter.rules.clear()
                    val iterator = json.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        // A value that is not an object throws, and the catch below then ends the
                        // loop with the rules only partly rebuilt.
                        val jsonObject = json.getJSONObject(key)
                        if (jsonObject == null) {
                            continue
                        }
                        // For {"e":{"restrictive_param":{"k":"v"}}} one rule ("e", {k=v}) is
                        // added; an event without restrictive_param adds no rule.
                        val jsonObject2 = jsonObject.optJSONObject("restrictive_param")
                        val rule = RestrictiveParamRule(key, HashMap<String, String>())
                        if (jsonObject2 != null) {
                            val hashMap: MutableMap<String, String?> = HashMap<String, String?>()
                            val keys2 = jsonObject2.keys()
                            while (keys2.hasNext()) {
                                val key2 = keys2.next()
                                val optString = jsonObject2.optString(key2)
                                if (optString != null) {
                                    hashMap[key2] = optString
                                }
                            }
                            rule.params = hashMap
                            RestrictiveParamFilter.rules.add(rule)
                        }
                    }
                } catch (ignored: Exception) {
                }
            }
            // Runs the four checks only when f0_2.a() is true. The objects passed carry modes 6, 7
            // and 8, and modes 7 and 8 select the restrictive-parameter and deprecation branches
            // of h.
            5 -> if (enabled) {
                val loggingBehaviors = com.facebook.n_2.a
                if (f0_2.a()) {
                    FeatureChecker.checkFeature(MultiModeProvider(6), 6)
                    FeatureChecker.checkFeature(MultiModeHandler(7), 5)
                    FeatureChecker.checkFeature(MultiModeProvider(7), 7)
                    FeatureChecker.checkFeature(MultiModeHandler(8), 10)
                }
            }
            8 -> if (enabled) {
                EventDeprecationFilter.enabled = true
                // Locking the class keeps concurrent loads from interleaving the clear with the
                // adds.
                synchronized(EventDeprecationFilter::class.java) {
                    try {
                        val loggingBehaviors = com.facebook.n_2.a
                        com.facebook.applinks.b_2.z()
                        val settings = com.facebook.internal.s_2.f(com.facebook.n_2.c, false)
                        if (settings == null) {
                            return
                        }
                        val setting = settings.l
                        if (setting.isEmpty()) {
                            return
                        }
                        val json2 = JSONObject(setting)
                        EventDeprecationFilter.rules.clear()
                        val iterator2 = json2.keys()
                        while (iterator2.hasNext()) {
                            val key3 = iterator2.next()
                            val jsonObject3 = json2.getJSONObject(key3)
                            if (jsonObject3 == null) {
                                continue
                            }
                            // For
                            // {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["p"]}},
                            // "a" joins deprecatedEvents and rule ("b", [p]) is added. Unlike mode
                            // 7, an event with neither key still gets a rule with an empty list.
                            if (jsonObject3.optBoolean("is_deprecated_event")) {
                                EventDeprecationFilter.deprecatedEvents.add(key3)
                            } else {
                                val optJSONArray: JSONArray? = jsonObject3.optJSONArray("deprecated_param")
                                val rule = DeprecatedParamRule(key3, ArrayList<String>())
                                if (optJSONArray != null) {
                                    var arrayList: MutableList<String?>
                                    try {
                                        arrayList = ArrayList()
                                        for (i in 0 until optJSONArray.length()) {
                                            arrayList.add(optJSONArray.getString(i))
                                        }
                                    } catch (e2: JSONException) {
                                        // If any element fails to read, the rule gets an empty
                                        // list rather than the elements read so far.
                                        arrayList = ArrayList()
                                    }
                                    rule.params = arrayList
                                }
                                EventDeprecationFilter.rules.add(rule)
                            }
                        }
                    }
                    catch (ignore: Exception)
                    {
                    }
                    return
                }
            }
            else -> if (enabled) {
                // The class lock makes the null check and the install one step, so repeated calls
                // install at most one CrashHandler. That handler wraps whatever default handler
                // was in place before. Existing reports are sent first when f0_2.a() is true.
                synchronized(CrashHandler::class.java) {
                    val loggingBehaviors = com.facebook.n_2.a
                    if (f0_2.a()) {
                        CrashHandler.sendExistingReports()
                    }
                    if (CrashHandler.instance == null) {
                        val defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
                        CrashHandler.instance = CrashHandler(defaultUncaughtExceptionHandler)
                        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance)
                    }
                    return
                }
            }
        }
    }

    // The second argument is ignored. Only 3 and 20 through 25 are kept; anything else becomes 2,
    // so (9, 0) yields mode 2 and h() takes the crash-handler branch instead of the suggest-event
    // one.
    constructor(mode: Int, extra: Int)
    {
        if (mode == 3)
        {
            this.mode = 3
        } else
        {
            when (mode)
            {
                20, 21, 22, 23, 24, 25 ->
                {
                    this.mode = mode
                }

                else ->
                {
                    this.mode = 2
                }
            }
        }
    }

    // Records nothing from the bundle or the name.
    override fun logEvent(bundle: Bundle?, name: String?)
    {
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    // Keeps the order and count of the registrar's components. Unnamed specs pass through
    // unchanged, while named ones are copied with every field kept except the factory, which
    // becomes a TracingFactory built from the name and the original spec. The cast requires every
    // component to be a ComponentSpec.
    override fun processRegistrar(componentRegistrar: ComponentRegistrar): MutableList<Any?>
    {
        val arrayList = ArrayList<Any?>()
        for (component in componentRegistrar.components as List<ComponentSpec>)
        {
            var current = component
            val name = component.name
            // Named components get their factory wrapped with a tracing factory
            if (name != null)
            {
                val factory = TracingFactory(name, component, 1)
                current = ComponentSpec(name, component.providedInterfaces, component.dependencies, component.instantiation, component.type, factory, component.publishedEvents)
            }
            arrayList.add(current)
        }

        return arrayList
    }

    override fun writeToLog(timestamp: Long, message: String?)
    {
    }

    override fun closeLogFile()
    {
    }

    // A new empty list on every call.
    override fun create(): Any
    {
        return ArrayList<Any?>()
    }

    companion object
    {
        @JvmField
        var instance: MultiModeHandler? = null

        // Default settings that expire one hour from now
        @JvmStatic
        fun buildRetryPolicy(timeProvider: MultiModeProvider): SettingsData {
            val sessionLimits = SessionLimits(8, 4, 0)
            val featureFlags = FeatureFlags(true, false, false)
            // With currentTimeMillis at 1,000,000, expiresAt becomes 3,700,000; timeProvider is
            // not used.
            val expiresAt = System.currentTimeMillis() + (60 * 60 * 1000)
            return SettingsData(expiresAt, sessionLimits, featureFlags, 10.0, 1.2, 60)
        }

        @JvmStatic
        fun getSessionGenerator(): SessionGenerator
        {
            // Looks up the object registered for SessionGenerator in the result of j_2.C(). The
            // cast fails if that result is null or of another type.
            return j_2.C().get(SessionGenerator::class.java) as SessionGenerator
        }
    }
}
