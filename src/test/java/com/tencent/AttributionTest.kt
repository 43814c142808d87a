/*
 * Plain JUnit tests, with no Android runtime, of two small record types and a console helper. They
 * check an ad-revenue record's validity, source and parameter maps, and the exact toString text of
 * the two success records. They also check that TimeHelper's four print methods each reach
 * standard output.
 */
package com.tencent

import com.aj.sdk.AdjustAdRevenue
import com.aj.sdk.AdjustEventSuccess
import com.aj.sdk.AdjustSessionSuccess
import com.braleza.core.timing.TimeHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.PrintStream

class AttributionTest {
    @Test
    fun adRevenueKeepsAValidSourceAndFillsItsParameters() {
        val revenue = AdjustAdRevenue("applovin_max_sdk")
        revenue.setRevenue(1.25, "CNY")
        revenue.addPartnerParameter("level", "3")
        revenue.addPartnerParameter("mode", "hard")
        revenue.addCallbackParameter("user", "42")
        assertTrue(revenue.isValid)
        assertEquals("applovin_max_sdk", revenue.source)
        // A delta of 0.0 demands the exact stored double back.
        assertEquals(1.25, revenue.revenue, 0.0)
        assertEquals(mapOf("level" to "3", "mode" to "hard"), revenue.partnerParameters)
        assertEquals(mapOf("user" to "42"), revenue.callbackParameters)

        // An empty source is expected to make the record invalid and to read back as null, not as
        // the empty string it was given.
        val empty = AdjustAdRevenue("")
        assertFalse(empty.isValid)
        assertNull(empty.source)
    }

    @Test
    fun successesPrintTheirFields() {
        val event = AdjustEventSuccess().apply {
            message = "ok"; timestamp = "t1"; adid = "a1"; eventToken = "e1"; callbackId = "c1"
        }
        val session = AdjustSessionSuccess().apply { message = "ok"; timestamp = "t2"; adid = "a2" }
        // json is never set, so both strings end in json:null. The field order inside each string
        // is fixed by toString, so reordering it breaks these checks.
        assertEquals("Event Success msg:ok time:t1 adid:a1 event:e1 cid:c1 json:null", event.toString())
        assertEquals("Session Success msg:ok time:t2 adid:a2 json:null", session.toString())
    }

    @Test
    fun timeHelperPrintsHello() {
        val out = ByteArrayOutputStream()
        val console = System.out
        // Standard output is swapped for an autoflushing buffer. The finally restores the real
        // console even when a call throws, so later tests still print normally.
        System.setOut(PrintStream(out, true))
        try {
            TimeHelper.printHello(arrayOf())
            TimeHelper.printHelloMessage(arrayOf())
            TimeHelper.printHelloBanner(arrayOf())
            TimeHelper.printHelloNotice(arrayOf())
        } finally {
            System.setOut(console)
        }
        // Blank lines are dropped, so line separators and trailing newlines do not matter. The
        // four calls together must print exactly four non-empty lines, each reading Hello.
        assertEquals(List(4) { "Hello" }, out.toString().lines().filter { it.isNotEmpty() })
    }
}
