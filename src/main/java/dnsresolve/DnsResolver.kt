package dnsresolve

import android.net.Network
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import mc.b1_2
import mc.b2_2
import mc.c2_2
import mc.o1_2
import mc.p0_2
import mc.u1_2
import mc.w2_2
import java.io.IOException
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.util.concurrent.Executors

/**
 * Reverse lookups are answered only through the default resolver. Forward lookups take addresses
 * from the supplied host resolver and keep only the family the question asks for.
 */
object DnsResolver : BaseDnsResolver() {
    /**
     * Dispatcher used for blocking reverse lookups.
     */
    val dispatcher by lazy { Executors.newCachedThreadPool().asCoroutineDispatcher() }

    override suspend fun resolve(network: Network, packet: ByteArray) =
        query(packet, true) { network.getAllByName(it) }

    override suspend fun resolve(packet: ByteArray) =
        query(packet, false) { InetAddress.getAllByName(it) }

    suspend fun query(
        packet: ByteArray,
        hasNetwork: Boolean,
        hostResolver: suspend (String) -> Array<InetAddress>,
    ): ByteArray {
        // A packet that fails to parse is reported as UnsupportedOperationException, not
        // IOException.
        val request = try {
            b1_2(packet)
        } catch (e: IOException) {
            throw UnsupportedOperationException(e)
        }
        // opcode bits of the header flags
        val opcode = request.a.b shr 11 and 0xf
        if (opcode != 0) throw UnsupportedOperationException("Unsupported opcode $opcode")
        val section = request.b[0]
        // An empty question section leaves the type null, which falls into the unsupported branch.
        val question = if (section != null && !section.isEmpty()) section[0] as b2_2 else null
        val type = question?.b
        // Only A (1), AAAA (28) and PTR (12) are answered.
        val ipv6 = when (type) {
            1 -> false
            28 -> true
            12 -> {
                // A PTR query tied to a Network fails as IOException, unlike the other rejections.
                if (hasNetwork) throw IOException(UnsupportedOperationException("Network unspecified"))
                val address = try {
                    c2_2.a(question!!.a)
                } catch (e: IOException) {
                    throw UnsupportedOperationException(e)
                }
                // hostName blocks on a reverse lookup, so it runs on the cached pool instead of
                // the caller's thread.
                val host = withContext(dispatcher) { address.hostName }
                // hostName returns the literal address when no name is found. The answer then has
                // no records. The trailing dot makes the name absolute, as the check below
                // requires.
                val target = if (host != address.hostAddress) o1_2.i("$host.") else null
                val response = ResponseFactory.create(request)
                if (target != null) {
                    val record: w2_2 = u1_2(question.a, 12)
                    if (!target.j()) {
                        throw p0_2("'$target' on field target is not an absolute name")
                    }
                    record.H = target
                    response.a(record, 1)
                }
                return response.b()
            }
            else -> throw UnsupportedOperationException("Unsupported query type $type")
        }
        // Only the host passed to the resolver is lower-cased. Answer records keep question.a
        // exactly as asked.
        var name = question!!.a
        // lower-case copy of the name if any label byte changes under the case table
        for (b in name.a) {
            val table = o1_2.K
            if (table[b.toInt() and 0xff] != b) {
                val lower = o1_2()
                lower.b = name.b
                lower.d = name.d
                lower.a = ByteArray(if (name.d == 0) 0 else name.a.size)
                var index = 0
                while (index < lower.a.size) {
                    lower.a[index] = table[name.a[index].toInt() and 0xff]
                    index++
                }
                name = lower
                break
            }
        }
        val host = name.o(true)
        val response = ResponseFactory.create(request)
        // An AAAA query that resolves only to IPv4 addresses gets an answer with no records.
        val addresses = hostResolver(host).asIterable().run {
            if (ipv6) filterIsInstance<Inet6Address>() else filterIsInstance<Inet4Address>()
        }
        for (address in addresses) {
            val record: b2_2 = when (address) {
                is Inet4Address -> {
                    val record = mc.f_2(question.a, 1)
                    if (r9.d_2.o(address) != 1) {
                        throw IllegalArgumentException("invalid IPv4 address")
                    }
                    record.H = mc.f_2.k(address.address)
                    record
                }
                is Inet6Address -> {
                    val record = mc.b_2(question.a, 28)
                    if (r9.d_2.o(address) != 1 && r9.d_2.o(address) != 2) {
                        throw IllegalArgumentException("invalid IPv4/IPv6 address")
                    }
                    record.H = address.address
                    record
                }
                else -> throw IllegalStateException("Unsupported address $address")
            }
            response.a(record, 1)
        }
        return response.b()
    }
}
