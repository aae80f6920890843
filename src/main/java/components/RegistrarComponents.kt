/*
 * Implements DependencyFactory as a single class whose integer kind decides what create builds, so
 * every registered component is a RegistrarComponents instance holding a different kind. Kinds 0
 * to 7 build a ViewAccessibilityCompat around an Executor selected by a Firebase concurrency
 * qualifier. Kind 8 and above build the translation, model, cache and registry objects, passing in
 * objects taken from the container. Kinds 9, 12, 17, 23 and 25 use nothing from the container, and
 * every other kind casts it to h3_2 first. Many kinds consume what other kinds build, so the
 * container has to be able to supply them: TranslatorRegistry (22), for example, takes ModelLoader
 * (20), ModelCache (11) and ReferenceCacheHolder (13).
 */
package components

import android.content.Context
import androidx.appcompat.widget.h3_2
import androidx.emoji2.text.q_2
import catalog.ModelRegistry
import catalog.ModelRegistryInfo
import cleanup.CleanerTask
import com.google.android.gms.internal.mlkit_translate.zzvy
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import common.CleanupReference
import db.insertion.ComponentRegistry
import common.ModelCache
import common.ModelStore
import common.ReferenceCache
import common.ReferenceCacheHolder
import common.SupportHelper
import custom.ModelComponentFactory
import dispatch.ViewAccessibilityCompat
import execution.TaskExecutor
import app.bridge.DelegatingHolder
import injection.ComponentProvider
import injection.DependencyFactory
import injection.Qualifier
import models.CustomModel
import models.ModelManager
import models.ProviderFactory
import registry.ClassRegistry
import remote.TranslationModel
import tasks.TaskRunnable
import translate.ModelDownloader
import translate.ModelInfo
import translate.ModelLoader
import translate.ModelSettings
import translate.TranslatorComponent
import translate.TranslatorFactory
import translate.TranslatorRegistrar
import translate.TranslatorRegistry
import translate.TranslatorStore
import java.util.concurrent.Executor

/**
 * kind is fixed at construction and read on every call. Any value above 28 falls through to the
 * last branch of create and builds ModelRegistryInfo.
 */
class RegistrarComponents(@JvmField val kind: Int) : DependencyFactory {

    /** Wraps the executor registered under the qualifier selected by [kind] in a dispatcher. */
    fun createDispatcher(container: h3_2): ViewAccessibilityCompat =
        when (kind) {
            // Kinds 0 to 3 map to Background, Lightweight, Blocking and UiThread in that order.
            // Kinds 4 to 6 repeat the first three, and every other kind, including 7, uses
            // UiThread.
            0 -> {
                val executor: Executor = container.g(Qualifier(Background::class.java, Executor::class.java))
                ViewAccessibilityCompat(executor)
            }

            1 -> {
                val executor: Executor = container.g(Qualifier(Lightweight::class.java, Executor::class.java))
                ViewAccessibilityCompat(executor)
            }

            2 -> {
                val executor: Executor = container.g(Qualifier(Blocking::class.java, Executor::class.java))
                ViewAccessibilityCompat(executor)
            }

            3 -> {
                val executor: Executor = container.g(Qualifier(UiThread::class.java, Executor::class.java))
                ViewAccessibilityCompat(executor)
            }

            4 -> {
                val executor: Executor = container.g(Qualifier(Background::class.java, Executor::class.java))
                ViewAccessibilityCompat(executor)
            }

            5 -> {
                val executor: Executor = container.g(Qualifier(Lightweight::class.java, Executor::class.java))
                ViewAccessibilityCompat(executor)
            }

            6 -> {
                val executor: Executor = container.g(Qualifier(Blocking::class.java, Executor::class.java))
                ViewAccessibilityCompat(executor)
            }

            else -> {
                val executor: Executor = container.g(Qualifier(UiThread::class.java, Executor::class.java))
                ViewAccessibilityCompat(executor)
            }
        }

    /**
     * A null container works only for the kinds that never cast it (9, 12, 17, 23, 25). Any other
     * kind throws NullPointerException at the cast.
     */
    override fun create(container: ComponentProvider?): Any =
        when (kind) {
            // All eight executor kinds share createDispatcher, which reads the same kind value to
            // pick the qualifier.
            0 -> createDispatcher(container as h3_2)
            1 -> createDispatcher(container as h3_2)
            2 -> createDispatcher(container as h3_2)
            3 -> createDispatcher(container as h3_2)
            4 -> createDispatcher(container as h3_2)
            5 -> createDispatcher(container as h3_2)
            6 -> createDispatcher(container as h3_2)
            7 -> createDispatcher(container as h3_2)
            8 -> TaskExecutor((container as h3_2).a(ComponentRegistry::class.java) as ComponentRegistry)
            9 -> ModelStore()
            10 -> ModelManager((container as h3_2).d(Qualifier.of(ProviderFactory::class.java)))
            11 -> ModelCache((container as h3_2).c(ModelStore::class.java))

            12 -> {
                // Kind 12 returns the cache only after starting its cleaner thread, so every
                // creation of this kind starts one more thread.
                val cache = ReferenceCache()
                val cleanup = q_2(9)
                val queue = cache.queue
                val references = cache.references
                // The CleanupReference to the cache, with q_2(9) as its cleanup argument, goes
                // into references before the thread starts, so it is already in the list that
                // CleanerTask receives.
                references.add(CleanupReference(cache, queue, references, cleanup))
                val task = CleanerTask(11, queue, references)
                val thread = Thread(task, "MlKitCleaner")
                // isDaemon has to be set before start(), because Thread throws
                // IllegalThreadStateException if it is changed afterwards. As a daemon, the thread
                // does not keep the process alive.
                thread.isDaemon = true
                thread.start()
                cache
            }

            // The ReferenceCache taken here is the type that kind 12 builds along with its cleaner
            // thread.
            13 -> ReferenceCacheHolder((container as h3_2).a(ReferenceCache::class.java) as ReferenceCache)
            14 -> ModelComponentFactory((container as h3_2).a(ComponentRegistry::class.java) as ComponentRegistry)

            // Kinds 15 and 19 each build a ProviderFactory keyed by model class. Kind 15 pairs
            // CustomModel with the ModelComponentFactory of kind 14, and kind 19 pairs
            // TranslationModel with the ModelDownloader of kind 18.
            15 ->
                ProviderFactory(
                    CustomModel::class.java,
                    (container as h3_2).c(ModelComponentFactory::class.java),
                )

            16 -> SupportHelper((container as h3_2).a(Context::class.java) as Context)
            17 -> ClassRegistry()

            18 -> {
                // ModelDownloader needs the TranslatorRegistrar of kind 27 and the ModelLoader of
                // kind 20.
                val resolver = container as h3_2
                ModelDownloader(
                    resolver.a(TranslatorRegistrar::class.java) as TranslatorRegistrar,
                    resolver.a(ModelLoader::class.java) as ModelLoader,
                )
            }

            19 ->
                ProviderFactory(
                    TranslationModel::class.java,
                    (container as h3_2).c(ModelDownloader::class.java),
                )

            20 -> {
                val resolver = container as h3_2
                val loader = ModelLoader(
                    resolver.a(Context::class.java) as Context,
                    resolver.a(TaskExecutor::class.java) as TaskExecutor,
                )
                // TaskRunnable(loader, 3) is submitted to the loader's own executor right after
                // construction, so this work starts as soon as kind 20 builds the loader.
                loader.executor.execute(TaskRunnable(loader, 3))
                loader
            }

            21 -> {
                val resolver = container as h3_2
                TranslatorComponent(
                    resolver.a(ModelInfo::class.java) as ModelInfo,
                    resolver.a(TaskExecutor::class.java) as TaskExecutor,
                    resolver.a(ModelSettings::class.java) as ModelSettings,
                )
            }

            22 -> {
                // Gathers the objects built by kinds 27, 21, 23, 24, 11, 20 and 13. The registrar
                // is fetched with c, while each of the other six is fetched with a and cast.
                val resolver = container as h3_2
                TranslatorRegistry(
                    resolver.c(TranslatorRegistrar::class.java),
                    resolver.a(TranslatorComponent::class.java) as TranslatorComponent,
                    resolver.a(ModelSettings::class.java) as ModelSettings,
                    resolver.a(ModelInfo::class.java) as ModelInfo,
                    resolver.a(ModelCache::class.java) as ModelCache,
                    resolver.a(ModelLoader::class.java) as ModelLoader,
                    resolver.a(ReferenceCacheHolder::class.java) as ReferenceCacheHolder,
                )
            }

            23 -> ModelSettings()

            24 -> {
                // Context is fetched twice and passed through zzvy.zze each time. Only the second
                // result is wrapped in DelegatingHolder.
                val resolver = container as h3_2
                ModelInfo(
                    zzvy.zze(resolver.a(Context::class.java) as Context),
                    DelegatingHolder(
                        zzvy.zze(resolver.a(Context::class.java) as Context),
                    ),
                    resolver.a(ModelSettings::class.java) as ModelSettings,
                    resolver.a(TaskExecutor::class.java) as TaskExecutor,
                )
            }

            25 -> TranslatorStore()

            26 -> {
                // Depends on ModelSettings (23), ModelInfo (24), TaskExecutor (8) and
                // SupportHelper (16), as well as the registry and Context.
                val resolver = container as h3_2
                TranslatorFactory(
                    resolver.a(ComponentRegistry::class.java) as ComponentRegistry,
                    resolver.a(Context::class.java) as Context,
                    resolver.a(ModelSettings::class.java) as ModelSettings,
                    resolver.a(ModelInfo::class.java) as ModelInfo,
                    resolver.a(TaskExecutor::class.java) as TaskExecutor,
                    resolver.a(SupportHelper::class.java) as SupportHelper,
                )
            }

            27 -> {
                // Combines TranslatorStore (25) with TranslatorFactory (26). The result is
                // consumed by ModelDownloader (18) and TranslatorRegistry (22).
                val resolver = container as h3_2
                TranslatorRegistrar(
                    resolver.a(TranslatorStore::class.java) as TranslatorStore,
                    resolver.a(TranslatorFactory::class.java) as TranslatorFactory,
                )
            }

            28 -> ModelRegistry((container as h3_2).a(ComponentRegistry::class.java) as ComponentRegistry)

            else -> {
                // Builds ModelRegistryInfo from the ModelRegistry of kind 28 and the ModelCache of
                // kind 11.
                val resolver = container as h3_2
                ModelRegistryInfo(
                    resolver.a(ModelRegistry::class.java) as ModelRegistry,
                    resolver.a(ModelCache::class.java) as ModelCache,
                )
            }
        }

    /**
     * Holds shared instances for kinds 0 to 7 only. The Two variants reach the same four
     * qualifiers as the first four instances, with uiExecutorTwo reaching UiThread through the
     * else branch of createDispatcher.
     */
    companion object {
        @JvmField val backgroundExecutor = RegistrarComponents(0)
        @JvmField val lightweightExecutor = RegistrarComponents(1)
        @JvmField val blockingExecutor = RegistrarComponents(2)
        @JvmField val uiExecutor = RegistrarComponents(3)
        @JvmField val backgroundExecutorTwo = RegistrarComponents(4)
        @JvmField val lightweightExecutorTwo = RegistrarComponents(5)
        @JvmField val blockingExecutorTwo = RegistrarComponents(6)
        @JvmField val uiExecutorTwo = RegistrarComponents(7)
    }
}
