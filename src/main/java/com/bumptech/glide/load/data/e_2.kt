package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.net.Uri

/** Glide's DataFetcher, under the shrunk name the merged classes use. */
typealias e_2 = DataFetcher<*>

/**
 * Glide's local-URI fetchers, chosen by kind as the shrinker merged them: 0 = stream,
 * 1 = file descriptor, anything else = asset file descriptor.
 */
fun a_2(resolver: ContentResolver, uri: Uri?, kind: Int): e_2 = when (kind) {
    0 -> StreamLocalUriFetcher(resolver, uri!!)
    1 -> FileDescriptorLocalUriFetcher(resolver, uri!!)
    else -> AssetFileDescriptorLocalUriFetcher(resolver, uri!!)
}
