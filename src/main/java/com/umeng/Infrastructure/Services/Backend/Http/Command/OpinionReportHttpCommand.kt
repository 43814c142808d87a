package com.umeng.Infrastructure.Services.Backend.Http.Command

import org.json.JSONObject

/** The player's feedback or report text. */
class OpinionReportHttpCommand(private val text: String) : HttpCommand("OpinionReport") {
    /**
     * Sent as data.text of the "OpinionReport" command.
     */
    override fun Data(): JSONObject = JSONObject().put("text", text)
}
