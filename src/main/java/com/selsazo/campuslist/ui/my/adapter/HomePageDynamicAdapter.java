/*
 * Lists a user's posts in a RecyclerView; each row shows date, text, an optional image grid and
 * share, comment and like counters. Tapping like reads uid and token from the "user"
 * SharedPreferences. With no token it shows a toast and opens LoginActivity. Otherwise it sends a
 * like request, and on a "200" reply it updates that entry's isLike and like count in the shared
 * list and refreshes every row. Share taps and row taps go to the optional OnItemClickListener.
 * Counts are kept as strings and parsed to int only when a like reply arrives.
 */
package com.selsazo.campuslist.ui.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.ui.login.activity.LoginActivity;
import com.selsazo.campuslist.ui.my.bean.UserInfos;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;
import com.selsazo.campuslist.widget.MyNineGridLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePageDynamicAdapter extends RecyclerView.Adapter<HomePageDynamicAdapter.ViewHolder> {
    private List<UserInfos.DataBean.UpdateNewsBean> mList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HomePageDynamicAdapter(Context mContext, List<UserInfos.DataBean.UpdateNewsBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attach false applies the XML layout params and leaves adding the
        // view to RecyclerView.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_my_dynamic_image_rl, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mDay.setText(mList.get(position).getDay());
        holder.mMonth.setText(mList.get(position).getMonth());
        holder.mContent.setText(mList.get(position).getText());
        // The share label and icon are fixed and reset on every bind. Intrinsic bounds are applied
        // by the call itself.
        holder.mShareCount.setText("转发");
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ico_per_shareto);
        holder.mShareCount.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        holder.mCommentCount.setText(mList.get(position).getComment());
        // The like count is shown as the raw string from the entry.
        holder.mLikeCount.setText(mList.get(position).getLike());
        // getIsLike() must be non-null. "1" shows the filled like icon, and any other value shows
        // the plain one.
        if (mList.get(position).getIsLike().equals("1")) {
            Drawable drawlike = mContext.getResources().getDrawable(R.mipmap.ico_per_like_pre);
            // setCompoundDrawables needs bounds to draw, so the drawable's minimum size is used.
            drawlike.setBounds(0, 0, drawlike.getMinimumWidth(), drawlike.getMinimumHeight());
            holder.mLikeCount.setCompoundDrawables(drawlike, null, null, null);
        } else {
            Drawable drawlike = mContext.getResources().getDrawable(R.mipmap.ico_per_like);
            drawlike.setBounds(0, 0, drawlike.getMinimumWidth(), drawlike.getMinimumHeight());
            holder.mLikeCount.setCompoundDrawables(drawlike, null, null, null);
        }
        // With null info the grid is hidden, so a recycled holder never shows the previous
        // post's images.
        if (mList.get(position).getInfo() != null) {
            holder.mGridView.setVisibility(View.VISIBLE);
            holder.mGridView.setIsShowAll(false);
            holder.mGridView.setSpacing(5);
            holder.mGridView.setUrlList(mList.get(position).getInfo());
        } else {
            holder.mGridView.setVisibility(View.GONE);
        }
        holder.mLikeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                // uid falls back to an empty string when the preference is missing. The request is
                // still built with it.
                String uid = mContext.getSharedPreferences("user", Context.MODE_PRIVATE).getString("uid", "");
                params.put("uid", uid);
                // Request fields are uid, the post id, type "2" and, after the check below, the
                // token.
                params.put("id", mList.get(position).getId());
                params.put("type", "2");
                //点赞
                String token = mContext.getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", "");
                // Without a token the handler returns here, so no request is sent.
                if (TextUtils.isEmpty(token)) {
                    ToastUtil.showText(mContext, "请先去登录");
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                } else {
                    params.put("token", token);
                }
                // Only onSuccess reacts to the reply. The two loading callbacks do nothing.
                RetrofitUtils.addRxJava(RetrofitUtils.getApiService().like(params), new NetWorkCallBack<ResponseBody>() {
                    @Override
                    public void onShowLoading() {

                    }

                    @Override
                    public void onHindLoading() {

                    }

                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        try {
                            // The body can be read only once, so its text is kept in this local
                            // for logging and parsing.
                            String string = responseBody.string();
                            Log.e("TAG", string);
                            JSONObject jsonObject = new JSONObject(string);
                            // A missing "message" key throws JSONException, caught below. In that
                            // case there is no toast and the entry is not updated.
                            String message = jsonObject.getString("message");
                            ToastUtil.showText(mContext, message);
                            // optString yields an empty string when "code" is absent, so only an
                            // exact "200" changes the entry.
                            if (jsonObject.optString("code").equals("200")) {
                                String data = jsonObject.getString("data");
                                // "1" means the post is now liked: the count goes up, e.g. "4" to
                                // "5". Any other data lowers it, but never below zero, so "0"
                                // stays "0".
                                if (data.equals("1")) {
                                    mList.get(position).setIsLike(data);
                                    int likeCount = Integer.parseInt(mList.get(position).getLike());
                                    likeCount = likeCount + 1;
                                    mList.get(position).setLike(likeCount + "");
                                } else {
                                    mList.get(position).setIsLike(data);
                                    int likeCount = Integer.parseInt(mList.get(position).getLike());
                                    if (likeCount != 0) {
                                        likeCount = likeCount - 1;
                                        mList.get(position).setLike(likeCount + "");
                                    }
                                }
                                // Rebinds every row, so this row picks up the new like icon and
                                // count.
                                notifyDataSetChanged();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        // A share tap goes to onItemChildClick with the position captured at bind time.
        holder.mShareCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.onItemChildClick(v,position);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mDay)
        TextView mDay;
        @BindView(R.id.mMonth)
        TextView mMonth;
        @BindView(R.id.mContent)
        TextView mContent;
        @BindView(R.id.mGridView)
        MyNineGridLayout mGridView;
        @BindView(R.id.mShareCount)
        RadioButton mShareCount;
        @BindView(R.id.mCommentCount)
        RadioButton mCommentCount;
        @BindView(R.id.mLikeCount)
        RadioButton mLikeCount;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Both callbacks receive the tapped view and the row position.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
        void onItemChildClick(View v,int position);
    }
}
