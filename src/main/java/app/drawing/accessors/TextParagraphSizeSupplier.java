/*
 * Counts one kind of child element in a text paragraph: fields, line breaks or runs, chosen by a
 * code fixed at construction.
 */
package app.drawing.accessors;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTextParagraphImpl;

public final class TextParagraphSizeSupplier implements Supplier<Integer> {
    // Selects which element array of the paragraph is counted.
    public final int operation;
    public final CTTextParagraphImpl paragraph;

    public TextParagraphSizeSupplier(final CTTextParagraphImpl paragraph, final int operation) {
        this.operation = operation;
        this.paragraph = paragraph;
    }

    @Override
    public Integer get() {
        // Code 0 counts fld and 1 counts br, while any other value counts r; for instance, code 5
        // or -1 returns the run count.
        return switch(operation) {
            case 0 -> paragraph.sizeOfFldArray();
            case 1 -> paragraph.sizeOfBrArray();
            default -> paragraph.sizeOfRArray();
        };
    }
}
