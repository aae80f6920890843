package app.messaging;

public final class MessageHolder {

    public static final int DEFAULT_FLAGS = 0;
    public final MessageEnvelope message;

    static {
        // The instance is created during class initialization and not kept.
        new app.bridge.DelegatingHolder(23);
    }

    /**
     * Stores the envelope as given; a null message is accepted.
     */
    public MessageHolder(MessageEnvelope message) {
        this.message = message;
    }
}
