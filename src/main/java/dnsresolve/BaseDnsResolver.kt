/*
 * Turns raw DNS query bytes into response bytes, optionally on a given network.
 */
package dnsresolve

import android.net.Network

abstract class BaseDnsResolver {
    abstract suspend fun resolve(network: Network, packet: ByteArray): ByteArray

    abstract suspend fun resolve(packet: ByteArray): ByteArray
}
