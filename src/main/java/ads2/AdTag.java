/*
 * Empty marker interface that declares no methods.
 */
package ads2;

public interface AdTag {
}
