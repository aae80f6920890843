/*
 * Keeps one MutableSharedFlow per string key in a static map, made on the first post for that key.
 * post emits an event into the key's flow, and collect runs a FlowCacheCollector for the key under
 * repeatOnLifecycle. sendKeyedEvent launches post in the app scope, and collectOnLifecycle
 * launches similar lifecycle-bound collection in the lifecycle's own scope, so neither caller has
 * to suspend.
 */
package app.translate;

import java.util.LinkedHashMap;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.RepeatOnLifecycleKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import app.coroutine.AppScope;

public abstract class KeyedJobRegistry {
    // One channel per key, created on first use
    public static final LinkedHashMap<String, MutableSharedFlow<Object>> jobs = new LinkedHashMap<>();

    public static Object post(String s, Object event, Continuation continuation) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        Object job = jobs.get(s);
        if (job == null) {
            BufferOverflow overflow = BufferOverflow.SUSPEND;
            // Zero replay and zero extra buffer with SUSPEND: emit waits until every current
            // subscriber takes the event, and an event posted while nobody is subscribed is
            // dropped.
            MutableSharedFlow<Object> created = SharedFlowKt.MutableSharedFlow(0, 0, overflow);
            jobs.put(s, created);
            job = created;
        }

        Object result = ((MutableSharedFlow<Object>) job).emit(event, continuation);
        // Passes the suspended marker up when emit had to wait; otherwise returns Unit.
        if (result == singletons) {
            return singletons;
        }
        return Unit.INSTANCE;
    }

    public static Object collect(LifecycleOwner owner, String s, Function1 callback, Continuation continuation) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        Lifecycle.State owner_initial_state = Lifecycle.State.CREATED;
        // One collector is made per call and reused each time repeatOnLifecycle restarts the
        // block.
        FlowCacheCollector collector = new FlowCacheCollector(s, callback);
        // repeatOnLifecycle suspends until the owner is destroyed, restarting the block each time
        // the state reaches CREATED; if it returns without suspending, or the owner is already
        // DESTROYED, result becomes Unit.
        Object result;
        // Nothing to collect once the owner is destroyed
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED
                || (result = RepeatOnLifecycleKt.repeatOnLifecycle(owner, owner_initial_state, (scope, c) -> collector.collect(c), continuation)) != singletons) {
            result = Unit.INSTANCE;
        }
        if (result == singletons) {
            return singletons;
        }
        return Unit.INSTANCE;
    }

    /** post() for callers outside a coroutine's own continuation: the event is sent from the app scope. */
    public static void sendKeyedEvent(String s, Object event) {
        BuildersKt.launch(AppScope.INSTANCE.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, c) -> post(s, event, c));
    }

    /** collect() for the lifecycle's own scope: events for key s reach callback while the lifecycle is at least created. */
    public static void collectOnLifecycle(Lifecycle lifecycle, String s, Function1 callback) {
        // A new FlowCacheCollector is built on every restart of the block here, unlike collect,
        // which reuses one.
        BuildersKt.launch(LifecycleKt.getCoroutineScope(lifecycle), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, c) -> RepeatOnLifecycleKt.repeatOnLifecycle(lifecycle, Lifecycle.State.CREATED,
                        (inner, c2) -> new FlowCacheCollector(s, callback).collect(c2), c));
    }
}
