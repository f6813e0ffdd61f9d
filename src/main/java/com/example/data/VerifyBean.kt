/*
 * Single-flag result holding whether a verification passed.
 */
package com.example.data

data class VerifyBean(
    val verify: Boolean
)
