/*
 * Binds one language row and wires its three click targets to LanguageItemClickAction: kind 0 on
 * the whole row, kind 1 on imageB and kind 2 on imageA.
 */
package app.speech

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LottieOverlayBinding
import app.ui.setSafeClickListener

class LanguageItemViewHolder(val adapter: LanguageListAdapter, val binding: LottieOverlayBinding) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        // A repeat count of -1 makes the Lottie animation repeat indefinitely.
        binding.animationView.setRepeatCount(-1)
        val activity = adapter.activity
        binding.root.setSafeClickListener(LanguageItemClickAction(this, adapter, activity, 0))
        binding.imageB.setSafeClickListener(LanguageItemClickAction(this, adapter, activity, 1))
        binding.imageA.setSafeClickListener(LanguageItemClickAction(this, adapter, activity, 2))
    }
}
