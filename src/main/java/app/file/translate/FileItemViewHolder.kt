/*
 * Binds rows for six list adapters in one holder: each secondary constructor records a fixed type
 * number from 0 to 5, and that number later picks the branch of bind. Through this, one class
 * renders recent and selectable file URIs, sample file paths, sort options and dated news entries.
 * File rows take their display name and icon from metadata or the path. Sample rows copy the file
 * into the cache before launching FileTransActivity. The sample row at position 0 registers itself
 * on the activity, so its hint divider can be refreshed later through updateHintVisibility.
 */
package app.file.translate

import android.content.ContentResolver
import android.provider.MediaStore
import android.view.View
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsReporter
import app.bridge2.ViewActionHandler
import app.callbacks.CaseLambda
import app.support.CompatHelper
import app.util2.MiscUtils
import app.news.adapter.HistoryHeaderAdapter
import app.news.adapter.NewsItem
import app.news.adapter.NewsViewModel
import app.news.adapter.TodayHistoryAdapter2
import app.translate.FileTypes
import app.translate.FileUtils
import app.translate.PrefStore
import app.adapter.BaseViewHolder
import app.ui.bindClick
import app.ui.binding.FrameContainerBinding2
import app.ui.binding.ImageTextItemBinding2
import app.ui.binding.ImageTextViewBinding
import app.ui.binding.ItemRowBinding
import app.ui.binding.ResultItemBinding
import app.statusbar.StatusBarUtils
import com.ai.language.open.translate.ui.file.FileTransActivity
import com.bumptech.glide.Glide
import java.io.File
import kotlin.math.roundToInt

/**
 * The constructor that runs decides viewType, and bind and bindUriItem cast binding and adapter to
 * the matching types, so a holder must only receive items of the kind its own adapter supplies or
 * the casts throw.
 */
class FileItemViewHolder : BaseViewHolder {

    val viewType: Int
    val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>

    constructor(adapter: RecentFilesAdapter, binding: ResultItemBinding) : super(binding) {
        viewType = 0
        this.adapter = adapter
    }

    constructor(adapter: SelectFilesAdapter, binding: ItemRowBinding) : super(binding) {
        viewType = 1
        this.adapter = adapter
        // Grid rows are widened to an equal share of the real display width, so a 1080 px screen
        // with spanCount 3 gives 360 px; the root must already carry layout params or construction
        // throws.
        val layoutParams = binding.root.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        layoutParams.width = (CompatHelper.getRealDisplayWidth() / adapter.activity.spanCount.toFloat()).roundToInt()
        binding.root.layoutParams = layoutParams
    }

    constructor(adapter: SampleListAdapter, binding: ItemRowBinding) : super(binding) {
        viewType = 2
        this.adapter = adapter
        val layoutParams = binding.root.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        // Same column sizing as the selectable file rows.
        layoutParams.width = (CompatHelper.getRealDisplayWidth() / adapter.activity.spanCount.toFloat()).roundToInt()
        binding.root.layoutParams = layoutParams
    }

    constructor(adapter: SortOptionAdapter, binding: ImageTextViewBinding) : super(binding) {
        viewType = 3
        this.adapter = adapter
    }

    constructor(adapter: TodayHistoryAdapter2, binding: ImageTextItemBinding2) : super(binding) {
        viewType = 4
        this.adapter = adapter
    }

    constructor(adapter: HistoryHeaderAdapter, binding: FrameContainerBinding2) : super(binding) {
        viewType = 5
        this.adapter = adapter
    }

    override fun bind(item: Any) {
        when (viewType) {
            // Types 0 and 1 both go through bindUriItem, which switches on viewType again to pick
            // the binding and click code.
            0 -> bindUriItem(item as FileItemWrapper)
            1 -> bindUriItem(item as FileItemWrapper)
            2 -> {
                val path = item as String
                val file = File(path)
                val ext = file.extension
                val iconRes = FileTypes.iconResFor(ext)
                val b = binding as ItemRowBinding
                b.iconView.setImageResource(iconRes)
                b.labelText.text = file.name
                // Position 0 is the only row that can show the guide, and this is checked when the
                // row is bound, not when it is clicked.
                val isFirst = bindingAdapterPosition == 0
                if (isFirst) {
                    (adapter as SampleListAdapter).activity.guideHolder = this
                    updateHintVisibility()
                }
                val activity = (adapter as SampleListAdapter).activity
                b.root.bindClick {
                    val ctx = context
                    val uri = path.toUri()
                    val mime = FileTypes.mimeTypeFor(ext)
                    // The copy keeps the original file name, so a sample named report.pdf is
                    // written to cacheDir/report.pdf.
                    val dest = File(ctx.cacheDir, file.name)
                    // copy the sample into the cache directory before opening it
                    val stream = when (uri.scheme) {
                        ContentResolver.SCHEME_CONTENT -> ctx.contentResolver.openInputStream(uri)
                        ContentResolver.SCHEME_FILE -> {
                            val str = uri.toString()
                            val fileFromUri = StatusBarUtils.uriToFile(uri)
                            if (str.startsWith("file://android_asset/")) {
                                ctx.assets.open(str.substringAfter("file://android_asset/"))
                            } else if (fileFromUri.isFile) {
                                fileFromUri.inputStream()
                            } else {
                                null
                            }
                        }
                        else -> null
                    }
                    // use closes the stream after the copy; with no stream nothing is written.
                    stream?.use { input ->
                        FileUtils.writeToFile(dest, input)
                    }
                    // The launch and the metadata lookup use the cached copy's URI, not the source
                    // URI.
                    val uri2 = MiscUtils.getFileUri(dest)!!
                    var ext2 = dest.extension
                    // The analytics argument folds OOXML extensions into their older names, so
                    // report.xlsx reports xls; other extensions pass through unchanged.
                    when (ext2) {
                        "docx" -> ext2 = "doc"
                        "pptx" -> ext2 = "ppt"
                        "xlsx" -> ext2 = "xls"
                    }
                    AnalyticsReporter.trackEventWithArg("AT_File_trans_sample", ext2)
                    FileUtils.getMetadata(activity, uri2).also {
                        uri2.toString()
                        it.toString()
                    }
                    AnalyticsReporter.trackEventWithArg("AT_File_trans_page", "sample")
                    // The guide is requested only for the first sample and only while the stored
                    // flag is still false.
                    val bl = if (isFirst) {
                        !PrefStore.getBoolean("nDhSKNQzdU", false)
                    } else {
                        false
                    }
                    // The external-launch flag is read and then cleared, so only the first sample
                    // opened after an external entry carries it.
                    val launchedExternally = activity.launchedExternally
                    FileTransActivity.start(activity, uri2, mime, showGuide = bl, fromExternal = launchedExternally)
                    activity.launchedExternally = false
                }
            }
            3 -> {
                val option = item as FileSortOrder
                // Each sort order maps to its own string resource for the caption.
                val strRes = when (option) {
                    FileSortOrder.TIME -> 2131820636
                    FileSortOrder.SIZE -> 2131820638
                    FileSortOrder.TYPE -> 2131820637
                    FileSortOrder.NAME -> 2131820639
                }
                val popup = (adapter as SortOptionAdapter).popup
                // Only the option matching the popup's current sort type gets an icon, and the
                // icon resource depends on showAll.
                if (option == popup.sortType) {
                    val icon = if (popup.showAll) {
                        2131231626
                    } else {
                        2131231627
                    }
                    (binding as ImageTextViewBinding).icon.setImageResource(icon)
                }
                val text = (binding as ImageTextViewBinding)
                text.caption.setText(strRes)
                // The click handler receives the popup and this option.
                text.root.bindClick(CaseLambda(10, popup, option))
            }
            4 -> {
                val newsItem = item as NewsItem
                val news = newsItem.entity
                val b = binding as ImageTextItemBinding2
                b.subtitleText.text = news.title
                val activity = (adapter as TodayHistoryAdapter2).activity
                val vm = activity.viewModel as NewsViewModel
                // The title line shows the date as formatted by the activity's NewsViewModel,
                // while the subtitle shows the news title.
                val title = vm.formatDate(news.date)
                b.titleText.text = title
                val imageUrl = news.imageUrl
                // Rows without an image URL hide the image view; the others load the image with
                // Glide and show a placeholder until it arrives.
                if (imageUrl.isNullOrEmpty()) {
                    b.imageView.isVisible = false
                } else {
                    b.imageView.isVisible = true
                    Glide.with(b.imageView).load(news.imageUrl).placeholder(2131231387).into(b.imageView)
                }
                // The click handler receives the activity and the news entity.
                b.root.bindClick(CaseLambda(13, activity, news))
            }
            else -> Unit
        }
    }

    /**
     * Shared binding for file-URI rows: the name comes from the DISPLAY_NAME metadata column, or
     * else from the text after the last slash of the URI.
     */
    fun bindUriItem(newsEntity: FileItemWrapper) {
        when (viewType) {
            0 -> {
                val uri = newsEntity.entity.sourceUri.toUri()
                val activity = (adapter as RecentFilesAdapter).activity
                val name = FileUtils.getMetadata(activity, uri)[MediaStore.MediaColumns.DISPLAY_NAME] as String? ?: uri.toString().substringAfterLast('/')
                // The extension is the text after the last dot, or empty when the name has none; a
                // name such as a.tar.gz gives gz.
                val ext = name.substringAfterLast('.', "")
                val iconRes = FileTypes.iconResFor(ext)
                val b = binding as ResultItemBinding
                b.iconImage.setImageResource(iconRes)
                b.labelText.text = name
                // Recent rows pass action code 6 to ViewActionHandler and selectable rows pass 7,
                // along with the extension, URI and activity.
                b.root.bindClick(ViewActionHandler(ext, uri, activity, 6))
            }
            else -> {
                val uri = newsEntity.entity.sourceUri.toUri()
                val activity = (adapter as SelectFilesAdapter).activity
                val name = FileUtils.getMetadata(activity, uri)[MediaStore.MediaColumns.DISPLAY_NAME] as String? ?: uri.toString().substringAfterLast('/')
                val ext = name.substringAfterLast('.', "")
                val iconRes = FileTypes.iconResFor(ext)
                val b = binding as ItemRowBinding
                b.iconView.setImageResource(iconRes)
                b.labelText.text = name
                b.root.bindClick(ViewActionHandler(ext, uri, activity, 7))
            }
        }
    }

    /**
     * Shows the divider only on the position-0 row while the stored flag is false; every other
     * case sets it GONE, so a recycled row never keeps a divider meant for the first one.
     */
    fun updateHintVisibility() {
        val isFirst = bindingAdapterPosition == 0
        val b = binding as ItemRowBinding
        if (isFirst) {
            if (!PrefStore.getBoolean("nDhSKNQzdU", false)) {
                b.dividerView.visibility = View.VISIBLE
                return
            }
        }
        b.dividerView.visibility = View.GONE
    }
}
