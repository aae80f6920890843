/*
 * Glide listener that puts a loaded bitmap, or null on failure, into a list row's image. The kind
 * picks the row type: 0 for a NewsItemHolder thumbnail, and any other value for an AdItemHolder
 * badge.
 */
package app.news.adapter

import android.graphics.Bitmap

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ItemMessageBinding as ItemCoverBinding
import app.ui.binding.ShapeableCardBinding as ItemThumbnailBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadCallback(val holder: RecyclerView.ViewHolder, val binding: androidx.viewbinding.ViewBinding, val kind: Int) :
    RequestListener<Bitmap> {
    /**
     * The model is compared with the holder's current imageUrl, so a late result for a URL that
     * the recycled row no longer shows is dropped.
     */
    fun onResourceReady(bitmap: Bitmap, model: Any, dataSource: DataSource) {
        when (kind) {
            0 -> if (model == (holder as NewsItemHolder).imageUrl) {
                (binding as ItemThumbnailBinding).thumbnailImage.setImageBitmap(bitmap)
            }
            else -> if (model == (holder as AdItemHolder).imageUrl) {
                (binding as ItemCoverBinding).badgeImage.setImageBitmap(bitmap)
            }
        }
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        when (kind) {
            0 -> if (model == (holder as NewsItemHolder).imageUrl) {
                (binding as ItemThumbnailBinding).thumbnailImage.setImageBitmap(null)
            }
            else -> if (model == (holder as AdItemHolder).imageUrl) {
                (binding as ItemCoverBinding).badgeImage.setImageBitmap(null)
            }
        }
        // Returning true tells Glide that the event was handled, so Glide does not update the
        // target itself; this method and onResourceReady both do this.
        return true
    }

    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        onResourceReady(resource, model, dataSource)
        return true
    }
}
