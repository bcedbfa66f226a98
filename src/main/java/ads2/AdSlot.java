/*
 * Labeled item that also carries a fixed sort order.
 */
package ads2;

public abstract class AdSlot extends LabeledItem {

  public final int sortOrder;

  public AdSlot(String code, String displayLabel, int sortOrder) {
    super(code, displayLabel);
    this.sortOrder = sortOrder;
  }
}
