/*
 * Allocates arrays for a caller that knows only a selector. apply creates an array of length i
 * whose component type the selector fixes, and returns it as Object. Its shape matches the
 * IntFunction generator that Stream.toArray accepts. The component types are
 * STTrueFalseBlank.Enum, STTrueFalseBlank, XmlInteger, XmlString, String and BigInteger, and many
 * selectors repeat the same type. No state is shared beyond the selector.
 */
package app.clientdata;

import java.math.BigInteger;
import java.util.function.IntFunction;

import org.apache.xmlbeans.XmlInteger;
import org.apache.xmlbeans.XmlString;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

/**
 * Creates a typed array of the requested length; the selector picks the element type.
 */
@SuppressWarnings("rawtypes,unused")
public final class ClientDataArrayFactory implements IntFunction {
    /**
     * Fixed at construction. Values 0–28 name a case, and every other value yields a BigInteger
     * array.
     */
    public final int selector;

    public ClientDataArrayFactory(final int selector) {
        this.selector = selector;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Object apply(final int i) {
        // Every slot of the new array starts as null, and the caller fills it. With i = 0 the
        // result is an empty array, and a negative i throws NegativeArraySizeException at the
        // allocation. For example, selector 3 with i = 4 gives an XmlString[4] holding four nulls.
        Object result;
        switch(this.selector){
            case 0:
                // STTrueFalseBlank.Enum holds the plain enum constant, while STTrueFalseBlank
                // (cases 9, 12, 23 and 25) is the XML-typed object. The two are different array
                // types and cannot be swapped.
                result = new STTrueFalseBlank.Enum[i];
                break;
            case 1:
                result = new STTrueFalseBlank.Enum[i];
                break;
            case 2:
                result = new XmlInteger[i];
                break;
            case 3:
                result = new XmlString[i];
                break;
            case 4:
                result = new XmlString[i];
                break;
            case 5:
                result = new XmlString[i];
                break;
            case 6:
                result = new XmlString[i];
                break;
            case 7:
                result = new STTrueFalseBlank.Enum[i];
                break;
            case 8:
                result = new STTrueFalseBlank.Enum[i];
                break;
            case 9:
                result = new STTrueFalseBlank[i];
                break;
            case 10:
                result = new String[i];
                break;
            case 11:
                result = new STTrueFalseBlank.Enum[i];
                break;
            case 12:
                result = new STTrueFalseBlank[i];
                break;
            case 13:
                result = new BigInteger[i];
                break;
            case 14:
                result = new BigInteger[i];
                break;
            case 15:
                result = new STTrueFalseBlank.Enum[i];
                break;
            case 16:
                result = new STTrueFalseBlank.Enum[i];
                break;
            case 17:
                result = new STTrueFalseBlank.Enum[i];
                break;
            case 18:
                result = new BigInteger[i];
                break;
            case 19:
                result = new STTrueFalseBlank.Enum[i];
                break;
            case 20:
                result = new BigInteger[i];
                break;
            case 21:
                result = new String[i];
                break;
            case 22:
                result = new BigInteger[i];
                break;
            case 23:
                result = new STTrueFalseBlank[i];
                break;
            case 24:
                result = new String[i];
                break;
            case 25:
                result = new STTrueFalseBlank[i];
                break;
            case 26:
                result = new String[i];
                break;
            case 27:
                result = new XmlInteger[i];
                break;
            case 28:
                result = new XmlInteger[i];
                break;
            default:
                // Covers every selector outside 0–28.
                result = new BigInteger[i];
                break;
        }

        return result;
    }
}
