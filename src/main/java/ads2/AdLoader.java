/*
 * Resolves a chain of ad sections. Each section URL is requested, a successful body is parsed into
 * an AdResponse, and that section's child sections are resolved recursively from it, with request
 * and parse times added to the metrics. Each section's result becomes the parent for the next one.
 */
package ads2;

import android.content.Context;

import com.google.android.gms.internal.ads.bo1;

import e0.AdConfig;
import app.helpers.StatSender;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class AdLoader {

  public final AdConfig scheduler;
  public final com.google.android.gms.internal.play_billing.z_2 billingClient = new com.google.android.gms.internal.play_billing.z_2(null);
  public final AdResponse fallback;
  public final AdRequestParams resolver;
  public AdLoadListener callback;

  public AdLoader(AdConfig adRequirements, AdResponse adAdapter, AdRequestParams campaignFactory) {
    this.resolver = campaignFactory;
    this.scheduler = adRequirements;
    this.fallback = adAdapter;
  }

  /**
   * Adds the elapsed time to the value already stored for that field. Example: field 1 holds 120
   * and 30 ms passed, so 150 is stored; an empty field starts from 0.
   */
  public static void recordElapsed(bo1 metrics, int fieldIndex, long start) {
    long elapsed = System.currentTimeMillis() - start;
    Long current = (Long) ((Map) metrics.e).get(fieldIndex);
    long total = elapsed + (current != null ? current.longValue() : 0L);
    metrics.a(fieldIndex, total);
  }

  /**
   * Returns parent for an empty list. A failed request leaves the running result unchanged. A
   * successful one sends serviceRequested, and serviceAnswerEmpty is also sent when the body is
   * null or when parsing and child resolution leave content presence as it was.
   */
  public final AdResult resolveChain(ArrayList sections, AdResponse parent, AdDataProvider providerResolver, AdRequester adapterRegistry, bo1 metrics, AdEventForwarder resultBuilder, Context context) {
    if (sections.size() > 0) {
      Iterator it = sections.iterator();
      AdResult lastEntry = parent;
      while (it.hasNext()) {
        AdSection section = (AdSection) it.next();
        long start = System.currentTimeMillis();
        RequestResult provider = adapterRegistry.request(context, section.url, null, null);
        recordElapsed(metrics, 1, start);
        AdHandler holder;
        if (!provider.success) {
          // Kind 6 holder; its owner carries the running result into the next section.
          holder = new AdHandler(provider, lastEntry, 6);
        } else {
          StatSender.send(context, section.getStats("serviceRequested"));
          boolean wasFilled = (lastEntry != null && ((AdResponse) lastEntry).content != null);
          String adapterName = (String) provider.body;
          if (adapterName != null) {
            long start2 = System.currentTimeMillis();
            AdResponse entry = providerResolver.parse(adapterName, section, lastEntry, resolver, scheduler, metrics, null, resultBuilder, context);
            recordElapsed(metrics, 2, start2);
            lastEntry = resolveChain(section.children, entry, providerResolver, adapterRegistry, metrics, resultBuilder, context);
          }
          boolean filled = (lastEntry != null && ((AdResponse) lastEntry).content != null);
          if (wasFilled == filled) {
            StatSender.send(context, section.getStats("serviceAnswerEmpty"));
          }
          holder = new AdHandler(provider, lastEntry, 6);
        }
        lastEntry = (AdResult) holder.owner;
      }
      return lastEntry;
    }
    return parent;
  }
}
