/*
 * Builds an array indexed by Lifecycle.Event ordinal that gives switch case numbers; events not
 * set here keep the default 0.
 */
package app.translate;

import androidx.lifecycle.Lifecycle;

/**
 * Switch indices for lifecycle events.
 */
public abstract class LifecycleSwitchMapB {
   public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

   static {
      int[] mapping = new int[Lifecycle.Event.values().length];
      // Separate try blocks let a missing event constant skip only its own entry, e.g. ON_DESTROY
      // still gets 3 without ON_RESUME.
      try {
         mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
   }
}
