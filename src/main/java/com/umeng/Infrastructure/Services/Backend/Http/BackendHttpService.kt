/*
 * Turns a command batch into a UTF-8 JSON body and posts it from the thread pool to the address in
 * PackageConfig, logging the response code or the error.
 */
package com.umeng.Infrastructure.Services.Backend.Http

import com.tencent.utils.LogTag
import com.tencent.utils.LogUtil
import com.tencent.utils.ThreadUtils
import com.umeng.Infrastructure.Contexts.IContextUnit
import com.umeng.Infrastructure.Services.Backend.Http.Command.Commands
import com.umeng.Infrastructure.Services.Backend.Protocol.PackageConfig
import com.umeng.Scenes.Start.Context.ApplicationContextId
import java.net.HttpURLConnection
import java.net.URL

/** Posts command batches as JSON to the backend address of the package config (Backend_Url). */
class BackendHttpService : IContextUnit {
    override fun Id(): Int = ApplicationContextId.BackendHttpService.getValue()

    override fun Bind() {}

    /** Sends at once, on the thread pool; a failure is logged and the batch dropped. */
    fun SendImmediately(commands: Commands) {
        // The address is read on each send, so it follows the last PackageConfig.Load; before Load
        // it is empty and nothing is sent.
        val address = PackageConfig.packageInfo.baseConfig.Backend_Url
        if (address.isNullOrEmpty()) return
        // The body is built before the hand-off, so commands added to the batch afterwards are not
        // sent.
        val body = commands.ToJson().toString().toByteArray(Charsets.UTF_8)
        ThreadUtils.runOnThreadPool(Runnable {
            try {
                val connection = URL(address).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(body) }
                // Reading responseCode waits for the reply; any status, error codes included, is
                // only logged.
                LogUtil.Log(this, LogTag.Ui, "backend answered ${connection.responseCode}")
                connection.disconnect()
            } catch (e: Exception) {
                LogUtil.LogError(this, LogTag.Ui, "backend send failed: $e")
            }
        })
    }
}
