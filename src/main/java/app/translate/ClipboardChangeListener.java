/*
 * Forwards each primary clipboard change to AbstractsController, but only while BaseApplication
 * allows clipboard handling.
 */
package app.translate;

import android.content.ClipboardManager;

import com.ai.language.open.translate.app.BaseApplication;

public final class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
   @Override
   public final void onPrimaryClipChanged() {
      if (BaseApplication.Companion.canHandleClipboard()) {
         boolean enabled = AbstractsController.enabled;
         // A null result from d_2.p() is passed on as null rather than converted to text.
         CharSequence text = com.bumptech.glide.d_2.p();
         AbstractsController.onClipboardText(text != null ? text.toString() : null, "BcCXSzzGyY");
      }

   }
}
