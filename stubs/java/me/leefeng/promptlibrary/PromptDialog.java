// Replaces the promptlibrary's PromptDialog (me.leefeng.promptlibrary): the warning alert the app shows.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class PromptDialog {

    private final Activity activity;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows the text with the two buttons (the first on the left); a tap closes the dialog and
     * calls that button's listener.
     */
    public void showWarnAlert(String text, final PromptButton left, final PromptButton right) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(text)
                .setNegativeButton(left.text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (left.listener != null) {
                            left.listener.onClick(left);
                        }
                    }
                })
                .setPositiveButton(right.text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (right.listener != null) {
                            right.listener.onClick(right);
                        }
                    }
                })
                .show();
    }
}
