package com.umeng.Infrastructure.Services.Backend.Http.Command

import org.json.JSONObject

/** One backend command: its name and its data. */
abstract class HttpCommand(private val name: String) {
    protected abstract fun Data(): JSONObject

    /**
     * Data() is called anew on every ToJson.
     */
    fun ToJson(): JSONObject = JSONObject().put("cmd", name).put("data", Data())
}
