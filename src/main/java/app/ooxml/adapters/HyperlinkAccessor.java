/*
 * Lets callers fetch or insert hyperlink entries of one spreadsheet hyperlinks node by position.
 * Kind 0 selects the read, and all other kinds select the insert.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTHyperlinksImpl;

public final class HyperlinkAccessor implements Function {
    public final int kind;
    public final CTHyperlinksImpl hyperlinks;

    public HyperlinkAccessor(CTHyperlinksImpl hyperlinks, int kind) {
        this.kind = kind;
        this.hyperlinks = hyperlinks;
    }

    @Override
    public final Object apply(Object index) {
        switch(this.kind) {
            case 0:
                return this.hyperlinks.getHyperlinkArray((Integer)index);
            default:
                return this.hyperlinks.insertNewHyperlink((Integer)index);
        }
    }
}
