/*
 * Abstract Drawable subclass that adds only an empty public no-argument constructor.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public abstract class CustomDrawable extends Drawable {
    public CustomDrawable() {
    }
}
