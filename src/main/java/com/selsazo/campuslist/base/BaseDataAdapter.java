package com.selsazo.campuslist.base;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.selsazo.campuslist.canstant.NetCallBackAdapterRes;
import com.selsazo.campuslist.tools.view.BaseQuickAdapter2.BaseQuickAdapter2;
import com.selsazo.campuslist.tools.view.BaseQuickAdapter2.BaseViewHolder2;

import java.util.List;

/**
 * 快速开发Adapter的封装
 * 带有 网络加载的 方法 封装
 * 其余 与正常的的Adapter 格式相同
 * <p>
 * 1. 使用时直接继承 BaseDataAdapter 可以直接调用 网络请求 的方法
 * 2. 在 convertData 方法中 快速的将 网络请求到的数据
 * 直接转换格式添加到  item ［ ViewHolder ］ 中 即可
 * <p>
 * ## 小 技 巧
 * <p>
 * 在 convertData 方法中：
 * <p>
 * 1.需要获取position位置 使用 helper.getLayoutPosition()
 * 2.在 OnResultData 方法中网络请求数据回调是也可以对从借口中返回的数据进行处理，
 * 比如保存已经 “点赞” 的条目的 position 。在 convertData 中用于控制条目的点赞的文本改变显示
 *
 * @param <T> 对应的 数据模型
 * @param <K> 对应的 viewHolder
 */

public abstract class BaseDataAdapter< T, K extends BaseViewHolder2> extends BaseQuickAdapter2 {

    /**
     * Adapter base whose typed convertData receives each item cast to T.
     */
    public Gson gson = new Gson();//数据解析
    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        the initial item data
     */
    public BaseDataAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    /**
     * Replaces the data, then notifies the whole list so every row is redrawn.
     */
    public void onDataNoChanger(@Nullable List<T> data) {
        setNewData(data);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder2 helper, Object item) {
        // This cast is unchecked, so a wrong item type fails only where the subclass uses the
        // item.
        convertData(helper, (T) item);
    }


    public interface AdapterResData {

        void adapterResData(String string);
    }

    /**
     * 填充或者处理 数据
     *
     * @param helper 对应的ViewHolder
     * @param item   数据模型
     */
    protected abstract void convertData(BaseViewHolder2 helper, T item);

    /**
     * 网路回调
     *
     * @param resData 网络数据
     * @param holder  对应的ViewHolder
     * @param url     请求连接
     */
    public abstract void OnResultData(String resData, BaseViewHolder2 holder, String url);

    public NetCallBackAdapterRes initNetCallBackRes() {
        // This callback also carries the ViewHolder, so a reply can update the row that made the
        // request.
        return new NetCallBackAdapterRes() {
            @Override
            public void getResult(String resData, BaseViewHolder2 holder, String resUrl) {
                OnResultData(resData, holder, resUrl);
            }

            @Override
            public void getError(String errorStr) {
                OnResultError(errorStr);
            }
        };
    }

    public void OnResultError(String Error) {

    }
}
