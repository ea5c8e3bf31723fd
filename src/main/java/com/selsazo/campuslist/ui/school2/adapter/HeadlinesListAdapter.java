/*
 * Renders the headline feed. Each item shows a title, a line of "name·N评论·time", and either one
 * image or a three-column grid of images. In the grid layout, lifting a finger anywhere on the
 * grid opens HeadlinesParActivity for that headline's id. The nested image grid gets a fresh
 * ImageListItemAdapter on every bind.
 */
package com.selsazo.campuslist.ui.school2.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.app.Application;
import com.selsazo.campuslist.base.BaseDataAdapter;
import com.selsazo.campuslist.tools.LogUtil;
import com.selsazo.campuslist.tools.view.BaseQuickAdapter2.BaseViewHolder2;
import com.selsazo.campuslist.ui.school2.activity.HeadlinesParActivity;
import com.selsazo.campuslist.ui.school2.bean.HeadlinesListBean;

import java.util.List;

/**
 * Picks one of two row layouts by image count. A row with no images uses the single-image layout
 * with no image loaded.
 */
public class HeadlinesListAdapter extends BaseDataAdapter<HeadlinesListBean.DataEntity.ListEntity, BaseViewHolder2> {
	public HeadlinesListAdapter(@Nullable List<HeadlinesListBean.DataEntity.ListEntity> data) {
		super(R.layout.item_headlines, data);
	}
	@Override
	protected void convertData(BaseViewHolder2 helper, HeadlinesListBean.DataEntity.ListEntity item) {
		// getPic() must not be null. Zero or one image uses the single-image layout, and two or
		// more use the grid.
		if (item.getPic().size()<=1){
			helper.setGone(R.id.lin_headlines1,false);
			helper.setGone(R.id.lin_headlines2,true);
			// An empty list makes Glide load null, so img_1_icon is not left showing an image from
			// a recycled row.
			Glide.with(Application.context).load(item.getPic().isEmpty() ? null : item.getPic().get(0)).transition(new DrawableTransitionOptions().crossFade()).
					apply(new RequestOptions()
							.priority(Priority.HIGH)
							).
					into((ImageView) helper.getView(R.id.img_1_icon));
			helper.setText(R.id.tv_1_title,item.getTitle());
			helper.setText(R.id.tv_1_time, item.getName()+"·"+item.getComment()+"评论·"+item.getTime());
		}else if (item.getPic().size()>1){
			helper.setGone(R.id.lin_headlines1,true);
			helper.setGone(R.id.lin_headlines2,false);
			LogUtil.e("头条返回的图片数量",helper.getPosition()+","+item.getPic().size());
			RecyclerView recyclerView=helper.getView(R.id.rv_3_data);
			// Three columns: five images give two rows, three in the first and two in the second.
			GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
			recyclerView.setHasFixedSize(false);
			recyclerView.setLayoutManager(layoutManager);
			ImageListItemAdapter imageListItemAdapter = new ImageListItemAdapter(item.getPic());
			recyclerView.setAdapter(imageListItemAdapter);
			// The grid's own children would take the taps, so the open-detail action is attached
			// to touch events on the RecyclerView itself.
			recyclerView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction()==MotionEvent.ACTION_UP){
						Intent intent = new Intent(mContext, HeadlinesParActivity.class);
						intent.putExtra("id", item.getId());
						mContext.startActivity(intent);
					}
					// Returning false leaves the event unconsumed, so the RecyclerView still
					// handles it and scrolls. An ACTION_UP at the end of a drag also opens the
					// detail page.
					return false;
				}
			});

			helper.setText(R.id.tv_3_title,item.getTitle());
			helper.setText(R.id.tv_3_time, item.getName()+"·"+item.getComment()+"评论·"+item.getTime());
		}
	}

	@Override
	public void OnResultData(String flag, BaseViewHolder2 helper, String result) {

	}

}
