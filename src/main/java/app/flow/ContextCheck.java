/*
 * Fold step that compares an emitting coroutine's context against the collector's collectContext,
 * one element at a time. For the Job element, it confirms that the emitter runs in the collector's
 * job, possibly through scoped child coroutines, and throws if it does not. For every other
 * element, it adds one to the running count only when the collector holds the identical element.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.ChildHandle;

import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.flow.internal.SafeCollector;

import kotlin.jvm.internal.Lambda;


public final
class ContextCheck
extends Lambda implements Function2 {

    public final SafeCollector owner;


    @Override
    public  final
    Object invoke(Object previous, Object element) {

        int previous_3 = ((Number) previous).intValue();
        CoroutineContext.Element element_1 = (CoroutineContext.Element) element;

        CoroutineContext.Key key =
        element_1.getKey();

        CoroutineContext.Element     collectorElement_ =
        owner.collectContext.get(key);

        // For Job, matching is by ancestry rather than identity, because the emitter may run
        // inside scoped coroutines started under the collector's job.
        if ( key == Job.Key ) {

            Job prevJob_ = (Job) collectorElement_;

            Job searchParent_ = (Job) element_1;

            // Walk up through scoped jobs until the expected job or a non-scoped job is reached
            while (true) {
                if ( searchParent_ == null ) {
                    searchParent_ = null;
                    break;
                }
                if ( searchParent_ == prevJob_ || !(searchParent_ instanceof ScopeCoroutine) ) {
                    break;
                }
                JobSupport scopedJob_ = (JobSupport) searchParent_;
                ChildHandle parentHandle_ = scopedJob_.getParentHandle$kotlinx_coroutines_core();
                if ( parentHandle_ != null ) {
                    searchParent_ = parentHandle_.getParent();
                    continue;
                }
                // With no parent handle, the top was reached without meeting the expected job. The
                // next pass then exits on null.
                searchParent_ = null;
            }

            if ( searchParent_ != prevJob_ ) {
                throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                        + searchParent_ + ", expected child of " + prevJob_
                        + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                        .toString());
            }

            // When the collector has no Job, the walk can pass only by reaching null, and the job
            // is not counted.
            if ( prevJob_ != null ) {
                previous_3++;
            }

            return previous_3;
        }

        if ( element_1 != collectorElement_ ) {
            // Integer.MIN_VALUE poisons the count, since later +1 steps keep it far below zero.
            // For example, a mismatch at the first of three elements ends no higher than
            // Integer.MIN_VALUE + 2.
            return Integer.MIN_VALUE;
        }

        return previous_3 + 1;
    }


    public ContextCheck(SafeCollector owner) {
        super(2);
        this.owner = owner;
    }

}
