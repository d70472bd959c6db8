/*
 * Robolectric tests for DnsResolver, which takes a DNS query in wire format and returns a
 * wire-format response built from host lookups. Queries are built with dnsjava. The response must
 * echo the id and question and set the response flag. Answers keep only the asked address family
 * and the asked name's case, while the lookup uses a lowercase name. PTR queries are answered by
 * reverse lookup. Other opcodes, other types and garbled packets raise
 * UnsupportedOperationException, and a PTR query through a given Network raises IOException.
 */
package dnsresolve

import android.app.Application
import android.net.Network
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.xbill.DNS.AAAARecord
import org.xbill.DNS.ARecord
import org.xbill.DNS.DClass
import org.xbill.DNS.Flags
import org.xbill.DNS.Message
import org.xbill.DNS.Name
import org.xbill.DNS.Opcode
import org.xbill.DNS.PTRRecord
import org.xbill.DNS.Record
import org.xbill.DNS.Section
import org.xbill.DNS.Type
import java.io.IOException
import java.net.InetAddress

// Robolectric keeps kotlinx-coroutines (and its probe of android.os.Build) inside the sandbox.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DnsResolverTest {
    /**
     * Builds a query with one IN-class question; dnsjava assigns the message id.
     */
    private fun query(name: String, type: Int): Message =
        Message.newQuery(Record.newRecord(Name.fromString(name), type, DClass.IN))

    /**
     * Parses a wire response and returns its answer records.
     */
    private fun answers(wire: ByteArray): List<Record> = Message(wire).getSection(Section.ANSWER)

    private val v4 = InetAddress.getByName("127.0.0.1")
    private val v6 = InetAddress.getByName("::1")

    @Test
    fun answersLocalhostThroughTheHostResolver() {
        val request = query("localhost.", Type.A)
        // Uses the real host resolver; the last assertion depends on localhost resolving to
        // 127.0.0.1.
        val response = Message(runBlocking { DnsResolver.resolve(request.toWire()) })
        assertEquals(request.header.id, response.header.id)
        assertTrue(response.header.getFlag(Flags.QR.toInt()))
        assertEquals(request.question, response.question)
        assertTrue(response.getSection(Section.ANSWER).any { (it as ARecord).address == v4 })
    }

    @Test
    fun keepsOnlyTheAskedFamilyAndTheAskedCase() {
        val hosts = mutableListOf<String>()
        // This resolver records every host it is asked for and always returns one IPv4 and one
        // IPv6 address, so the family filtering is visible.
        val resolver: suspend (String) -> Array<InetAddress> = { hosts += it; arrayOf(v4, v6) }
        val a = answers(runBlocking { DnsResolver.query(query("LocalHost.", Type.A).toWire(), false, resolver) })
        val aaaa = answers(runBlocking { DnsResolver.query(query("LocalHost.", Type.AAAA).toWire(), false, resolver) })
        // The lookup name is lowercased and loses its trailing dot, while the answer below keeps
        // "LocalHost." as asked.
        assertEquals(listOf("localhost", "localhost"), hosts)
        assertEquals(listOf(v4), a.map { (it as ARecord).address })
        assertEquals(listOf(v6), aaaa.map { (it as AAAARecord).address })
        assertEquals("LocalHost.", a[0].name.toString())
        // An AAAA query against a resolver that returns only IPv4 gives an empty answer section
        // rather than an error.
        val none = runBlocking { DnsResolver.query(query("x.", Type.AAAA).toWire(), false) { arrayOf(v4) } }
        assertTrue(answers(none).isEmpty())
    }

    @Test
    fun answersPtrByReverseLookup() {
        val wire = runBlocking { DnsResolver.resolve(query("1.0.0.127.in-addr.arpa.", Type.PTR).toWire()) }
        val target = (answers(wire).single() as PTRRecord).target
        assertEquals(InetAddress.getByName("127.0.0.1").hostName + ".", target.toString())
    }

    @Test
    fun rejectsOtherOpcodesTypesAndBadPackets() {
        val notify = query("localhost.", Type.A).apply { header.opcode = Opcode.NOTIFY }
        // Three rejected inputs: a NOTIFY opcode, an MX question, and three bytes too short to
        // parse as a message.
        for (packet in listOf(notify.toWire(), query("localhost.", Type.MX).toWire(), byteArrayOf(1, 2, 3))) {
            try {
                runBlocking { DnsResolver.resolve(packet) }
                fail()
            } catch (expected: UnsupportedOperationException) {
            }
        }
    }

    @Test(expected = IOException::class)
    fun ptrThroughANetworkFails() {
        // A PTR query routed through a Network handle is expected to fail with IOException rather
        // than fall back to the host resolver.
        runBlocking { DnsResolver.resolve(Network(100), query("1.0.0.127.in-addr.arpa.", Type.PTR).toWire()) }
    }
}
