package app.translate

import app.callbacks2.MultiTypeHandler
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

/** Listens for remote config updates (AppInitCoroutine): an update is activated and its values applied (kind 0). */
class RemoteConfigListener(private val remoteConfig: FirebaseRemoteConfig, private val kind: Int) : ConfigUpdateListener {
    override fun onUpdate(configUpdate: ConfigUpdate) {
        (remoteConfig.activate() as com.google.android.gms.tasks.Task<Any?>).addOnCompleteListener(MultiTypeHandler(2))
    }

    override fun onError(error: FirebaseRemoteConfigException) {
    }
}
