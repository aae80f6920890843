package app.translate;

import java.util.LinkedHashMap;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.r0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import channel.ChannelSender;
import channel.ConflatedChannel;
import kotlin.coroutines.Continuation;
import scopes.CoroutineScopeKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import buffer.BufferOverflow;

public abstract class KeyedJobRegistry {
    // One channel per key, created on first use
    public static final LinkedHashMap channels = new LinkedHashMap();

    /**
     * Sends event on the channel for key s. It returns COROUTINE_SUSPENDED when send suspends, so
     * the caller suspends too. Otherwise it returns Unit.
     */
    public static Object post(String s, Object event, Continuation continuation) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        LinkedHashMap<String, ConflatedChannel> jobs = channels;
        Object job = jobs.get(s);
        // The channel is created only for a key that has none yet, and later posts and collectors
        // reuse it.
        if (job == null) {
            BufferOverflow overflow = BufferOverflow.SUSPEND;
            ConflatedChannel created = new ConflatedChannel(0, 0, overflow);
            jobs.put(s, created);
            job = created;
        }

        Object result = ((ChannelSender) job).send(event, continuation);
        if (result == singletons) {
            return singletons;
        }
        return Unit.INSTANCE;
    }

    /**
     * Collects events for key s under owner's lifecycle. It returns COROUTINE_SUSPENDED while
     * coroutineScope is suspended, and Unit otherwise.
     */
    public static Object collect(q_2 owner, String s, Function1 callback, Continuation continuation) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        Lifecycle.State owner_initial_state = Lifecycle.State.CREATED;
        FlowCacheCollector collector = new FlowCacheCollector(s, callback, null);
        Object result;
        // Nothing to collect once the owner is destroyed
        if (((a0_2) owner).d == Lifecycle.State.DESTROYED
                || (result = CoroutineScopeKt.coroutineScope(new r0_2(owner, owner_initial_state, collector, null), continuation)) != singletons) {
            // Reached both when the destroyed check holds, in which case coroutineScope is never
            // started, and when the scope completes without suspending.
            result = Unit.INSTANCE;
        }
        if (result == singletons) {
            return singletons;
        }
        return Unit.INSTANCE;
    }
}
