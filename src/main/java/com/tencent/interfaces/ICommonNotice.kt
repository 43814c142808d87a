/*
 * A single-method callback that signals an event through Message, without data.
 */
package com.tencent.interfaces

fun interface ICommonNotice {
    fun Message()
}
