package app.news.adapter

import android.graphics.Bitmap

import androidx.recyclerview.widget.RecyclerView

import databinding.ItemCoverBinding
import databinding.ItemThumbnailBinding

class ImageLoadCallback(val holder: RecyclerView.ViewHolder, val binding: androidx.viewbinding.ViewBinding, val kind: Int) :
    j6.f_2 {
    fun onResourceReady(bitmap: Bitmap, model: Any, dataSource: v5.a_2) {
        when (kind) {
            // The model is compared with the holder's current imageUrl. A recycled holder now
            // bound to another URL keeps its image.
            0 -> if (model == (holder as ThumbnailViewHolder).imageUrl) {
                (binding as ItemThumbnailBinding).thumbnailImage.setImageBitmap(bitmap)
            }
            else -> if (model == (holder as CoverViewHolder).imageUrl) {
                (binding as ItemCoverBinding).coverImage.setImageBitmap(bitmap)
            }
        }
    }

    override fun f(e: x5.c0_2?, model: Any?, target: k6.e_2): Boolean {
        when (kind) {
            0 -> if (model == (holder as ThumbnailViewHolder).imageUrl) {
                (binding as ItemThumbnailBinding).thumbnailImage.setImageBitmap(null)
            }
            else -> if (model == (holder as CoverViewHolder).imageUrl) {
                (binding as ItemCoverBinding).coverImage.setImageBitmap(null)
            }
        }
        // Both callbacks return true after setting the bitmap, or clearing it, directly on the
        // view.
        return true
    }

    override fun i(resource: Any?, model: Any, target: k6.e_2?, dataSource: v5.a_2, isFirstResource: Boolean): Boolean {
        onResourceReady(resource as Bitmap, model, dataSource)
        return true
    }
}
