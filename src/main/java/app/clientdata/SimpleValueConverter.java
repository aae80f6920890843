/*
 * Bundles unrelated single-argument conversions behind one Function, with the selector fixed at
 * construction picking which one runs. Most cases cast the argument to XMLBeans SimpleValue or
 * XmlObjectBase and read it back as a BigInteger, String, Calendar or enum value. Others unwrap
 * Map entries, pretty-print QNames, stream a String array or a paragraph's runs, convert a Path to
 * a File, or format a Date. Cases 4, 9 and 13 ignore the argument's value and return a new, empty
 * collection or map. No state is kept between calls.
 */
package app.clientdata;

import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;
import java.util.stream.Stream;

import namespace.QName;

import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlAnySimpleType;
import org.apache.xmlbeans.XmlError;
import org.apache.xmlbeans.impl.common.QNameHelper;
import org.apache.xmlbeans.impl.values.XmlListImpl;
import org.apache.xmlbeans.impl.values.XmlObjectBase;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraph;

import util.TimeZones;

/**
 * Converts a single value; the selector picks the conversion.
 */
@SuppressWarnings("unused")
public final class SimpleValueConverter implements Function {
    /**
     * Fixed at construction. Any value outside 0–28 runs the default BigInteger read.
     */
    public final int selector;

    public SimpleValueConverter(final int selector) {
        this.selector = selector;
    }

    @Override
    public Object apply(final Object s) {
        final Object result;
        // Apart from case 4, each case casts s to the type it needs, so an argument of the wrong
        // type throws ClassCastException.
        switch(this.selector){
            case 0:
                result = ((SimpleValue) s).getBigIntegerValue();
                break;
            case 1:
                result = ((SimpleValue) s).getStringValue();
                break;
            case 2:
                result = ((SimpleValue) s).getStringValue();
                break;
            case 3:
                result = ((SimpleValue) s).getBigIntegerValue();
                break;
            case 4:
                result = new LinkedList<>();
                break;
            case 5:
                final String clazz = (String) s;
                result = new org.apache.logging.log4j.j_2.a_2(clazz);
                break;
            case 6:
                result = org.apache.logging.log4j.spi.q_2.a((Map) s);
                break;
            case 7:
                // Stream.of given an array streams its elements, so a two-string array yields a
                // stream of two strings rather than a stream holding the array.
                result = Stream.of((String[]) s);
                break;
            case 8:
                // A new formatter is built on every call because SimpleDateFormat is not
                // thread-safe, so no instance is shared between calls. Locale.ROOT keeps the
                // output independent of the default locale.
                final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);

                // The trailing Z in the pattern is a quoted literal, not a zone field, so it is
                // printed whatever zone is set. The time fields are rendered in TimeZones.UTC, and
                // milliseconds are dropped.
                sdf.setTimeZone(TimeZones.UTC);

                final Date d = (Date) s;
                result = sdf.format(d);
                break;
            case 9:
                // The Locale is cast but not otherwise used. The cast still rejects arguments of
                // other types.
                final Locale loc = (Locale) s;
                result = new WeakHashMap<>();
                break;
            case 10:
                result = ((Map.Entry) s).getValue();
                break;
            case 11:
                result = ((Map.Entry) s).getValue();
                break;
            case 12:
                result = ((CTTextParagraph) s).getRList().stream();
                break;
            case 13:
                // The Long is cast only to check the argument's type. The result is an empty
                // ArrayList with initial capacity 1.
                final Long value = (Long) s;
                result = new ArrayList<>(1);
                break;
            case 14:
                result = ((Path) s).toFile();
                break;
            case 15:
                result = ((XmlError) s).toString();
                break;
            case 16:
                // Cases 16 and 17 produce the same pretty-printed name.
                result = (QNameHelper.pretty((QName)s));
                break;
            case 17:
                result = QNameHelper.pretty((QName) s);
                break;
            case 18:
                result = XmlListImpl.c((XmlAnySimpleType) s);
                break;
            case 19:
                // Cases 19 and 20 both return the enum value of an XmlObjectBase.
                result = ((XmlObjectBase) s).getEnumValue();
                break;
            case 20:
                result = ((XmlObjectBase) s).getEnumValue();
                break;
            case 21:
                result = ((SimpleValue) s).getStringValue();
                break;
            case 22:
                result = ((SimpleValue) s).getStringValue();
                break;
            case 23:
                // Cases 23 and 24 both read the value as a java.util.Calendar.
                result = ((SimpleValue) s).getCalendarValue();
                break;
            case 24:
                result = ((SimpleValue) s).getCalendarValue();
                break;
            case 25:
                result = ((SimpleValue) s).getStringValue();
                break;
            case 26:
                result = ((SimpleValue) s).getStringValue();
                break;
            case 27:
                result = ((SimpleValue) s).getStringValue();
                break;
            case 28:
                result = ((SimpleValue) s).getStringValue();
                break;
            default:
                // Selectors 0 and 3 and every unmatched selector read the value as a BigInteger.
                result = ((SimpleValue) s).getBigIntegerValue();
                break;
        }

        return result;
    }
}
