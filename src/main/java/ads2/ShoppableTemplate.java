/*
 * Marks an AdTemplate as the shoppable kind by setting type on construction.
 */
package ads2;

public final class ShoppableTemplate extends AdTemplate {
    public ShoppableTemplate() {
        super();
        type = "shoppable";
    }
}
