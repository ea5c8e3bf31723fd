/*
 * Colours each banner item from its Integer value: a value of 1 fills the img_banner view with the
 * colorEB3930 colour resource, and any other value uses the hui colour resource.
 */
package com.selsazo.campuslist.ui.school2.adapter;

import android.support.annotation.Nullable;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseDataAdapter;
import com.selsazo.campuslist.tools.view.BaseQuickAdapter2.BaseViewHolder2;

import java.util.List;

public class BannerAdapter extends BaseDataAdapter<Integer,BaseViewHolder2> {
	public BannerAdapter(@Nullable List<Integer> data) {
		super(R.layout.item_banner, data);
	}

	@Override
	protected void convertData(BaseViewHolder2 helper, Integer item) {

		// The literal 1 makes Java unbox the Integer, so a null item in the list would throw here.
		if (item==1){
			helper.setBackgroundColor(R.id.img_banner,mContext.getResources().getColor(R.color.colorEB3930));
		}else {
			helper.setBackgroundColor(R.id.img_banner,mContext.getResources().getColor(R.color.hui));
		}
	}

	@Override
	public void OnResultData(String flag, BaseViewHolder2 helper, String result) {

	}
}
