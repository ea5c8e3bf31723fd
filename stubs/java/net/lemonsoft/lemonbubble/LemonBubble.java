// Replaces net.lemonsoft.lemonbubble.LemonBubble (LemonBubble library): own code, the members the app calls.
package net.lemonsoft.lemonbubble;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows one bubble at a time: a small dark dialog in the middle of the screen with the info's title.
 */
public class LemonBubble {

    private static Dialog bubble;

    /** A bubble info with a round progress spinner above the title. */
    public static LemonBubbleInfo getRoundProgressBubbleInfo() {
        LemonBubbleInfo info = new LemonBubbleInfo();
        info.roundProgress = true;
        return info;
    }

    /** Shows the bubble for {@code info} in place of the one showing. */
    public static void showBubbleInfo(Context context, LemonBubbleInfo info) {
        forceHide();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth((int) (info.width * density));
        box.setMinimumHeight((int) (info.height * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        box.setBackground(background);
        if (info.roundProgress) {
            box.addView(new ProgressBar(context));
        }
        TextView title = new TextView(context);
        title.setText(info.title);
        title.setTextColor(Color.WHITE);
        box.addView(title);

        bubble = new Dialog(context);
        bubble.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bubble.setContentView(box);
        bubble.setCanceledOnTouchOutside(false);
        bubble.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bubble.show();
    }

    /** Closes the bubble showing, if any. */
    public static void forceHide() {
        if (bubble != null) {
            try {
                bubble.dismiss();
            } catch (IllegalArgumentException e) {
                // Its window went with its activity.
            }
            bubble = null;
        }
    }
}
