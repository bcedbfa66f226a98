/*
 * Lets list diffing compare rows first by identity, then by content.
 */
package diff;

/**
 * A list row that can tell whether another row shows the same thing, and with the same content.
 */
public interface DiffItem {
    boolean isSameItem(DiffItem item);

    boolean isContentSame(DiffItem item);
}
