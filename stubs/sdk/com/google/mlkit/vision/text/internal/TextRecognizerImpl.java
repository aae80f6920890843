// A stand-in for ML Kit's text recognizer, not the real SDK: there is no OCR here. It finds where text
// lines are and reads nothing: on the image turned upright, a row with any dark pixel (luminance below
// 128, ink on a light ground) is inked, and each run of inked rows (a horizontal band) becomes one text
// block holding one line, boxed from the band's top to bottom row and its leftmost to rightmost dark
// pixel. Its text is a placeholder made from the band, "Line 1", "Line 2" ... from the top. An image
// with no dark band gives no blocks (and empty text). The result comes as an already completed Task.
package com.google.mlkit.vision.text.internal;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.internal.MobileVisionBase;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TextRecognizerImpl extends MobileVisionBase<Text> implements TextRecognizer {
    private static final int DARK_LUMINANCE = 128;

    /** Every script's options give the same recognizer: it reads no characters. */
    public TextRecognizerImpl(TextRecognizerOptionsInterface options) {
    }

    @Override
    public Task<Text> process(InputImage image) {
        return processBase(image);
    }

    @Override
    protected Text detect(InputImage image) {
        Bitmap bitmap = image.getUprightBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] row = new int[width];
        List<Text.TextBlock> blocks = new ArrayList<>();
        StringBuilder all = new StringBuilder();
        int bandTop = -1;
        int left = width;
        int right = -1;
        for (int y = 0; y <= height; y++) {
            int rowLeft = -1;
            int rowRight = -1;
            if (y < height) {
                bitmap.getPixels(row, 0, width, 0, y, width, 1);
                for (int x = 0; x < width; x++) {
                    if (isDark(row[x])) {
                        if (rowLeft < 0) {
                            rowLeft = x;
                        }
                        rowRight = x;
                    }
                }
            }
            if (rowLeft >= 0) {
                if (bandTop < 0) {
                    bandTop = y;
                    left = width;
                    right = -1;
                }
                left = Math.min(left, rowLeft);
                right = Math.max(right, rowRight);
            } else if (bandTop >= 0) {
                String text = "Line " + (blocks.size() + 1);
                Rect box = new Rect(left, bandTop, right + 1, y);
                blocks.add(new Text.TextBlock(text, box, Collections.singletonList(new Text.Line(text, box))));
                if (all.length() > 0) {
                    all.append('\n');
                }
                all.append(text);
                bandTop = -1;
            }
        }
        return new Text(all.toString(), blocks);
    }

    private static boolean isDark(int color) {
        if (Color.alpha(color) < 128) {
            return false;
        }
        int luminance = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
        return luminance < DARK_LUMINANCE;
    }
}
