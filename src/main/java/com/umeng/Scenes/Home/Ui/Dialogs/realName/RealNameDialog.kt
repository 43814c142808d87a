/*
 * Shows a real-name verification dialog that collects a name and an 18-character ID number, checks
 * both live as the user types and again on submit, and passes valid values to a callback. InitView
 * must run first: it binds every lateinit view from mView, installs the two text watchers and
 * wires the submit button to SubmitUser. Both watchers and SubmitUser write to the one shared
 * verifyingTip view, so it shows the result of the most recent check.
 */
package com.umeng.Scenes.Home.Ui.Dialogs.realName

import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.tencent.interfaces.ICommonObject
import com.tencent.utils.StringExpansion
import com.tencent.utils.Tools
import com.umeng.Infrastructure.UiComponents.Dialog.UiDialog
import java.util.Locale
import java.util.regex.Pattern

class RealNameDialog : UiDialog() {

    private var mCallBack : ICommonObject? = null
    private lateinit var uiTitle: TextView
    private lateinit var userNameText: EditText
    private lateinit var userIdentificationText: EditText
    private lateinit var verifyingTip: TextView
    private lateinit var submitButton: TextView
    /**
     * Set by the first submission that passes every check and never cleared in this class, so
     * later clicks return early.
     */
    var onServerSubmit = false

    fun InitView(
            callBack: ICommonObject?,
            desc: String?
    ) {
        mCallBack = callBack
        uiTitle = mView.findViewById<TextView>(UiDialog.ResourcesManager.GetIDByResourcesID("ui_title_text"))
        userNameText = mView.findViewById<EditText>(UiDialog.ResourcesManager.GetIDByResourcesID("dialog_input_user_name"))
        val realNameTip = mView.findViewById<TextView>(UiDialog.ResourcesManager.GetIDByResourcesID("dialog_real_name_tip"))
        userIdentificationText = mView.findViewById<EditText>(UiDialog.ResourcesManager.GetIDByResourcesID("dialog_input_user_identification"))
        verifyingTip = mView.findViewById<TextView>(UiDialog.ResourcesManager.GetIDByResourcesID("dialog_verifying_input_tip"))
        submitButton = mView.findViewById<TextView>(UiDialog.ResourcesManager.GetIDByResourcesID("dialog_submit_button"))
        // The Html.fromHtml overload with a mode flag exists only from API 24 (N); older devices
        // fall back to the single-argument form.
        realNameTip.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml("根据国家新闻出版署《关于防止未成年人沉迷网络游戏的通知》、《关于进一步严格管理切实防止未成年人沉迷网络游戏的通知》，<font color=\"red\">未实名账户不得体验游戏</font>，请尽快实名认证，我们承诺将严格保管好您的个人信息",Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml("根据国家新闻出版署《关于防止未成年人沉迷网络游戏的通知》、《关于进一步严格管理切实防止未成年人沉迷网络游戏的通知》，<font color=\"red\">未实名账户不得体验游戏</font>，请尽快实名认证，我们承诺将严格保管好您的个人信息")
        }
        // The caller-supplied desc is the first tip shown; the first keystroke in either field
        // clears it.
        verifyingTip.text = desc
        uiTitle.text = "实名认证"
        userNameText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                verifyingTip.text = ""
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // An empty name counts as valid here, so clearing the field removes the error
                // instead of showing it.
                var isChinese = isAllChinese(s.toString())
                if (!isChinese){
                    verifyingTip.text = "请输入正确的姓名"
                }else{
                    verifyingTip.text = ""
                }
            }
        })

        userIdentificationText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                verifyingTip.text = ""
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Unlike the name check, an empty or partial ID fails the length test, so this
                // error stays until all 18 characters form a valid ID.
                var isIdentificationNumber = isIdentNum(s.toString())
                if (!isIdentificationNumber){
                    verifyingTip.text = "输入身份证不合法"
                }else{
                    verifyingTip.text = ""
                }
            }
        })

        submitButton.setOnClickListener {
            SubmitUser()
        }
    }

    private fun SubmitUser() {
        // A negative network type stops submission before any field is read.
        var netStatus = Tools.getNetworkType(action.DialogManager().context)
        if (netStatus < 0){
            verifyingTip.text = "请连接网络!"
            return
        }
        val userName = userNameText.text.toString()
        // Upper-casing lets a lowercase x check character match the [X] in isIdentNum.
        val ident = userIdentificationText.text.toString().toUpperCase(Locale.getDefault())

        // Emptiness is checked separately because isAllChinese accepts an empty string.
        if (StringExpansion.IsEmpty(userName)){
            verifyingTip.text = "请输入姓名"
            return
        }
        if (StringExpansion.IsEmpty(ident)){
            verifyingTip.text = "请输入身份证号"
            return
        }
        var isChinese = isAllChinese(userName)
        var isIdentificationNumber = isIdentNum(ident)


        if (!isChinese || !isIdentificationNumber){
            verifyingTip.text = "输入的姓名或身份证错误"
            return
        }

        if (onServerSubmit) return;
        onServerSubmit = true

        // The dialog closes before the callback receives the name and the upper-cased ID.
        Close()
        mCallBack!!.Message(userName, ident)
    }

    private fun isAllChinese(str: String): Boolean {
        if (StringExpansion.IsEmpty(str)) return true;
        val pattern = Pattern.compile("^([\\u4e00-\\u9fa5]|\\ue82d)+$")
        return pattern.matcher(str).matches()
    }

    // Validates an 18-character resident ID number: format, birth date and check character.
    private fun isIdentNum(identNum: String): Boolean {
        if(identNum.length != 18) return false

        // The regex only shapes the date digits: the month must start with 0 or 1 and the day with
        // 0-3, so values such as month 19 still need the range checks below.
        val regRex = "[0-9]{10}[01]{1}[0-9]{1}[0123]{1}[0-9]{4}([0-9]|[X]){1}"
        val reg = Pattern.compile(regRex)
        val success: Boolean = reg.matcher(identNum).matches()
        if (!success) return (success)

        // Characters 6-9 are the year, 10-11 the month and 12-13 the day; the regex match
        // guarantees these parse as integers.
        val yearPart: Int = identNum.substring(6, 10).toInt()
        val monthPart: Int = identNum.substring(10, 12).toInt()
        val dayPart: Int = identNum.substring(12, 14).toInt()

        if (! ((yearPart in 1800..2100) && (monthPart in 1..12))) return false

        var days: IntArray
        // Gregorian leap rule: 2000 and 2024 get a 29-day February, while 1900 and 2023 get 28.
        if(((yearPart % 4 == 0 && yearPart % 100 != 0) || yearPart % 400 == 0))
            days = intArrayOf(31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
        else
            days = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)

        // monthPart is already in 1..12, so the array index stays within 0..11.
        if (!(dayPart in 1..days[monthPart - 1])) return false

        val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2, 1)
        val lastString = arrayOf("1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2")

        var total = 0
        // The regex makes the first 17 characters digits, so toInt cannot fail here; each digit is
        // multiplied by the weight for its position.
        for (i in 0 until 17) {
            total += identNum.substring(i, i + 1).toInt() * weights[i]
        }
        val mod = total % 11
        // The remainder picks the expected last character: remainder 0 needs "1", remainder 2
        // needs "X" and remainder 10 needs "2".
        if (!identNum.substring(17).equals(lastString[mod])) return false

        return true
    }
}
