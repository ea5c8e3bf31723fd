/*
 * Dialog whose content is a full-size frame with a white list of province names at its top. A tap
 * on the frame outside the list calls the listener's dismiss callback and a tap on a row calls its
 * item callback with the row position. The dialog does not dismiss itself in either case, so the
 * listener must, and until setOutSideListener is called both taps are ignored.
 */
package views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.List;

/**
 * Province picker: a list of province names over the screen; a tap on a name or beside the list
 * goes to the Listener.
 */
public class ProcinceDialog extends Dialog {
    private final FrameLayout root;
    private final ListView listView;
    private Listener listener;

    public interface Listener {
        void onDialogDismissListener();

        void onItemListerner(View v, int position);
    }

    public ProcinceDialog(Context context) {
        super(context);
        root = new FrameLayout(context);
        listView = new ListView(context);
        listView.setBackgroundColor(0xFFFFFFFF);
        // Wrap-content height leaves the frame below the list free to take outside taps.
        root.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDialogDismissListener();
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onItemListerner(view, position);
                }
            }
        });
        // The frame asks for the whole window, so taps around the list land on it.
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setData(Context context, List<String> provinces) {
        // Positions in the item callback index into this list; each call replaces the earlier rows
        // with a new adapter.
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, provinces));
    }

    public void setOutSideListener(Listener listener) {
        // Replaces any earlier listener; null turns both callbacks off.
        this.listener = listener;
    }
}
