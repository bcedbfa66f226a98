/*
 * Holds the state of a suspended ReadyCheckContinuation.fetch call so that it can be resumed.
 * invokeSuspend stores the value it resumes with, marks the frame and re-enters fetch with null
 * and this frame.
 */
package app.core2;

import java.io.IOException;

import org.json.JSONException;

import app.events.BaseEvent;

import coroutine.ContinuationHandle;

import frames.ContinuationFrame;

public final class FetchContinuation extends ContinuationFrame {
  public BaseEvent savedSource;
  public ReadyCheckContinuation savedOwner;
  public Object result;
  /**
   * Integer.MIN_VALUE sets only bit 31, so OR-ing it in leaves the lower 31 bits as they were.
   */
  public int resultState;
  public final ReadyCheckContinuation owner;

  public FetchContinuation(ReadyCheckContinuation readyCheckContinuation, ContinuationHandle continuation) {
    super(continuation);
    owner = readyCheckContinuation;
  }

  @Override
  public final Object invokeSuspend(Object obj) throws IOException, JSONException {
    // The resumed value is kept on the frame before fetch is re-entered with it.
    this.result = obj;
    // flags the call as a resumption
    this.resultState |= Integer.MIN_VALUE;
    return owner.fetch(null, this);
  }
}
