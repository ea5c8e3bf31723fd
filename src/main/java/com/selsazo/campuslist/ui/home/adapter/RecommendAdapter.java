/*
 * A RecyclerView adapter for recruitment entries. Each row shows name, site, time and an avatar
 * loaded with Glide, plus a horizontal tag strip built from the entry's post strings. Tapping the
 * logo calls getUserType, which asks the API for the user's type and opens
 * PersonalHomePagerActivity with that type and the entry's uid. Tapping the row itself reports its
 * position to the registered OnClickListener.
 */
package com.selsazo.campuslist.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.ui.home.bean.CollectBean;
import com.selsazo.campuslist.ui.home.bean.RecruitmentDetailsBean;
import com.selsazo.campuslist.ui.my.activity.PersonalHomePagerActivity;
import com.selsazo.campuslist.utils.RetrofitUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.ViewHolder> {
    private List<RecruitmentDetailsBean.DataBean.ListBean> mList;

    private Context mContext;

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public RecommendAdapter(List<RecruitmentDetailsBean.DataBean.ListBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the root's own layout params are not applied
        // against the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recruitment, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mCompanyName.setText(mList.get(position).getName());
        holder.mPosition.setText(mList.get(position).getSite());
        holder.mTime.setText(mList.get(position).getTime());
        // The zhanwei placeholder shows until the avatar loads, and dontAnimate() stops a fade
        // when a recycled row gets a new image.
        Glide.with(mContext).load(mList.get(position).getAvatar())
                .apply(new RequestOptions().placeholder(R.mipmap.zhanwei).dontAnimate())
                .into(holder.mCompanyLogo);

        // The post strings are copied into a fresh list on each bind, so the TagAdapter does not
        // share the bean's collection.
        List<String> list = new ArrayList<>();
        for (String p : mList.get(position).getPost()) {
            list.add(p);
        }
        // A new horizontal layout manager and TagAdapter are set on every bind, so a recycled row
        // never keeps the tags of the entry it showed before.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.mTagRecycler.setLayoutManager(manager);
        TagAdapter adapter = new TagAdapter(list, mContext);
        holder.mTagRecycler.setAdapter(adapter);

        holder.mCompanyLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time selects whose uid is sent.
                getUserType(mList.get(position).getUid());
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until setOnClickListener is called, tapping a row does nothing.
                if (onClickListener != null) {
                    onClickListener.setOnClickListener(v, position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The fields are filled by ButterKnife.bind through the generated
     * RecommendAdapter$ViewHolder_ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mCompanyLogo)
        ImageView mCompanyLogo;
        @BindView(R.id.mCompanyName)
        TextView mCompanyName;
        @BindView(R.id.mTime)
        RadioButton mTime;
        @BindView(R.id.mPosition)
        RadioButton mPosition;
        @BindView(R.id.mTagRecycler)
        RecyclerView mTagRecycler;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public interface OnClickListener {
        void setOnClickListener(View view, int position);
    }

    /**
     * The request runs through RetrofitUtils.addRxJava, and navigation happens only in onSuccess.
     * The body is parsed as a CollectBean, and its getData() string becomes the "type" extra, with
     * userId as the "id" extra. If reading the body throws IOException, the stack trace is printed
     * and no screen opens. The loading callbacks do nothing.
     */
    public void getUserType(String userId) {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userType(userId), new NetWorkCallBack<ResponseBody>() {

            @Override
            public void onSuccess(ResponseBody bean) {
                try {
                    // The ResponseBody is read as a whole string here before Gson parses it.
                    String json = bean.string();
                    Gson gson = new Gson();
                    CollectBean collectBean = gson.fromJson(json, CollectBean.class);
                    String data = collectBean.getData();
                    Intent intent = new Intent(mContext, PersonalHomePagerActivity.class);
                    intent.putExtra("type",data);
                    intent.putExtra("id",userId);
                    mContext.startActivity(intent);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onShowLoading() {

            }

            @Override
            public void onHindLoading() {

            }
        });
    }
}
