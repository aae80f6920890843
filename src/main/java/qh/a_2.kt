package qh

/** kotlinx's BufferOverflow. */
typealias a_2 = kotlinx.coroutines.channels.BufferOverflow
