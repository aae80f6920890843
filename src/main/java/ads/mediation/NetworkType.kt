package ads.mediation

/** The kind of network the device is on, as the bid request reports it (see NetworkTypeMap for the ordinals). */
enum class NetworkType {
    NT_ETHERNET, NT_2G, NT_WIFI, NT_5G, NT_4G, NT_3G, NT_VPN, NT_NO, NT_UNKNOWN
}
