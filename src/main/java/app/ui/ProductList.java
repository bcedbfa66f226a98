/*
 * Holds one list of items, kept as given without copying.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ProductList {
  public final List items;

  public ProductList(ArrayList arrayList) {
    items = arrayList;
  }
}
