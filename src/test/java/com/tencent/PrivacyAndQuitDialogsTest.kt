/*
 * Drives the home-scene dialogs under Robolectric and checks what each one shows and what each
 * button does. The dialogs covered are the privacy policy and its links, account clearing, quit,
 * the minor tip and the generic confirm window. Each test pushes a FlowAction onto the FlowManager
 * that ApplicationContext holds, calls idle(), and takes ShadowDialog's newest dialog, which must
 * be showing. Views are found by their resource-id name in the activity's package. Quitting is
 * checked as a finishing activity together with a recorded kill of this process.
 */
package com.tencent

import android.app.Dialog
import android.os.Process
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.tencent.interfaces.ICommonObject
import com.umeng.Infrastructure.Services.Backend.Protocol.PackageConfig
import com.umeng.Infrastructure.Services.Backend.Protocol.UIConfig
import com.umeng.Infrastructure.Services.Storage.Tables.AppKeyValue
import com.umeng.Scenes.Home.Ui.Dialogs.commonWindow.CommonWindowViewDialogAction
import com.umeng.Scenes.Home.Ui.Dialogs.minorTip.MinorTipDialogAction
import com.umeng.Scenes.Home.Ui.Dialogs.privacyPolicy.PrivacyPolicyDialogAction
import com.umeng.Scenes.Home.Ui.Dialogs.quitGame.QuitGameDialogAction
import com.umeng.Scenes.Start.Context.ApplicationContext
import com.umeng.Scenes.Start.Context.ApplicationContextId
import com.umeng.Scenes.Start.Context.Units.Flow.FlowAction
import com.umeng.Scenes.Start.Context.Units.Flow.FlowManager
import game.GameSide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess

class PrivacyAndQuitDialogsTest : GameTestCase() {
    /**
     * Returns the newest dialog, so the action must open one: if it opens nothing, shown() fails
     * or picks up an older dialog that has already been dismissed.
     */
    private fun push(action: FlowAction): Dialog {
        (ApplicationContext.Get(ApplicationContextId.FlowManager) as FlowManager).Push(action)
        idle()
        return shown()
    }

    /**
     * Whichever action or link created the dialog last; the isShowing check fails here, close to
     * the cause, rather than at a later assertion.
     */
    private fun shown(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    /**
     * The id is resolved from the name at run time, so a name missing from the resources gives id
     * 0 instead of a compile error.
     */
    private fun <T : View> Dialog.view(name: String): T =
        findViewById(activity.resources.getIdentifier(name, "id", activity.packageName))

    private fun Dialog.text(name: String) = view<TextView>(name).text.toString()

    /**
     * Calls idle() after the click, so callers can assert at once on the state the click led to.
     */
    private fun Dialog.click(name: String) {
        view<View>(name).performClick()
        idle()
    }

    /** The linked labels of a text view, in text order, each with its span. */
    private fun links(view: TextView): List<Pair<String, ClickableSpan>> {
        // Needs a Spanned text and throws ClassCastException on a plain string. getSpans gives no
        // promise of text order, so the spans are sorted by start; spans that start at 40 and 12
        // come out as 12, 40.
        val text = view.text as Spanned
        return text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
            .map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) to it }
    }

    /**
     * Both steps are required: the activity is finishing, and ShadowProcess recorded a kill of
     * this process's own pid.
     */
    private fun assertQuit() {
        assertTrue(activity.isFinishing)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun privacyPolicyLinksOpenTheirPagesAndAcceptStoresTheState() {
        // A counter rather than a flag, so a callback that runs twice shows up as 2.
        var accepted = 0
        val privacy = push(PrivacyPolicyDialogAction { accepted++ })
        val content = privacy.view<TextView>("ui_policy_content")
        assertTrue(content.text.startsWith("欢迎使用示例游戏！"))
        val links = links(content)
        // The first three labels carry 《》 brackets, but the pages they open are titled without
        // them, as the loop checks.
        assertEquals(listOf("《用户协议》", "《隐私政策》", "《儿童隐私保护声明》", "意见反馈或举报"), links.map { it.first })

        // links[i] is paired with the i-th title, so this list must keep the same order as the
        // labels.
        listOf("用户协议", "隐私政策", "儿童隐私保护声明").forEachIndexed { i, title ->
            links[i].second.onClick(content)
            val page = shown()
            assertEquals(title, page.text("ui_title_text"))
            page.click("dialog_close_button")
            assertFalse(page.isShowing)
        }
        // The fourth link opens a report dialog with a description and an OK button, not a titled
        // page.
        links[3].second.onClick(content)
        val report = shown()
        assertEquals("如果您有任何建议或问题，可以通过以下方式联系我们：\nQQ：123456789", report.text("ui_report_desc"))
        report.click("ui_report_ok")
        assertFalse(report.isShowing)

        // The clear-data link sits in a separate text view; single() throws unless it holds
        // exactly one link.
        val clearLink = privacy.view<TextView>("dialog_clear_data")
        links(clearLink).single().second.onClick(clearLink)
        val clear = shown()
        assertEquals("注销账户", clear.text("ui_title_text"))
        // Continue backs out: the privacy dialog stays up and no ClearData command reaches the
        // game side.
        clear.click("dialog_exit_continue")
        assertFalse(clear.isShowing)
        assertTrue(privacy.isShowing)
        assertFalse(GameSide.commands().contains("ClearData"))

        // Accepting dismisses the dialog, runs the callback exactly once and stores true, without
        // quitting.
        privacy.click("ui_policy_ok")
        assertFalse(privacy.isShowing)
        assertEquals(1, accepted)
        assertTrue(AppKeyValue.GetBool("PrivacyPolicyState", false))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun privacyPolicyRefusedStoresFalseAndQuits() {
        // Replaces the privacy text with a template that names only two placeholders, and the
        // dialog then shows only those two links.
        PackageConfig.packageInfo.uiConfigs["privacy"] = UIConfig().apply {
            Title = "隐私保护"
            Desc = arrayOf("%s请阅读#{userPolicy}和#{privacyPolicy}")
        }
        // Preset to true and later read back with a default of true, so only an explicit write of
        // false passes.
        AppKeyValue.SetBool("PrivacyPolicyState", true)
        var accepted = false
        val privacy = push(PrivacyPolicyDialogAction { accepted = true })
        assertEquals("隐私保护", privacy.text("ui_policy_title"))
        assertEquals(listOf("《用户协议》", "《隐私政策》"), links(privacy.view("ui_policy_content")).map { it.first })

        privacy.click("ui_policy_no")
        assertFalse(privacy.isShowing)
        assertFalse(accepted)
        assertFalse(AppKeyValue.GetBool("PrivacyPolicyState", true))
        assertQuit()
    }

    @Test
    fun clearDataClearsStoredValuesAndTheGameThenQuits() {
        AppKeyValue.SetBool("PrivacyPolicyState", true)
        // Music is stored as false and later read with a default of true, so reading true shows
        // the value was removed rather than kept.
        AppKeyValue.SetBool("Music", false)
        val privacy = push(PrivacyPolicyDialogAction())
        val clearLink = privacy.view<TextView>("dialog_clear_data")
        links(clearLink).single().second.onClick(clearLink)

        // Confirming clears the stored values, makes ClearData the last command sent to the game
        // side, and quits.
        shown().click("dialog_exit_confirm")
        assertFalse(AppKeyValue.GetBool("PrivacyPolicyState", false))
        assertTrue(AppKeyValue.GetBool("Music", true))
        assertEquals("ClearData", GameSide.commands().last())
        assertQuit()
    }

    @Test
    fun quitGameContinuesOrQuits() {
        // The !! expects a quit config to be present already. Only the first Desc entry appears,
        // so the extra "x" must not show.
        PackageConfig.packageInfo.uiConfigs["quit"]!!.apply { Title = "要走了吗"; Desc = arrayOf("明天再来玩", "x") }
        val first = push(QuitGameDialogAction())
        assertEquals("要走了吗", first.text("dialog_exit_title"))
        assertEquals("明天再来玩", first.text("dialog_exit_desc"))
        first.click("dialog_exit_continue")
        assertFalse(first.isShowing)
        assertFalse(activity.isFinishing)

        // Without a quit config the dialog falls back to the title 退出游戏.
        PackageConfig.packageInfo.uiConfigs.remove("quit")
        val second = push(QuitGameDialogAction())
        assertEquals("退出游戏", second.text("dialog_exit_title"))
        second.click("dialog_exit_confirm")
        assertFalse(second.isShowing)
        assertQuit()
    }

    @Test
    fun minorTipRunsTheCallbackThenQuits() {
        // Records isFinishing at the moment of the callback; the list [false] shows it ran exactly
        // once and before the activity began finishing.
        val finishingAtCallback = mutableListOf<Boolean>()
        val tip = push(MinorTipDialogAction { finishingAtCallback += activity.isFinishing })
        tip.click("dialog_confirm_button")
        assertFalse(tip.isShowing)
        assertEquals(listOf(false), finishingAtCallback)
        assertQuit()
    }

    @Test
    fun commonWindowAnswersTrueOrFalseAndHidesAnEmptyCancel() {
        // Gathers the callback's arguments across both dialogs, in the order they are answered.
        val answers = mutableListOf<Any>()
        val callback = ICommonObject { answers.addAll(it) }
        // The three-argument form shows both buttons; cancel answers false.
        val both = push(CommonWindowViewDialogAction("提示", "是否继续下载？", callback))
        assertEquals("是否继续下载？", both.text("dialog_desc_text"))
        assertEquals(View.VISIBLE, both.view<View>("dialog_btn_cancel").visibility)
        both.click("dialog_btn_cancel")
        assertFalse(both.isShowing)

        // An empty cancel label hides the cancel button (GONE), and continue answers true, which
        // gives [false, true] overall.
        val single = push(CommonWindowViewDialogAction("提示", "下载完成", "好的", "", callback))
        assertEquals("好的", single.text("dialog_btn_continue"))
        assertEquals(View.GONE, single.view<View>("dialog_btn_cancel").visibility)
        single.click("dialog_btn_continue")
        assertFalse(single.isShowing)
        assertEquals(listOf<Any>(false, true), answers)
    }
}
