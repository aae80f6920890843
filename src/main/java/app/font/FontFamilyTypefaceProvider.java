/*
 * Builds Typefaces with the platform Font, FontFamily and Typeface builders. A FontApi.prepare
 * call comes before each builder is used. The resource-family path and the font-info path both
 * build one Font per entry: the first font that loads starts the family builder and later fonts
 * are added to it. Entries that throw IOException are skipped, and if no font loads the method
 * returns null. The typeface's style is then set to the family member closest to the requested
 * style, found by pickClosestFont using styleDistance. Any other exception makes the method return
 * null, and the two stream-based methods always throw.
 */
package app.font;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import app.common.TypefaceProvider;
import app.fontres.FontEntry;
import app.fontres.FontFamilyInfo;
import app.fonts.FontFileInfo;

import java.io.IOException;
import java.io.InputStream;

public final class FontFamilyTypefaceProvider extends TypefaceProvider {
    public FontFamilyTypefaceProvider() {
        super(3);
    }

    /**
     * Counts one point per 100 units of weight difference, using integer division, and adds 2 when
     * the slants differ. For example, 400 upright against 700 italic scores 3 + 2 = 5, while 450
     * against 400 scores 0.
     */
    public static int styleDistance(FontStyle source, FontStyle dest) {
        int distance = Math.abs(source.getWeight() - dest.getWeight()) / 100;
        distance += source.getSlant() == dest.getSlant() ? 0 : 2;
        return distance;
    }

    public static Font pickClosestFont(FontFamily family, int style) {
        FontApi.prepare();

        // Turns the Typeface style bits into a target: the bold bit means weight 700, otherwise
        // 400, and the italic bit picks the italic slant.
        int targetWeight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        boolean isTargetItalic = (style & Typeface.ITALIC) != 0;
        FontStyle desiredStyle = FontApi.createStyle(targetWeight, isTargetItalic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);

        // Starts from the first font and replaces it only on a strictly lower score, so when two
        // fonts tie the one listed earlier wins.
        Font bestFont = FontApi.firstFont(family);
        int bestScore = styleDistance(desiredStyle, bestFont.getStyle());
        for (int i = 1; i < family.getSize(); i++) {
            Font font = family.getFont(i);
            int score = styleDistance(desiredStyle, font.getStyle());
            if (score < bestScore) {
                bestScore = score;
                bestFont = font;
            }
        }

        return bestFont;
    }

    @Override
    public final FontFileInfo findBestFont(int requestWeight, FontFileInfo[] fonts) {
        // Both stream-based entry points throw on every call, so callers of this provider must go
        // through the resource or font-info methods.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface createFromInputStream(Context context, InputStream is) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface createFromResourcesFamily(Context context, FontFamilyInfo family, Resources resources, int style) {
        // Stays null until the first entry builds a Font, so null after the loop means that no
        // entry loaded.
        FontFamily.Builder b = null;

        try {
            for (FontEntry entry : family.entries) {
                // The try block covers a single entry, so an IOException skips only that entry.
                // Any other exception reaches the outer catch, which gives up on the whole family
                // and returns null.
                try {
                    FontApi.prepareFont();

                    Font font = FontApi.fontFromResource(resources, entry.resourceId)
                            .setWeight(entry.weight)
                            .setSlant(entry.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(entry.ttcIndex)
                            .setFontVariationSettings(entry.variationSettings)
                            .build();

                    if (b == null) {
                        FontApi.prepareFamily();
                        b = FontApi.newFamilyBuilder(font);
                    } else FamilyBuilderApi.addFont(b, font);

                } catch (IOException e) {
                    // skip this entry
                }
            }

            if (b == null) return null;

            FontFamily family2 = b.build();
            FontApi.prepareTypeface();

            // The typeface takes the style of the closest family member. For example, a BOLD
            // request against fonts at 400 and 700 upright selects the 700 upright style.
            return FontApi.newTypefaceBuilder(family2).setStyle(pickClosestFont(family2, style)
                    .getStyle())
                    .build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String path, int style) {
        try {
            FontApi.prepareFont();

            // Builds a one-font family from a single resource, and the typeface takes that font's
            // own style.
            Font ft = FontApi.fontFromResource(resources, id).build();
            FontApi.prepareFamily();

            FontFamily family = FontApi.newFamilyBuilder(ft).build();
            FontApi.prepareTypeface();

            Typeface familyTypeface = FontApi.newTypefaceBuilder(family)
                    .setStyle(ft.getStyle())
                    .build();

            return familyTypeface;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final Typeface createFromFontInfo(Context context, FontFileInfo[] fontFileInfos, int style) {
        ContentResolver resolver = context.getContentResolver();

        try {
            FontFamily.Builder builder = null;

            for (FontFileInfo info : fontFileInfos) {
                // try-with-resources closes each descriptor once its entry is done; a descriptor
                // that opens as null is skipped like a failed entry.
                try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(info.uri, "r", null)) {
                    if (pfd == null) continue;

                    FontApi.prepareFont();
                    Font font = FontApi.fontFromDescriptor(pfd)
                            .setWeight(info.weight)
                            .setSlant(info.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(info.ttcIndex)
                            .build();

                    if (builder == null) {
                        FontApi.prepareFamily();
                        builder = FontApi.newFamilyBuilder(font);
                    } else FamilyBuilderApi.addFont(builder, font);
                } catch (IOException e) {
                    // next
                }
            }

            // Returns null when the array is empty or when no file could be opened and built.
            if (builder == null) return null;

            FontFamily family = builder.build();
            FontApi.prepareTypeface();
            Font bestFont = pickClosestFont(family, style);
            return FontApi.newTypefaceBuilder(family).setStyle(bestFont.getStyle())
                    .build();

        } catch (Exception e) {
            return null;
        }
    }
}
