/*
 * Answers raw DNS query packets with wire-format responses built from the platform's name lookups.
 * Both resolve overloads go through query, which accepts only standard queries for A, AAAA or PTR.
 * The address types are resolved with the supplied host resolver and filtered to one address
 * family, while PTR queries do a blocking reverse lookup on a cached thread pool. Unsupported
 * input surfaces as UnsupportedOperationException.
 */
package dnsresolve

import android.net.Network
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import org.xbill.DNS.AAAARecord
import org.xbill.DNS.ARecord
import org.xbill.DNS.DClass
import org.xbill.DNS.Message
import org.xbill.DNS.Name
import org.xbill.DNS.PTRRecord
import org.xbill.DNS.Record
import org.xbill.DNS.ReverseMap
import org.xbill.DNS.Section
import java.io.IOException
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.util.concurrent.Executors

object DnsResolver : BaseDnsResolver() {
    // The TTL was folded away by the shrinker; answers carry 0.
    private const val TTL = 0L

    /**
     * Dispatcher used for blocking reverse lookups.
     */
    val dispatcher by lazy { Executors.newCachedThreadPool().asCoroutineDispatcher() }

    /**
     * This network-bound path passes hasNetwork as true, which makes PTR queries fail with
     * IOException.
     */
    override suspend fun resolve(network: Network, packet: ByteArray) =
        query(packet, true) { network.getAllByName(it) }

    override suspend fun resolve(packet: ByteArray) =
        query(packet, false) { InetAddress.getAllByName(it) }

    suspend fun query(
        packet: ByteArray,
        hasNetwork: Boolean,
        hostResolver: suspend (String) -> Array<InetAddress>,
    ): ByteArray {
        val request = try {
            Message(packet)
        } catch (e: IOException) {
            // A packet that cannot be parsed is reported as unsupported rather than as an I/O
            // failure.
            throw UnsupportedOperationException(e)
        }
        // opcode bits of the header flags
        val opcode = request.header.opcode
        if (opcode != 0) throw UnsupportedOperationException("Unsupported opcode $opcode")
        val section = request.getSection(Section.QUESTION)
        // Only the first question is used; with no question the type is null and falls to the
        // unsupported branch.
        val question = if (section != null && !section.isEmpty()) section[0] else null
        val type = question?.type
        val ipv6 = when (type) {
            // Types 1 and 28 are A and AAAA; the flag picks which address family is kept from the
            // lookup.
            1 -> false
            28 -> true
            12 -> {
                if (hasNetwork) throw IOException(UnsupportedOperationException("Network unspecified"))
                val address = try {
                    // Turns a reverse-lookup name back into an address, for example
                    // 4.3.2.1.in-addr.arpa into 1.2.3.4.
                    ReverseMap.fromName(question!!.name)
                } catch (e: IOException) {
                    throw UnsupportedOperationException(e)
                }
                val host = withContext(dispatcher) { address.hostName }
                // hostName returns the literal address when no name is found. The answer then has
                // no records. The trailing dot makes the name absolute, as PTRRecord
                // requires.
                val target = if (host != address.hostAddress) Name.fromString("$host.") else null
                val response = ResponseFactory.create(request)
                if (target != null) {
                    response.addRecord(PTRRecord(question.name, DClass.IN, TTL, target), Section.ANSWER)
                }
                return response.toWire()
            }
            else -> throw UnsupportedOperationException("Unsupported query type $type")
        }
        // Only the host passed to the resolver is lower-cased. Answer records keep question.name
        // exactly as asked.
        val host = question!!.name.canonicalize().toString(true)
        val response = ResponseFactory.create(request)
        // Addresses of the other family are dropped, so an AAAA query for a host with only IPv4
        // addresses yields a response with no answer records.
        val addresses = hostResolver(host).asIterable().run {
            if (ipv6) filterIsInstance<Inet6Address>() else filterIsInstance<Inet4Address>()
        }
        for (address in addresses) {
            val record: Record = when (address) {
                is Inet4Address -> ARecord(question.name, DClass.IN, TTL, address)
                is Inet6Address -> AAAARecord(question.name, DClass.IN, TTL, address)
                else -> throw IllegalStateException("Unsupported address $address")
            }
            response.addRecord(record, Section.ANSWER)
        }
        return response.toWire()
    }
}
