/*
 * Shows a policy text in a dialog, picked by a position argument, with its title and HTML body
 * taken from the matching entry in PackageConfig's UI configs. The dialog is held in a static
 * field shared by all instances. showTellUsUI dismisses any open dialog before building a new one
 * from the dialog_user_policy_ui layout. dismissUI closes the dialog and clears the field.
 */
package com.umeng.Scenes.Home.Ui.Dialogs.privacyPolicy;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.Infrastructure.Services.Backend.Protocol.PackageConfig;
import com.umeng.Infrastructure.Services.Backend.Protocol.UIConfig;
import com.umeng.Infrastructure.UiComponents.Dialog.DialogManager;
import com.umeng.Scenes.Start.Context.ApplicationContext;
import com.umeng.Scenes.Start.Context.ApplicationContextId;
import com.umeng.Scenes.Start.Context.Units.Resources.ResourcesManager;

public class UserPolicyUI {
    private static Dialog dialog;
    Context mContext;
    ImageView mCloseButton;
    ResourcesManager mResourcesManager;
    String mAppName;
    String mCompanyName;
    String mEmailName;
    private TextView dialogTitle;
    private TextView dialogDesc;

    public UserPolicyUI(Context context,
                        ResourcesManager resourcesManager, String appName,
                        String companyName,
                        String emailName) {
        this.mContext = context;
        this.mResourcesManager = resourcesManager;
        this.mAppName = appName;
        this.mCompanyName = companyName;
        this.mEmailName = emailName;
    }

    /**
     * pos picks the config key: 0 gives user_policy, 1 gives user_privacy, and 2 gives user_child;
     * only the first Desc entry of that config is shown.
     */
    public void showTellUsUI(int pos) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Checked after the old dialog is dismissed, so a null context closes any open dialog but
        // opens none.
        if (mContext == null) {
            return;
        }

        final DialogManager dialogManager = (DialogManager) ApplicationContext.Get(ApplicationContextId.DialogManager);
        dialog = dialogManager.CreateDialogContainer(mResourcesManager.GetLayoutByResourcesID("dialog_user_policy_ui"));
        dialogTitle = dialog.findViewById(mResourcesManager.GetIDByResourcesID("ui_title_text"));
        dialogDesc = dialog.findViewById(mResourcesManager.GetIDByResourcesID("ui_desc_text"));

        String desc = "";
        UIConfig item = null;

        if (pos == 0) {
            item = PackageConfig.packageInfo.uiConfigs.get("user_policy");
            desc = item.Desc[0];
        } else if (pos == 1) {
            item = PackageConfig.packageInfo.uiConfigs.get("user_privacy");
            desc = item.Desc[0];
        } else if (pos == 2) {
            item = PackageConfig.packageInfo.uiConfigs.get("user_child");
            desc = item.Desc[0];
        }

        dialogTitle.setText(item.Title);

        // From API 24 (N) the flags form of Html.fromHtml is used, because the one-argument form
        // is deprecated there; older versions offer only the one-argument form.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dialogDesc.setText(Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT));
        } else {
            dialogDesc.setText(Html.fromHtml(desc));
        }

        // The close button is the only control wired here, and it closes the dialog through
        // dismissUI.
        mCloseButton = dialog.findViewById(mResourcesManager.GetIDByResourcesID("dialog_close_button"));

        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissUI();
            }
        });

        // An exception from show is printed and swallowed, so a failed show leaves the field set
        // to a hidden dialog.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void dismissUI() {
        // Because the field is nulled afterwards, the next showTellUsUI finds no dialog and skips
        // its dismiss step.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A closed dialog is let go, so it keeps no activity alive.
        dialog = null;
    }
}
