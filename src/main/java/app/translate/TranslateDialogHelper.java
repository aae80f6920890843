/*
 * Picks which context hosts the dialog; the image, premium flag, state and both callbacks pass
 * unchanged into the task, and Unit.INSTANCE is returned on every path.
 */
package app.translate;

import android.app.Activity;
import android.content.ContextWrapper;

import com.ai.language.open.translate.app.BaseApplication;

import app.config.AdConfig;
import com.google.mlkit.vision.common.InputImage;

import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Shows a dialog through {@link AppHelper} on the first usable tracked activity, falling back to
 * the application context, and hands the given callbacks to a {@link PermissionCheckTask}.
 */
public abstract class TranslateDialogHelper {
   public static final Set supportedLanguages;

   static {
      // Read-only set of four ISO 639-1 codes, built once when the class loads.
      supportedLanguages = kotlin.collections.SetsKt.setOf(new String[]{"hi", "mr", "ne", "sa"});
   }

   public static Unit showInActivity(InputImage request, boolean isPremium, int state, Function0 action, Function2 callback) {
      Iterator iterator = BaseApplication.Companion.getActivities().iterator();
      ContextWrapper wrapper;

      // The loop stops at the first activity for which d_2.x returns true, or with null once the
      // list runs out; it never repeats after a choice, since the return follows.
      while(true) {
         if (iterator.hasNext()) {
            Activity activity = (Activity)iterator.next();
            wrapper = activity;
            if (!com.bumptech.glide.d_2.x(activity)) {
               continue;
            }
         } else {
            wrapper = null;
         }

         // With no accepted activity, including an empty list, the application from AdConfig hosts
         // the dialog instead.
         if (wrapper == null) {
            Object companion = BaseApplication.Companion;
            wrapper = AdConfig.getApplication();
         }

         AppHelper helper = AppHelper.INSTANCE;
         AppHelper.Companion.showDialogOrRun(wrapper, false, new PermissionCheckTask(action, request, isPremium, state, callback));
         return Unit.INSTANCE;
      }
   }
}
