package app.common;

/** Arithmetic of the app's table interpolators. */
public final class MapFactory {
    private MapFactory() {
    }

    /** from + (to - base) * fraction: the point fraction of the way from base towards to, offset to from. */
    public static float blend(float to, float base, float fraction, float from) {
        return from + (to - base) * fraction;
    }
}
