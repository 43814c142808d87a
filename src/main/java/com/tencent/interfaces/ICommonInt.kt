package com.tencent.interfaces

/** Despite its name it carries a Float, as a progress fraction. */
fun interface ICommonInt {
    /**
     * The argument is a Float even though the type is named ICommonInt.
     */
    fun Message(value: Float)
}
