package app.bridge

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuHostHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior

/*
 * Library fields that DelegatingHolder's copies of appcompat/material internals read under the
 * shrinker's names; the libraries keep them private, so they are read by their real names.
 */

private fun Any.privateField(cls: Class<*>, name: String): Any? =
    cls.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** ActionMenuView.mMenuBuilderCallback. */
internal val ActionMenuView.W: MenuBuilder.Callback?
    get() = privateField(ActionMenuView::class.java, "mMenuBuilderCallback") as MenuBuilder.Callback?

/** ActionMenuView.mOnMenuItemClickListener. */
internal val ActionMenuView.e0: Any?
    get() = privateField(ActionMenuView::class.java, "mOnMenuItemClickListener")

/** Toolbar.mMenuHostHelper. */
internal val Toolbar.k0: MenuHostHelper
    get() = privateField(Toolbar::class.java, "mMenuHostHelper") as MenuHostHelper

/** MenuHostHelper.onMenuItemSelected. */
internal fun MenuHostHelper.a(item: MenuItem?): Boolean = onMenuItemSelected(item!!)

/** BottomSheetBehavior.callbacks. */
@Suppress("UNCHECKED_CAST")
internal val BottomSheetBehavior<*>.Q: ArrayList<BottomSheetBehavior.BottomSheetCallback?>
    get() = privateField(BottomSheetBehavior::class.java, "callbacks") as ArrayList<BottomSheetBehavior.BottomSheetCallback?>
