package digests

import com.bumptech.glide.util.pool.FactoryPools
import com.bumptech.glide.util.pool.StateVerifier
import java.security.MessageDigest

/** A pooled SHA-256 digest for Glide's safe keys. */
class DigestHolder(@JvmField val messageDigest: MessageDigest) : FactoryPools.Poolable {
    private val stateVerifier = StateVerifier.newInstance()

    override fun getVerifier(): StateVerifier = stateVerifier
}
