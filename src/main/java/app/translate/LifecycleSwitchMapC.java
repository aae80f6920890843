/*
 * Array indexed by Lifecycle.Event ordinal in which only ON_DESTROY gets case 1 and every other
 * event stays 0.
 */
package app.translate;

import androidx.lifecycle.Lifecycle;

/**
 * Switch indices for lifecycle events.
 */
public abstract class LifecycleSwitchMapC {
   public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

   static {
      int[] mapping = new int[Lifecycle.Event.values().length];
      // The catch lets the class load even if ON_DESTROY is missing at run time.
      try {
         mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
   }
}
