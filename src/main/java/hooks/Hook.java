/*
 * Supplies one untyped value on each get call.
 */
package hooks;

public interface Hook {
    Object get();
}
