package app.core.runtime

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.viewmodel.CreationExtras
import app.analytics.AnalyticsReporter
import app.camera.PhotoRotateCoroutine
import app.chat.BackPressHandler
import app.file.translate.translateFileCoroutine
import app.startup.AdManager
import app.util.AdMeta
import app.translate.AppHelper
import app.coroutine.AppScope
import app.translate.FileTypes
import app.translate.FileUtils
import app.translate.PrefStore
import app.ui2.LanguageAdapter
import app.ui2.LanguageViewModel
import builtins.BuiltInClassFactory
import builtins.BuiltInsSettings
import builtins.InterfaceMemberScope
import builtins.PlatformBuiltIns
import com.ai.language.open.translate.ui.camera.CameraTransActivity
import com.ai.language.open.translate.ui.conversation.ChatMateActivity
import com.ai.language.open.translate.ui.conversation.ConversationActivity
import com.ai.language.open.translate.ui.discount.DiscountActivity
import com.ai.language.open.translate.ui.discount.DiscountMainActivity
import com.ai.language.open.translate.ui.favorite.FavoriteActivity
import com.ai.language.open.translate.ui.file.FileTransActivity
import com.ai.language.open.translate.ui.file.FileTransRecentActivity
import com.ai.language.open.translate.ui.file.FileTransSelectActivity
import com.ai.language.open.translate.ui.history.TransHistoryActivity
import com.ai.language.open.translate.ui.news.NewsListActivity
import com.ai.language.open.translate.ui.phrase.PhaseActivity
import com.ai.language.open.translate.ui.setting.SettingLanguageActivity
import com.ai.language.open.translate.ui.setting.SettingsActivity
import com.ai.language.open.translate.ui.trans.LanguageSelectActivity
import com.ai.language.open.translate.ui.trans.TextTransActivity
import com.bumptech.glide.GlideSupport
import com.facebook.ResolverContext
import descriptorimpl.SimpleClassDescriptor
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.ConstructorDescriptor
import descriptors.DeclarationDescriptor
import descriptors.FunctionDescriptor
import descriptors.Modality
import javadescriptors.LazyClassDescriptor
import javaresolve.ResolverComponents
import javaresolve.TypeParameterResolver
import jvmnames.JvmDescriptors
import lambdas.CapturingLambda
import lazyvalues.LazyValue
import lookup.ClassLookup
import names.Name
import notfound.MissingClasses
import reflectlambdas.RenderLambdas
import reflection.FunctionImpl
import reflection.ReflectionError
import reflection.SignatureMapper
import resolve.InlineClasses
import resolveutil.ClassIds
import storage.StorageManager
import kotlinx.coroutines.launch
import java.io.File
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument function whose behaviour is chosen by [kind]; [target] and [payload]
 * are the values the selected body works on.
 */
class TaskDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Lambda<Any>(0), () -> Any {

    /**
     * Runs the side-effect-only kinds. Kinds without their own branch, 22 among them, fall to the
     * last branch and must carry a TextTransActivity and an OnBackPressedCallback, or the casts
     * throw ClassCastException.
     */
    fun runAction() {
        when (kind) {
            1 -> {
                val block = payload as () -> Unit
                val context = target as Context
                // The block runs only while a network is available; otherwise the call does
                // nothing and the block is dropped rather than queued.
                if (AppHelper.isNetworkAvailable(AppHelper.shared, context)) {
                    block()
                }
            }

            2 -> {
                val activity = target as CameraTransActivity
                val filePathUri = payload as Uri

                // getType can return null for an unknown Uri, and then no extension is found, so
                // no rotation starts.
                val mimeType = activity.contentResolver.getType(filePathUri)
                val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                if (extension != null) {
                    AppScope.launch(block = PhotoRotateCoroutine(extension, activity, filePathUri, null))
                }
            }

            3 -> {
                val activity = target as CameraTransActivity
                val popbackcallback = payload as OnBackPressedCallback

                // Every back-press branch follows the same order: skip a destroyed activity, show
                // the ad, disable the callback, then press back again. The callback must be
                // disabled first, or onBackPressed would route straight back into the same enabled
                // callback.
                if (!activity.isActivityDestroyed()) {
                    AdManager.showInsertAd(
                        activity,
                        "AT_Back_Home_insert"
                    )
                    popbackcallback.isEnabled = false
                    activity.onBackPressed()
                }
            }

            4 -> {
                // Here the handler is the target and the activity the payload, the reverse of kind
                // 5, and no ad is shown or destroyed check made.
                val callback = target as BackPressHandler
                val activity = payload as ChatMateActivity
                callback.isEnabled = false
                activity.onBackPressed()
            }

            5 -> {
                val activity = target as ChatMateActivity
                val callback = payload as BackPressHandler
                if (!activity.isActivityDestroyed()) {
                    AdManager.showInsertAd(
                        activity,
                        "Back_Home_insert"
                    )
                    callback.isEnabled = false
                    activity.onBackPressed()
                }
            }

            6 -> {
                val activity = target as ChatMateActivity
                val from = payload as String

                AdMeta.attach(activity, from)
            }

            7 -> {
                val activity = target as ConversationActivity
                val from = payload as String

                AdMeta.attach(activity, from)
            }

            8 -> {
                val activity = target as DiscountActivity
                val popbackcallback = payload as OnBackPressedCallback

                if (!activity.isActivityDestroyed()) {
                    AdManager.showInsertAd(
                        activity,
                        "Back_Home_insert"
                    )
                    popbackcallback.isEnabled = false
                    activity.onBackPressed()
                }
            }

            9 -> {
                val activity = target as DiscountMainActivity
                val popbackcallback = payload as OnBackPressedCallback

                if (!activity.isActivityDestroyed()) {
                    AdManager.showInsertAd(
                        activity,
                        "Back_Home_insert"
                    )
                    popbackcallback.isEnabled = false
                    activity.onBackPressed()
                }
            }

            10 -> {
                val activity = target as FavoriteActivity
                val popbackcallback = payload as OnBackPressedCallback

                if (!activity.isActivityDestroyed()) {
                    AdManager.showInsertAd(
                        activity,
                        "AT_Back_Home_insert"
                    )
                    popbackcallback.isEnabled = false
                    activity.onBackPressed()
                }
            }

            11 -> {
                val activity = target as FileTransActivity
                val popbackcallback = payload as OnBackPressedCallback

                if (!activity.isActivityDestroyed()) {
                    AdManager.showInsertAd(
                        activity,
                        "AT_Back_Home_insert"
                    )
                    popbackcallback.isEnabled = false
                    activity.onBackPressed()
                }
            }

            12 -> {
                // Runs before any of the work below, including for Uris that end up with no known
                // type.
                GlideSupport.prepare()

                val activity = target as FileTransActivity
                val fileUri = payload as Uri
                // This flag is written only for an external invocation and is never cleared here.
                if (activity.simpleGuide) {
                    PrefStore.put(true, "nDhSKNQzdU")
                }

                activity.updateProgress(0, false)
                val fileInfo = FileUtils.getMetadata(activity, fileUri)
                // The resolved type prefers the metadata mime type; the file suffix is only a
                // fallback.
                var fileType: String? = fileInfo["mime_type"]
                if (fileType == null) {
                    val path = fileUri.toString()
                    val index = path.lastIndexOf(".")
                    if (index != -1) {
                        val sub_path = fileUri.toString().substring(index + 1)
                        val tempfileType = FileTypes.mimeTypes[sub_path]
                        if (tempfileType != null) {
                            fileType = tempfileType
                        }
                    }
                }
                // With no known type, neither event is tracked and no translation starts, although
                // progress has already been reset to 0.
                if (fileType != null) {
                    val isGuideSelect = activity.guideSampleActive
                    if (isGuideSelect) {
                        // The sample event is tracked in addition to the general one, never
                        // instead of it.
                        AnalyticsReporter.trackEvent("AT_File_guide_sample_trans", null)
                    }
                    AnalyticsReporter.trackEvent("AT_File_trans_trans", null)
                    AppScope.launch(block = { translateFileCoroutine(fileUri, fileType, activity) })
                }
            }

            13 -> {
                val activity = target as FileTransRecentActivity
                val popbackcallback = payload as OnBackPressedCallback

                if (!activity.isActivityDestroyed()) {
                    AdManager.showInsertAd(
                        activity,
                        "AT_Back_Home_insert"
                    )
                    popbackcallback.isEnabled = false
                    activity.onBackPressed()
                }
            }

            14 -> {
                val activity = target as FileTransSelectActivity
                val popbackcallback = payload as OnBackPressedCallback

                if (!activity.isActivityDestroyed()) {
                    AdManager.showInsertAd(
                        activity,
                        "AT_Back_Home_insert"
                    )
                    popbackcallback.isEnabled = false
                    activity.onBackPressed()
                }
            }

            15 -> {
                val activity = target as TransHistoryActivity
                val popbackcallback = payload as OnBackPressedCallback

                if (!activity.isActivityDestroyed()) {
                    AdManager.showInsertAd(
                        activity,
                        "AT_Back_Home_insert"
                    )
                    popbackcallback.isEnabled = false
                    activity.onBackPressed()
                }
            }

            16 -> {
                val activity = target as NewsListActivity
                val popbackcallback = payload as OnBackPressedCallback

                if (!activity.isActivityDestroyed()) {
                    AdManager.showInsertAd(
                        activity,
                        "AT_Back_Home_insert"
                    )
                    popbackcallback.isEnabled = false
                    activity.onBackPressed()
                }
            }

            17 -> {
                val activity = target as PhaseActivity
                val popbackcallback = payload as OnBackPressedCallback

                if (!activity.isActivityDestroyed()) {
                    AdManager.showInsertAd(
                        activity,
                        "AT_Back_Home_insert"
                    )
                    popbackcallback.isEnabled = false
                    activity.onBackPressed()
                }
            }

            18 -> {
                val activity = target as SettingLanguageActivity
                (activity.getViewModel() as LanguageViewModel).resetSourceLanguage()
                // The adapter is given the value read back after the reset, so it shows whatever
                // the view model now reports as the source language.
                val adapter = payload as LanguageAdapter
                adapter.selectedCode = (activity.getViewModel() as LanguageViewModel).getSourceLanguage()
                // The whole list is refreshed because both the old and the new selected rows
                // change.
                adapter.notifyDataSetChanged()
            }

            19 -> {
                val activity = target as SettingsActivity
                val popbackcallback = payload as OnBackPressedCallback

                if (!activity.isActivityDestroyed()) {
                    AdManager.showInsertAd(
                        activity,
                        "AT_Back_Home_insert"
                    )
                    popbackcallback.isEnabled = false
                    activity.onBackPressed()
                }
            }

            21 -> {
                val activity = target as LanguageSelectActivity
                val popbackcallback = payload as OnBackPressedCallback

                if (!activity.isActivityDestroyed()) {
                    AdManager.showInsertAd(
                        activity,
                        "AT_Back_Home_insert"
                    )
                    popbackcallback.isEnabled = false
                    activity.onBackPressed()
                }
            }

            else -> {
                val activity = target as TextTransActivity
                val popbackcallback = payload as OnBackPressedCallback

                if (!activity.isActivityDestroyed()) {
                    AdManager.showInsertAd(
                        activity,
                        "AT_Back_Home_insert"
                    )
                    popbackcallback.isEnabled = false
                    activity.onBackPressed()
                }
            }
        }
    }

    /**
     * Only kinds 0, 20 and 23 to 27 and the last branch return a real value; the action kinds
     * return Unit.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val context = target as Context
                val property = payload as DataStoreProperty
                // For a property named "settings" this yields
                // filesDir/.preferences_pbsettingsdatastore/. The application context keeps the
                // path the same whichever Context was passed.
                File(
                    context.applicationContext.filesDir,
                    ".preferences_pb${property.name}" + "datastore/"
                )
            }

            in 1..19, 21, 22 -> {
                runAction()
                Unit
            }

            20 -> {
                // The producer itself may be null, and it may return null; either way the
                // activity's default extras are used.
                val extrasProducer = target as (() -> CreationExtras?)?
                val extras = extrasProducer?.invoke()
                if (extras != null) return extras

                val owner = payload as ComponentActivity
                owner.getDefaultViewModelCreationExtras()
            }

            23 -> {
                // Finds the single function or constructor whose JVM signature matches
                val function = target as FunctionImpl
                val container = function.container
                val name = payload as String
                val signature = function.signature
                val members: Collection<Any?>
                val matches = ArrayList<Any?>()
                // "<init>" selects constructors; any other name is looked up as a function name.
                if (name == "<init>") {
                    members = container.constructorDescriptors().toList()
                    for (member in members) {
                        val descriptor = member as ConstructorDescriptor
                        // A primary constructor of an inline class has a mapped signature of the
                        // form "constructor-impl(...)V". Its trailing "V" is swapped for the class
                        // descriptor so that it can equal the stored signature. Any other form
                        // fails the require with IllegalArgumentException.
                        val jvmSignature = if (descriptor.isPrimary() &&
                            InlineClasses.isInlineClass(descriptor.containingDeclaration())
                        ) {
                            val constructorSignature = SignatureMapper.mapSignature(descriptor).asString()
                            require(
                                constructorSignature.startsWith("constructor-impl") &&
                                    constructorSignature.endsWith(")V")
                            ) {
                                "Invalid signature of $descriptor: $constructorSignature"
                            }
                            // Throws NullPointerException if no class id can be derived for the
                            // containing declaration.
                            val classId = ClassIds.classId(descriptor.containingDeclaration())!!
                            constructorSignature.removeSuffix("V") + JvmDescriptors.ofClassName(classId.asString())
                        } else {
                            SignatureMapper.mapSignature(descriptor).asString()
                        }
                        if (jvmSignature == signature) {
                            matches.add(member)
                        }
                    }
                } else {
                    members = container.functions(Name.identifier(name))
                    for (member in members) {
                        if (SignatureMapper.mapSignature(member as FunctionDescriptor).asString() == signature) {
                            matches.add(member)
                        }
                    }
                }
                // Zero matches and several matches both fail. The message lists every candidate,
                // one per line, or says "no members found" when there were none.
                if (matches.size != 1) {
                    val memberList = members.joinToString("\n", transform = RenderLambdas.descriptorRenderer)
                    throw ReflectionError(
                        "Function '$name' (JVM signature: $signature) not resolved in $container:" +
                            if (memberList.length == 0) " no members found" else "\n" + memberList
                    )
                }
                matches.single() as FunctionDescriptor
            }

            24 -> {
                val annotationClass = target as Class<*>
                val values = payload as Map<*, *>
                // The entries are joined with ", " inside parentheses, so an empty map still gives
                // "@" plus the canonical name plus "()".
                buildString {
                    append('@')
                    append(annotationClass.canonicalName)
                    values.entries.joinTo(this, ", ", "(", ")", transform = RenderLambdas.entryRenderer)
                }
            }

            25 -> {
                val factory = target as BuiltInClassFactory
                // The containing declaration is produced from the factory's module on each call
                // rather than cached here.
                val containingDeclaration =
                    factory.containingDeclarationProducer.invoke(factory.module) as DeclarationDescriptor
                val storageManager = payload as StorageManager
                // The result is an abstract interface whose only supertype is Any from the
                // module's built-ins.
                val classDescriptor = SimpleClassDescriptor(
                    containingDeclaration,
                    BuiltInClassFactory.CLASS_NAME,
                    Modality.ABSTRACT,
                    ClassKind.INTERFACE,
                    listOf(factory.module.builtIns().anyType()),
                    storageManager
                )
                // The descriptor is initialized before it is returned, with the interface member
                // scope, an empty set and null.
                classDescriptor.initialize(InterfaceMemberScope(storageManager, classDescriptor), emptySet(), null)
                classDescriptor
            }

            26 -> {
                val builtIns = target as PlatformBuiltIns
                val module = builtIns.builtInsModule()
                val storageManager = payload as StorageManager
                // This lambda captures the built-ins, so the settings can read them lazily instead
                // of receiving a value now.
                val settingsProducer = CapturingLambda(builtIns, 29)
                BuiltInsSettings(module, storageManager, settingsProducer)
            }

            27 -> {
                val settings = target as BuiltInsSettings
                val module = settings.owner().module
                val classId = BuiltInClassFactory.CLASS_ID
                val storageManager = payload as StorageManager
                // This reads the same module as the one above; it is the module the missing-class
                // fallback is created for.
                val ownerModule = settings.owner().module
                // A class missing from the module is represented through MissingClasses instead of
                // failing the lookup.
                ClassLookup.findClass(module, classId, MissingClasses(storageManager, ownerModule)).defaultType()
            }

            else -> {
                // Copies the resolver context of the class with fresh components for a nested class
                val classDescriptor = target as LazyClassDescriptor
                val outerClass = payload as ClassDescriptor
                val context = classDescriptor.context
                val components = context.components as ResolverComponents
                val storageManager = components.storageManager
                val finder = components.finder
                val classFinder = components.classFinder
                val deserializedResolver = components.deserializedResolver
                val signaturePropagator = components.signaturePropagator
                val errorReporter = components.errorReporter
                val propertyInitializer = components.propertyInitializer
                val samResolver = components.samResolver
                val sourceElementFactory = components.sourceElementFactory
                val moduleClassResolver = components.moduleClassResolver
                val packagePartProvider = components.packagePartProvider
                val supertypeLoopChecker = components.supertypeLoopChecker
                val lookupTracker = components.lookupTracker
                val module = components.module
                val reflectionTypes = components.reflectionTypes
                val annotationQualifierResolver = components.annotationQualifierResolver
                val signatureEnhancement = components.signatureEnhancement
                val classesTracker = components.classesTracker
                val settings = components.settings
                val typeChecker = components.typeChecker
                val enhancementState = components.enhancementState
                val moduleResolver = components.moduleResolver
                // Every component is passed through unchanged and in the same order. Adding a
                // field to ResolverComponents means adding it here too.
                val newComponents = ResolverComponents(
                    storageManager, finder, classFinder, deserializedResolver, signaturePropagator,
                    errorReporter, propertyInitializer, samResolver, sourceElementFactory, moduleClassResolver,
                    packagePartProvider, supertypeLoopChecker, lookupTracker, module, reflectionTypes,
                    annotationQualifierResolver, signatureEnhancement, classesTracker, settings, typeChecker,
                    enhancementState, moduleResolver
                )
                val typeParameterResolver = context.typeParameterResolver as TypeParameterResolver
                val defaultTypeQualifiers = context.defaultTypeQualifiers as LazyValue
                val newContext = ResolverContext(newComponents, typeParameterResolver, defaultTypeQualifiers)
                val containingDeclaration = classDescriptor.containingDeclaration()
                val sourceClass = classDescriptor.sourceClass
                // The copy keeps the original containing declaration and source class; only the
                // context is new, and outerClass is set as the outer class.
                LazyClassDescriptor(newContext, containingDeclaration, sourceClass, outerClass)
            }
        }
    }
}
