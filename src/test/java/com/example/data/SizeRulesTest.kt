/*
 * Checks the size rules of HistoryBean and BannerData, built with every other constructor argument
 * blank or zero. A history size is text such as 256MB, while a banner size is a byte count. Below
 * 512 MB both gain one GB, in the shown text and in getDoubledBytes, and getSizeMultiplier is the
 * grown size over the original.
 */
package com.example.data

import org.junit.Assert.assertEquals
import org.junit.Test

class SizeRulesTest {
    /**
     * Binary units: mb is 1048576 bytes and gb is 1073741824 bytes.
     */
    private val mb = 1024L * 1024
    private val gb = 1024 * mb

    private fun history(size: String) =
        HistoryBean("", "", 1, 0, "", "", size, "", "", "", "", 0, "", "")

    private fun banner(size: Long) = BannerData(
        1, "", "", "", "", size, "", "", 0, "", "", "", "", "", "", null, 0, 0, "", "", 0, null, "",
        0, null, "", null, 0, 0, 0, 0, 0, "", "", null, "", "", "", null, ""
    )

    @Test
    fun historySizesBelow512MbGainOneGb() {
        // 256 MB plus 1024 MB gives 1280 MB, shown as 1.25GB, and 1280 / 256 gives the multiplier
        // 5.
        assertEquals("1.25GB", history("256MB").getDisplaySize())
        assertEquals(256 * mb + gb, history("256MB").getDoubledBytes())
        assertEquals(5.0, history("256MB").getSizeMultiplier(), 1e-9)
        // 512 MB is the bound: from there on the size is kept as it is.
        assertEquals("512MB", history("512MB").getDisplaySize())
        assertEquals(512 * mb, history("512MB").getDoubledBytes())
        assertEquals(1.0, history("512MB").getSizeMultiplier(), 1e-9)
        // 511 plus 1024 gives 1535 MB, and 1535 / 1024 = 1.499, which rounds to 1.50GB at two
        // places.
        assertEquals("1.50GB", history("511MB").getDisplaySize())
    }

    @Test
    fun unparsableHistorySizesStayAsTheyAre() {
        // Text that does not parse, even with an MB suffix, is shown as given, with 0 bytes and a
        // multiplier of 1.
        assertEquals("unknown", history("unknown").getDisplaySize())
        assertEquals("1.2.3MB", history("1.2.3MB").getDisplaySize())
        assertEquals(0L, history("unknown").getDoubledBytes())
        assertEquals(1.0, history("").getSizeMultiplier(), 1e-9)
    }

    @Test
    fun bannerSizesAreBytes() {
        assertEquals("1.10GB", banner(100 * mb).getDisplaySize())
        assertEquals(100 * mb + gb, banner(100 * mb).getDoubledBytes())
        assertEquals((100 * mb + gb).toDouble() / (100 * mb), banner(100 * mb).getSizeMultiplier(), 1e-9)
        // A banner of 512 MB keeps its size and is shown in MB with one decimal, unlike the
        // history text 512MB.
        assertEquals("512.0MB", banner(512 * mb).getDisplaySize())
        assertEquals(512 * mb, banner(512 * mb).getDoubledBytes())
        // Zero bytes is shown as a bare 0 and gains nothing.
        assertEquals("0", banner(0).getDisplaySize())
        assertEquals(0L, banner(0).getDoubledBytes())
    }
}
