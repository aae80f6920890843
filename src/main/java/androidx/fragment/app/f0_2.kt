package androidx.fragment.app

/** FragmentActivity under its shrunk name. */
typealias f0_2 = FragmentActivity
