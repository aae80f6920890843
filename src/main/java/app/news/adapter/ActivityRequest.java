/*
 * Holds a BaseActivity and an integer request code as a p7.a_2 value, with no behaviour of its
 * own.
 */
package app.news.adapter;

import com.ai.language.open.translate.ui.base.BaseActivity;

public final class ActivityRequest implements p7.a_2 {
    public final BaseActivity activity;
    public final int requestCode;

    public ActivityRequest(BaseActivity activity, int i) {
        this.requestCode = i;
        this.activity = activity;
    }
}
