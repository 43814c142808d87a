/*
 * A single-method callback that delivers one String result through Message.
 */
package com.tencent.interfaces

fun interface ICommonString {
    fun Message(result: String)
}
