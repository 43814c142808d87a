/*
 * Shows a feedback dialog whose text gives a QQ contact, and provides sendMsg to submit feedback
 * text to the backend with a toast for each outcome. It keeps one static Dialog shared by all
 * instances. showTellUsUI dismisses any open dialog, builds the dialog_report layout, sizes it,
 * and wires both buttons to dismissUI. The text can be replaced by the first Desc entry of the
 * "report" UI config.
 */
package com.umeng.Scenes.Home.Ui.Dialogs.privacyPolicy;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.utils.Tools;
import com.umeng.Infrastructure.Services.Backend.Http.BackendHttpService;
import com.umeng.Infrastructure.Services.Backend.Http.Command.Commands;
import com.umeng.Infrastructure.Services.Backend.Http.Command.OpinionReportHttpCommand;
import com.umeng.Infrastructure.Services.Backend.Protocol.PackageConfig;
import com.umeng.Infrastructure.Services.Backend.Protocol.UIConfig;
import com.umeng.Infrastructure.UiComponents.Dialog.DialogManager;
import com.umeng.Scenes.Start.Context.ApplicationContext;
import com.umeng.Scenes.Start.Context.ApplicationContextId;
import com.umeng.Scenes.Start.Context.Units.Resources.ResourcesManager;

public class PrivacyReport {
    private static Dialog dialog;
    Context mContext;
    ResourcesManager mResourcesManager;
    String qq;
    /**
     * Bound to the main looper, so showLong can be called from any thread and the toast is still
     * created on the UI thread.
     */
    Handler HANDLER = new Handler(Looper.getMainLooper());

    public PrivacyReport(Context context,
                         ResourcesManager mResourcesManager,
                         String qq) {
        this.mContext = context;
        this.mResourcesManager = mResourcesManager;
        this.qq = qq;
    }

    public void showTellUsUI() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (mContext == null) {
            return;
        }
        // Null when no "report" config exists, in which case the default text below is kept.
        final UIConfig reportUi = PackageConfig.packageInfo.uiConfigs.get("report");

        final DialogManager dialogManager = (DialogManager) ApplicationContext.Get(ApplicationContextId.DialogManager);
        dialog = dialogManager.CreateDialogContainer(mResourcesManager.GetLayoutByResourcesID("dialog_report"));
        final int width = Tools.getScreenWidth(mContext);
        final int height = Tools.getScreenHeight(mContext);
        final WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        final int offset = 60;

        // Square dialog sized to the smaller screen dimension minus a margin
        int size = (height - offset);
        // Worked example: on a 1080x1920 screen, size starts at 1860 and widthSize is 1020, so
        // size drops to 1020 and the dialog becomes 1020 by 1020.
        int widthSize = (width - offset);
        if (size > widthSize) {
            size = widthSize;
        }
        params.width = size;
        params.height = size;

        // The default appends the qq string given to the constructor to a fixed prompt. It is
        // replaced only when the config exists and its Desc array is non-null and non-empty.
        String desc = "如果您有任何建议或问题，可以添加以下联系方式进行反馈：\n QQ：" + qq;
        if (reportUi != null && reportUi.Desc != null && reportUi.Desc.length != 0) {
            desc = reportUi.Desc[0];
        }

        ((TextView) dialog.findViewById(mResourcesManager.GetIDByResourcesID("ui_report_desc"))).setText(desc);
        // Both buttons only close the dialog; neither of them calls sendMsg.
        dialog.findViewById(mResourcesManager.GetIDByResourcesID("ui_report_no")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissUI();
            }
        });

        dialog.findViewById(mResourcesManager.GetIDByResourcesID("ui_report_ok")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissUI();
            }
        });
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void dismissUI() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void sendMsg(String str) {
        // Checks run in order: no network (a negative type), then empty text, then more than 500
        // characters. So a 501-character message sent with no network gets only the network
        // message.
        int state = Tools.getNetworkType(mContext);
        if (state < 0) {
            showLong("网络不可用,无法发送!");
        } else if (TextUtils.isEmpty(str)) {
            showLong("内容不能为空哦！");
        } else if (str.length() > 500) {
            showLong("反馈或者举报内容一次最多只能提交500个字符，请分开提交！");
        } else {
            // The report goes into a fresh Commands batch sent by SendImmediately; the success
            // toast and the dismiss follow as soon as that call returns.
            final Commands commands = new Commands();
            commands.Add(new OpinionReportHttpCommand(str));
            final BackendHttpService backendHttpService = (BackendHttpService) ApplicationContext.Get(ApplicationContextId.BackendHttpService);
            backendHttpService.SendImmediately(commands);
            showLong("反馈成功");
            dismissUI();
        }
    }

    void showLong(final CharSequence text) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                // The toast is created with null text and then given its text through setText.
                Toast toast = Toast.makeText(mContext, null, Toast.LENGTH_LONG);
                toast.setText(text);
                toast.show();
            }
        });
    }

}
