/*
 * Continuation for AdSession2.resume. When resumed it stores the result, sets the top bit of
 * stateBits, and calls back into resume with itself, so resume can read its stored fields.
 */
package ads.mediation;

import java.util.ArrayList;

import app.adinfo.AdOfferItem;

public final class StateMachineContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;
  public int stateBits;
  public AdSession2 current;
  public AdSession2 next;
  public AdOfferItem adInfo;
  public ArrayList pendingLoaders;
  public ArrayList visitedLoaders;
  public final AdSession2 owner;

  public StateMachineContinuation(AdSession2 owner, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // OR-ing in Integer.MIN_VALUE sets the sign bit without touching the lower bits.
    this.stateBits |= Integer.MIN_VALUE;
    return this.owner.resume(this);
  }
}
