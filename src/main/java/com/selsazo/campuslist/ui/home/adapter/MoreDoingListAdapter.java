/*
 * Feeds a RecyclerView from a list of DoingBean list items, drawing every row in one of two
 * layouts picked once for the whole adapter by the constructor's type string. getItemViewType maps
 * that string to a view-type code, onCreateViewHolder inflates the matching layout into a
 * ViewHolderHor or ViewHolderVer, and onBindViewHolder dispatches on the holder's class to setHor
 * or setVer. The item count is read from the stored list on every call.
 */
package com.selsazo.campuslist.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.home.bean.DoingBean;

import java.util.ArrayList;

public class MoreDoingListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; they must stay
     * distinct.
     */
    private final int ITEM_HOR = 0;
    private final int ITEM_VER = 1;

    /**
     * Only the exact string "hor" selects the horizontal layout; any other non-null value selects
     * the vertical one.
     */
    private String type;
    private ArrayList<DoingBean.DataBean.ListBean> mList;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void ClickListener(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * s and list must be non-null, because getItemViewType calls equals on s and getItemCount
     * calls size on list.
     */
    public MoreDoingListAdapter(Context context, String s, ArrayList<DoingBean.DataBean.ListBean> list) {
        mContext = context;
        type = s;
        mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Any code other than ITEM_HOR falls to the vertical layout. Because the row is inflated
        // with a null parent, its XML root's layout_ attributes are not applied, and RecyclerView
        // gives the row default layout params.
        if (i == ITEM_HOR) {
            View view = View.inflate(mContext, R.layout.item_doinglist_hor, null);
            return new ViewHolderHor(view);

        } else {
            View view = View.inflate(mContext, R.layout.item_doinglist_ver, null);
            return new ViewHolderVer(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Dispatching on the holder's class keeps binding in step with whatever onCreateViewHolder
        // built for this view type.
        if (viewHolder instanceof ViewHolderHor) {
            setHor((ViewHolderHor) viewHolder, i);
        } else if (viewHolder instanceof ViewHolderVer) {
            setVer((ViewHolderVer) viewHolder, i);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The answer never depends on position: with type "hor", positions 0 and 5 both give 0,
        // and with any other type every position gives 1.
        if (type.equals("hor")) {
            return ITEM_HOR;
        } else {
            return ITEM_VER;
        }
    }

    private void setHor(ViewHolderHor holder, int position) {
    }

    private void setVer(ViewHolderVer holder, int position) {
    }

    /**
     * The constructor fills these fields through ButterKnife.bind, so item_doinglist_hor must
     * contain every id listed here.
     */
    public class ViewHolderHor extends RecyclerView.ViewHolder {
        @BindView(R.id.item_doinglist_time)
        TextView itemDoinglistTime;
        @BindView(R.id.rec_circle)
        TextView recCircle;
        @BindView(R.id.ver_line_circle)
        View verLineCircle;
        @BindView(R.id.ver_line_nocircle)
        View verLineNocircle;
        @BindView(R.id.iv_doinglist)
        ImageView ivDoinglist;
        @BindView(R.id.tv_doinglist_name)
        TextView tvDoinglistName;
        @BindView(R.id.tv_doinglist_time)
        TextView tvDoinglistTime;
        @BindView(R.id.tv_doinglist1_number)
        TextView tvDoinglist1Number;
        @BindView(R.id.doinglist_price)
        TextView doinglistPrice;
        @BindView(R.id.doinglist_price_free)
        TextView doinglistPriceFree;
        @BindView(R.id.tv_month)
        TextView tvMonth;

        /**
         * bind throws if the inflated row lacks one of the ids above.
         */
        public ViewHolderHor(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Has the same fields as ViewHolderHor, except that the number view comes from
     * tv_doinglist_number.
     */
    public class ViewHolderVer extends RecyclerView.ViewHolder {

        @BindView(R.id.item_doinglist_time)
        TextView itemDoinglistTime;
        @BindView(R.id.rec_circle)
        TextView recCircle;
        @BindView(R.id.ver_line_circle)
        View verLineCircle;
        @BindView(R.id.ver_line_nocircle)
        View verLineNocircle;
        @BindView(R.id.iv_doinglist)
        ImageView ivDoinglist;
        @BindView(R.id.tv_doinglist_name)
        TextView tvDoinglistName;
        @BindView(R.id.tv_doinglist_time)
        TextView tvDoinglistTime;
        @BindView(R.id.tv_doinglist_number)
        TextView tvDoinglistNumber;
        @BindView(R.id.doinglist_price)
        TextView doinglistPrice;
        @BindView(R.id.doinglist_price_free)
        TextView doinglistPriceFree;
        @BindView(R.id.tv_month)
        TextView tvMonth;

        public ViewHolderVer(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
