/*
 * TextEntity built with a fixed id, FirstFormatFactory and AdSlots.loadLock; load passes the
 * entity's text and the given string, with 1, to u_2.f.
 */
package ads.mediation;

import vision.text.TextEntity;

public final class ToastAdapter extends TextEntity {
    public ToastAdapter() {
        super("IAD_PUB_1004439", FirstFormatFactory.INSTANCE, AdSlots.loadLock);
    }

    @Override
    public final void load(String str) {
        com.facebook.internal.u_2.f(text, str, 1);
    }
}
