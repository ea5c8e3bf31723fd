/*
 * Wraps JMessage IM calls for the app: updating the signed-in user's avatar and nickname, sending
 * or removing friend requests, opening one-to-one chats, and creating or joining group chats that
 * rely on a per-group robot account. A group is created in steps: create the group, register the
 * robot, bind the group ID on the backend, add the robot, poll members, then make the robot a
 * group keeper. Joining signs in as the robot, adds the user, signs back in as the user, and opens
 * the chat. The singleton's fields (GroupId, groupName, mContext, member list) carry state between
 * these callbacks and the Handler, so only one group operation should run at a time.
 */
package com.selsazo.campuslist.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.jpush.im.android.api.ContactManager;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import com.alibaba.fastjson.JSON;
import com.selsazo.campuslist.base.BaseDataTools;
import com.selsazo.campuslist.bean.ResBean;
import com.selsazo.campuslist.chat.activity.ChatActivity;
import com.selsazo.campuslist.chat.entity.Event;
import com.selsazo.campuslist.chat.entity.EventType;
import com.selsazo.campuslist.chat.utils.ToastUtil;
import com.selsazo.campuslist.tools.data.StringConfig;
import com.selsazo.campuslist.ui.school2.bean.EventMessageBean;
import com.selsazo.campuslist.utils.MRetrofitUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lemonsoft.lemonbubble.LemonBubble;
import net.lemonsoft.lemonbubble.LemonBubbleInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * BaseDataTools passes backend replies to OnResultData; the request made in createGroupChat
 * finishes there.
 */
public class JMessageTools extends BaseDataTools {
    String groupName;
    Context mContext;
    /**
     * Eager singleton; every caller shares the fields below, so a second group operation started
     * mid-flow replaces GroupId for the first.
     */
    private static JMessageTools instance = new JMessageTools();
    /**
     * Zero means there is no current group; OnResultData only dissolves the group when this is
     * non-zero and sets it back to 0 afterwards.
     */
    private long GroupId=0;
    /**
     * Last member list fetched by Handler message 1; the polling thread in OnResultData runs until
     * this holds at least 2 entries, the creator and the robot.
     */
    List<GroupMemberInfo>groupMemberInfos2=new ArrayList<>();
    public static JMessageTools getInstance() {
        return instance;
    }


    /**
     * The context is cast to Activity, so it must be one; this overload only hands the URL to
     * DownloadTools and makes no JMessage call itself.
     */
    public static void UpDataUserAvatar(Context context, String urlPath){
        DownloadTools  download = new DownloadTools((Activity)context);
        download.downFile(urlPath);
        LogUtil.e("极光IM更新头像",urlPath);
    }

    public static void UpDataUserAvatar(Context context,File file){
        // Uploads the file as the signed-in user's avatar; the result is only logged.
        JMessageClient.updateUserAvatar(file, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                LogUtil.e("极光IM更新头像",s+";"+file.getAbsolutePath());
            }
        });
    }
    public static void UpDataUserName(String UserName){
        UserInfo myInfo1 = JMessageClient.getMyInfo();
        // getMyInfo returns null when no one is logged in, so there is nothing to update.
        if (myInfo1 == null) {
            return;
        }
        myInfo1.setNickname(UserName);
        // Only the nickname field is sent, so other profile fields are left as they are.
        JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo1, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                LogUtil.e("极光IM更新昵称",s);

            }
        });
    }
    public void updataFriends() {
    }

    public void chat(Context mContext, String id, String title) {
        Conversation mConv = null;
        // IM user names are StringConfig.username followed by the app user id, and an empty appKey
        // means this app's own key; a missing conversation is created locally and announced with a
        // createConversation event before the chat opens.
        if (null == JMessageClient.getSingleConversation(StringConfig.username + id , "")) {
            mConv = Conversation.createSingleConversation(StringConfig.username + id , "");
            Event event2 = new Event.Builder()
                    .setType(EventType.createConversation)
                    .setConversation(mConv).build();
            EventBus.getDefault().post(event2);
        }
        // ChatActivity reads these three extras to open the one-to-one conversation.
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra("targetId", StringConfig.username + id);
        intent.putExtra("targetAppKey", "");
        intent.putExtra("conv_title", title);
        mContext.startActivity(intent);
    }


    /**
     * Context, title and id are stored in fields because toGroup and the Handler's message 2 read
     * them later, after several async callbacks.
     */
    public void groupChat(Context mContext, long id, String title,String uid) {
        this.mContext=mContext;
        this.groupName=title;
        this.GroupId=id;
        // Only logs the current keepers; the join flow does not wait for this result.
        JMessageClient.getGroupInfo(GroupId, new GetGroupInfoCallback() {
            @Override
            public void gotResult(int i, String s, GroupInfo groupInfo) {
                if (groupInfo != null)
                    LogUtil.e("极光管理员列表信息",JSON.toJSONString(groupInfo.getGroupKeepers()));
            }
        });
        LemonBubbleInfo info =
                LemonBubble.getRoundProgressBubbleInfo();
        info.setTitle("加入中...");
        info.setBubbleSize(80,60);
        LemonBubble.showBubbleInfo(mContext,info);

        // The robot name and password are StringConfig.username or userpwd, followed by groupRobot
        // and the group id, matching the account createGroupChat registers. The register result is
        // only logged, so the flow goes on to login even when the account already exists.
        JMessageClient.register(StringConfig.username + StringConfig.groupRobot+GroupId
                , StringConfig.userpwd + StringConfig.groupRobot+GroupId, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                LogUtil.e("极光IM群聊机器人注册"+StringConfig.groupRobot+GroupId+":"+s);
                // Logging in as the robot replaces the current session; the robot is made a keeper
                // during group creation, and this is why the user is added under its session.
                JMessageClient.login(StringConfig.username+ StringConfig.groupRobot+GroupId, StringConfig.userpwd + StringConfig.groupRobot+GroupId, new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        LogUtil.e("极光IM群机器人登录",i+";"+s);
                        // If the robot login fails, the progress bubble is hidden and the join
                        // stops, with the session left as the robot.
                        if (i==0) {
                            List<String> a = new ArrayList<>();
                            a.add(StringConfig.username + uid); //添加群成员,可以是多个，不能为空或NULL。
                            LogUtil.e("极光加群群名",GroupId+"");
                            LogUtil.e("极光IM生成新群成员列表", JSON.toJSONString(a));
                            JMessageClient.addGroupMembers(GroupId, "", a, new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {
                                    if (i == 0) {
                                        LogUtil.e("极光IM添加群成员成功", i + ";" + s);
                                        // The session is switched back to the joining user; the
                                        // login result is not checked before the chat opens.
                                        JMessageClient.login(StringConfig.username + uid, StringConfig.userpwd + uid, new BasicCallback() {
                                            @Override
                                            public void gotResult(int i, String s) {
                                                LogUtil.e("极光IM加群用户登录", i + ";" + s);
                                                toGroup(mContext,GroupId, title);
                                            }
                                        });
                                    } else {
                                        // On failure the user is still logged back in first, then
                                        // the branch is chosen by s, the add-members message from
                                        // the outer callback, not by loginMsg.
                                        JMessageClient.login(StringConfig.username + uid, StringConfig.userpwd + uid, new BasicCallback() {
                                            @Override
                                            public void gotResult(int loginCode, String loginMsg) {
                                                LogUtil.e("极光IM加群用户登录", loginMsg);
                                                // 按添加群成员的返回信息分别处理
                                                if ("repeated added member".equals(s)) {
                                                    LogUtil.e("极光IM添加重复群成员", s);
                                                    toGroup(mContext,GroupId, title);
                                                } else if ("repeat invite or apply".equals(s)) {
                                                    LogUtil.e("极光IM添加重复邀请或应用", s);
                                                    ToastUtil.shortToast(mContext, "极光IM群聊机器人未成为群管理员");
                                                    LemonBubble.forceHide();
                                                } else if ("req user not in group".equals(s)) {
                                                    LogUtil.e("极光IM添加not in group", s);
                                                    toGroup(mContext, GroupId, title);
                                                } else {
                                                    ToastUtil.shortToast(mContext, "极光IM添加群成员失败");
                                                    LogUtil.e("极光IM添加群成员失败", s);
                                                    LemonBubble.forceHide();
                                                }
                                            }
                                        });
                                    }
                                }
                            });


                        } else {
                            LogUtil.e("极光IM群机器人登录失败");
                            LemonBubble.forceHide();
                        }
                    }
                });

            }
        });

    }
    /**
     * Posts message 2, whose handler opens ChatActivity using the GroupId, groupName and mContext
     * fields set in groupChat.
     */
    private void toGroup(Context mContext,long id, String title) {
        GroupId=id;
        handler.sendEmptyMessageAtTime(2, 3000);
    }


    /**
     * Fetches the whole friend list and removes every entry whose user name equals
     * StringConfig.username plus uid; if none match, nothing is removed.
     */
    public void unfollow(String uid) {
        ContactManager.getFriendList(new GetUserInfoListCallback() {
            @Override
            public void gotResult(int i, String s, List<UserInfo> list) {
                if (i==0) {
                    LogUtil.e("极光IM好友列表成功", JSON.toJSONString(list));
                    for (int index = 0; index < list.size(); index++) {
                        if ((StringConfig.username+uid).equals(list.get(index).getUserName()))
                            list.get(index).removeFromFriendList(new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {
                                    LogUtil.e("极光IM删除好友", s);
                                }
                            });
                    }
                }else
                    LogUtil.e("极光IM好友列表失败", JSON.toJSONString(list));
            }
        });
    }

    public void follow(String uid) {
        // Sends a friend invitation with the reason "hello" and an empty appKey; success or
        // failure is only logged.
        ContactManager.sendInvitationRequest(StringConfig.username + uid, "", "hello", new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    LogUtil.e("极光IM申请好友", "成功");
                } else {
                    LogUtil.e("极光IM申请好友", "失败");
                }
            }
        });
    }

    /**
     * First step of group creation; the chain continues through the backend reply in OnResultData
     * and the Handler's message 1.
     */
    public void createGroupChat(Context mContext,String groupName,String uMsg, String type, String id) {
        groupMemberInfos2 = new ArrayList<>(); // the last group's members would end the wait for this group's robot at once
        JMessageClient.createPublicGroup(groupName, uMsg, new CreateGroupCallback() {
            @Override
            public void gotResult(int i, String s, long groupId) {
                // The new group id is stored in the shared field, because the robot name, the bind
                // request and OnResultData all build on it.
                GroupId=groupId;
                RegisterOptionalUserInfo reinfo = new RegisterOptionalUserInfo();
                reinfo.setNickname("群聊机器人");
                // The robot is registered with a fixed nickname; its result is only logged and the
                // backend bind runs regardless.
                JMessageClient.register(StringConfig.username + StringConfig.groupRobot+GroupId
                        , StringConfig.userpwd + StringConfig.groupRobot+GroupId, reinfo, new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        LogUtil.e("极光IM群聊机器人注册"+StringConfig.groupRobot+GroupId+":"+s);

                        // Backend bind parameters: sid and type come from the caller, and id is
                        // the JMessage group id; the reply returns to OnResultData with the title
                        // "绑定群ID".
                        Map<String, String> params = new HashMap<>();
                        params.put("sid", id);
                        params.put("type", type);
                        params.put("id", GroupId+"");
                        MRetrofitUtils.getInstance().setObservable(mContext,"绑定群ID", params,"极光IM工具类", MRetrofitUtils.getInstance().getApiService().group_id(params),initNetCallBackRes());
                    }
                });
            }
        });
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1) {
                JMessageClient.getGroupMembers(GroupId, new RequestCallback<List<GroupMemberInfo>>() {
                    @Override
                    public void gotResult(int i, String s, List<GroupMemberInfo> groupMemberInfos2) {
                        LogUtil.e("极光IM生成新群成员列表"+GroupId, i + "," + s+","+JSON.toJSONString(groupMemberInfos2));
                        // On failure the list is null and the field keeps its old value, so the
                        // polling thread keeps sending message 1.
                        if (groupMemberInfos2 == null) return;
                        // Storing the list in the field is what lets the polling thread see the
                        // member count and stop.
                        JMessageTools.this.groupMemberInfos2 =groupMemberInfos2;
                        for (int index=0;index< JMessageTools.this.groupMemberInfos2.size();index++) {
                            // Finds the robot by its built user name; each message 1 that finds it
                            // asks again for keeper status.
                            if ((StringConfig.username + StringConfig.groupRobot+GroupId).equals(""+ JMessageTools.this.groupMemberInfos2.get(index).getUserInfo().getUserName())) {
                                final List<UserInfo> userInfos= new ArrayList<>();
                                final UserInfo userInfo= JMessageTools.this.groupMemberInfos2.get(index).getUserInfo();
                                userInfos.add(userInfo);
                                LogUtil.e("极光IM匹配添加管理员信息",index+"");
                                JMessageClient.getGroupInfo(GroupId, new GetGroupInfoCallback() {
                                    @Override
                                    public void gotResult(int i, String s, GroupInfo groupInfo) {
                                        LogUtil.e("极光IM获取群组信息",s);
                                        if (groupInfo == null) return;
                                        LogUtil.e("极光IM添加管理员信息",JSON.toJSONString(userInfo));
                                        // The "群创建完成" event is posted whatever the keeper call
                                        // returns, so subscribers cannot tell success from
                                        // failure.
                                        groupInfo.addGroupKeeper(userInfos, new BasicCallback() {
                                            @Override
                                            public void gotResult(int i, String s) {
                                                LogUtil.e("极光IM添加管理员返回", "ssssss:"+s);
                                                LogUtil.e("极光管理员列表信息",JSON.toJSONString(groupInfo.getGroupKeepers()));
                                                EventMessageBean eventMessageBean = new EventMessageBean();
                                                eventMessageBean.setMessageName("群创建完成");
                                                EventBus.getDefault().post(eventMessageBean);
                                            }
                                        });
                                    }
                                });

                            }
                        }

                    }
                });
            }
            if (msg.what==2) {
                Intent intent=new Intent();
                intent.putExtra("groupId", GroupId);
                intent.putExtra("fromGroup", true);
                intent.putExtra("conv_title", groupName);
                intent.setClass(mContext, ChatActivity.class);
                // Hides the progress bubble shown at the start of groupChat before leaving for the
                // chat screen.
                LemonBubble.forceHide();
                mContext.startActivity(intent);
            }

        }
    };

    @Override
    public void OnResultData(String title, String data) {
        // Only the bind reply is handled here; responses with other titles are ignored.
        if ("绑定群ID".equals(title)) {
            ResBean resBean=gson.fromJson(data, ResBean.class);
            // Code "200" means the backend stored the binding, so the robot account is added to
            // the group.
            if ("200".equals(resBean.getCode())) {
                LogUtil.e("极光IM绑定群ID成功");
                List<String> a = new ArrayList<>();
                a.add(StringConfig.username+ StringConfig.groupRobot+GroupId);
                JMessageClient.addGroupMembers(GroupId, "", a, new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        if (i==0) {
                            LogUtil.e("极光IM添加群成员成功"+GroupId, "SSSS"+s );
                            // 每3秒刷新一次群成员，直到机器人入群
                            new Thread(){
                                @Override
                                public void run() {
                                    super.run();
                                    while (groupMemberInfos2.size() < 2)
                                        try {
                                            Thread.sleep(3000);
                                            handler.sendEmptyMessageAtTime(1, 0);
                                    } catch (InterruptedException e) {
                                            e.printStackTrace();
                                    }


                                }
                            }.start();

                        }else
                            LogUtil.e("极光IM添加群成员失败", "SSS"+s);
                    }
                });

            }
            else {
                // When the backend refuses the binding, the JMessage group is dissolved; GroupId
                // is reset in the callback, so the log there prints 0.
                if (GroupId!=0) {
                    JMessageClient.adminDissolveGroup(GroupId, new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            GroupId = 0;
                            LogUtil.e("极光IM群删除" + s + ":" + GroupId);

                        }
                    });
                }else{
                    LogUtil.e("极光IM不存在的群"+GroupId);
                }

            }
        }
    }
}
