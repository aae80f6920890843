/*
 * Sends user feedback, with optional images, and reports the result through onComplete from a
 * coroutine in AppScope. Without images it posts one suggestion request. With images it copies
 * each Uri into the image cache folder, zips that folder, and gets an upload token keyed by a hash
 * of the zip. It then PUTs the zip to the signed URL, registers that URL as a document and posts
 * the suggestion with it. The cache folder and zip file are cleared before copying and deleted
 * only after the final request succeeds.
 */
package app.feedback

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

import androidx.lifecycle.ViewModel

import com.ai.language.open.translate.app.BaseApplication

import app.data2.ConfigRepository
import app.data2.DocumentRequest
import app.data2.FeedbackRequest
import app.data2.FileUploadRequest
import app.data2.SignedUrlInfo
import app.data2.UploadTokenRequest

import app.translate.FileUtils

import app.coroutine.AppScope

import app.startup2.StartupTask

import app.support.CompatHelper

import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.util.UUID
import java.util.zip.ZipOutputStream

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

class FeedbackViewModel : ViewModel() {
    /**
     * The whole contents of this folder go into the zip, so anything left here is uploaded.
     */
    private val cacheDir by lazy { StartupTask.CACHE_DIR_IMAGE.invoke() as String }
    private val zipFile by lazy { StartupTask.CACHE_DIR_ZIP.invoke() as String }

    fun sendFeedback(content: String, email: String, imgList: List<Uri>, onComplete: (Boolean) -> Unit) {
        AppScope.launch {
            if (imgList.isEmpty()) {
                runCatching {
                    ConfigRepository.apiService().submitSuggestion(
                        FeedbackRequest(content, email, emptyArray())
                    )
                }.onSuccess {
                    if (it.code != 0) {
                        onComplete.invoke(false)
                    } else {
                        onComplete.invoke(true)
                    }
                }.onFailure {
                    it.printStackTrace()
                    onComplete.invoke(false)
                }
                return@launch
            }

            // Clears files from earlier attempts so they are not zipped along with this batch.
            FileUtils.delete(FileUtils.fileOf(cacheDir))
            imgList.forEachIndexed { index, uri ->
                val extension = getFileExtension(BaseApplication.appContext(), uri)
                // A Uri whose MIME type maps to no extension is skipped rather than treated as a
                // failure.
                if (extension != null) {
                    // The index prefix keeps names unique, so the second image of type image/png
                    // becomes 1_feedback.png.
                    val file = File(cacheDir, "${index}_feedback.$extension")
                    if (copyUriToFile(uri, file) == null) {
                        onComplete.invoke(false)
                        return@launch
                    }
                }
            }

            val cache = FileUtils.fileOf(cacheDir)
            val outZip = FileUtils.fileOf(zipFile)
            // The result of addFileToZip decides success, and it is false when either path fails
            // to resolve through fileOf.
            val zipStatus = if (cache != null && outZip != null) {
                ZipOutputStream(FileOutputStream(outZip)).use { zos ->
                    CompatHelper.addFileToZip(cache, "", zos)
                }
            } else {
                false
            }

            if (!zipStatus) {
                onComplete.invoke(false)
                return@launch
            }
            // The hex part is 64 digits, followed by the decimal byte count and a 36-character
            // UUID. If hashing fails, sha256Hex gives "", so the key is only the length plus the
            // UUID.
            val file = File(zipFile)
            // Upload key: SHA-256 of the zip, its size and a random UUID
            val uploadKey = sha256Hex(FileInputStream(file)) + file.length() + UUID.randomUUID()
            val res = runCatching {
                ConfigRepository.apiService()
                    .refreshToken(
                        UploadTokenRequest(
                            uploadKey,
                            file.name
                        )
                    )
            }.getOrElse {
                onComplete.invoke(false)
                it.printStackTrace()
                return@launch
            }
            if (res.code != 0) {
                onComplete.invoke(false)
                return@launch
            }
            // A null data field is handled as a failed token request.
            val sign = res.data as SignedUrlInfo? ?: run {
                onComplete.invoke(false)
                return@launch
            }

            val uploadUrl = joinPath(sign.domain, sign.path)
            // When sign.exist equals 1 the PUT is skipped, and the flow goes straight to
            // registering the document.
            if (sign.exist != 1) runCatching {
                val auth = "Bearer ${sign.token}"
                ConfigRepository.apiService().putFile(
                    uploadUrl, auth,
                    RequestBody.create(
                        "application/zip".toMediaType(),
                        file
                    )
                ).execute().also {
                    // A non-2xx response is turned into an exception so that the onFailure branch
                    // below reports it.
                    if (!it.isSuccessful) throw IOException("HTTP ${it.code()}")
                }.body().toString()
            }.onFailure {
                // An EOFException still counts as a completed upload
                if (it !is EOFException) {
                    onComplete.invoke(false)
                    return@launch
                }
            }


            // Registers the upload key with the URL the zip was put to, and a nonzero code stops
            // the flow.
            val final = runCatching {
                ConfigRepository.apiService().submitDocument(
                    DocumentRequest(
                        listOf(
                            FileUploadRequest(
                                uploadKey,
                                uploadUrl
                            )
                        )
                    )
                )
            }.getOrElse {
                it.printStackTrace()
                onComplete.invoke(false)
                return@launch
            }

            if (final.code != 0) {
                onComplete.invoke(false)
                return@launch
            }
            // An empty uploadUrl, which joinPath returns when sign.path is empty, is sent as a
            // null array instead of an array holding "".
            runCatching {
                ConfigRepository.apiService().submitSuggestion(
                    FeedbackRequest(content, email, if (uploadUrl.isEmpty()) null else arrayOf(uploadUrl))
                )
            }.onSuccess {
                if (it.code != 0) {
                    onComplete.invoke(false)
                } else {
                    // Cleanup happens only here, so after any failure the files stay until the
                    // next call clears the image folder.
                    FileUtils.delete(FileUtils.fileOf(cacheDir))
                    FileUtils.delete(FileUtils.fileOf(zipFile))
                    onComplete.invoke(true)
                }
            }.onFailure {
                it.printStackTrace()
                onComplete.invoke(false)
            }
        }
    }

    @Throws(IOException::class)
    private fun copyUriToFile(imageUri: Uri, targetFile: File): File? {
        val directory = targetFile.parentFile
        if (directory != null && !directory.exists()) {
            directory.mkdirs()
        }
        val inputStream: InputStream = BaseApplication.appContext().contentResolver.openInputStream(imageUri) ?: return null
        val outputStream = try { FileOutputStream(targetFile) } catch (e: IOException) { inputStream.close(); throw e }
        try {
            inputStream.use { input ->
                outputStream.use { output -> input.copyTo(output) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            inputStream.close()
            outputStream.close()
        }
        return targetFile
    }

    /**
     * The extension comes from the MIME type the content provider reports, not from the Uri path.
     */
    private fun getFileExtension(context: Context, uri: Uri): String? {
        val type = context.contentResolver.getType(uri)
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
    }

    /**
     * Reads the stream in 2 KB chunks and returns the digest as lowercase hex. It returns "" for a
     * null stream or on any exception, and closes the stream in every case.
     */
    fun sha256Hex(fis: InputStream?): String {
        if (fis == null) return ""
        return try {
            val md = MessageDigest.getInstance("SHA-256")
            val buf = ByteArray(1024 * 2)
            var len: Int
            // The loop stops as soon as read returns 0 or -1.
            while (fis.read(buf, 0, buf.size).also { len = it } > 0) {
                md.update(buf, 0, len)
            }
            // BigInteger with signum 1 treats the digest as positive, and %064x pads it with zeros
            // back to 64 digits when the high bytes are zero.
            String.format("%064x", BigInteger(1, md.digest()))
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        } finally {
            try {
                fis.close()
            } catch (_: IOException) {
            }
        }
    }

    private fun joinPath(domain: String?, path: String?): String {
        if (domain.isNullOrEmpty()) {
            return path ?: ""
        }

        if (path.isNullOrEmpty()) {
            return ""
        }

        if (domain.isNotEmpty() && path.isNotEmpty()) {
            // When both sides already have a slash, nothing is removed, so "h/" and "/a" give
            // "h//a".
            val need2Concat = domain[domain.length - 1] != '/' && path[0] != '/'
            val builder: StringBuilder = if (need2Concat) {
                StringBuilder(domain).append('/')
            } else {
                StringBuilder(domain)
            }
            return builder.append(path).toString()
        }
        return path
    }

}
