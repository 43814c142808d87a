/*
 * Shows an account-cancellation dialog built from the layout named dialog_clear_data_ui, with one
 * button that only closes it and one that clears data through NativeService and then quits. The
 * dialog is held in a static field shared by every instance, so showTellUsUI first dismisses
 * whatever dialog is open and then builds a new one, and dismissUI closes that same shared dialog.
 * Views are found by resource names that ResourcesManager turns into IDs at runtime.
 */
package com.umeng.Scenes.Home.Ui.Dialogs.privacyPolicy;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.umeng.Infrastructure.Services.Native.NativeService;
import com.umeng.Infrastructure.UiComponents.Dialog.DialogManager;
import com.umeng.Scenes.Start.Context.ApplicationContext;
import com.umeng.Scenes.Start.Context.ApplicationContextId;
import com.umeng.Scenes.Start.Context.Units.Resources.ResourcesManager;

public class ClearDataUI {
    /**
     * Static, so a dialog opened through one instance can be closed by another instance's
     * dismissUI.
     */
    private static Dialog dialog;
    TextView mConfirmButton;
    TextView mClearButton;
    Context mContext;
    ResourcesManager mResourcesManager;
    private TextView dialogTitle;
    private TextView dialogDesc;

    public ClearDataUI(Context context,
                       ResourcesManager mResourcesManager) {
        this.mContext = context;
        this.mResourcesManager = mResourcesManager;
    }

    public void showTellUsUI() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Checked after the old dialog is dismissed, so a null context still closes any open
        // dialog but shows nothing new.
        if (mContext == null) {
            return;
        }

        final DialogManager dialogManager = (DialogManager) ApplicationContext.Get(ApplicationContextId.DialogManager);

        dialog = dialogManager.CreateDialogContainer(mResourcesManager.GetLayoutByResourcesID("dialog_clear_data_ui"));
        dialogTitle = dialog.findViewById(mResourcesManager.GetIDByResourcesID("ui_title_text"));
        dialogDesc = dialog.findViewById(mResourcesManager.GetIDByResourcesID("ui_desc_text"));

        dialogTitle.setText("注销账户");
        // The view named dialog_exit_continue serves as the keep-account button: it only closes
        // the dialog.
        mConfirmButton = dialog.findViewById(mResourcesManager.GetIDByResourcesID("dialog_exit_continue"));
        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissUI();
            }
        });

        mClearButton = dialog.findViewById(mResourcesManager.GetIDByResourcesID("dialog_exit_confirm"));
        mClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NativeService) ApplicationContext.Get(ApplicationContextId.NativeService)).ClearData();
                dismissUI();
                ((NativeService) ApplicationContext.Get(ApplicationContextId.NativeService)).OnQuit(true);
            }
        });

        // An exception from show is printed and swallowed, leaving the static field pointing at a
        // dialog that is not showing.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void dismissUI() {
        // Does nothing if no dialog was built or it is already hidden; the reference stays in the
        // field afterwards.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
