// A stand-in for the SimpleRatingBar library's ScaleRatingBar (com.willy.ratingbar), which is not
// served here; not the real library. The real one animates the stars; this one is the plain bar.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
