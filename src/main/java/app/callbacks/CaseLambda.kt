package app.callbacks

import analytics.EventTracker
import analytics.UploadRetryTask
import android.content.Context
import android.content.Intent
import android.view.View
import annotations.AnnotationDescriptor
import builders.ListBuilder
import builtins.AnnotationNames
import builtins.TypeChecks
import chat.LanguageHolder
import chat.LanguageItem
import chat.MessageHolder
import collectionutils.CollectionOps
import collectionutils.ListBuilders
import com.ai.language.open.translate.db.TranslateDB
import com.ai.language.open.translate.ui.conversation.ChatMateActivity
import com.ai.language.open.translate.ui.favorite.FavoriteActivity
import com.ai.language.open.translate.ui.file.FileTransActivity
import com.ai.language.open.translate.ui.file.FileTransSelectActivity
import com.ai.language.open.translate.ui.main.MainActivity
import com.ai.language.open.translate.ui.news.TodayHistoryListActivity
import com.ai.language.open.translate.ui.phrase.PhaseActivity
import com.ai.language.open.translate.ui.phrase.PhaseListActivity
import com.ai.language.open.translate.ui.trans.TextTransActivity
import core.AppGlobals
import core.JavaSourceElementFactory
import core.UploadResult
import coroutinebuilders.Builders
import coroutines.DeferredResult
import app.util2.PendingEvent
import data.HistoryEvent
import data.JavaAnnotationsFactory
import databinding.LanguageItemBinding
import databinding.TextTransBinding
import descriptorimpl.EnumEntryClassDescriptor
import descriptorimpl.JavaPropertyDescriptor
import descriptors.ClassDescriptor
import descriptors.SourceElement
import descriptorutils.ClassIds
import deserialized.DeserializedClassDescriptor
import deserialized.LazyAnnotations
import dispatch.HandlerDispatcher
import enhancement.TypeQualifierEnhancer
import enums.EnumEntryClassDescriptors
import errors.UnmatchedBranchException
import app.favorite.FavoriteAdapter
import app.favorite.FavoriteItem
import app.favorite.FavoriteViewHolder
import futures.Completer
import header.KotlinClassKind
import java.util.concurrent.CancellationException
import javaclass.ClassNotFound
import javaclass.EnumEntryMemberNames
import javaclass.FindClassRequest
import javaclass.FoundClass
import javaclass.JavaAnnotationDescriptor
import javaclass.JavaClassDescriptor
import javaclass.JavaClassMemberScope
import javaclass.JavaPackageScope
import javaclass.SyntheticClass
import javacomponents.JavaResolverComponents
import javaresolve.ClassRequest
import javaresolve.QualifierApplicability
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlinclass.KotlinClassLookupResult
import lazyannotations.PossiblyLazyAnnotation
import lazyloaders.AnnotationsLoader
import names.ClassId
import names.Name
import options.OptionAdapter
import options.OptionItem
import app.task.PhraseAdapter as PhaseAdapter
import app.task.PhraseItem as PhaseItem
import app.task.PhraseViewHolder as PhaseViewHolder
import proto.EnumEntryProto
import qualifiers.IndexedJavaTypeQualifiers
import qualifiers.JavaTypeQualifiers
import qualifiers.TypeAndDefaultQualifiers
import reflectclass.ReflectKotlinClass
import reflectclass.ReflectKotlinClassFinder
import reflectjava.JavaField
import reflectjava.ReflectJavaClass
import reflectutil.ClassLoading
import resumables.PendingResult
import runtime.ArityLambda
import runtime.ObjectHolder
import screens.ActivityLauncher
import screens.PromptDialog
import androidx.room.RoomSQLiteQuery
import storage.LazyValue
import storage.LockBasedStorageManager
import storage.NotNullLazyValue
import synthetic.SyntheticJavaPartsProvider
import types.KotlinType
import typesystem.TypeProjection
import typesystem.TypeSystemContext
import versionutils.MetadataVersions

/**
 * Single-argument callback whose behaviour is selected by [kind].
 */
class CaseLambda(
    val kind: Int,
    val captured: Any?,
    val extra: Any?
) : ArityLambda(1), Function1<Any?, Any?> {
    /**
     * The kind selects both the branch and the fixed types that p1, captured and extra are cast
     * to. Pairing a kind with the wrong objects throws ClassCastException. Kinds 0 and 23, and any
     * unlisted kind, are handled by onError.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> onError(p1 as Throwable?)
            3 -> {
                val resp = p1 as UploadResult
                val holder = captured as ObjectHolder
                // A code of 300 or more counts as a failed upload. Each record gets uploaded = 0
                // and is written back, so it stays unsent. The flag is then cleared so a later
                // upload can start.
                if (resp.code >= 300) {
                    (holder.element as Iterable<*>).forEach {
                        it as PendingEvent
                        it.post = 0
                    }
                    synchronized(EventTracker.LOCK) {
                        TranslateDB.getInstance().getSettingDao().update(
                            holder.element as List<PendingEvent>
                        )
                    }
                    EventTracker.isUploading = false
                } else {
                    val provider: TranslateDB.Companion
                    // On success all records are inserted in one transaction. If insertAll throws,
                    // endTransaction in the finally block runs without setTransactionSuccessful,
                    // so nothing is committed. The provider read under the lock is reused for the
                    // count below.
                    synchronized(EventTracker.LOCK) {
                        provider = TranslateDB.Companion
                        val dao = provider.getInstance().getSettingDao()
                        val records = holder.element as List<PendingEvent>
                        val database = dao.database
                        database.assertNotSuspendingTransaction()
                        database.beginTransaction()
                        try {
                            dao.insertAdapter.insert(records)
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                    }
                    // The flag is cleared before extra runs and before the pending count, so both
                    // already see this upload as finished.
                    EventTracker.isUploading = false
                    (extra as Function0<*>?)?.invoke()

                    val dao = provider.getInstance().getSettingDao()
                    // This count runs outside the lock. An empty cursor is read as 0 pending rows,
                    // so no retry is scheduled.
                    val query = RoomSQLiteQuery.acquire("select count(*) from r where c = 0", 0)
                    val database = dao.database
                    database.assertNotSuspendingTransaction()
                    val cursor = androidx.room.util.query(database, query, false, null)
                    val pending = try {
                        if (cursor.moveToFirst()) cursor.getInt(0) else 0
                    } finally {
                        // The cursor and query are released even when moveToFirst or getInt
                        // throws.
                        cursor.close()
                        query.release()
                    }
                    // Schedule another upload while unsent records remain
                    if (pending > 0) {
                        Builders.launch(
                            AppGlobals.appScope,
                            null,
                            0,
                            UploadRetryTask(null),
                            3
                        )
                    }
                }
                Unit
            }
            4 -> {
                if (p1 as Boolean) {
                    // Only the first call acts, while the counter j is still 0. The counter grows
                    // on every call, so every later result, true or false, is ignored. True calls
                    // captured with true, and false calls extra.
                    if (com.facebook.applinks.b_2.j == 0) {
                        (captured as Function1<Boolean, *>).invoke(true)
                    }
                } else {
                    if (com.facebook.applinks.b_2.j == 0) {
                        (extra as Function0<*>).invoke()
                    }
                }
                com.facebook.applinks.b_2.j++
                Unit
            }
            5 -> {
                p1 as Boolean
                val tt = extra as LanguageItem
                val holder = captured as LanguageHolder
                val invoke = holder.context().getColorStateList(
                    if (p1) 2131100491 else 2131099767
                )!!
                (holder.binding as LanguageItemBinding).icon.setSupportImageTintList(invoke)
                (holder.binding as LanguageItemBinding).label.text =
                    tt.displayName()
                Unit
            }
            6 -> {
                (captured as MessageHolder).message()?.let {
                    (extra as ChatMateActivity).viewModel.replayMessage(it)
                }
                Unit
            }
            7 -> {
                captured as FavoriteViewHolder
                // The adapter position may no longer resolve to an item. In that case nothing is
                // logged and no screen is started.
                val track = (captured.bindingAdapter as FavoriteAdapter)
                    .itemAt(captured.bindingAdapterPosition) as FavoriteItem?
                if (track != null) {
                    EventTracker.logEvent("AT_Fav_click", null)
                    EventTracker.logEventValue(EventTracker, "AT_Txt_trans", "fav")
                    ActivityLauncher.startTextTrans(
                        extra as FavoriteActivity, track.record.text,
                        track.record.fromLanguage, track.record.toLanguage,
                        justStart = true
                    )
                }
                Unit
            }
            8 -> {
                (captured as View).performClick()
                (extra as FileTransActivity).onOptionClicked()
                Unit
            }
            9 -> {
                val fileTransSelectActivity = captured as FileTransSelectActivity
                // confirmed is set before the click and before onConfirmClicked, so both run with
                // it already true.
                fileTransSelectActivity.confirmed = true
                (extra as View).performClick()
                fileTransSelectActivity.onConfirmClicked()
                Unit
            }
            10 -> {
                val adapter = captured as OptionAdapter
                adapter.onItemClick?.invoke(adapter, extra as OptionItem)
                Unit
            }
            11 -> {
                EventTracker.logEvent("AT_home_prompt_click", null)
                EventTracker.logEventValue(EventTracker, "AT_Txt_trans", "hint")
                ActivityLauncher.startTextTrans(
                    captured as MainActivity, extra as String,
                    justStart = true, from = "home"
                )
                Unit
            }
            12 -> {
                val dialog = captured as PromptDialog
                val view = extra as View
                val id = view.id
                // Two ids only close the dialog, and the third also shows a toast. Any other id
                // leaves the dialog open.
                if (
                    id == 2131362403 || id == 2131362332
                ) {
                    dialog.close()
                } else if (id == 2131362398) {
                    dialog.close()
                    AppGlobals.showToast(2131821170)
                }
                Unit
            }
            13 -> {
                val event = extra as HistoryEvent
                val track = event.eventId()
                ActivityLauncher.startTodayHistory(
                    captured as TodayHistoryListActivity, track,
                    from = 2
                )
                Unit
            }
            14 -> {
                captured as PhaseViewHolder
                val track = (captured.bindingAdapter as PhaseAdapter)
                    .getItemAt(captured.bindingAdapterPosition) as PhaseItem?
                if (track != null) {
                    val context: Context = extra as PhaseActivity
                    val topicId = track.entity.page
                    val intent = Intent(context, PhaseListActivity::class.java)
                    intent.putExtra("KEY_TOPIC ", topicId)
                    context.startActivity(intent)
                }
                Unit
            }
            15 -> {
                val activity = captured as TextTransActivity
                activity.transSource = "txt"
                (activity.binding!! as TextTransBinding).inputEdit.setText(extra as String)
                EventTracker.logEvent("AT_txt_prompt_click", null)
                activity.translate()
                Unit
            }

            16 -> {
                val name = p1 as Name
                val descriptor = captured as JavaPropertyDescriptor
                // A property whose name matches yields just that property. Any other name yields
                // the scope's functions plus its additional functions for that name.
                if (descriptor.name == name) ListBuilders.listOf(descriptor) as Collection<*> else {
                    val scope = extra as JavaClassMemberScope
                    val list = JavaClassMemberScope.functionsByName(scope, name)
                    CollectionOps.plus(JavaClassMemberScope.additionalFunctionsByName(scope, name), list)
                }
            }

            17 -> {
                val name = p1 as Name
                val scope = captured as JavaClassMemberScope
                val owner = scope.ownerDescriptor
                var result: ClassDescriptor? = null
                // Nested classes are looked up in a fixed order: declared names, then generated
                // names, then enum entry fields. The first set that contains the name decides, and
                // no match gives null.
                if ((scope.nestedClassNames.invoke() as Set<Name>).contains(name)) {
                    val context = extra as com.facebook.f_2
                    val finder = (context.a as JavaResolverComponents).finder
                    val classId = ClassIds.classIdOf(owner)!!.createNestedClassId(name)
                    val javaClass = finder.findClass(ClassRequest(classId, scope.javaClass, 2))
                    if (javaClass != null) {
                        result = JavaClassDescriptor(context, owner, javaClass, null)
                    }
                } else if ((scope.generatedNestedClassNames.invoke() as Set<Name>).contains(name)) {
                    val context = extra as com.facebook.f_2
                    val collection = ListBuilder()
                    ((context.a as JavaResolverComponents).syntheticPartsProvider as SyntheticJavaPartsProvider)
                        .generateNestedClass(context, owner, name, collection)
                    val descriptors = ListBuilders.build(collection)
                    val descriptorsSize = descriptors.itemCount()
                    // No generated class gives null, exactly one is returned, and more than one
                    // throws.
                    if (descriptorsSize != 0) {
                        if (descriptorsSize != 1) {
                            throw IllegalStateException("Multiple classes with same name are generated: $descriptors")
                        }
                        result = CollectionOps.single(descriptors) as ClassDescriptor
                    }
                } else {
                    val field = (scope.enumEntryFields.invoke() as Map<Name, JavaField>)[name]
                    if (field != null) {
                        val context = extra as com.facebook.f_2
                        val storageManager = context.c()
                        val memberNames = EnumEntryMemberNames(scope, 2)
                        // The entry's member names are held lazily and computed through the
                        // storage manager on first use.
                        val valueParameters = LazyValue(storageManager as LockBasedStorageManager, memberNames)
                        result = EnumEntryClassDescriptor.create(
                            context.c(),
                            scope.ownerDescriptor,
                            name,
                            valueParameters,
                            JavaAnnotationsFactory.annotationsOf(context, field),
                            ((context.a as JavaResolverComponents).sourceElementFactory as JavaSourceElementFactory)
                                .source(field)
                        )
                    }
                }
                result
            }

            18 -> {
                val request = p1 as FindClassRequest
                val scope = captured as JavaPackageScope
                val fqName = scope.packageFragment.fqName
                val classId = ClassId(fqName, request.name)
                val context = extra as com.facebook.f_2
                var javaClass = request.javaClass
                val kotlinClass: KotlinClassLookupResult?
                if (javaClass != null) {
                    val finder = (context.a as JavaResolverComponents).kotlinClassFinder
                    val version = MetadataVersions.jvmMetadataVersion(
                        (scope.context.a as JavaResolverComponents).deserializedDescriptorResolver.components().configuration
                    )
                    val reflectFinder = finder as ReflectKotlinClassFinder
                    val classFqName = (javaClass as ReflectJavaClass).fqName()
                    // When the request carries a Java class, its Kotlin class is loaded by name
                    // through the finder's class loader. A missing name, a failed load or a null
                    // result from q all give null.
                    kotlinClass = if (classFqName != null) {
                        val loaded = ClassLoading.tryLoadClass(reflectFinder.classLoader, classFqName.asString())
                        if (loaded != null) {
                            val reflectClass = com.google.gson.internal.e_2.q(loaded)
                            if (reflectClass != null) KotlinClassLookupResult(reflectClass) else null
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    val finder = (context.a as JavaResolverComponents).kotlinClassFinder
                    val version = MetadataVersions.jvmMetadataVersion(
                        (scope.context.a as JavaResolverComponents).deserializedDescriptorResolver.components().configuration
                    )
                    kotlinClass = (finder as ReflectKotlinClassFinder).findKotlinClass(classId, version)
                }

                val header = kotlinClass?.binaryClass
                val jvmClassName = if (header != null) (header as ReflectKotlinClass).classId() else null

                // Only top-level class ids continue. Nested and local ids resolve to null here.
                if (jvmClassName == null || !jvmClassName.isNestedClass() && !jvmClassName.isLocal) {
                    var source: com.facebook.internal.u_2 = ClassNotFound
                    if (header != null) {
                        val reflectClass = header as ReflectKotlinClass
                        // Only CLASS headers are deserialized. Other kinds become SyntheticClass,
                        // which resolves to null below.
                        if (reflectClass.classHeader.kind == KotlinClassKind.CLASS) {
                            val resolver = (scope.context.a as JavaResolverComponents).deserializedDescriptorResolver
                            val classData = resolver.readClassData(header)
                            // Missing class data, or a null deserialized descriptor, leaves the
                            // source as ClassNotFound and falls through to the Java lookup.
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                resolver.components().classDeserializer.deserializeClass(reflectClass.classId(), classData)
                            }
                            if (descriptor != null) {
                                source = FoundClass(descriptor)
                            }
                        } else {
                            source = SyntheticClass
                        }
                    }
                    if (source is FoundClass) {
                        source.descriptor
                    } else if (source !is SyntheticClass) {
                        // Any source other than FoundClass, SyntheticClass or ClassNotFound is
                        // rejected.
                        if (source !is ClassNotFound) {
                            throw UnmatchedBranchException()
                        }
                        // With no Kotlin class found, the Java finder is tried by class id. This
                        // happens only if the request brought no Java class of its own.
                        if (javaClass == null) {
                            javaClass = (context.a as JavaResolverComponents).finder.findClass(ClassRequest(classId, null, 4))
                        }
                        val meta = if (javaClass != null) (javaClass as ReflectJavaClass).fqName() else null
                        // A Java class is accepted only if its parent name equals this package. A
                        // root name, e.g. one with no package, is rejected.
                        if (meta != null && !meta.isRoot() && meta.parent() == scope.packageFragment.fqName) {
                            JavaClassDescriptor(context, scope.packageFragment, javaClass!!, null)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            19 -> {
                val index = (p1 as Number).toInt()
                val indexed = captured as IndexedJavaTypeQualifiers?
                if (indexed != null) {
                    val byIndex = indexed.byIndex
                    if (byIndex != null) {
                        // A per-index entry takes priority over the defaults array.
                        val qualifiers = byIndex[index]
                        if (qualifiers != null) {
                            return qualifiers
                        }
                    }
                }
                val defaults = extra as Array<JavaTypeQualifiers>
                // An index outside the defaults gives NONE. For example, with 2 defaults, index 2
                // or -1 returns NONE.
                if (index in 0..defaults.lastIndex) {
                    defaults[index]
                } else {
                    JavaTypeQualifiers.NONE
                }
            }
            20 -> {
                val annotation = p1 as AnnotationDescriptor
                captured as TypeQualifierEnhancer
                val type = (extra as TypeAndDefaultQualifiers).type

                // A lazy annotation is resolved first so isTypeUse below reflects its real target.
                if (annotation is PossiblyLazyAnnotation) {
                    annotation.forceResolve()
                }

                if (annotation is JavaAnnotationDescriptor) {
                    // Type-use Java annotations, or any annotation applied to type parameter
                    // bounds, qualify at once.
                    if (annotation.isTypeUse || captured.applicability == QualifierApplicability.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }

                // Otherwise only annotations on a type parameter can qualify, and only if their
                // Target lists TYPE. A missing Target, or one without TYPE, gives false.
                if (type == null || !TypeChecks.isTypeParameter(type as KotlinType)) {
                    return false
                }

                val resolver = captured.annotationResolver()
                val argument = resolver.findArgument(annotation, AnnotationNames.TARGET)
                var isTypeTarget = false

                if (argument != null) {
                    val targets = resolver.enumValueNames(argument, false)
                    if (!targets.isEmpty()) {
                        for (target in targets) {
                            if (target == "TYPE") {
                                isTypeTarget = true
                                break
                            }
                        }
                    }
                }

                isTypeTarget
            }
            21 -> {
                val item = p1 as TypeAndDefaultQualifiers
                captured as TypeQualifierEnhancer
                val typeSystem = extra as TypeSystemContext

                // With stopAtTypeParameters set, a type parameter gets no children.
                if (captured.stopAtTypeParameters) {
                    val type = item.type
                    if (type != null && typeSystem.isTypeParameterType(type)) {
                        return null
                    }
                }

                // A missing type, constructor or parameter list yields null, meaning no children.
                val type = item.type ?: return null
                val constructor = typeSystem.typeConstructor(type) ?: return null
                val parameters = typeSystem.parameters(constructor) ?: return null

                // zip stops at the shorter list. For example, 2 parameters and 1 argument give one
                // child. A star projection has no type, so the child keeps only the parent
                // defaults.
                parameters.zip(typeSystem.arguments(type) as Iterable<TypeProjection>) { typeParameter, typeProjection ->
                    if (typeSystem.isStarProjection(typeProjection)) {
                        TypeAndDefaultQualifiers(null, item.defaultQualifiers, typeParameter)
                    } else {
                        val projectedType = typeSystem.projectionType(typeProjection)
                        // Annotations on the argument's own type refine the inherited default
                        // qualifiers.
                        val qualifiers = captured.annotationResolver()
                            .extractDefaultQualifiers(item.defaultQualifiers, projectedType.annotations())
                        TypeAndDefaultQualifiers(projectedType, qualifiers, typeParameter)
                    }
                }
            }
            22 -> {
                val name: Name = p1 as Name
                captured as EnumEntryClassDescriptors
                // A name with no enum entry proto gives null rather than a descriptor.
                val proto = (captured.enumEntryProtos as Map<Name, EnumEntryProto>)[name]
                if (proto != null) {
                    val owner = extra as DeserializedClassDescriptor
                    // Each entry class shares captured.enumMemberNames. Its annotations load
                    // lazily from the proto.
                    EnumEntryClassDescriptor.create(
                        owner.context.storageManager(),
                        owner,
                        name,
                        captured.enumMemberNames as NotNullLazyValue,
                        LazyAnnotations(
                            owner.context.storageManager(),
                            AnnotationsLoader(
                                6,
                                owner,
                                proto
                            )
                        ),
                        SourceElement.NO_SOURCE
                    )
                } else {
                    null
                }
            }
            23 -> onError(p1 as Throwable?)
            else -> onError(p1 as Throwable?)
        }
    }

    /**
     * Handles a completion signal, with or without a failure.
     */
    fun onError(throwable: Throwable?) {
        // kind 0 completes captured from a finished deferred. kind 23 removes extra from the
        // handler. Every other kind completes captured with extra, whatever the throwable is.
        when (kind) {
            0 -> {
                if (throwable != null) {
                    // CancellationException cancels the delegate and any other throwable fails it.
                    // attemptedSetting is set in both cases, before the delegate is touched.
                    val isCancellationException = throwable is CancellationException
                    with(captured as Completer) {
                        if (isCancellationException) {
                            this.attemptedSetting = true
                            // tag, future and cancellationFuture are cleared only when the
                            // delegate accepts the cancel. A false or null result leaves them in
                            // place.
                            future?.delegate?.cancel(true)?.takeIf { it }?.also {
                                tag = null
                                future = null
                                cancellationFuture = null
                            }
                        } else {
                            this.attemptedSetting = true
                            // The same rule applies to failure: references are dropped only when
                            // setException returns true.
                            future?.delegate?.setException(throwable)?.takeIf { it }?.also {
                                tag = null
                                future = null
                                cancellationFuture = null
                            }
                        }
                    }
                } else {
                    (captured as Completer).set((extra as DeferredResult).completedValue())
                }
            }
            // This removes only that runnable from the handler, so callbacks posted by others stay
            // queued.
            23 -> {
                (captured as HandlerDispatcher).handler.removeCallbacks(extra as Runnable)
            }
            else -> (captured as PendingResult).complete(extra)
        }
    }
}
