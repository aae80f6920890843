/*
 * Names the message kinds, numbered 0 through 3, and getNumber returns each constant's fixed
 * number so ProtoEnum encoding writes that value.
 */
package app.messaging;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum MessageType implements ProtoEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);


    public final int number;


    private MessageType(int number) {
        this.number = number;
    }


    @Override
    public final int getNumber() {
        return this.number;
    }
}
