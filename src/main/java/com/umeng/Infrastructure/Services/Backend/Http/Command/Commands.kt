package com.umeng.Infrastructure.Services.Backend.Http.Command

import org.json.JSONArray

/** A batch of commands sent to the backend in one request. */
class Commands {
    private val commands = ArrayList<HttpCommand>()

    fun Add(command: HttpCommand) {
        commands.add(command)
    }

    /**
     * e.g. one OpinionReport gives [{"cmd":"OpinionReport","data":{"text":"hi"}}]. An empty batch
     * gives [].
     */
    fun ToJson(): JSONArray = JSONArray().also { array -> commands.forEach { array.put(it.ToJson()) } }
}
