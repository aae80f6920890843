package app.consumers

/** A callback that is handed values (marker type of the merged callbacks). */
interface ValueCallback
