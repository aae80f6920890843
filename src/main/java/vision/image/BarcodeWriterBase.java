/*
 * Combines a default one-dimensional barcode renderer with a set of static helpers and abstract
 * hooks. encode validates its input, asks the subclass's encodeToBits for a module pattern, and
 * paints each true module as a full-height block in a BitGrid, scaled to the requested width and
 * centered. The static helpers check that a Context's theme supplies required attributes before
 * styled attributes are read, convert sRGB components to linear values, hold color matrices, and
 * suppress layout across platform levels. The remaining abstract and empty methods leave iterator,
 * future-node and array hooks for subclasses.
 */
package vision.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.emoji2.text.u_2;

import com.facebook.c0_2;
import com.google.android.material.R;

import app.sdk.ValueSource;
import barcode.CodeFormat;
import barcode.CodeWriter;
import barcode.HintType;
import bits.BitGrid;
import collections.SizedBuffer;
import futures.FutureBase;
import futures.ListenerNode;
import futures.WaiterNode;
import locks.SimpleMutex;
import model.Entry;
import support.Factory;
import text.Strings;

import java.util.Map;
import java.util.NoSuchElementException;

public abstract class BarcodeWriterBase implements CodeWriter {
    public static final int[] appCompatThemeAttrs = {2130968835};
    /**
     * Cleared after the first NoSuchMethodError, so that later calls below API 29 skip the attempt
     * entirely.
     */
    public static boolean suppressLayoutSupported = true;
    public static final int[] materialThemeAttrs = {2130968840};
    public static final Factory defaultFactory = new Factory(29);
    public static final float[][] xyzToCone = {{0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F},
            {-0.002079F, 0.048952F, 0.953127F}};
    public static final float[][] coneToXyz = {{1.8620678F, -1.0112547F, 0.14918678F}, {0.38752654F, 0.62144744F, -0.00897398F},
            {-0.0158415F, -0.03412294F, 1.0499644F}};
    // D65 white point
    public static final float[] whitePointD65 = {95.047F, 100.0F, 108.883F};
    // Linear sRGB to XYZ
    public static final float[][] srgbToXyz = {{0.41233894F, 0.35762063F, 0.18051042F}, {0.2126F, 0.7152F, 0.0722F},
            {0.01932141F, 0.11916382F, 0.9503448F}};
    public static final u_2 noOwner = new u_2("NO_OWNER", 4);

    public BarcodeWriterBase() {
    }

    public BarcodeWriterBase(int mode) {
    }

    public static SimpleMutex createLock() {
        return new SimpleMutex(false);
    }

    /**
     * Writes alternating runs into bits from start, flipping value after each run, and returns the
     * total length written. For example, runs {2, 1, 3} with value true from 0 set 0-1 true, 2
     * false and 3-5 true, and return 6. bits needs room for start plus the sum of runs, or
     * ArrayIndexOutOfBoundsException is thrown partway through.
     */
    public static int fillRuns(boolean[] bits, int start, int[] runs, boolean value) {
        int total = 0;
        for (int run : runs) {
            for (int k = 0; k < run; k++) {
                bits[start] = value;
                start++;
            }
            total += run;
            value = !value;
        }
        return total;
    }

    /**
     * Only when index 1 of the styleable is true does it resolve the extra attribute and possibly
     * require the Material attributes. The AppCompat check runs in every case and throws
     * IllegalArgumentException when it fails.
     */
    public static void checkCompatibleTheme(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray themeArray = context.obtainStyledAttributes(attrs, R.styleable.H, defStyleAttr, defStyleRes);
        boolean checkMaterial = themeArray.getBoolean(1, false);
        themeArray.recycle();
        if (checkMaterial) {
            TypedValue typedValue = new TypedValue();
            boolean resolved = context.getTheme().resolveAttribute(2130969129, typedValue, true);
            // A missing attribute or a boolean false means the Material theme check must run.
            if (!resolved || (typedValue.type == 18 && typedValue.data == 0)) {
                checkTheme(context, materialThemeAttrs, "Theme.MaterialComponents");
            }
        }
        checkTheme(context, appCompatThemeAttrs, "Theme.AppCompat");
    }

    /**
     * Skipped unless index 2 of the styleable is true. With no indices given, the theme array's
     * index 0 must hold a resource id. Otherwise every listed index of the component's styleable
     * must hold one, and the first missing id fails the check. Both arrays are recycled before the
     * exception is thrown.
     */
    public static void checkTextAppearance(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr,
            int defStyleRes, int... textAppearanceIndices) {
        TypedArray themeArray = context.obtainStyledAttributes(attrs, R.styleable.H, defStyleAttr, defStyleRes);
        if (!themeArray.getBoolean(2, false)) {
            themeArray.recycle();
            return;
        }
        boolean valid;
        if (textAppearanceIndices.length == 0) {
            valid = themeArray.getResourceId(0, -1) != -1;
        } else {
            TypedArray styledArray = context.obtainStyledAttributes(attrs, styleable, defStyleAttr, defStyleRes);
            valid = true;
            for (int index : textAppearanceIndices) {
                if (styledArray.getResourceId(index, -1) == -1) {
                    valid = false;
                    break;
                }
            }
            styledArray.recycle();
        }
        themeArray.recycle();
        if (!valid) {
            throw new IllegalArgumentException("This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant).");
        }
    }

    /**
     * Stops at the first attribute the theme lacks and throws IllegalArgumentException; the
     * message names themeName, for example "Theme.AppCompat".
     */
    public static void checkTheme(Context context, int[] themeAttrs, String themeName) {
        TypedArray themeArray = context.obtainStyledAttributes(themeAttrs);
        boolean hasAll = true;
        for (int index = 0; index < themeAttrs.length; index++) {
            if (!themeArray.hasValue(index)) {
                hasAll = false;
                break;
            }
        }
        themeArray.recycle();
        if (!hasAll) {
            throw new IllegalArgumentException(Strings.concat("The style on this component requires your app theme to be ",
                    themeName, " (or a descendant)."));
        }
    }

    // Converts an 8-bit sRGB component to its linear value scaled to 0..100.
    public static float linearized(int component) {
        // Values at or below 0.04045 use the linear segment, and higher ones use the 2.4 power
        // curve. So 255 gives 100, 10 gives about 0.30, and 0 gives 0.
        float normalized = component / 255.0f;
        float linear = normalized <= 0.04045f
                ? normalized / 12.92f
                : (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4000000953674316d);
        return linear * 100.0f;
    }

    /**
     * Runs both theme checks, which throw on failure, before reading the attributes; the caller
     * owns the returned TypedArray and must recycle it.
     */
    public static TypedArray obtainStyledAttributes(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr,
            int defStyleRes, int... textAppearanceIndices) {
        checkCompatibleTheme(context, attrs, defStyleAttr, defStyleRes);
        checkTextAppearance(context, attrs, styleable, defStyleAttr, defStyleRes, textAppearanceIndices);
        return context.obtainStyledAttributes(attrs, styleable, defStyleAttr, defStyleRes);
    }

    /**
     * Each call creates a new SizedBuffer of the given capacity, while every result shares the
     * single static defaultFactory.
     */
    public static c0_2 create(int capacity, ValueSource source) {
        SizedBuffer buffer = new SizedBuffer(capacity);
        Factory factory = BarcodeWriterBase.defaultFactory;
        return new c0_2(buffer, source, factory, 17);
    }

    /**
     * Evaluates ((50 + 16) / 116)^3 * 100, about 18.42: the relative luminance on a 0..100 scale
     * that corresponds to a CIE lightness of 50.
     */
    public static float getLightnessThreshold() {
        return ((float) Math.pow((50.0f + 16.0d) / 116.0d, 3.0d)) * 100.0f;
    }

    /**
     * From API 29 the method is called directly. Earlier versions try it on each call until a
     * NoSuchMethodError clears suppressLayoutSupported; after that, requests are ignored.
     */
    public static void suppressLayoutCompat(ViewGroup viewGroup, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            viewGroup.suppressLayout(suppress);
        } else if (suppressLayoutSupported) {
            try {
                viewGroup.suppressLayout(suppress);
            } catch (NoSuchMethodError unused) {
                suppressLayoutSupported = false;
            }
        }
    }

    public abstract boolean compareNodes(FutureBase future, WaiterNode expected, WaiterNode update);

    public abstract boolean emit(int first, int second, long[] source, long[] target, long value);

    /**
     * Throws IllegalArgumentException for empty contents or a negative size. Width and height act
     * as minimums: a width below pattern length plus margin is raised to that sum, and a height
     * below 1 becomes 1.
     */
    @Override
    public BitGrid encode(String absoluteUri, CodeFormat dataContentType, int width, int height, Map map) {
        if (absoluteUri.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Negative size is not allowed. Input: " + width + 'x' + height);
        }
        int defaultMargin = getDefaultMargin();
        if (map != null) {
            HintType marginHint = HintType.MARGIN;
            if (map.containsKey(marginHint)) {
                // A MARGIN hint replaces the default margin. Its value is parsed from its string
                // form, so a non-numeric hint throws NumberFormatException.
                defaultMargin = Integer.parseInt(map.get(marginHint).toString());
            }
        }
        boolean[] encodeToBits = encodeToBits(absoluteUri);
        int length = encodeToBits.length;
        int outputWidth = Math.max(width, length + defaultMargin);
        int outputHeight = Math.max(1, height);
        // Integer module width, at least 1 whenever length plus margin is positive. With 67
        // modules, margin 10 and width 200, multiple is 200 / 77 = 2 and left is (200 - 134) / 2 =
        // 33.
        int multiple = outputWidth / (length + defaultMargin);
        int left = (outputWidth - (length * multiple)) / 2;
        BitGrid grid = new BitGrid(outputWidth, outputHeight);
        int index = 0;
        // Each true module fills a column multiple wide and full height. left advances for false
        // modules too, so modules keep their spacing.
        while (index < length) {
            if (encodeToBits[index]) {
                grid.setRegion(left, 0, multiple, outputHeight);
            }
            index++;
            left += multiple;
        }
        return grid;
    }

    public abstract boolean merge(int first, int second, int third, long[] source, long[] target);

    public abstract boolean compareListeners(FutureBase future, ListenerNode expected, ListenerNode update);

    public abstract boolean compareValues(FutureBase future, Object expected, Object update);

    public abstract boolean[] encodeToBits(String str);

    public void reset() {
    }

    /**
     * Subclasses may override this; a MARGIN hint passed to encode takes precedence over it.
     */
    public int getDefaultMargin() {
        return 10;
    }

    /**
     * Together with hasNext and remove, this behaves as an iterator over nothing unless a subclass
     * overrides it.
     */
    public Object next() {
        throw new NoSuchElementException("Iterator contains no elements");
    }

    public boolean hasNext() {
        return false;
    }

    public abstract int size();

    public abstract void onNodePromoted(WaiterNode waiter, WaiterNode next);

    public abstract void onNodeLocked(WaiterNode waiter, Thread thread);

    public void remove() {
        throw new IllegalStateException("Iterator contains no elements");
    }

    public abstract boolean matches(Entry entry);
}
