/*
 * Shows a privacy-consent dialog whose title and description come from the "privacy" entry of the
 * package UI configs. InitView reads views from mView, so it runs after the dialog is built from
 * its layout. It fills the description with the app name and turns the placeholders for the user
 * agreement, privacy policy, child-privacy statement and feedback into colored, underlined links.
 * It also creates the sub-pages those links open. Accepting closes the dialog, fires the callback
 * and stores PrivacyPolicyState as true, while refusing stores false, closes the dialog and calls
 * ACCA.Quit(true).
 */
package com.umeng.Scenes.Home.Ui.Dialogs.privacyPolicy

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.tencent.ACCA
import com.tencent.interfaces.ICommonNotice
import com.umeng.Infrastructure.Services.Backend.Protocol.PackageConfig
import com.umeng.Infrastructure.Services.Storage.Tables.AppKeyValue
import com.umeng.Infrastructure.UiComponents.Dialog.UiDialog

class PrivacyPolicy : UiDialog() {
    private lateinit var policyTitle: TextView
    private lateinit var policyDesc: TextView
    private lateinit var urlDesc: TextView
    private lateinit var settingsBtn: ImageView
    private lateinit var clearData: TextView
    /**
     * Set by InitView and used only on accept; when it is null, accepting just closes the dialog
     * and saves the state.
     */
    private var mRunnable: ICommonNotice? = null
    /**
     * getClickableSpan reads this with !!, so it must be set before that call.
     */
    public var _desc: String? = null
    /**
     * These three sub-pages are created at the end of InitView only if they are null, so values
     * assigned beforehand are kept.
     */
    public var privacyReport: PrivacyReport? = null
    public var userPolicyUI: UserPolicyUI? = null
    public var clearDataUI: ClearDataUI? = null

    fun InitView(runnable: ICommonNotice?) {
        mRunnable = runnable

        policyTitle = mView.findViewById<TextView>(resourcesManager.GetIDByResourcesID("ui_policy_title"))
        policyDesc = mView.findViewById<TextView>(resourcesManager.GetIDByResourcesID("ui_policy_content"))
        urlDesc = mView.findViewById<TextView>(resourcesManager.GetIDByResourcesID("ui_privacy_url_desc"))
        settingsBtn = mView.findViewById<ImageView>(resourcesManager.GetIDByResourcesID("ui_ads_setting"))
        clearData = mView.findViewById<TextView>(resourcesManager.GetIDByResourcesID("dialog_clear_data"))

        settingsBtn.visibility = View.GONE // 隐藏广告配置按钮

        // Company and QQ stay empty when the config lacks them and are passed to the sub-pages
        // that way.
        var strCompany: String = ""
        var strQQ: String = ""

        val strAppName = resourcesManager.GetStringByResourcesID("app_name")

        // 读取隐私弹窗配置
        if (PackageConfig.packageInfo.uiConfigs.containsKey("privacy")) {
            val config = PackageConfig.packageInfo.uiConfigs["privacy"]
            // The title is applied whenever the entry exists, even if Desc is empty.
            policyTitle.text = config!!.Title

            if (config.Configs.containsKey("Company")) {
                strCompany = config.Configs["Company"].toString()
            }

            if (config.Configs.containsKey("QQ")) {
                strQQ = config.Configs["QQ"].toString()
            }

            // Only the first Desc entry is used; with no Desc, the description and the clear-data
            // view keep their layout state.
            if (config.Desc != null && config.Desc!!.size > 0) {
                _desc = config.Desc!![0]
                // Example: "欢迎使用%s%s" with the app name "X" gives "欢迎使用X", since the second
                // argument is blank.
                _desc = String.format(_desc!!, strAppName, "")
                // 初始化隐私政策描述文本
                policyDesc.text = _desc

                // The spans map in order to the user agreement (page 0), the privacy policy (page
                // 1), the child-privacy statement (page 2) and feedback.
                policyDesc.setText(
                    getClickableSpan(Color.rgb(0xff, 0x6f, 0x00), object : ClickableSpan(){
                        override fun onClick(widget: View) {
                            userPolicyUI!!.showTellUsUI(0)
                        }
                    }, object : ClickableSpan(){
                        override fun onClick(widget: View) {
                            userPolicyUI!!.showTellUsUI(1)
                        }
                    }, object : ClickableSpan(){
                        override fun onClick(widget: View) {
                            userPolicyUI!!.showTellUsUI(2)
                        }
                    }, object : ClickableSpan(){
                        override fun onClick(widget: View) {
                            OnClickopinion()
                        }
                    })
                )
                // 设置可点击文本
                policyDesc.movementMethod = LinkMovementMethod.getInstance()

                val text = "注销账户"
                val spanText = SpannableString(text)

                // The label is the whole text, so the link covers offsets 0 to 4.
                addSpanLinkText(Color.rgb(0xff, 0x6f, 0x00),object : ClickableSpan(){
                    override fun onClick(widget: View) {
                        OnClickClearData()
                    }
                },"注销账户" , text, spanText);

                // When App_Type is true, the account-cancel link is hidden; otherwise it shows the
                // clickable text.
                if(PackageConfig.packageInfo.baseConfig.App_Type){
                    clearData.visibility = View.GONE
                }else{
                    clearData.text = spanText
                    // 设置可点击文本
                    clearData.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }

        // 确定按钮
        mView.findViewById<TextView>(resourcesManager.GetIDByResourcesID("ui_policy_ok")).setOnClickListener {
            OnClickAccept()
        }

        // 取消按钮
        mView.findViewById<TextView>(resourcesManager.GetIDByResourcesID("ui_policy_no")).setOnClickListener {
            OnClickRefuse()
        }

        // 初始化意见反馈或举报页面
        if(privacyReport == null){
            privacyReport = PrivacyReport(mView.getContext(), resourcesManager,strQQ)
        }

        // 初始化用户和隐私政策页面
        if(userPolicyUI == null){
            userPolicyUI = UserPolicyUI(mView.getContext(), resourcesManager,strAppName,strCompany,strQQ)
        }

        // 初始化清除数据页面
        if(clearDataUI == null){
            clearDataUI = ClearDataUI(mView.getContext(), resourcesManager)
        }
    }

    override fun OnShow() {
        super.OnShow()
    }

    /**
     * Close runs first, then the callback, and the accepted state is saved last.
     */
    fun OnClickAccept() {
        Close()

        if(mRunnable != null){
            mRunnable!!.Message()
        }

        AppKeyValue.SetBool("PrivacyPolicyState", true)
    }

    fun OnClickRefuse() {
        // The refusal is stored before the app is told to quit.
        AppKeyValue.SetBool("PrivacyPolicyState", false)
        Close()
        ACCA.Quit(true)
    }

    /**
     * Opens the URL with an ACTION_VIEW intent started from the dialog view's context.
     */
    fun OnClickUrl(url: String?) {
        val intent = Intent()
        intent.setAction("android.intent.action.VIEW")
        intent.setData(Uri.parse(url))
        mView.getContext().startActivity(intent)
    }

    fun OnClickopinion(){
        privacyReport!!.showTellUsUI()
    }

    fun OnClickClearData(){
        clearDataUI!!.showTellUsUI()
    }

    /**
     * Expands each placeholder in _desc to its bracketed label, then links the first occurrence of
     * each label; a label that is missing from the text gets no span. Example: "见#{privacyPolicy}"
     * becomes "见《隐私政策》", with the link on offsets 1 to 7.
     */
    protected fun getClickableSpan(
        color: Int,
        clickableSpan: ClickableSpan,
        clickableSpan2: ClickableSpan,
        clickableSpan3: ClickableSpan,
        clickableSpan4: ClickableSpan
    ): SpannableString {
        var tempStr = _desc!!
        // 替换意见反馈或举报占位符
        if(tempStr.contains("#{opinion")){
            // replace swaps every occurrence, but only the first one is linked later.
            tempStr = tempStr.replace("#{opinion}", "意见反馈或举报")
        }

        // 替换掉所有的用户协议字符
        if(tempStr.contains("#{userPolicy")){
            tempStr = tempStr.replace("#{userPolicy}", "《用户协议》")
        }

        // 替换掉所有的隐私政策字符
        if(tempStr.contains("#{privacyPolicy")){
            tempStr = tempStr.replace("#{privacyPolicy}", "《隐私政策》")
        }

        // 替换掉所有的儿童隐私保护声明字符
        if(tempStr.contains("#{childPrivacyPolicy")){
            tempStr = tempStr.replace("#{childPrivacyPolicy}", "《儿童隐私保护声明》")
        }

        // 实例化spannableString
        val spanText = SpannableString(tempStr)

        // tempStr is the exact string spanText was built from, which keeps addSpanLinkText's
        // offsets valid.
        addSpanLinkText(color,clickableSpan,"《用户协议》" , tempStr, spanText);
        addSpanLinkText(color,clickableSpan2,"《隐私政策》", tempStr, spanText);
        addSpanLinkText(color,clickableSpan3,"《儿童隐私保护声明》", tempStr, spanText);

        addSpanLinkText(color,clickableSpan4,"意见反馈或举报" , tempStr, spanText);

        return spanText
    }

    /**
     * Only the first match of label in text is linked. text must be the exact text behind
     * spanText or the offsets are wrong. Example: "看《隐私政策》" gives range 1 to 7.
     */
    private fun addSpanLinkText(color: Int,clickableSpan: ClickableSpan,label:String, text:String, spanText: SpannableString){
        val start = text.indexOf(label);
        if(start >= 0){
            val end = start + label.length;

            // All three spans cover the same range; the underline and color spans are new for each
            // call, while the ClickableSpan comes from the caller.
            spanText.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spanText.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)    // 设置点击事件
            spanText.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * These overrides only delegate to UiDialog.
     */
    override fun Close() {
        super.Close()
    }

    override fun OnClose() {
        super.OnClose()
    }
}
