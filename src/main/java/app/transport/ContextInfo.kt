package app.transport

import app.priorities.Priority

/** Where stored events go: the backend's name, the priority and the backend's extra bytes. */
class ContextInfo(val backendName: String?, val priority: Priority, val extras: ByteArray?) {

    class Builder {
        private var backendName: String? = null
        private var priority: Priority = Priority.DEFAULT
        var extras: ByteArray? = null

        fun setBackendName(name: String?): Builder = apply { backendName = name }

        fun setPriority(value: Priority): Builder = apply { priority = value }

        fun build(): ContextInfo = ContextInfo(backendName, priority, extras)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
