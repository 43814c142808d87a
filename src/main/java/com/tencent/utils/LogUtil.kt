/*
 * Debug-only logging helpers that write to Android's log under ACCA.TAG(), at info or error level.
 */
package com.tencent.utils

import com.tencent.ACCA

object LogUtil {
    @JvmStatic
    fun Log(_string:String?){
        // With debug on, a null _string throws at the non-null assertion; with debug off nothing
        // is checked.
        if (ACCA.IsDebug()){
            android.util.Log.i(ACCA.TAG(),_string!!)
        }
    }
    @JvmStatic
    fun LogError(_string:String?){
        if (ACCA.IsDebug()){
            android.util.Log.e(ACCA.TAG(),_string!!)
        }
    }
    /**
     * Joins the tag, the object's string form and the text as tag->object:text; a null text prints
     * as null.
     */
    @JvmStatic
    fun Log(_object: Any,
            tag: LogTag,
            _string:String?){
        if (ACCA.IsDebug()){
            android.util.Log.i(ACCA.TAG(),
                String.format("%s->%s:%s", tag,_object,_string) )
        }
    }
    @JvmStatic
    fun LogError(_object: Any,
                 tag: LogTag,_string:String?){
        if (ACCA.IsDebug()){
            android.util.Log.e(ACCA.TAG(),
                String.format("%s->%s:%s", tag,_object,_string) )
        }
    }
}
