/*
 * Packs many unrelated orderings into one Comparator chosen by kind. Each branch casts both
 * arguments to the type it expects, so using a kind on the wrong data throws ClassCastException.
 * Kinds 3 to 6 order file items by modified time, size, extension and trimmed title, and kinds 7
 * to 10 use the same keys in reverse. Other kinds order views, translation models, languages,
 * files, timed records, messages, map entries, doubles, ad offers and reflection names. Kind 1 and
 * every unlisted kind fall to a string comparison starting at index 4.
 */
package sort

import android.os.Message
import android.view.View
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import descriptorutil.DescriptorNames
import entries.TimedEntry
import app.file.translate.FileItemWrapper
import app.adinfo.AdOfferItem
import records.TimedRecord
import reflection.ReflectCallable
import reflectimpl.ReflectProperty
import app.translate.SpeechLanguage
import com.google.mlkit.nl.translate.TranslateRemoteModel
import androidx.core.view.ViewCompat as ViewDepth
import java.io.File
import java.lang.reflect.Method
import java.util.Comparator

class ComparatorSwitch(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        when (kind) {
            0 -> {
                val view1 = o1 as View
                val view2 = o2 as View
                val elevation1 = ViewDepth.getZ(view1)
                val elevation2 = ViewDepth.getZ(view2)
                // Higher Z sorts first: Z values 8 and 2 return -1, which puts the raised view
                // ahead.
                return if (elevation1 > elevation2) -1
                else if (elevation1 < elevation2) 1
                else 0
            }
            2 -> {
                val tm = o1 as TranslateRemoteModel
                val tm1 = o2 as TranslateRemoteModel
                // compareValues places a null language before any non-null one.
                return compareValues(tm.language, tm1.language)
            }
            3 -> {
                return compareValues(
                    (o1 as FileItemWrapper).entity.lastModified,
                    (o2 as FileItemWrapper).entity.lastModified,
                )
            }
            4 -> {
                return compareValues(
                    (o1 as FileItemWrapper).entity.size,
                    (o2 as FileItemWrapper).entity.size,
                )
            }
            5 -> {
                // The extension is the text after the last dot, or "" when there is no dot. So
                // "a.tar.gz" keys on "gz", dot-less names sort before any extension, and a null
                // displayName sorts first.
                return compareValues(
                    (o1 as FileItemWrapper).entity.displayName?.substringAfterLast('.', ""),
                    (o2 as FileItemWrapper).entity.displayName?.substringAfterLast('.', ""),
                )
            }
            6 -> {
                return compareValues(
                    (o1 as FileItemWrapper).trimmedTitle,
                    (o2 as FileItemWrapper).trimmedTitle,
                )
            }
            7 -> {
                // Swapping the arguments mirrors kind 3 into newest first; kinds 8 to 10 mirror
                // kinds 4 to 6 the same way.
                return compareValues(
                    (o2 as FileItemWrapper).entity.lastModified,
                    (o1 as FileItemWrapper).entity.lastModified,
                )
            }
            8 -> {
                return compareValues(
                    (o2 as FileItemWrapper).entity.size,
                    (o1 as FileItemWrapper).entity.size,
                )
            }
            9 -> {
                return compareValues(
                    (o2 as FileItemWrapper).entity.displayName?.substringAfterLast('.', ""),
                    (o1 as FileItemWrapper).entity.displayName?.substringAfterLast('.', ""),
                )
            }
            10 -> {
                return compareValues(
                    (o2 as FileItemWrapper).trimmedTitle,
                    (o1 as FileItemWrapper).trimmedTitle,
                )
            }
            11 -> {
                return compareValues(
                    (o1 as SpeechLanguage).subtitle,
                    (o2 as SpeechLanguage).subtitle,
                )
            }
            12 -> {
                val file = o1 as File
                val file1 = o2 as File
                // The Long gap is reduced to its sign instead of being cast to Int, which would
                // wrap for gaps beyond Int range. For example, file at 5000 and file1 at 2000 give
                // -3000, so the result is -1 and the newer file goes first.
                val dt = file1.lastModified() - file.lastModified()
                return (if (dt != 0L) (if (dt < 0L) -1 else 1) else 0)
            }
            13 -> {
                // A missing time sorts first, the rest newest first.
                val record1 = o1 as TimedRecord
                val record2 = o2 as TimedRecord
                val t1 = record1.time
                // With o1 at 10 and o2 at 20, t2.compareTo(t1) is positive, so the record at 20
                // sorts ahead.
                return if (t1 == null) (if (record2.time == null) 0 else -1)
                else {
                    val t2 = record2.time
                    if (t2 == null) 1
                    else (t2.compareTo(t1))
                }
            }
            14 -> {
                // A missing time sorts first, the rest newest first.
                val entry1 = o1 as TimedEntry
                val entry2 = o2 as TimedEntry
                val f1 = entry1.time
                return if (f1 == null) (if (entry2.time == null) 0 else -1)
                else {
                    val f2 = entry2.time
                    if (f2 == null) 1
                    else (f2.compareTo(f1))
                }
            }
            15 -> {
                val br = o1 as Message
                // `when` is escaped because it is a Kotlin keyword; the message due earliest sorts
                // first.
                val wh = br.`when`
                val br1 = o2 as Message
                val oq = br1.`when`
                return compareValues(wh, oq)
            }
            16 -> {
                // These casts are unchecked: the two values must be comparable with each other,
                // and a null argument fails the non-null cast.
                val c1 = o1 as Comparable<Any?>
                val c2 = o2 as Comparable<Any?>
                return c1.compareTo(c2)
            }
            17 -> {
                val e = o1 as Map.Entry<*, *>
                val e1 = o2 as Map.Entry<*, *>
                // Only the values count, and each must be an Int; keys are ignored.
                return (e.value as Int).compareTo(e1.value as Int)
            }
            18 -> {
                // The arguments are swapped so larger values come first and a null sorts last;
                // kind 19 is identical.
                return compareValues(o2 as Double?, o1 as Double?)
            }
            19 -> {
                return compareValues(o2 as Double?, o1 as Double?)
            }
            20 -> {
                val item1 = o1 as AdOfferItem
                val item2 = o2 as AdOfferItem
                // Swapped arguments put higher priority first.
                return compareValues(item2.priority, item1.priority)
            }
            21 -> {
                return compareValues(
                    (o1 as Method).name,
                    (o2 as Method).name,
                )
            }
            22 -> {
                // Each ReflectCallable must also be a ReflectProperty, or the cast throws.
                val v1 = (o1 as ReflectCallable) as ReflectProperty
                val v2 = (o2 as ReflectCallable) as ReflectProperty
                return compareValues(v1.name, v2.name)
            }
            23 -> {
                // Compared by the string form of the fully qualified name; kind 24 repeats this.
                val c1 = DescriptorNames.fqNameOf(o1 as ClassDescriptor)
                val c2 = DescriptorNames.fqNameOf(o2 as ClassDescriptor)
                return compareValues(c1.asString(), c2.asString())
            }
            24 -> {
                val c1 = DescriptorNames.fqNameOf(o1 as ClassDescriptor)
                val c2 = DescriptorNames.fqNameOf(o2 as ClassDescriptor)
                return compareValues(c1.asString(), c2.asString())
            }
            else -> {
                // Compares from index 4 on; on a tie the shorter string comes first.
                val str1 = o1 as String
                val str2 = o2 as String
                // The first four characters never count, so "abcdX" and "zzzzX" return 0, and
                // strings of four or fewer characters are ordered by length alone.
                var i = 4
                val min = Math.min(str1.length, str2.length)
                while (i < min) {
                    val char1 = str1[i]
                    val char2 = str2[i]
                    if (char1 != char2) {
                        return char1.compareTo(char2)
                    }
                    i++
                }
                val length1 = str1.length
                val length2 = str2.length
                if (length1 == length2) return 0
                if (length1 < length2) return -1
                return 1
            }
        }
    }
}
