package app.adid

/** The device's id as AdIdStore settles it (the "dud": the trimmed ad id, or the device id); null when none was found. */
class AdIdResult(@JvmField val id: String?)

/** Told the AdIdResult once AdIdStore has it (AdIdStore.register). */
interface AdIdListener {
    fun accept(result: AdIdResult)
}
