package app.translate

import android.accounts.NetworkErrorException
import android.content.ContentResolver
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import app.config.AdConfig
import app.file.translate.TranslateFileCallback
import com.ai.language.open.translate.R
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.poi.ss.usermodel.CellType
import org.apache.poi.ss.usermodel.WorkbookFactory
import org.apache.poi.xslf.usermodel.XMLSlideShow
import org.apache.poi.xslf.usermodel.XSLFGroupShape
import org.apache.poi.xslf.usermodel.XSLFShape
import org.apache.poi.xslf.usermodel.XSLFTable
import org.apache.poi.xslf.usermodel.XSLFTextParagraph
import org.apache.poi.xslf.usermodel.XSLFTextShape
import org.apache.poi.xwpf.usermodel.IBody
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.apache.poi.xwpf.usermodel.XWPFParagraph

/**
 * The document types the app translates (file extension to MIME type), and their translation:
 * Word, Excel and PowerPoint files are read and written with Apache POI, txt and csv as text. Each
 * text piece goes through the app's translation path (FileSettings.fetchTranslation), and the
 * result is a new file of the same type.
 */
object FileTypes {
    @JvmField
    val mimeTypes: Map<String, String> = linkedMapOf(
        "docx" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "xlsx" to "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "pptx" to "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "txt" to "text/plain",
        "csv" to "text/csv"
    )

    @JvmField
    val mimeToExtension: Map<String, String> = mimeTypes.entries.associate { it.value to it.key }

    /** Longest piece sent for translation; longer texts are divided at sentence or word ends. */
    const val MAX_PIECE = 1000

    /** Set by the cancel button; a running translation stops at the next piece. */
    @JvmField
    @Volatile
    var isCancelled = false

    /** The stop event of the translating page is sent once. */
    @JvmField
    var stopTracked = false

    fun mimeTypeFor(extension: String): String? = mimeTypes[extension.lowercase()]

    /** The file's type from its MIME type, or from its name's extension when the MIME type is unknown. */
    fun extensionFor(mimeType: String?, name: String?): String? =
        mimeToExtension[mimeType] ?: name?.substringAfterLast('.', "")?.lowercase()?.takeIf { it in mimeTypes }

    fun iconResFor(extension: String): Int = when (extension.lowercase()) {
        "doc", "docx" -> R.drawable.ic_file_word
        "xls", "xlsx" -> R.drawable.ic_file_excel
        "ppt", "pptx" -> R.drawable.ic_file_ppt
        "txt" -> R.drawable.ic_file_txt
        "csv" -> R.drawable.ic_file_csv
        else -> R.drawable.ic_file_unknown
    }

    /** Copies the content of uri into dest; null when it can't be read. */
    fun copyUriToFile(uri: Uri, dest: File): File? = try {
        val input = openInput(uri) ?: return null
        dest.parentFile?.mkdirs()
        input.use { FileUtils.writeToFile(dest, it) }
        dest
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * Counts the characters of the document's text pieces: onResult(true, count); (false, 1) when
     * it has no text, (false, 0) when it can't be read.
     */
    suspend fun fetchInfo(uri: Uri?, fileType: String?, onResult: Function2<Boolean, Long, Any?>?) {
        val count = Ref.LongRef()
        try {
            runWithResource(openDocument(uri!!, fileType!!)) { doc ->
                doc.segments.forEach { count.element += it.text.length }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onMain(NotifyFalseZeroSuspend(onResult, null))
            return
        }
        if (count.element == 0L) onMain(FalseOneInvoker(onResult, null)) else onMain(NotifyTrueWithDurationSuspend(onResult, count, null))
    }

    /**
     * Translates the document at uri (of MIME type fileType) into the target language and writes a
     * new file of the same type. Progress: 10 read, 15 pieces found, up to 65 translated, up to 85
     * written back, 100 saved; then showResult(path, true). A failed piece reports a network error,
     * an unreadable file showResult("", false).
     */
    suspend fun translate(uri: Uri?, fileType: String?, callback: TranslateFileCallback?) {
        val cb = callback!!
        isCancelled = false
        stopTracked = false
        try {
            withContext(Dispatchers.IO) {
                runWithResource(loadSegments(uri, fileType, cb)) { doc ->
                    if (!processSegments(doc.segments, FileSettings.targetLangCode, cb)) return@runWithResource
                    val written = Ref.IntRef()
                    val total = Ref.IntRef().apply { element = doc.segments.size.coerceAtLeast(1) }
                    val last = Ref.IntRef()
                    for (segment in doc.segments) {
                        segment.apply()
                        written.element++
                        onMain(ProgressRatioTwentySuspend(written, total, last, cb, null))
                    }
                    val name = FileUtils.getMetadata(AdConfig.getContext(), uri!!)[OpenableColumns.DISPLAY_NAME]
                        ?: uri.lastPathSegment ?: "document.${doc.extension}"
                    val out = outputFile(outputDir(), name, FileSettings.targetLangCode, doc.extension)
                    out.outputStream().use { doc.save(it) }
                    MediaScannerConnection.scanFile(AdConfig.getContext(), arrayOf(out.absolutePath), null, MediaScanListener(0))
                    onMain(FullProgressNotifier(cb, null))
                    onMain(StatusUpdateCoroutine(cb, Ref.ObjectRef<Any>().apply { element = out.absolutePath }, null))
                }
            }
        } catch (e: NetworkErrorException) {
            if (!isCancelled) onMain(ReportNetworkErrorSuspend(cb, null))
        } catch (e: Exception) {
            e.printStackTrace()
            if (!isCancelled) onMain(ReportEmptyFalseSuspend(cb, null))
        }
    }

    /** Opens the document and finds its text pieces. */
    suspend fun loadSegments(uri: Uri?, fileType: String?, callback: TranslateFileCallback?): Document {
        val doc = openDocument(uri!!, fileType!!)
        onMain(SetProgressTenSuspend(callback, null))
        onMain(SetProgressFifteenSuspend(callback, null))
        return doc
    }

    /**
     * Translates every piece into target, reporting 15..65 as the pieces are done. False when the
     * user cancelled; a piece the translation path can't translate throws NetworkErrorException.
     */
    suspend fun processSegments(segments: List<TextSegment>?, target: String?, callback: TranslateFileCallback?): Boolean {
        val divisions = segments!!.map { divide(it.text, MAX_PIECE) }
        val done = Ref.IntRef()
        val total = Ref.IntRef().apply { element = divisions.sumOf { it.divide.size - 1 }.coerceAtLeast(1) }
        val last = Ref.IntRef().apply { element = 15 }
        val source = FileSettings.sourceLangCode
        val vip = PrefStore.getInt("zsgjwlti", 0) == 1
        val engine = if (RemoteConfigDefaults.isDsChooseEnabled() || PrefStore.getInt("nXvqISirWE", 0) != 2) 1 else 2
        segments.forEachIndexed { i, segment ->
            val division = divisions[i]
            val items = ArrayList<LanguageText>()
            for (p in 0 until division.divide.size - 1) {
                if (isCancelled) return false
                val piece = division.text.substring(division.divide[p], division.divide[p + 1])
                items.add(LanguageText(p, translatePiece(piece, source, target!!, vip, engine), target))
                done.element++
                onMain(ProgressRatioSuspend(done, total, last, callback, null))
            }
            division.items = items
            division.resultText = items.joinToString("") { it.text }
            segment.translation = division.resultText
        }
        return !isCancelled
    }

    /** Runs block with resource and closes it afterwards, also when block throws. */
    suspend fun <T : Closeable?, R> runWithResource(resource: T, block: suspend (T) -> R): R =
        try {
            block(resource)
        } finally {
            resource?.close()
        }

    /**
     * Divides text into pieces of at most max characters: after the last sentence end in reach,
     * else after the last space, else at max. divide holds the cut offsets, from 0 to text.length.
     */
    fun divide(text: String, max: Int): TextDivision {
        val cuts = arrayListOf(0)
        var start = 0
        while (text.length - start > max) {
            val window = text.substring(start, start + max)
            var cut = SENTENCE_END.findAll(window).lastOrNull()?.range?.last?.plus(1) ?: -1
            if (cut <= 0) cut = window.lastIndexOfAny(charArrayOf(' ', '\t', '\n')) + 1
            if (cut <= 0) cut = max
            start += cut
            cuts.add(start)
        }
        cuts.add(text.length)
        return TextDivision(text, cuts, arrayListOf())
    }

    private val SENTENCE_END = Regex("[.!?。！？]\\s+|\\n")

    /**
     * Sends one piece through the translation path. Leading and trailing white space is kept as
     * it is; a piece without letters (blank, a number, a date) is not sent and stays as it is.
     */
    private suspend fun translatePiece(piece: String, source: String, target: String, vip: Boolean, engine: Int): String {
        val core = piece.trim()
        if (core.none { it.isLetter() }) return piece
        val res = FileSettings.fetchTranslation(core, source, target, vip, 0, engine)
        if (res.index != 0 || res.text.isEmpty()) throw NetworkErrorException()
        val head = piece.substring(0, piece.indexOf(core))
        val tail = piece.substring(piece.indexOf(core) + core.length)
        return head + res.text + tail
    }

    /** Where translated documents are written: the app's documents folder. */
    fun outputDir(): File {
        val context = AdConfig.getContext()
        val dir = File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) ?: context.filesDir, "translated")
        dir.mkdirs()
        return dir
    }

    /**
     * The translated file's name: the source name with the target language added, the type's
     * extension kept ("Sample.docx" into es gives "Sample_es.docx"); a number is added while the
     * name is taken ("Sample_es(1).docx").
     */
    fun outputFile(dir: File, sourceName: String, target: String, extension: String): File {
        val base = sourceName.substringAfterLast('/').let { if (it.contains('.')) it.substringBeforeLast('.') else it }
            .ifBlank { "document" }
        var file = File(dir, "${base}_$target.$extension")
        var n = 1
        while (file.exists()) {
            file = File(dir, "${base}_$target($n).$extension")
            n++
        }
        return file
    }

    private suspend fun onMain(block: Any) {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, block as suspend CoroutineScope.() -> Unit)
    }

    private fun openInput(uri: Uri): InputStream? {
        val context = AdConfig.getContext()
        val path = uri.toString()
        return when {
            path.startsWith("file:///android_asset/") -> context.assets.open(path.removePrefix("file:///android_asset/"))
            path.startsWith("file://android_asset/") -> context.assets.open(path.removePrefix("file://android_asset/"))
            uri.scheme == ContentResolver.SCHEME_FILE -> File(uri.path!!).inputStream()
            else -> context.contentResolver.openInputStream(uri)
        }
    }

    /** An opened document: its text pieces, and how it is saved once they are translated. */
    class Document(
        val extension: String,
        val segments: List<TextSegment>,
        private val saver: (OutputStream) -> Unit,
        private val closer: Closeable? = null,
    ) : Closeable {
        fun save(out: OutputStream) = saver(out)

        override fun close() {
            closer?.close()
        }
    }

    /** Reads the document; a type the app does not take throws IllegalArgumentException. */
    fun openDocument(uri: Uri, fileType: String): Document {
        val extension = extensionFor(fileType, uri.lastPathSegment)
            ?: throw IllegalArgumentException("unsupported type $fileType")
        val input = openInput(uri) ?: throw IllegalStateException("can't read $uri")
        return input.use { readDocument(extension, it) }
    }

    fun readDocument(extension: String, input: InputStream): Document = when (extension) {
        "docx" -> readWord(input)
        "xlsx" -> readExcel(input)
        "pptx" -> readSlides(input)
        "txt" -> readText(input)
        "csv" -> readCsv(input)
        else -> throw IllegalArgumentException("unsupported type $extension")
    }

    private fun readWord(input: InputStream): Document {
        val doc = XWPFDocument(input)
        val paragraphs = ArrayList<XWPFParagraph>()
        fun collect(body: IBody) {
            paragraphs.addAll(body.paragraphs)
            for (table in body.tables) for (row in table.rows) for (cell in row.tableCells) collect(cell)
        }
        doc.headerList.forEach { collect(it) }
        collect(doc)
        doc.footerList.forEach { collect(it) }
        val segments = paragraphs.filter { it.text.isNotBlank() }.mapIndexed { i, p ->
            TextSegment(i, p.text) { setWordText(p, it) }
        }
        return Document("docx", segments, { doc.write(it) }, doc)
    }

    /** The paragraph keeps its first run (and so its style) holding the whole new text. */
    private fun setWordText(p: XWPFParagraph, text: String) {
        val runs = p.runs
        if (runs.isEmpty()) {
            p.createRun().setText(text)
            return
        }
        for (i in runs.size - 1 downTo 1) p.removeRun(i)
        val run = p.runs[0]
        val ctr = run.ctr
        for (i in ctr.sizeOfTArray() - 1 downTo 0) ctr.removeT(i)
        for (i in ctr.sizeOfBrArray() - 1 downTo 0) ctr.removeBr(i)
        for (i in ctr.sizeOfTabArray() - 1 downTo 0) ctr.removeTab(i)
        run.setText(text)
    }

    private fun readExcel(input: InputStream): Document {
        val workbook = WorkbookFactory.create(input)
        val segments = ArrayList<TextSegment>()
        for (sheet in workbook) for (row in sheet) for (cell in row) {
            if (cell.cellType == CellType.STRING && cell.stringCellValue.isNotBlank()) {
                segments.add(TextSegment(segments.size, cell.stringCellValue) { cell.setCellValue(it) })
            }
        }
        return Document("xlsx", segments, { workbook.write(it) }, workbook)
    }

    private fun readSlides(input: InputStream): Document {
        val show = XMLSlideShow(input)
        val paragraphs = ArrayList<XSLFTextParagraph>()
        fun collect(shapes: List<XSLFShape>) {
            for (shape in shapes) when (shape) {
                is XSLFTextShape -> paragraphs.addAll(shape.textParagraphs)
                is XSLFGroupShape -> collect(shape.shapes)
                is XSLFTable -> for (row in shape.rows) for (cell in row.cells) paragraphs.addAll(cell.textParagraphs)
            }
        }
        for (slide in show.slides) collect(slide.shapes)
        val segments = paragraphs.filter { it.text.isNotBlank() }.mapIndexed { i, p ->
            TextSegment(i, p.text) { setSlideText(p, it) }
        }
        return Document("pptx", segments, { show.write(it) }, show)
    }

    private fun setSlideText(p: XSLFTextParagraph, text: String) {
        val runs = p.textRuns
        if (runs.isEmpty()) {
            p.addNewTextRun().setText(text)
            return
        }
        for (run in runs.drop(1)) p.removeTextRun(run)
        runs[0].setText(text)
    }

    /** Plain text: each line is a piece; line ends are kept as they were. */
    private fun readText(input: InputStream): Document {
        val text = readUtf8(input)
        val lines = splitLines(text)
        val segments = ArrayList<TextSegment>()
        lines.forEachIndexed { i, line ->
            if (line.first.isNotBlank()) segments.add(TextSegment(segments.size, line.first) { lines[i] = it to lines[i].second })
        }
        return Document("txt", segments, { out -> out.write(lines.joinToString("") { it.first + it.second }.toByteArray()) })
    }

    /** Comma-separated values: each non-blank field is a piece; the file is written back quoted where needed. */
    private fun readCsv(input: InputStream): Document {
        val rows = parseCsv(readUtf8(input))
        val segments = ArrayList<TextSegment>()
        for (row in rows) for (j in row.indices) {
            if (row[j].isNotBlank()) segments.add(TextSegment(segments.size, row[j]) { row[j] = it })
        }
        return Document("csv", segments, { out -> out.write(writeCsv(rows).toByteArray()) })
    }

    private fun readUtf8(input: InputStream): String {
        val bytes = ByteArrayOutputStream().also { input.copyTo(it) }.toByteArray()
        return String(bytes, Charsets.UTF_8).removePrefix("\uFEFF")
    }

    /** Lines with their line ends ("a\r\nb" gives ("a", "\r\n"), ("b", "")). */
    fun splitLines(text: String): MutableList<Pair<String, String>> {
        val lines = ArrayList<Pair<String, String>>()
        val matcher = Regex("\r\n|\n|\r")
        var start = 0
        for (m in matcher.findAll(text)) {
            lines.add(text.substring(start, m.range.first) to m.value)
            start = m.range.last + 1
        }
        if (start < text.length) lines.add(text.substring(start) to "")
        return lines
    }

    fun parseCsv(text: String): MutableList<MutableList<String>> {
        val rows = ArrayList<MutableList<String>>()
        var row = ArrayList<String>()
        val field = StringBuilder()
        var quoted = false
        var i = 0
        while (i < text.length) {
            val c = text[i]
            if (quoted) {
                if (c == '"' && i + 1 < text.length && text[i + 1] == '"') {
                    field.append('"'); i++
                } else if (c == '"') {
                    quoted = false
                } else {
                    field.append(c)
                }
            } else when (c) {
                '"' -> quoted = true
                ',' -> { row.add(field.toString()); field.setLength(0) }
                '\r' -> {}
                '\n' -> { row.add(field.toString()); field.setLength(0); rows.add(row); row = ArrayList() }
                else -> field.append(c)
            }
            i++
        }
        if (field.isNotEmpty() || row.isNotEmpty()) {
            row.add(field.toString())
            rows.add(row)
        }
        return rows
    }

    fun writeCsv(rows: List<List<String>>): String = rows.joinToString("\n", postfix = "\n") { row ->
        row.joinToString(",") { f ->
            if (f.any { it == ',' || it == '"' || it == '\n' || it == '\r' }) "\"" + f.replace("\"", "\"\"") + "\"" else f
        }
    }
}
