/*
 * Static numeric and point helpers: clamping a float, a floor-style modulo, adding two points, and
 * a key-path matcher. The matcher appends a resolved path to a list when the content's name
 * matches at the given depth.
 */
package app.util;

import android.graphics.PointF;

import c5.l_2;

import f5.e_2;

import java.util.ArrayList;

public abstract class MathUtils {

    public static final PointF sharedPoint = new PointF();

    public static float clamp(float value, float min, float max) {
        // If min is greater than max, the result is always min.
        return Math.max(min, Math.min(max, value));
    }

    // Floor modulo of the values truncated to int.
    public static int floorMod(float f, float f2) {
        // Fractions are dropped before dividing, so (5.9, 2.5) is computed as 5 mod 2 = 1. A
        // divisor that truncates to 0 throws ArithmeticException.
        int i = (int) f;
        int i2 = (int) f2;
        int i3 = i / i2;
        // Example (-7, 3): -7 / 3 truncates to -2. The signs differ and -2 * 3 is not -7, so the
        // quotient becomes -3 and the result is -7 + 9 = 2.
        if ((i ^ i2) < 0 && i3 * i2 != i) {
            i3--;
        }
        return i - i2 * i3;
    }

    public static PointF addPoints(PointF pointF, PointF pointF2) {
        return new PointF(pointF.x + pointF2.x, pointF.y + pointF2.y);
    }

    public static void addKeyPathIfMatches(e_2 keyPath, int depth, ArrayList resolvedKeyPaths, e_2 currentPartialKeyPath, l_2 content) {
        if (keyPath.a(depth, content.getName())) {
            e_2 newKeyPath = new e_2(currentPartialKeyPath);
            String keyName = content.getName();

            newKeyPath.a.add(keyName);

            e_2 resolvedKeyPath = new e_2(newKeyPath);
            resolvedKeyPath.b = content;
            resolvedKeyPaths.add(resolvedKeyPath);
        }

    }
}
