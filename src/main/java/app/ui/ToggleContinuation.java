/*
 * Holds the state of a suspended SubscriptionsViewModel.toggle call. invokeSuspend stores the
 * resumed value, marks the frame and re-enters toggle with false and this frame.
 */
package app.ui;

import coroutine.ContinuationHandle;

import frames.ContinuationFrame;

public final class ToggleContinuation extends ContinuationFrame {
  public SubscriptionsViewModel savedOwner;
  public boolean savedFlag;
  public Object result;
  public int resultState;
  public final SubscriptionsViewModel owner;

  public ToggleContinuation(SubscriptionsViewModel subscriptionsViewModel, ContinuationHandle continuation) {
    super(continuation);
    owner = subscriptionsViewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // The resumed value is kept on the frame before toggle is re-entered.
    this.result = obj;
    // flags the call as a resumption
    this.resultState |= Integer.MIN_VALUE;
    return SubscriptionsViewModel.toggle(owner, false, this);
  }
}
