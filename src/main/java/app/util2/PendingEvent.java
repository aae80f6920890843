package app.util2;

/**
 * One analytics event waiting in the upload queue (table r): a = id, b = content, the event's JSON
 * text, c = post, 1 once it was handed to an upload and 0 while it still waits.
 */
public class PendingEvent {
    private long id;
    private String content;
    private int post;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPost() {
        return post;
    }

    public void setPost(int post) {
        this.post = post;
    }
}
