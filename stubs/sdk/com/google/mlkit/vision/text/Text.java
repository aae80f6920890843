// A stand-in for ML Kit's Text (a text recognition result), not the real SDK: the whole text and its
// blocks, each block with its lines, each with its text, bounding box and corner points.
package com.google.mlkit.vision.text;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Collections;
import java.util.List;

public class Text {
    private final String text;
    private final List<TextBlock> textBlocks;

    public Text(String text, List<TextBlock> textBlocks) {
        this.text = text;
        this.textBlocks = Collections.unmodifiableList(textBlocks);
    }

    public String getText() {
        return text;
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    public static class TextBase {
        private final String text;
        private final Rect boundingBox;

        TextBase(String text, Rect boundingBox) {
            this.text = text;
            this.boundingBox = new Rect(boundingBox);
        }

        public String getText() {
            return text;
        }

        public Rect getBoundingBox() {
            return new Rect(boundingBox);
        }

        /**
         * Always the upright box's corners here, clockwise from top left, and never null or
         * tilted, as ML Kit's corner points can be.
         */
        public Point[] getCornerPoints() {
            return new Point[] {
                    new Point(boundingBox.left, boundingBox.top),
                    new Point(boundingBox.right, boundingBox.top),
                    new Point(boundingBox.right, boundingBox.bottom),
                    new Point(boundingBox.left, boundingBox.bottom)};
        }
    }

    public static class TextBlock extends TextBase {
        private final List<Line> lines;

        public TextBlock(String text, Rect boundingBox, List<Line> lines) {
            super(text, boundingBox);
            this.lines = Collections.unmodifiableList(lines);
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    /**
     * Has no elements or recognized language, unlike ML Kit's Line.
     */
    public static class Line extends TextBase {
        public Line(String text, Rect boundingBox) {
            super(text, boundingBox);
        }
    }
}
