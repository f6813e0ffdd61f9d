package com.example.download.plugin.util

import java.util.Locale
import kotlin.random.Random

/** Figures for the link detail's info line ("共 N 个文件 | X GB | 永久有效"), drawn at random. */
object RandomDisplay {

    /**
     * The upper bound is exclusive, so the count is 1 to 99.
     */
    fun fileCount(): Int = Random.nextInt(1, 100)

    /**
     * The result has one decimal, such as "23.4". Rounding can give "50.0" but never less than
     * "1.0".
     */
    fun capacity(): String = String.format(Locale.US, "%.1f", Random.nextDouble(1.0, 50.0))
}
