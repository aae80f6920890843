package loaders

import android.content.ContentResolver
import android.net.Uri
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey

/** Glide's registry of model loaders (MultiModelLoaderFactory). */
typealias LoaderRegistry = MultiModelLoaderFactory

/** A Glide model loader for URIs. */
typealias ModelLoaderBase = ModelLoader<Uri, Any?>

/** Builds a model loader from the registry. */
interface LoaderFactory {
    fun build(registry: LoaderRegistry?): ModelLoaderBase
}

/** Opens a fetcher for a local URI. */
interface UriFetcherFactory {
    fun fetcherFor(uri: Uri?): com.bumptech.glide.load.data.e_2
}

/** Loads file, resource and content URIs through the fetcher its factory opens (Glide's UriLoader). */
class UriModelLoader(private val factory: UriFetcherFactory) : ModelLoaderBase {
    @Suppress("UNCHECKED_CAST")
    override fun buildLoadData(model: Uri, width: Int, height: Int, options: Options): ModelLoader.LoadData<Any?> =
        ModelLoader.LoadData(ObjectKey(model), factory.fetcherFor(model) as DataFetcher<Any?>)

    override fun handles(model: Uri): Boolean = model.scheme in SCHEMES

    private companion object {
        val SCHEMES = setOf(ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_ANDROID_RESOURCE, ContentResolver.SCHEME_CONTENT)
    }
}
