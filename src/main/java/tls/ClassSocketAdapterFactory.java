/*
 * Adds no behavior of its own; the given class goes straight to ClassAdapterFactory.
 */
package tls;

public final class ClassSocketAdapterFactory extends ClassAdapterFactory {

    public ClassSocketAdapterFactory(Class<?> cls) {
        super(cls);
    }
}
