/*
 * Flow that can derive another Flow from a coroutine context, an int and a BufferOverflow policy,
 * in whatever way implementations define.
 */
package app.flow;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

public
interface FlowProducer
extends Flow {

    Flow produce(
            CoroutineContext completeFlowAtomically,
            int              channelRelayWithBuffer,
            BufferOverflow   block
    );
}
