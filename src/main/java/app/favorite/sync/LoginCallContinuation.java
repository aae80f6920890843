package app.favorite.sync;

import java.util.ArrayList;

public final class LoginCallContinuation extends qe.c_2 {
    public ArrayList L$0;
    public long J$0;
    public int I$0;
    public int label;
    public Object result;
    public final LoginSync this$0;

    public LoginCallContinuation(LoginSync loginSync, oe.a_2 completion) {
        super(completion);
        this.this$0 = loginSync;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Stores the resumed value, then sets only the sign bit of label, keeping its other bits,
        // before re-entering fetchAll with this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchAll(0L, null, this);
    }
}
