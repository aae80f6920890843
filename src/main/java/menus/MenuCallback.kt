package menus

/** appcompat's menu callbacks under the names the merged classes use. */
typealias MenuCallback = androidx.appcompat.view.menu.MenuBuilder.Callback
typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder
