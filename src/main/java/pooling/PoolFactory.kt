package pooling

/** Glide's factory of pooled objects (FactoryPools.Factory). */
typealias PoolFactory = com.bumptech.glide.util.pool.FactoryPools.Factory<Any?>
