package app.init.animation

import app.analytics.AnalyticsReporter
import android.content.SharedPreferences
import app.callbacks2.CallbackHandler
import com.ai.language.open.translate.ui.init.InitActivity
import com.ai.language.open.translate.ui.setting.SettingsActivity
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.analytics.FirebaseAnalytics
import descriptors.ClassDescriptor
import deserialization.PackageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import proto.BaseMessageParser
import proto.MessageParser
import reflectimpl.ClassData
import reflectimpl.ClassImpl
import reflectimpl.ReflectUtil
import reflectimpl.ReflectionError
import serialization.SerializerProtocol
import settings.syncGdprConsent
import app.speech.LanguageItemViewHolder
import app.speech.LanguageListAdapter
import support.ArityLambda
import support.CoroutineScopes
import support.ImageResult
import com.iabtcf.decoder.TCString as TcfParser
import tls.AddressInfo
import tls.CertificatePinning
import tls.HandshakeInfo
import app.translate.SpeechLanguage
import app.translate.TranslationManager
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.TranslateRemoteModel
import typemodel.TypeRef
import java.io.ByteArrayInputStream
import java.lang.reflect.Type
import java.security.cert.Certificate
import java.security.cert.X509Certificate

/**
 * Modes 0 and 1 launch consent jobs, 2 deletes a translation model, 3 resolves a Java supertype, 4
 * parses a message, and 5 and above build a certificate chain. owner, argument and extra are cast
 * differently for each mode.
 */
class SwitchSupplier(
    @JvmField val owner: Any?,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?,
    @JvmField val mode: Int
) : ArityLambda(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                return launchCoroutine()
            }
            1 -> {
                return launchCoroutine()
            }
            2 -> {
                val speechLanguage = (owner as ImageResult).value as SpeechLanguage
                val lang = speechLanguage.identifier
                // The normalized tag serves both the model lookup and the pending-download key.
                val mLang = TranslationManager.normalizeLanguage(lang)
                val string = TranslateLanguage.fromLanguageTag(mLang)
                // For an unknown language nothing is deleted, but the adapter row is still
                // refreshed.
                if (string != null) {
                    val remoteModel = TranslateRemoteModel.Builder(string).build()
                    // Throws if modelManager has not been set.
                    val managerHolder = TranslationManager.modelManager!!
                    Preconditions.checkNotNull(remoteModel, "RemoteModel cannot be null")
                    managerHolder.deleteDownloadedModel(remoteModel)
                        .addOnFailureListener(CallbackHandler(0))
                        .addOnCompleteListener(com.tradplus.ads.base.common.a_2(mLang, 0))
                    // The pending entry is removed right after the delete is requested, without
                    // waiting for it to complete.
                    TranslationManager.pendingDownloads.remove(mLang)
                }
                (argument as LanguageListAdapter).notifyItemChanged((extra as LanguageItemViewHolder).layoutPosition)
                return Unit
            }
            3 -> {
                // Finds the Java type of a supertype: the superclass or one of the interfaces.
                val superType = (owner as TypeRef).typeConstructor().classifier()
                if (superType !is ClassDescriptor) {
                    throw ReflectionError("Supertype not a class: " + superType)
                }
                val superClass = ReflectUtil.toJavaClass(superType)
                if (superClass == null) {
                    throw ReflectionError("Unsupported superclass of " + (argument as ClassData) + ": " + superType)
                }
                val classImpl = extra as ClassImpl
                // The class counts as the superclass only on an exact Class match. Otherwise it
                // must appear among the interfaces.
                val isSuperclass = classImpl.jClass.superclass == superClass
                val jClass = classImpl.jClass
                val javaType: Type
                if (isSuperclass) {
                    javaType = jClass.genericSuperclass
                } else {
                    // getGenericInterfaces returns entries in the same order as getInterfaces, so
                    // this index is valid in both arrays.
                    val index = jClass.interfaces.indexOf(superClass)
                    if (index < 0) {
                        throw ReflectionError(
                            "No superclass of " + (argument as ClassData) + " in Java reflection for " + superType
                        )
                    }
                    javaType = jClass.genericInterfaces[index]
                }
                return javaType
            }
            4 -> {
                val value = owner as MessageParser
                val input = argument as ByteArrayInputStream
                val registry = ((extra as PackageData).context.protocol as SerializerProtocol).extensionRegistry
                // The protocol's extension registry is passed so that extension fields can be
                // parsed.
                return (value as BaseMessageParser).parse(input, registry)
            }
            5 -> {
                return buildCertificateChain()
            }
            else -> {
                return buildCertificateChain()
            }
        }
    }

    /**
     * launchWhenCreated starts the block once the activity is at least CREATED and suspends it
     * while the activity is below that state.
     */
    fun launchCoroutine(): Job {
        when (mode) {
            0 -> {
                val activity = owner as InitActivity
                val scope = CoroutineScopes.lifecycleScopeOf(activity)
                val preferences = argument as SharedPreferences
                val key = extra as String
                return scope.launchWhenCreated {
                    reportGdprConsent(activity, preferences, key)
                }
            }
            else -> {
                val activity = owner as SettingsActivity
                val scope = CoroutineScopes.lifecycleScopeOf(activity)
                val preferences = argument as SharedPreferences
                val key = extra as String
                return scope.launchWhenCreated {
                    activity.syncGdprConsent(preferences, key)
                }
            }
        }
    }

    // Reads the TCF consent string and passes the result on to Firebase consent and analytics.
    private suspend fun reportGdprConsent(activity: InitActivity, preferences: SharedPreferences, key: String) {
        // The preference is read on the IO dispatcher. A missing or empty value returns without
        // setting any consent.
        val consentSnapshot = withContext(Dispatchers.IO) {
            preferences.getString(key, "") ?: ""
        }
        if (consentSnapshot == "") {
            return
        }
        val hasPurpose1 = TcfParser.decode(consentSnapshot).purposesConsent.contains(1)
        val hasVendor755 = TcfParser.decode(consentSnapshot).vendorConsent.contains(755)
        TcfParser.decode(consentSnapshot).vendorLegitimateInterest.contains(755)
        // Consent is granted only when purpose 1 and vendor 755 both have consent. Otherwise it is
        // denied.
        val consentStatus = if (hasPurpose1 && hasVendor755) {
            FirebaseAnalytics.ConsentStatus.GRANTED
        } else {
            FirebaseAnalytics.ConsentStatus.DENIED
        }
        consentStatus.toString()
        val instance = FirebaseAnalytics.getInstance(activity.applicationContext)
        // The same status is applied to all four consent types.
        instance.setConsent(
            mapOf(
                FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to consentStatus,
                FirebaseAnalytics.ConsentType.AD_STORAGE to consentStatus,
                FirebaseAnalytics.ConsentType.AD_USER_DATA to consentStatus,
                FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to consentStatus
            )
        )
        // The status name is sent as the event argument.
        AnalyticsReporter.trackEventWithArg(AnalyticsReporter, "AT_Gdpr_result", consentStatus.toString())
    }

    fun buildCertificateChain(): List<*> {
        when (mode) {
            5 -> {
                // Uses the cleaned chain when a cleaner is set, else the chain as given.
                val pinning = owner as CertificatePinning
                val chainCleaner = pinning.chainCleaner
                val list = if (chainCleaner == null) {
                    null
                } else {
                    val chain = argument as List<Certificate>
                    chainCleaner.clean(extra as String, chain)
                }
                val certificates = list ?: (argument as List<Certificate>)
                // Each certificate is cast to X509Certificate, so any other certificate type
                // throws.
                return certificates.map { it: Certificate? ->
                    it as X509Certificate?
                }
            }

            else -> {
                val pinning = owner as CertificatePinning
                // This mode requires a chain cleaner and throws if none is set.
                val chainCleaner = pinning.chainCleaner!!
                val peerCertificates = (argument as HandshakeInfo).peerCertificates()
                return chainCleaner.clean(
                    (extra as AddressInfo).url.host,
                    peerCertificates
                )
            }
        }
    }
}
