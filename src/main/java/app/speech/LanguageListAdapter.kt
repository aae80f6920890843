/*
 * Feeds a RecyclerView list of speech languages that mixes header rows and language rows, choosing
 * the row kind from each item's position value. Language rows show a check for the selected
 * identifier, a status icon or animation for model availability, a search-highlighted title, and a
 * rounded background that depends on the neighbouring rows. The adapter also acts as a
 * SectionIndexer, mapping the letters A–Z and # to the first matching row after the
 * recent-languages block. The host activity supplies the padding sizes, the search query and the
 * recent list. selectedId and selectedPrefixes are only read at bind time, so a change to them
 * shows once the affected rows are bound again.
 */
package app.speech

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SectionIndexer
import androidx.recyclerview.widget.RecyclerView
import app.concat.FileItemAdapter
import app.translate.SpeechLanguage
import app.translate.TranslationManager
import app.ui.binding.LottieOverlayBinding
import app.ui.binding.TitleRowBinding
import com.ai.language.open.translate.R
import com.ai.language.open.translate.ui.trans.LanguageSelectActivity

class LanguageListAdapter(val activity: LanguageSelectActivity) : FileItemAdapter<SpeechLanguage>(), SectionIndexer {
    /**
     * Identifier of the chosen language; the row whose identifier equals it gets the check image
     * and an active background variant.
     */
    var selectedId: String? = null
    /**
     * Language codes (the part before the first hyphen) whose rows show imageA instead of the
     * pending or not-downloaded indicator.
     */
    val selectedPrefixes = HashSet<String>()

    override fun getItemViewType(position: Int, item: List<SpeechLanguage>): Int {
        // The item's position field doubles as the view type: 0 and 2 create header rows, and any
        // other value creates a language row.
        return item[position].position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: SpeechLanguage?) {
        if (holder is PlaceholderViewHolder) {
            if (item != null) {
                // A header with position 0 gets the recent-languages title; every other header
                // gets the all-languages title and extra top padding to set it apart from the
                // block above.
                when (item.position) {
                    0 -> {
                        holder.binding.rootView.setPadding(activity.padding16Dp, activity.padding8Dp, activity.padding16Dp, activity.padding8Dp)
                        holder.binding.titleText.setText(R.string.RecentLanguages)
                    }
                    else -> {
                        holder.binding.rootView.setPadding(activity.padding16Dp, activity.padding16Dp, activity.padding16Dp, activity.padding8Dp)
                        holder.binding.titleText.setText(R.string.AllLanguages)
                    }
                }
            }
        } else if (holder is LanguageItemViewHolder) {
            if (item != null) {
                val isEnabled = item.identifier == selectedId
                holder.binding.imageC.visibility = if (isEnabled) View.VISIBLE else View.GONE

                // Only the base code matters for status, so "pt-BR" becomes "pt"; an identifier
                // without a hyphen stays whole.
                val locale = item.identifier.split("-")
                val code = locale[0]
                val isEnglishVariant = code == "en"

                val binding = holder.binding

                // English rows never show any status icon or animation.
                if (isEnglishVariant) {
                    binding.animationView.visibility = View.GONE
                    binding.imageA.visibility = View.GONE
                    binding.imageB.visibility = View.GONE
                } else {
                    // The full identifier is normalized for this lookup, while the downloaded and
                    // pending checks below use only the base code.
                    val isAiSupported = TranslationManager.supportedLanguages.contains(TranslationManager.normalizeLanguage(item.identifier))

                    if (isAiSupported) {
                        // A code that is both in selectedPrefixes and pending is shown as
                        // downloaded, because this check comes first.
                        if (selectedPrefixes.contains(code)) {
                            // Downloaded
                            binding.animationView.visibility = View.GONE
                            binding.imageB.visibility = View.GONE
                            binding.imageA.visibility = View.VISIBLE
                        } else if (TranslationManager.pendingDownloads.containsKey(code)) {
                            // Downloading
                            binding.imageA.visibility = View.GONE
                            binding.imageB.visibility = View.GONE
                            binding.animationView.visibility = View.VISIBLE
                        } else {
                            // Not downloaded
                            binding.animationView.visibility = View.GONE
                            binding.imageA.visibility = View.GONE
                            binding.imageB.visibility = View.VISIBLE
                        }
                    } else {
                        // Unsupported
                        binding.animationView.visibility = View.GONE
                        binding.imageA.visibility = View.GONE
                        binding.imageB.visibility = View.GONE
                    }
                }

                val caption = item.title
                if (activity.searchQuery.isNotEmpty()) {
                    val spannableString = SpannableStringBuilder(caption)
                    // The match ignores case, and only the first occurrence is coloured; a title
                    // without a match falls back to plain text.
                    val index = caption.indexOf(activity.searchQuery, 0, true)
                    if (index != -1) {
                        spannableString.setSpan(ForegroundColorSpan(activity.getColor(R.color.colorPrimary)), index, index + activity.searchQuery.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        holder.binding.captionText.text = spannableString
                    } else {
                        holder.binding.captionText.setText(caption)
                    }
                } else {
                    holder.binding.captionText.setText(caption)
                }
                // Rows are grouped into rounded blocks: the shape depends on whether the neighbours are language rows too
                val previousIsLanguage = position - 1 != 0 && (items[position - 1] as SpeechLanguage).position % 2 != 0
                val nextIsLanguage = position + 1 != itemCount && (items[position + 1] as SpeechLanguage).position % 2 != 0
                val backgroundResource: Int
                if (previousIsLanguage) {
                    backgroundResource = if (nextIsLanguage) {
                        if (isEnabled) R.drawable.calllog_edge_active else R.drawable.calllog_edge
                    } else {
                        if (isEnabled) R.drawable.calllog_corner_bottom_active else R.drawable.calllog_corner_bottom
                    }
                } else {
                    backgroundResource = if (nextIsLanguage) {
                        if (isEnabled) R.drawable.calllog_corner_top_active else R.drawable.calllog_corner_top
                    } else {
                        if (isEnabled) R.drawable.calllog_round_active else R.drawable.calllog_round
                    }
                }
                holder.binding.innerLayout.setBackgroundResource(backgroundResource)
                // Only the last row of a block gets bottom padding, which leaves a gap before the
                // next header.
                if (nextIsLanguage) {
                    holder.binding.rootLayout.setPadding(0, 0, 0, 0)
                } else {
                    holder.binding.rootLayout.setPadding(0, 0, 0, activity.padding12Dp)
                }
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // These values match the header values from getItemViewType. Both header types share one
        // layout and are told apart in onBindViewHolder.
        if (viewType == 0) {
            val binding = TitleRowBinding.inflate(LayoutInflater.from(context), parent, false)
            return PlaceholderViewHolder(this, binding)
        } else if (viewType == 2) {
            val binding = TitleRowBinding.inflate(LayoutInflater.from(context), parent, false)
            return PlaceholderViewHolder(this, binding)
        }
        val binding = LottieOverlayBinding.inflate(LayoutInflater.from(context), parent, false)
        return LanguageItemViewHolder(this, binding)
    }

    /**
     * Labels returned by getSections; the index into this array is the section number used by both
     * lookup methods.
     */
    val sectionLetters = arrayOf(
        "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"
    )

    override fun getPositionForSection(section: Int): Int {
        val letter = sectionLetters[section]
        // Skips the recent block: with 3 recent languages, the scan starts at row 5, which is the
        // recent rows plus two more. With no recent list, it starts at 0.
        val count = activity.recentLanguages?.let { it.size + 2 } ?: 0
        for (i in count until itemCount) {
            val item = getItem(i) as? SpeechLanguage
            val subtitle = item?.subtitle ?: continue
            // Subtitles compare as strings, so "#" maps to the first subtitle that sorts after
            // "z"; the method returns -1 when no row matches.
            if (subtitle == letter || (letter == "#" && subtitle > "z")) {
                return i
            }
        }
        return -1
    }

    override fun getSectionForPosition(position: Int): Int {
        val item = getItem(position) as? SpeechLanguage
        val subtitle = item?.subtitle ?: return 0
        // Rows without a subtitle map to section 0. A subtitle that matches no label, such as a
        // lowercase letter from "a" to "z", yields -1.
        return sectionLetters.indexOfFirst { it == subtitle || (it == "#" && subtitle > "z") }
    }

    override fun getSections(): Array<out Any> {
        return sectionLetters
    }
}
