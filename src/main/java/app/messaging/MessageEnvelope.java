/*
 * Holds one message record as public final fields set once by the constructor, so an envelope
 * cannot change after it is built. Its enum fields use the ProtoEnum types declared alongside it.
 */
package app.messaging;

public final class MessageEnvelope {

    public final long        timestamp;
    public final String      messageId;
    public final String      from;
    public final MessageType messageType;
    public final Platform    platform;
    public final String      packageName;
    public final String      collapseKey;
    public final int         ttl;
    public final String      token;
    public final EventType   eventType;
    public final String      topic;
    public final String      title;

    /**
     * Arguments are stored by position with no checks, so nulls pass straight through, and the
     * many adjacent String parameters can be swapped without a compile error.
     */
    public MessageEnvelope(long timestamp, String messageId, String from, MessageType messageType, Platform platform, String packageName, String collapseKey, int ttl, String token, EventType eventType, String topic, String title) {
        this.timestamp   = timestamp;
        this.messageId   = messageId;
        this.from        = from;
        this.messageType = messageType;
        this.platform    = platform;
        this.packageName = packageName;
        this.collapseKey = collapseKey;
        this.ttl         = ttl;
        this.token       = token;
        this.eventType   = eventType;
        this.topic       = topic;
        this.title       = title;
    }
}
