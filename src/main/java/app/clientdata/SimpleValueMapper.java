/*
 * Reads a SimpleValue back out as a Java value; the kind chosen at construction decides between
 * its string form and its BigInteger form. Kinds 0, 6, 9 to 12, 14, 16 to 20, 25, 27 and 28 return
 * getStringValue. The other kinds from 0 to 28, and every out-of-range kind, return
 * getBigIntegerValue.
 */
package app.clientdata;

import java.util.function.Function;

import org.apache.xmlbeans.SimpleValue;

public final class SimpleValueMapper implements Function {
    public final int kind;

    public SimpleValueMapper(int kind) {
        this.kind = kind;
    }

    /**
     * The argument must be a SimpleValue, or the cast throws ClassCastException. For example, on a
     * value holding 42, kind 1 yields the BigInteger 42, while kind 0 yields its string form.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((SimpleValue) obj).getStringValue();
            case 1:
                return ((SimpleValue) obj).getBigIntegerValue();
            case 2:
                return ((SimpleValue) obj).getBigIntegerValue();
            case 3:
                return ((SimpleValue) obj).getBigIntegerValue();
            case 4:
                return ((SimpleValue) obj).getBigIntegerValue();
            case 5:
                return ((SimpleValue) obj).getBigIntegerValue();
            case 6:
                return ((SimpleValue) obj).getStringValue();
            case 7:
                return ((SimpleValue) obj).getBigIntegerValue();
            case 8:
                return ((SimpleValue) obj).getBigIntegerValue();
            case 9:
                return ((SimpleValue) obj).getStringValue();
            case 10:
                return ((SimpleValue) obj).getStringValue();
            case 11:
                return ((SimpleValue) obj).getStringValue();
            case 12:
                return ((SimpleValue) obj).getStringValue();
            case 13:
                return ((SimpleValue) obj).getBigIntegerValue();
            case 14:
                return ((SimpleValue) obj).getStringValue();
            case 15:
                return ((SimpleValue) obj).getBigIntegerValue();
            case 16:
                return ((SimpleValue) obj).getStringValue();
            case 17:
                return ((SimpleValue) obj).getStringValue();
            case 18:
                return ((SimpleValue) obj).getStringValue();
            case 19:
                return ((SimpleValue) obj).getStringValue();
            case 20:
                return ((SimpleValue) obj).getStringValue();
            case 21:
                return ((SimpleValue) obj).getBigIntegerValue();
            case 22:
                return ((SimpleValue) obj).getBigIntegerValue();
            case 23:
                return ((SimpleValue) obj).getBigIntegerValue();
            case 24:
                return ((SimpleValue) obj).getBigIntegerValue();
            case 25:
                return ((SimpleValue) obj).getStringValue();
            case 26:
                return ((SimpleValue) obj).getBigIntegerValue();
            case 27:
                return ((SimpleValue) obj).getStringValue();
            case 28:
                return ((SimpleValue) obj).getStringValue();
            // Any kind outside 0..28 lands here and reads the BigInteger form.
            default:
                return ((SimpleValue) obj).getBigIntegerValue();
        }
    }
}
