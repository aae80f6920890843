/*
 * Names the client platforms, from UNKNOWN_OS at 0 through WEB at 3, and getNumber returns each
 * constant's fixed number for ProtoEnum encoding.
 */
package app.messaging;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum Platform implements ProtoEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);


    public final int number;


    private Platform(int number) {
        this.number = number;
    }


    @Override
    public final int getNumber() {
        return this.number;
    }
}
