package app.flow;

import app.channel.conflated.Flow;

import kotlin.coroutines.CoroutineContext;

import app.channels.ProducerBlock;

public
interface FlowProducer
extends Flow {

    /**
     * Builds another flow from a context, an int setting and a producer block.
     */
    Flow produce(
            CoroutineContext completeFlowAtomically,
            int              channelRelayWithBuffer,
            ProducerBlock    block
    );
}
