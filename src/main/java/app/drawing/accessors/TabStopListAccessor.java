/*
 * Gives index-based access to the tab stops of a text tab-stop list, either returning an existing
 * one or inserting a fresh one at that position.
 */
package app.drawing.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTextTabStopListImpl;

public final class TabStopListAccessor implements Function<Integer, Object> {
    // 0 reads an existing tab stop, anything else inserts a new one.
    public final int operation;
    public final CTTextTabStopListImpl tabStopList;

    public TabStopListAccessor(final CTTextTabStopListImpl tabStopList, final int operation) {
        this.operation = operation;
        this.tabStopList = tabStopList;
    }

    @Override
    public Object apply(final Integer index) {
        // Insertion places the new tab at index and moves later tabs up by one.
        return operation == 0 ? tabStopList.getTabArray(index) : tabStopList.insertNewTab(index);
    }
}
