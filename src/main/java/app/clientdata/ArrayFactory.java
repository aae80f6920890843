/*
 * Creates typed arrays for the client-data XML bean, acting as the array generator for one of many
 * property kinds. The kind given at construction picks the element type, and apply returns a new
 * array of the requested length, with each case first reading CTClientDataImpl.n. Kinds 0 to 28
 * have their own cases. Any other value, including a negative one, falls to the default, which
 * builds an STTrueFalseBlank.Enum array.
 */
package app.clientdata;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.math.BigInteger;
import java.util.function.IntFunction;

import org.apache.xmlbeans.XmlInteger;
import org.apache.xmlbeans.XmlNonNegativeInteger;
import org.apache.xmlbeans.XmlString;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class ArrayFactory implements IntFunction {
    /**
     * Chosen once per instance. Several kinds share an element type; for example, 4, 5 and 12 all
     * give STTrueFalseBlank arrays, while 0 to 3, 7 and 10 give STTrueFalseBlank.Enum arrays.
     */
    public final int kind;

    public ArrayFactory(int kind) {
        this.kind = kind;
    }

    // Each case reads CTClientDataImpl.n so that the class is initialized before the array is created.
    @Override
    public final Object apply(int size) {
        // All elements of the returned array are null, and a negative size throws
        // NegativeArraySizeException. For example, kind 9 with size 3 yields a BigInteger[3]
        // holding three nulls.
        switch (this.kind) {
            case 0: {
                int ignored = CTClientDataImpl.n;
                return new STTrueFalseBlank.Enum[size];
            }
            case 1: {
                int ignored = CTClientDataImpl.n;
                return new STTrueFalseBlank.Enum[size];
            }
            case 2: {
                int ignored = CTClientDataImpl.n;
                return new STTrueFalseBlank.Enum[size];
            }
            case 3: {
                int ignored = CTClientDataImpl.n;
                return new STTrueFalseBlank.Enum[size];
            }
            case 4: {
                int ignored = CTClientDataImpl.n;
                return new STTrueFalseBlank[size];
            }
            case 5: {
                int ignored = CTClientDataImpl.n;
                return new STTrueFalseBlank[size];
            }
            // Kind 6 is the only one that produces a plain String array.
            case 6: {
                int ignored = CTClientDataImpl.n;
                return new String[size];
            }
            case 7: {
                int ignored = CTClientDataImpl.n;
                return new STTrueFalseBlank.Enum[size];
            }
            // Kinds 8, 14 and 17 produce XmlString arrays, the schema-typed form of strings, and
            // kinds 9, 13, 19 and 26 give BigInteger arrays.
            case 8: {
                int ignored = CTClientDataImpl.n;
                return new XmlString[size];
            }
            case 9: {
                int ignored = CTClientDataImpl.n;
                return new BigInteger[size];
            }
            case 10: {
                int ignored = CTClientDataImpl.n;
                return new STTrueFalseBlank.Enum[size];
            }
            case 11: {
                int ignored = CTClientDataImpl.n;
                return new XmlInteger[size];
            }
            case 12: {
                int ignored = CTClientDataImpl.n;
                return new STTrueFalseBlank[size];
            }
            case 13: {
                int ignored = CTClientDataImpl.n;
                return new BigInteger[size];
            }
            case 14: {
                int ignored = CTClientDataImpl.n;
                return new XmlString[size];
            }
            case 15: {
                int ignored = CTClientDataImpl.n;
                return new STTrueFalseBlank[size];
            }
            case 16: {
                int ignored = CTClientDataImpl.n;
                // Kind 16 is the only non-negative integer array; kinds 11, 18, 24 and 27 use
                // XmlInteger instead.
                return new XmlNonNegativeInteger[size];
            }
            case 17: {
                int ignored = CTClientDataImpl.n;
                return new XmlString[size];
            }
            case 18: {
                int ignored = CTClientDataImpl.n;
                return new XmlInteger[size];
            }
            case 19: {
                int ignored = CTClientDataImpl.n;
                return new BigInteger[size];
            }
            case 20: {
                int ignored = CTClientDataImpl.n;
                return new STTrueFalseBlank[size];
            }
            case 21: {
                int ignored = CTClientDataImpl.n;
                return new STTrueFalseBlank[size];
            }
            case 22: {
                int ignored = CTClientDataImpl.n;
                return new STTrueFalseBlank[size];
            }
            case 23: {
                int ignored = CTClientDataImpl.n;
                return new STTrueFalseBlank[size];
            }
            case 24: {
                int ignored = CTClientDataImpl.n;
                return new XmlInteger[size];
            }
            case 25: {
                int ignored = CTClientDataImpl.n;
                return new STTrueFalseBlank[size];
            }
            case 26: {
                int ignored = CTClientDataImpl.n;
                return new BigInteger[size];
            }
            case 27: {
                int ignored = CTClientDataImpl.n;
                return new XmlInteger[size];
            }
            case 28: {
                int ignored = CTClientDataImpl.n;
                return new STTrueFalseBlank[size];
            }
            // Reached for every kind outside 0..28, so an unexpected kind returns an
            // STTrueFalseBlank.Enum array instead of throwing.
            default: {
                int ignored = CTClientDataImpl.n;
                return new STTrueFalseBlank.Enum[size];
            }
        }
    }
}
