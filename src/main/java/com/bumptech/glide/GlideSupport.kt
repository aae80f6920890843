package com.bumptech.glide

import org.apache.poi.openxml4j.util.ZipSecureFile

/** Readies Apache POI before a document is opened for translation. */
object GlideSupport {
    /**
     * POI refuses zip entries that inflate more than 100 times their size as zip bombs; text-heavy
     * Office documents compress better than that, so the ratio is lowered.
     */
    @JvmStatic
    fun prepare() {
        ZipSecureFile.setMinInflateRatio(0.001)
    }
}
