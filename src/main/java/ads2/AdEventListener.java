/*
 * Receives each ad event along with the slot it concerns.
 */
package ads2;

public interface AdEventListener
{
   public void onEvent(AdSlot2 slot, AdEvent event);
 }
