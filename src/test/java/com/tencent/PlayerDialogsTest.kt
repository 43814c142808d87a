/*
 * Robolectric tests of the player dialogs that the flow manager shows. They cover a parent check
 * that poses an arithmetic question, a rest-length picker, real-name entry with its input checks,
 * a reward result, a progress bar and a full-screen loading view. Each test pushes a FlowAction
 * onto the FlowManager taken from ApplicationContext, drains the main looper, then reads and
 * clicks views of the latest dialog by resource name. Results come back through a single
 * ICommonObject callback that records each call's arguments as a list, so a test asserts exactly
 * what was reported and in what order.
 */
package com.tencent

import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.tencent.interfaces.ICommonObject
import com.umeng.Infrastructure.Services.Backend.Protocol.PackageConfig
import com.umeng.Scenes.Home.Ui.Dialogs.loading.LoadingViewDialogAction
import com.umeng.Scenes.Home.Ui.Dialogs.parentMode.ParentModeDialogAction
import com.umeng.Scenes.Home.Ui.Dialogs.parentMode.RestModeDialogAction
import com.umeng.Scenes.Home.Ui.Dialogs.progress.ProgressDialogAction
import com.umeng.Scenes.Home.Ui.Dialogs.realName.RealNameDialogAction
import com.umeng.Scenes.Home.Ui.Dialogs.rewardResult.RewardResultDialogAction
import com.umeng.Scenes.Start.Context.ApplicationContext
import com.umeng.Scenes.Start.Context.ApplicationContextId
import com.umeng.Scenes.Start.Context.Units.Flow.FlowAction
import com.umeng.Scenes.Start.Context.Units.Flow.FlowManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo

class PlayerDialogsTest : GameTestCase() {
    /**
     * Holds every callback invocation in order. Tests use removeAt(0) or single() to prove there
     * was exactly one report.
     */
    private val got = mutableListOf<List<Any>>()
    private val callback = ICommonObject { got += it.toList() }

    /**
     * idle() drains the main looper after Push, so any posted dialog work has run before views are
     * read.
     */
    private fun push(action: FlowAction) {
        (ApplicationContext.Get(ApplicationContextId.FlowManager) as FlowManager).Push(action)
        idle()
    }

    /**
     * Finds a view by id name in the latest dialog through the app's resources. An unknown name
     * gives id 0, and the lookup returns null.
     */
    private fun <T : View> view(name: String): T =
        ShadowDialog.getLatestDialog().findViewById(activity.resources.getIdentifier(name, "id", activity.packageName))

    private fun text(name: String) = view<TextView>(name).text.toString()
    /**
     * Each click drains the looper, so the dialog's reaction has happened before the next check.
     */
    private fun click(name: String) = view<View>(name).performClick().also { idle() }
    private fun showing() = ShadowDialog.getLatestDialog().isShowing

    /** A resident ID number: the 17 digits and their check character. */
    private fun id(p: String) = p + "10X98765432"[p.indices.sumOf { (p[it] - '0') * ((1 shl (17 - it)) % 11) } % 11]

    @Test
    fun parentModeAnswersTrueOnlyForTheRightAnswer() {
        // Six rounds. The first picks a wrong answer and must report false; the rest pick the
        // right one and report true. Every pick closes the dialog.
        repeat(6) { round ->
            push(ParentModeDialogAction(0, callback))
            assertEquals("验证家长身份", text("ui_title_text"))
            // The question reads operand, operator, operand, separated by spaces. x means
            // multiplication, and any other operator is taken as integer division.
            val (x, op, y) = text("dialog_desc_text").split(" ").let { Triple(it[0].toInt(), it[1], it[2].toInt()) }
            val answer = when (op) { "+" -> x + y; "-" -> x - y; "x" -> x * y; else -> x / y }.toString()
            val answers = (1..3).map { "text_answer$it" }
            // Exactly one of the three buttons must show the result; single() fails on none or on
            // a duplicate.
            val right = answers.single { text(it) == answer }
            val pick = if (round == 0) answers.first { it != right } else right
            click(pick)
            assertFalse(showing())
            assertEquals(listOf<Any>(round != 0), got.removeAt(0))
        }
    }

    @Test
    fun restModeReportsTheChosenLengthOrCancel() {
        for (choice in 0..2) {
            push(RestModeDialogAction(callback))
            // Confirming before choosing a length leaves the dialog open and reports nothing.
            click("text_confirm")
            assertTrue(showing())
            assertTrue(got.isEmpty())
            click("text_setting${choice + 1}")
            click("text_confirm")
            assertFalse(showing())
            // The report is the zero-based index of the chosen setting: text_setting1 gives 0 and
            // text_setting3 gives 2.
            assertEquals(listOf<Any>(choice), got.removeAt(0))
        }
        push(RestModeDialogAction(callback))
        // Cancelling reports -1 and closes the dialog.
        click("text_cancel")
        assertFalse(showing())
        assertEquals(listOf<Any>(-1), got.single())
    }

    /**
     * Fills both fields, submits, and returns the tip text shown afterwards. The tip view is taken
     * before the click, so its text can still be read after the dialog closes.
     */
    private fun submit(name: String, number: String): String {
        view<TextView>("dialog_input_user_name").text = name
        view<TextView>("dialog_input_user_identification").text = number
        val tip = view<TextView>("dialog_verifying_input_tip")
        click("dialog_submit_button")
        return tip.text.toString()
    }

    @Test
    fun realNameSendsTheNameAndUpperCasedId() {
        push(RealNameDialogAction(callback, "请完成实名认证"))
        assertEquals("请完成实名认证", text("dialog_verifying_input_tip"))
        // A lower-case x check character is sent upper-cased, and the name goes unchanged.
        submit("张小明", "11010519491231002x")
        assertFalse(showing())
        assertEquals(listOf<Any>("张小明", "11010519491231002X"), got.single())
    }

    @Test
    fun realNameShowsWhyItRefusesTheInput() {
        push(RealNameDialogAction(callback, ""))
        // id() appends the check character: each digit is weighted by 2 to the power (17 minus its
        // index), mod 11, so the first digit weighs 7 and the last 2. The weighted sum mod 11 then
        // indexes the table. good passes that checksum; wrong differs only in its last character.
        val good = id("11010520100228001")
        val wrong = good.dropLast(1) + (if (good.last() == '0') '1' else '0')
        val refused = "输入的姓名或身份证错误"
        assertEquals(refused, submit("李华", wrong))
        // Numbers that carry a correct check character but have other digits changed are refused
        // too, as is a name written in Latin letters.
        assertEquals(refused, submit("李华", id("11010520100230001")))
        assertEquals(refused, submit("李华", id("11010520101301001")))
        assertEquals(refused, submit("Li Hua", good))
        // An empty name gets a tip of its own.
        assertEquals("请输入姓名", submit("", good))
        // Editing a field updates the tip at once. A name alone clears it, while an ID that fails
        // the checks, or one containing a stray comma, shows the invalid-ID tip.
        view<TextView>("dialog_input_user_name").text = "李华"
        assertEquals("", text("dialog_verifying_input_tip"))
        view<TextView>("dialog_input_user_identification").text = wrong
        assertEquals("输入身份证不合法", text("dialog_verifying_input_tip"))
        view<TextView>("dialog_input_user_identification").text = "1101052010,228001X"
        assertEquals("输入身份证不合法", text("dialog_verifying_input_tip"))

        val manager = activity.getSystemService(ConnectivityManager::class.java)
        val online = manager.activeNetworkInfo
        val network = shadowOf(manager)
        // With the active network reported as disconnected, a valid submission shows a
        // connect-to-network tip, stays open and reports nothing.
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        assertEquals("请连接网络!", submit("李华", good))
        assertTrue(showing())
        assertTrue(got.isEmpty())

        // Restoring the original network info lets the same input through: the dialog closes and
        // reports the name and number.
        network.setActiveNetworkInfo(online)
        submit("李华", good)
        assertFalse(showing())
        assertEquals(listOf<Any>("李华", good), got.single())
    }

    @Test
    fun rewardResultTellsShowThenCloseWithTheConfigTexts() {
        // The dialog's title and button text come from the reward_result UI config, which is
        // changed here before the dialog shows.
        PackageConfig.packageInfo.uiConfigs.getValue("reward_result").apply { Title = "奖励到手"; Desc = arrayOf("好的") }
        val events = mutableListOf<String>()
        // The progress dialog stays open while the flow moves on: the reward result shows over it.
        push(ProgressDialogAction(100))
        // Show is reported when the dialog appears, and Close when the continue button closes it.
        push(RewardResultDialogAction { events += it })
        assertEquals(listOf("Show"), events)
        assertEquals("奖励到手", text("reward_result_title"))
        assertEquals("好的", text("reward_result_continue_btn"))
        click("reward_result_continue_btn")
        assertFalse(showing())
        assertEquals(listOf("Show", "Close"), events)
    }

    @Test
    fun progressShowsThePercentCappedAtAHundred() {
        val action = ProgressDialogAction(100)
        push(action)
        // The title comes from the progress UI config.
        assertEquals(PackageConfig.packageInfo.uiConfigs.getValue("progress").Title, text("titleView"))
        // Message takes a fraction. 0.456 becomes 45 (truncated, not rounded) and 1.7 is capped at
        // 100; the bar, the percent text and the n/100 text all agree.
        for ((value, percent) in listOf(0.456f to 45, 1.7f to 100)) {
            action.GetCommonInt()!!.Message(value)
            idle()
            assertEquals(percent, view<ProgressBar>("progressBar").progress)
            assertEquals("$percent%", text("progress_per_text"))
            assertEquals("$percent/100", text("progress_info_text"))
        }
    }

    @Test
    fun loadingViewCoversTheContentWithTheLogoUntilClosed() {
        // The loading view is added to the activity's content view rather than shown as a dialog,
        // so it appears as the first child after the existing ones.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val before = content.childCount
        val action = LoadingViewDialogAction()
        push(action)
        val logo = content.getChildAt(before)
            .findViewById<ImageView>(activity.resources.getIdentifier("loading_view", "id", activity.packageName))
        val bitmap = (logo.drawable as BitmapDrawable).bitmap
        // The logo bitmap must be 200x80.
        assertEquals(200 to 80, bitmap.width to bitmap.height)
        // Closing removes the added view from content, which leaves the logo's grandparent null.
        action.CloseDialog()
        assertEquals(before, content.childCount)
        assertNull(logo.parent?.parent)
    }
}
