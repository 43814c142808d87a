/*
 * A single-method callback that delivers one Boolean result through Message.
 */
package com.tencent.interfaces

fun interface ICommonBool {
    fun Message(result: Boolean)
}
