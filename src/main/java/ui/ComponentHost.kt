package ui

import androidx.appcompat.widget.Toolbar

/** A host of UI components (only passed along by DelegatingHolder's kind 14). */
interface ComponentHost

/** A toolbar's menu-item listener: [toolbar] is the toolbar whose menu it serves. */
class ToolbarMenuListener(@JvmField val toolbar: Toolbar)
