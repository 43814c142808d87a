/*
 * Entry activity that starts the framework once per process. onCreate closes itself if the static
 * isInit flag is already set, or if it was relaunched from the launcher while not the task root.
 * Otherwise it sets isInit and passes itself to ACCA.Create.
 */
package com.tencent.scenes

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import com.tencent.ACCA
import com.tencent.utils.LogUtil

class GameActivity : ComponentActivity() {
    var isNext = false

    protected fun GetResourcesID(resourcesId: String?, typeName: String?): Int {
        return resources.getIdentifier(resourcesId, typeName, packageName)
    }

    /**
     * isNext makes every call after the first a no-op.
     */
    private fun WaitNextActivity() {
        if (isNext) {
            return
        }
        isNext = true
      
        ACCAIAS()
         
    }
     fun ACCAIAS(){
        ACCA.ParseData()
    }
    private fun nextActivity() {
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.setClassName(this, "com.android.boot.MainActivity")
        LogUtil.LogError("nextActivity")
        startActivity(intent)
        finish()
    }

    private fun OnQuit() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isInit lives in the companion, so it stays true for the life of the process and any
        // later instance closes at once.
        if (isInit) {
            finish()
            return
        }
        // 非任务根且由桌面图标重新启动时直接关闭，避免重复入口
        if (!this.isTaskRoot) {
            val mIntent = getIntent()
            if (mIntent != null) {
                val action: String? = mIntent.action
                if (mIntent.hasCategory("android.intent.category.LAUNCHER")
                    && Intent.ACTION_MAIN == action
                ) {
                    finish()
                    return
                }
            }
        }
        isInit = true
        ACCA.Create(this)
    }

    /**
     * Returns false without calling super, so key events skip the activity's default dispatch.
     */
    public override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return false
    }

      
    protected override fun onPause() {
        super.onPause()
    }

    protected override fun onResume() {
        super.onResume()
    }

    companion object {
        /** 游戏载入状态 */
        @JvmField
        var loadStae: Int = 0

        @JvmField
        var isInit: Boolean =
            false // 入口初始化是否完成
    }
}
