/*
 * Binds each system message into item_system_message, with the creation time followed by " 系统消息"
 * as the title and the message info as the body. No requests are made, so OnResultData is empty.
 */
package com.selsazo.campuslist.ui.school2.adapter;

import android.support.annotation.Nullable;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseDataAdapter;
import com.selsazo.campuslist.tools.view.BaseQuickAdapter2.BaseViewHolder2;
import com.selsazo.campuslist.ui.school2.bean.SystemMessageBean;

import java.util.List;

public class SystemMessageAdapter extends BaseDataAdapter<SystemMessageBean.DataBean.ListBean, BaseViewHolder2> {
    public SystemMessageAdapter(@Nullable List<SystemMessageBean.DataBean.ListBean> data) {
        super(R.layout.item_system_message, data);
    }

    @Override
    protected void convertData(BaseViewHolder2 helper, SystemMessageBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getCreate_time() + " 系统消息");
        helper.setText(R.id.tv_content, item.getInfo());
    }

    @Override
    public void OnResultData(String tag, BaseViewHolder2 helper, String res) {

    }
}
