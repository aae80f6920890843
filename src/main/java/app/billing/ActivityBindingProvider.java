/*
 * Supplies, as a zero-argument Kotlin function, an object for a DiscountMainActivity picked by an
 * int kind fixed at construction. Kind 0 gives a new LoadingDialog. Kind 1 inflates stubA, kind 2
 * inflates stubB and any other kind inflates stubC from the activity's binding, each result
 * wrapped by HistoryItemBinding.bind.
 */
package app.billing;

import com.ai.language.open.translate.ui.discount.DiscountMainActivity;

import app.ui.binding.HistoryItemBinding;
import app.dialog.LoadingDialog;

import kotlin.jvm.functions.Function0;

public final class ActivityBindingProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int kind;
    public final DiscountMainActivity activity;

    public ActivityBindingProvider(DiscountMainActivity discountMainActivity, int i) {
        // Arity 0 matches the no-argument invoke() of Function0.
        super(0);
        this.kind = i;
        this.activity = discountMainActivity;
    }

    /** Inflates the view stub selected by {@link #kind} and binds it. */
    public final HistoryItemBinding bindStub() {
        int kind = this.kind;
        DiscountMainActivity discountMainActivity = this.activity;
        // invoke handles kind 0 itself, so from invoke only 1, 2 and other values reach this
        // switch; for example, kind 7 falls to default and inflates stubC.
        switch (kind) {
            case 1:
                return HistoryItemBinding.bind(discountMainActivity.getBinding().stubA.inflate());
            case 2:
                return HistoryItemBinding.bind(discountMainActivity.getBinding().stubB.inflate());
            default:
                return HistoryItemBinding.bind(discountMainActivity.getBinding().stubC.inflate());
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new LoadingDialog(this.activity);
            case 1:
                return bindStub();
            case 2:
                return bindStub();
            default:
                return bindStub();
        }
    }
}
