/*
 * Shows a notice dialog with three clickable views. On confirm it either finishes the acceptance
 * flow or calls b_2.x with two NotificationLauncher callbacks. setUpViews raises
 * GuidePrompter.guideShowing and logs a show event, and onDismiss runs onDismissed and lowers the
 * flag again. The callback fields are read only when confirm or dismiss happens, so they must be
 * set before then to take effect.
 */
package app.ui2

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import app.analytics.AnalyticsReporter
import app.dialog.BaseVbDialogFragment
import app.dialog.DialogViewModel
import app.translate.GuidePrompter
import app.translate.PrefStore
import app.ui.binding.TwoLineItemBinding
import app.ui.setClickAction
import com.ai.language.open.translate.push.FirebaseCMService

class PermissionDialog : BaseVbDialogFragment<TwoLineItemBinding, DialogViewModel>() {
    /**
     * Invoked by onConfirmClicked after both preference flags are stored, just before the dialog
     * is dismissed.
     */
    var onAccept: (() -> Any?)? = null
    /**
     * Called from onDismiss on every dismissal, whether after acceptance or a plain close.
     */
    var onDismissed: (() -> Any?)? = null

    var onLater: (() -> Any?)? = null

    override fun getBindingClass(): Class<TwoLineItemBinding> =
        TwoLineItemBinding::class.java

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TwoLineItemBinding {
        return TwoLineItemBinding.inflate(layoutInflater, container, false)
    }

    override fun getViewModelClass(): Class<DialogViewModel> =
        DialogViewModel::class.java

    override fun setUpListeners() {}

    override fun setUpViews() {
        GuidePrompter.guideShowing = true
        AnalyticsReporter.trackEventWithArg("AT_Perm_notice_show", "design")
        val binding = binding
        // rootLayout (kind 0) reaches confirm only when b_2.i(true) is false, titleView (kind 1)
        // always reaches it, and subtitleView (kind 2) just dismisses.
        binding.rootLayout.setClickAction(ClickAction(this, 0))
        binding.titleView.setClickAction(ClickAction(this, 1))
        binding.subtitleView.setClickAction(ClickAction(this, 2))
    }

    /**
     * Left empty, because callbacks and the flag reset are handled in onDismiss instead.
     */
    override fun onCancel(dialog: DialogInterface) {}

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed?.invoke()
        GuidePrompter.guideShowing = false
    }

    companion object {
        @JvmStatic
        fun onConfirmClicked(dialog: PermissionDialog) {
            // When b_2.i(true) is true the flow completes here: register, store both flags,
            // notify, dismiss. The early return keeps it from also calling b_2.x.
            if (com.facebook.applinks.b_2.i(true)) {
                FirebaseCMService.register()
                PrefStore.put(true, "YTpqNsUXbS")
                PrefStore.put(true, "zRHajnOBZp")
                dialog.onAccept?.invoke()
                dialog.dismissAllowingStateLoss()
                return
            }
            com.facebook.applinks.b_2.x(
                dialog.requireActivity(),
                NotificationLauncher(dialog, 0),
                NotificationLauncher(dialog, 1)
            )
        }
    }
}
