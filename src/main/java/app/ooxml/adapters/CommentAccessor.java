/*
 * Wraps one spreadsheet comment-list node as a Function over positions. Kind 0 fetches the comment
 * at the given index, and any other kind inserts a new comment there and returns it.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCommentListImpl;

public final class CommentAccessor implements Function {
    public final int kind;
    public final CTCommentListImpl commentList;

    public CommentAccessor(CTCommentListImpl commentList, int kind) {
        this.kind = kind;
        this.commentList = commentList;
    }

    @Override
    public final Object apply(Object index) {
        switch(this.kind) {
            case 0:
                return this.commentList.getCommentArray((Integer)index);
            default:
                return this.commentList.insertNewComment((Integer)index);
        }
    }
}
