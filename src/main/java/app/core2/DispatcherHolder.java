/*
 * Keeps one value produced by passing ServiceFactory.KIND_0 to an external helper.
 */
package app.core2;

import com.google.android.gms.internal.measurement.q4_2;

import lazyvalues.LazyValue;

public final class DispatcherHolder {
  public final LazyValue dispatcherLazy = q4_2.o(ServiceFactory.KIND_0);
}
