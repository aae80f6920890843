/*
 * Draws one row of a two-sided voice conversation, showing either footerSection (role 0) or
 * headerSection (role 1). init styles the header with a dark tint and white text, then attaches a
 * ConversationButtonClickListener to each section's voice icon, tagged 0 for footer and 1 for
 * header. bind maps the entity's role against adapter.speakerMode: a message whose role equals
 * speakerMode shows its sourceText as role 0, right aligned. The opposite role shows targetText as
 * role 1, left aligned. Left-aligned rows then observe the item's menuHelper so AnimationCallback
 * can drive the voice icon's AnimationDrawable.
 */
package app.chat

import android.graphics.drawable.AnimationDrawable
import android.view.View
import app.adapter.BaseViewHolder
import app.ui.binding.ContainerBinding
import app.ui.setClickAction
import app.chat.ConversationButtonClickListener as FrameClickListener
import com.ai.language.open.translate.R

class VoiceMessageViewHolder(
    private val adapter: ConversationAdapter,
    private val binding: ContainerBinding
) : BaseViewHolder(binding) {
    /**
     * Set by bind and kept between binds. If the role or mode is neither 0 nor 1, the previous
     * row's value stays.
     */
    var isLeftAligned = true

    init {
        val context = adapter.activity

        val tintColor = resources.getColorStateList(R.color.c_0D1C2D)
        binding.headerSection.ivVoice.apply {
            supportImageTintList = tintColor
        }
        binding.headerSection.container.apply {
            backgroundTintList = tintColor
        }
        val textColor = context.getColor(R.color.white)

        binding.headerSection.text.apply {
            setTextColor(textColor)
        }

        binding.footerSection.apply {
            // The tags 0 and 1 match the role values bind uses to pick the footer or the header.
            ivVoice.setClickAction(FrameClickListener(binding, context, this@VoiceMessageViewHolder, 0))
        }

        binding.headerSection.apply {
            ivVoice.setClickAction(FrameClickListener(binding, context, this@VoiceMessageViewHolder, 1))
        }
    }

    override fun bind(data: Any) {
        val messageItem = data as ClipboardCopyItem
        val entity = messageItem.entity

        var displayText: String? = null
        var role: Int = entity.role
        // Trace: role 1 in speakerMode 1 shows sourceText in the footer. Role 1 in speakerMode 0
        // shows targetText in the header, left aligned.
        when (entity.role) {
            0 -> {
                when (adapter.speakerMode) {
                    0 -> {
                        displayText = entity.sourceText
                        role = 0
                        isLeftAligned = false
                    }

                    1 -> {
                        displayText = entity.targetText
                        role = 1
                        isLeftAligned = true
                    }
                }
            }

            1 -> {
                when (adapter.speakerMode) {
                    0 -> {
                        displayText = entity.targetText
                        role = 1
                        isLeftAligned = true
                    }

                    1 -> {
                        displayText = entity.sourceText
                        role = 0
                        isLeftAligned = false
                    }
                }
            }
        }
        // Stays null when the visible icon's drawable is not an AnimationDrawable, and is passed
        // to AnimationCallback as null.
        var drawable: AnimationDrawable? = null
        val vipView = binding
        // Exactly one section is made visible, so a recycled row never keeps the other side's old
        // text on screen.
        if (role == 0) {
            vipView.footerSection.root.visibility = View.VISIBLE
            vipView.headerSection.root.visibility = View.GONE
            vipView.footerSection.container.text = displayText
            val loader = vipView.footerSection.ivVoice.drawable
            if (loader is AnimationDrawable) {
                drawable = loader
            }
        } else {
            vipView.footerSection.root.visibility = View.GONE
            vipView.headerSection.root.visibility = View.VISIBLE
            vipView.headerSection.text.text = displayText
            val loader = vipView.headerSection.ivVoice.drawable
            if (loader is AnimationDrawable) {
                drawable = loader
            }
        }

        // Only left-aligned rows register an observer, with this holder as the owner. Each such
        // bind calls observe again.
        if (isLeftAligned) {
            val lambda = AnimationCallback(adapter.activity, messageItem, drawable, 1)
            messageItem.menuHelper.observe(this, FunctionObserverWrapper(1, lambda))
        }

    }


}
