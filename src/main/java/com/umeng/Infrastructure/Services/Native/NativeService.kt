package com.umeng.Infrastructure.Services.Native

import com.tencent.ACCA
import com.umeng.Infrastructure.Contexts.IContextUnit
import com.umeng.Infrastructure.Services.Storage.Tables.AppKeyValue
import com.umeng.Scenes.Start.Context.ApplicationContextId

/** What the native (game) side is asked to do on behalf of the SDK's pages. */
class NativeService : IContextUnit {
    override fun Id(): Int = ApplicationContextId.NativeService.getValue()

    override fun Bind() {}

    /** Clears the values stored on the device and tells the game to clear its own. */
    fun ClearData() {
        // apply() writes in the background, so the stored values are gone once this returns.
        AppKeyValue.Clear()
        // Throws if ACCA.Create has not set channelSDK.
        ACCA.channelSDK!!.ClearData()
    }

    fun OnQuit(kill: Boolean) {
        // With kill true the process ends here and nothing after this runs.
        ACCA.Quit(kill)
    }
}
