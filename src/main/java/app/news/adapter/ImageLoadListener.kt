/*
 * Receives the result of a Glide bitmap load for one of two row kinds and puts the bitmap into
 * that row's main image itself. Kind 0 is a news card (NewsItemHolder, ShapeableCardBinding,
 * NewsListAdapter); any other kind is an ad-list row (AdItemHolder, ItemMessageBinding,
 * NewsListAdapter2). Both callbacks return true, which under Glide's listener contract stops Glide
 * from updating the target, so the view changes only through this code. Each path first compares
 * the holder's current imageUrl with the request's model, so a recycled row keeps its own image.
 * Portrait bitmaps also start a second, blurred load of the same URL.
 */
package app.news.adapter

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.concat.FileItemAdapter
import com.bumptech.glide.Glide
import app.ui.binding.ItemMessageBinding
import app.ui.binding.ShapeableCardBinding
import app.util2.NewsItem
import jp.wasabeef.glide.transformations.BlurTransformation as ImageTransformation
import com.bumptech.glide.request.RequestListener as ImageRequestListener
import com.bumptech.glide.request.RequestOptions as ImageRequestOptions
import com.bumptech.glide.request.target.Target as ImageTarget
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.load.DataSource as ImageDataSource
import com.bumptech.glide.load.engine.GlideException as ImageLoadException

/**
 * The casts below assume that holder, binding and adapter were passed in the combination that kind
 * names. A mismatch throws ClassCastException.
 */
class ImageLoadListener(
    private val holder: RecyclerView.ViewHolder,
    private val binding: ViewBinding,
    private val adapter: FileItemAdapter<*>,
    private val newsItem: NewsItem,
    private val kind: Int,
) : ImageRequestListener<Bitmap> {

    override fun onLoadFailed(
        exception: ImageLoadException?,
        model: Any?,
        target: ImageTarget<Bitmap>, isFirstResource: Boolean,
    ): Boolean {
        when (kind) {
            0 -> {
                val holder = holder as NewsItemHolder
                val binding = binding as ShapeableCardBinding
                // The image is cleared only when the URL still matches, so a row rebound to
                // another item while this load was failing is left alone.
                if (holder.imageUrl == model) {
                    binding.avatarImage.setImageBitmap(null)
                }
            }
            else -> {
                val holder = holder as AdItemHolder
                val binding = binding as ItemMessageBinding
                if (holder.imageUrl == model) {
                    binding.iconImage.setImageBitmap(null)
                }
            }
        }
        // Returning true tells Glide the failure is handled, so Glide does not apply its own error
        // handling to the target.
        return true
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any?,
        target: ImageTarget<Bitmap>?,
        dataSource: ImageDataSource?,
        isFirstResource: Boolean,
    ): Boolean {
        // Delegates to the overload below, which takes a non-null model and data source.
        onResourceReady(resource as Bitmap, model!!, dataSource!!)
        return true
    }

    @SuppressLint("CheckResult")
    fun onResourceReady(
        resource: Bitmap,
        model: Any,
        dataSource: ImageDataSource,
    ) {
        when (kind) {
            0 -> {
                // Example: a row bound to URL A and then rebound to B ignores A's late result,
                // because imageUrl is now B.
                if ((holder as NewsItemHolder).imageUrl != model) {
                    return
                }
                val binding2 = binding as ShapeableCardBinding
                val bitmap = resource
                val width = bitmap.getWidth()
                val height = bitmap.getHeight()
                // Wide or square bitmaps fill the view with CENTER_CROP. Example: 800x600 is
                // cropped, while 600x800 is shown whole with FIT_CENTER.
                if (width >= height) {
                    val drawable = binding2.avatarImage
                    val scaleType = ImageView.ScaleType.CENTER_CROP
                    drawable.setScaleType(scaleType)
                } else {
                    val drawable2 = binding2.avatarImage
                    val scaleType2 = ImageView.ScaleType.FIT_CENTER
                    drawable2.setScaleType(scaleType2)
                    // Loads the item's URL again through BlurTransformation into thumbnailImage,
                    // with ImageLoadCallback as its listener. Any exception while building this
                    // request is swallowed, and the main image is still set below.
                    try {
                        val activity = (adapter as NewsListAdapter).context
                        val requestOptions = ImageRequestOptions()
                        val transformation = ImageTransformation()
                        val gOptions = requestOptions.transform(transformation)
                        val requestManager = Glide.with(activity)
                        val requestBuilder = requestManager.asBitmap()
                        val newsItem = (newsItem)
                        val imageUrl = newsItem.imageUrl
                        val requestBuilder2 = requestBuilder.load(imageUrl)
                        val listeningPattern = ImageLoadCallback(holder as NewsItemHolder, binding as ShapeableCardBinding, 0)
                        val requestBuilder3 = requestBuilder2.apply(gOptions).listener(listeningPattern)
                        val imageView = binding2.thumbnailImage
                        requestBuilder3.into(imageView)
                    } catch (e: Exception) {
                    }
                }
                // Runs for both orientations, after the scale type has been chosen.
                binding2.avatarImage.setImageBitmap(resource)
            }
            else ->{
                // Same stale-result check as kind 0, against the ad row's imageUrl.
                if ((holder as AdItemHolder).imageUrl != model) {
                    return
                }
                val binding2 = binding as ItemMessageBinding
                val bitmap = resource
                val width = bitmap.getWidth()
                val height = bitmap.getHeight()
                if (width >= height) {
                    val drawable = binding2.iconImage
                    val scaleType = ImageView.ScaleType.CENTER_CROP
                    drawable.setScaleType(scaleType)
                } else {
                    val drawable2 = binding2.iconImage
                    val scaleType2 = ImageView.ScaleType.FIT_CENTER
                    drawable2.setScaleType(scaleType2)
                    // Same blurred second load as kind 0, here into badgeImage with
                    // ImageLoadCallback kind 1.
                    try {
                        val activity = (adapter as NewsListAdapter2).context
                        val requestOptions = ImageRequestOptions()
                        val transformation = ImageTransformation()
                        val gOptions = requestOptions.transform(transformation)
                        val requestManager = Glide.with(activity)
                        val requestBuilder = requestManager.asBitmap()
                        val newsItem = (newsItem)
                        val imageUrl = newsItem.imageUrl
                        val requestBuilder2 = requestBuilder.load(imageUrl)
                        val listeningPattern = ImageLoadCallback(holder as AdItemHolder, binding as ItemMessageBinding, 1)
                        val requestBuilder3 = requestBuilder2.apply(gOptions).listener(listeningPattern)
                        val imageView = binding2.badgeImage
                        requestBuilder3.into(imageView)
                    } catch (e: Exception) {
                    }
                }
                binding2.iconImage.setImageBitmap(resource)
            }
        }
    }
}
