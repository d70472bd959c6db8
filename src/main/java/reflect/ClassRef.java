package reflect;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

// A Kotlin class reference (KClass) as the app passes it around.
public final class ClassRef {
    public final KClass<?> kotlinClass;

    public ClassRef(KClass<?> kotlinClass) {
        this.kotlinClass = kotlinClass;
    }

    public Class<?> javaClass() {
        return JvmClassMappingKt.getJavaClass(kotlinClass);
    }
}
