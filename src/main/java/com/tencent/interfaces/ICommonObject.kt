/*
 * A single-method callback whose Message takes any number of arguments, even none.
 */
package com.tencent.interfaces

fun interface ICommonObject {
    fun Message(vararg params: Any)
}
