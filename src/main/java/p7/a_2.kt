package p7

/** The load-more footer's listener: the screen and request that load the next page. */
interface a_2
