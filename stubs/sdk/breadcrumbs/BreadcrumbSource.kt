// A stand-in for Firebase Crashlytics' breadcrumb source, not the real SDK: the handler it is
// given receives the analytics events that become breadcrumbs.
package breadcrumbs

import crashlog.BreadcrumbHandler

interface BreadcrumbSource {
    fun registerHandler(handler: BreadcrumbHandler?)
}
