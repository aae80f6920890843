package zg

/** A kotlin-reflect resolver role that WebViewCompatStub only names (no member is called). */
interface r_2
