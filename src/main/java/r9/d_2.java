package r9;

import java.net.InetAddress;

import kotlin.ExceptionsKt;
import org.xbill.DNS.Address;

// Adapter under an R8 name that two files give two jobs: Kotlin's addSuppressed, dnsjava's familyOf.
public final class d_2 {
    private d_2() {}

    public static void a(Throwable target, Throwable suppressed) {
        ExceptionsKt.addSuppressed(target, suppressed);
    }

    public static int o(InetAddress address) {
        return Address.familyOf(address);
    }
}
