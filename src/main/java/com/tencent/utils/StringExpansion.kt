/*
 * IsEmpty answers true for both a null and a zero-length string.
 */
package com.tencent.utils

object StringExpansion {
    @JvmStatic
    fun IsEmpty(value: String?): Boolean = value.isNullOrEmpty()
}
