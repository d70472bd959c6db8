/*
 * Supplies one untyped value through queryAsMap, which callers must cast.
 */
package components;

public interface ValueSupplier {
    Object queryAsMap();
}
