/*
 * Shows blacklisted JMessage users as list rows. Each row loads the user's avatar bitmap
 * asynchronously, turns it into PNG bytes so Glide can draw it circle-cropped, and shows the
 * nickname. Tapping the avatar opens the personal home page for that user. Tapping the row asks
 * for confirmation, then removes that one user from the JMessage blacklist and finishes the
 * hosting Activity. Both click paths cast mContext to Activity or start an Activity from it, so
 * the adapter needs an Activity context.
 */
package com.selsazo.campuslist.chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseDataAdapter;
import com.selsazo.campuslist.tools.LogUtil;
import com.selsazo.campuslist.tools.StringUtils;
import com.selsazo.campuslist.tools.data.StringConfig;
import com.selsazo.campuslist.tools.view.BaseQuickAdapter2.BaseViewHolder2;
import com.selsazo.campuslist.ui.my.activity.PersonalHomePagerActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

public class BlackAdapter extends BaseDataAdapter<UserInfo, BaseViewHolder2> {
    public BlackAdapter(@Nullable List<UserInfo> data) {
        super(R.layout.item_black_user, data);
    }

    @Override
    protected void convertData(final BaseViewHolder2 helper, final UserInfo item) {
        // The callback arrives later than this bind, so helper and item are captured as final for
        // use inside it.
        item.getAvatarBitmap(new GetAvatarBitmapCallback() {
            @Override
            public void gotResult(int i, String s, Bitmap bitmap) {
                // With no bitmap (no avatar, or the fetch failed), the image view is left
                // untouched.
                if (bitmap == null) {
                    return;
                }
                // Glide loads the bitmap here as a PNG byte array, which lets the circleCrop
                // transform run. The quality value 100 has no effect on lossless PNG.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] imageByte = baos.toByteArray();

                Glide.with((Context) mContext).load(imageByte).apply(new RequestOptions().circleCrop()).into((ImageView) helper.getView(R.id.img_user));
            }
        });
        LogUtil.e("用户头像", "" + item.getAvatar());
        helper.setText(R.id.tv_name, item.getNickname());
        helper.getView(R.id.img_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PersonalHomePagerActivity.class);
                // The profile screen receives, under the key "id", the username run through
                // StringUtils.qiediao with StringConfig.username, not the raw username.
                intent.putExtra("id", StringUtils.qiediao(item.getUserName(), StringConfig.username));
                LogUtil.e("截取后的字符", StringUtils.qiediao(item.getUserName(), StringConfig.username));
                mContext.startActivity(intent);
            }
        });
        helper.getView(R.id.lin_item_black).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PromptDialog promptDialog = new PromptDialog((Activity) mContext);
                promptDialog.showWarnAlert("你确定将其移出黑名单么？", new PromptButton("取消", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton promptButton) {

                    }
                }), new PromptButton("确定", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton promptButton) {
                        // The blacklist call takes a list, so this builds a list holding only this
                        // row's user.
                        List<String> list = new ArrayList<String>();
                        list.add(item.getUserName());
                        // The callback finishes the Activity whatever result code i reports, so
                        // the screen closes once the call answers.
                        JMessageClient.delUsersFromBlacklist(list, new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                                LogUtil.e("极光IM移出黑名单"+item.getUserName()+","+s);
                                Activity activity= (Activity) mContext;
                                activity.finish();
                            }
                        });
                    }
                }));
            }
        });
    }

    /**
     * Left empty, so result data delivered through this hook does nothing in this adapter.
     */
    @Override
    public void OnResultData(String what, BaseViewHolder2 d, String type) {

    }

}
