/*
 * Slot type carrying an ad configuration alongside inherited slot data.
 */
package ads2;

public final class AdSlotParams
  extends AdSlot2
{
  public AdConfig adConfig;

  public AdSlotParams()
  {
   }
 }
