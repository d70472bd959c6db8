/*
 * Turns a Java class into the app's ClassRef by getting or creating Kotlin's KClass for it.
 */
package reflect;

import kotlin.jvm.internal.Reflection;

// Adapter: Kotlin's class-reference factory.
public final class ClassRefs {
    private ClassRefs() {}

    public static ClassRef of(Class<?> type) {
        return new ClassRef(Reflection.getOrCreateKotlinClass(type));
    }
}
