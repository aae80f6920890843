/*
 * Wraps a direction content run and an opcode so that one of four lists can be updated by index
 * through BiConsumer. accept casts the first argument to an Integer index and the second to the
 * element type of the chosen setter, so a value of the wrong type throws ClassCastException.
 */
package app.docx.ops;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBdoContentRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkup;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRel;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;

// Sets the element at the given index in the child list selected by opcode.
public final class DirContentRunArraySetter implements BiConsumer {

    public final int opcode;
    public final CTDirContentRunImpl target;

    public DirContentRunArraySetter(CTDirContentRunImpl target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void accept(Object i, Object o) {
        switch (opcode) {
            case 0: target.setMoveFromArray((Integer)i, (CTRunTrackChange)o);
                break;
            case 1: target.setBdoArray((Integer)i, (CTBdoContentRun)o);
                break;
            case 2: target.setCustomXmlMoveToRangeEndArray((Integer)i, (CTMarkup)o);
                break;
            // Any opcode other than 0, 1 or 2 lands here, so the value must then be a CTRel.
            default: target.setSubDocArray((Integer)i, (CTRel)o);
                break;
        }
    }
}
