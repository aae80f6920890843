package androidx.emoji2.text

import android.content.pm.PackageManager
import android.content.pm.Signature
import signatures.SignatureSource

/** emoji2's default-config helper for API 28+ (signing certificates), as app.bridge.DelegatingHolder holds it. */
class d_2 : DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28(), SignatureSource {
    override fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature> =
        getSigningSignatures(packageManager, packageName)
}

/** emoji2's default-config helper below API 28 (package signatures). */
class c_2 : DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API19(), SignatureSource {
    override fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature> =
        getSigningSignatures(packageManager, packageName)
}
