/*
 * Callback type that takes any number of nullable arguments in one call.
 */
package com.tencent.interfaces

interface ICommonAny {
    fun Message(vararg mParams: Any?)
}
