/*
 * Maps an animation fraction onto a table of evenly spaced samples. Inputs at or above 1 return 1
 * and inputs at or below 0 return 0. Any other input finds the segment of the table that contains
 * it and passes that segment's two samples and the position inside it to MapFactory.blend.
 */
package app.animation;

import android.view.animation.Interpolator;

import app.common.MapFactory;

/**
 * Interpolator that maps the input onto a table of evenly spaced values.
 */

public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;
    public final float step;
    public LookupInterpolator(float[] values) {
        this.values = values;
        // Width of one segment of the input range; a table of five values gives four segments, so
        // step is 0.25.
        this.step = 1.0F / (float)(this.values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1.0F) {
            // clamp to the end of the range
            return 1.0F;
        } else {
            if (input <= 0.0F) input = 0.0F;
            else {
                // Clamping to length - 2 keeps index + 1 inside the table. With five values and
                // input 0.6, index is (int) 2.4 = 2, and the next line gives the fraction inside
                // that segment as (0.6 - 0.5) / 0.25 = 0.4.
                int index = Math.min((int)(input * (float)(this.values.length - 1)), this.values.length - 2);
                input = (input - (float)index * this.step) / this.step;
                input = MapFactory.blend(this.values[index + 1], this.values[index], input, this.values[index]);
            }
            return input;
        }
    }
}
