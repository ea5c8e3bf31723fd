// Stand-in for the JMessage IM SDK's JMessageClient (no IM service can be had here): an in-memory store of accounts,
// friends, blacklists, groups, conversations and text messages shared in the process; a message sent by one account
// lands in its receivers' conversations too, and a group's later members see its earlier messages. The service already
// holds the groups in HELD_GROUPS. Every call answers its callback at once on the
// calling thread: 0 and "Success", or a non-zero code and a message saying what is wrong.
package cn.jpush.im.android.api;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.callback.GetBlacklistCallback;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {
    static final String SUCCESS = "Success";
    static final String NOT_SIGNED_IN_MSG = "user not login";
    static final int NOT_SIGNED_IN = 801;
    static final int USER_EXISTS = 802;
    static final int NO_SUCH_USER = 803;
    static final int WRONG_PASSWORD = 804;
    static final int NO_SUCH_GROUP = 805;
    static final int NO_PERMISSION = 806;
    static final int INVALID = 807;
    /** This app's key: the one every account here has, and what an empty key stands for. */
    private static final String APP_KEY = "campuslist";

    static final Map<String, User> users = new LinkedHashMap<>();
    private static final Map<Long, Group> groups = new HashMap<>();
    /**
     * A group made here takes its id from this counter by pre-increment, so the first one gets
     * 10001. The real service assigns group ids on its side.
     */
    private static long lastGroupId = 10000;
    /**
     * The groups the service holds already, id and name: the campus group the app names and the groups the backend's
     * seed gives its recruitments. Each is owned by its group robot account, campus_robot + id, which the app
     * registers before it adds a member.
     */
    private static final String[][] HELD_GROUPS = {{"32148464", "测试"}, {"32148501", "晋阳科技有限公司"},
            {"32148502", "太原新科商贸"}, {"32148503", "晋阳科技有限公司"}, {"32148504", "太原新科商贸"},
            {"32148505", "晋阳科技有限公司"}, {"32148506", "太原新科商贸"}, {"32148507", "晋阳科技有限公司"}};

    static {
        for (String[] held : HELD_GROUPS) {
            groups.put(Long.valueOf(held[0]), new Group(Long.parseLong(held[0]), held[1], "campus_robot" + held[0]));
        }
    }
    /** The signed-in user's own copy of the profile (null when signed out). */
    static User me;

    public static void register(String userName, String password, BasicCallback callback) {
        register(userName, password, null, callback);
    }

    public static void register(String userName, String password, RegisterOptionalUserInfo optionalUserInfo,
                                BasicCallback callback) {
        if (isEmpty(userName) || isEmpty(password)) {
            callback.gotResult(INVALID, "user name and password must not be empty");
        } else if (users.containsKey(userName)) {
            callback.gotResult(USER_EXISTS, "user exist");
        } else {
            // User ids here count the accounts, so the third account registered gets 3. The real
            // service assigns user ids itself.
            User user = new User(users.size() + 1, userName, password);
            if (optionalUserInfo != null) {
                user.setNickname(optionalUserInfo.getNickname());
            }
            users.put(userName, user);
            callback.gotResult(0, SUCCESS);
        }
    }

    /** Signs in, replacing whoever was signed in. */
    public static void login(String userName, String password, BasicCallback callback) {
        User user = users.get(userName);
        if (user == null) {
            callback.gotResult(NO_SUCH_USER, "user not exist");
        } else if (!user.password.equals(password)) {
            callback.gotResult(WRONG_PASSWORD, "invalid password");
        } else {
            me = new User(user);
            callback.gotResult(0, SUCCESS);
        }
    }

    public static void logout() {
        me = null;
    }

    public static UserInfo getMyInfo() {
        return me;
    }

    /** Stores the given field of userInfo (nickname is the only one) in the signed-in account. */
    public static void updateMyInfo(UserInfo.Field field, UserInfo userInfo, BasicCallback callback) {
        if (me == null) {
            callback.gotResult(NOT_SIGNED_IN, NOT_SIGNED_IN_MSG);
            return;
        }
        String nickname = userInfo.getNickname();
        users.get(me.getUserName()).setNickname(nickname);
        me.setNickname(nickname);
        callback.gotResult(0, SUCCESS);
    }

    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        if (me == null) {
            callback.gotResult(NOT_SIGNED_IN, NOT_SIGNED_IN_MSG);
        } else if (avatar == null || !avatar.isFile()) {
            callback.gotResult(INVALID, "avatar file not found");
        } else {
            users.get(me.getUserName()).avatarFile(avatar);
            me.avatarFile(avatar);
            callback.gotResult(0, SUCCESS);
        }
    }

    public static void getBlacklist(GetBlacklistCallback callback) {
        if (me == null) {
            callback.gotResult(NOT_SIGNED_IN, NOT_SIGNED_IN_MSG, null);
        } else {
            callback.gotResult(0, SUCCESS, usersNamed(me.blacklist));
        }
    }

    public static void addUsersToBlacklist(List<String> userNames, BasicCallback callback) {
        if (checkUsers(userNames, callback)) {
            me.blacklist.addAll(userNames);
            callback.gotResult(0, SUCCESS);
        }
    }

    public static void delUsersFromBlacklist(List<String> userNames, BasicCallback callback) {
        if (checkUsers(userNames, callback)) {
            me.blacklist.removeAll(userNames);
            callback.gotResult(0, SUCCESS);
        }
    }

    /** The signed-in user's conversation with targetId, or null when there is none (or nobody is signed in). */
    public static Conversation getSingleConversation(String targetId, String appKey) {
        return me == null ? null : me.find(ConversationType.single, targetId, appKey);
    }

    /** The signed-in user's conversations, newest first, or null when nobody is signed in. */
    public static List<Conversation> getConversationList() {
        return me == null ? null : me.conversations;
    }

    /**
     * Sends a message made by Conversation.createSendTextMessage: it is put at the end of the sender's conversation and
     * of the receiver's (every member's in a group), each conversation moving first; then its callback is answered.
     */
    public static void sendMessage(Message message) {
        ((Msg) message).send();
    }

    /** Makes a group owned by the signed-in user, its first member. */
    public static void createPublicGroup(String groupName, String groupDescription, CreateGroupCallback callback) {
        if (me == null) {
            callback.gotResult(NOT_SIGNED_IN, NOT_SIGNED_IN_MSG, 0);
            return;
        }
        Group group = new Group(++lastGroupId, groupName, me.getUserName());
        groups.put(group.id, group);
        callback.gotResult(0, SUCCESS, group.id);
    }

    public static void getGroupInfo(long groupId, GetGroupInfoCallback callback) {
        if (me == null) {
            callback.gotResult(NOT_SIGNED_IN, NOT_SIGNED_IN_MSG, null);
        } else if (!groups.containsKey(groupId)) {
            callback.gotResult(NO_SUCH_GROUP, "group not exist", null);
        } else {
            callback.gotResult(0, SUCCESS, groups.get(groupId));
        }
    }

    public static void getGroupMembers(long groupId, RequestCallback<List<GroupMemberInfo>> callback) {
        if (me == null) {
            callback.gotResult(NOT_SIGNED_IN, NOT_SIGNED_IN_MSG, null);
        } else if (!groups.containsKey(groupId)) {
            callback.gotResult(NO_SUCH_GROUP, "group not exist", null);
        } else {
            List<GroupMemberInfo> members = new ArrayList<>();
            for (UserInfo user : usersNamed(groups.get(groupId).members)) {
                members.add(new Member(user));
            }
            callback.gotResult(0, SUCCESS, members);
        }
    }

    /** The owner or a keeper of the group adds the named users. */
    public static void addGroupMembers(long groupId, String appKey, List<String> userNames, BasicCallback callback) {
        Group group = groups.get(groupId);
        if (me != null && group == null) {
            callback.gotResult(NO_SUCH_GROUP, "group not exist");
        } else if (me != null && !group.members.contains(me.getUserName())) {
            callback.gotResult(NO_PERMISSION, "req user not in group");
        } else if (me != null && !group.owner.equals(me.getUserName()) && !group.keepers.contains(me.getUserName())) {
            callback.gotResult(NO_PERMISSION, "only the group owner or a keeper may add members");
        } else if (checkUsers(userNames, callback)) {
            for (String userName : userNames) {
                if (group.members.contains(userName)) {
                    callback.gotResult(INVALID, "repeated added member");
                    return;
                }
            }
            group.members.addAll(userNames);
            callback.gotResult(0, SUCCESS);
        }
    }

    /** The owner dissolves the group. */
    public static void adminDissolveGroup(long groupId, BasicCallback callback) {
        Group group = groups.get(groupId);
        if (me == null) {
            callback.gotResult(NOT_SIGNED_IN, NOT_SIGNED_IN_MSG);
        } else if (group == null) {
            callback.gotResult(NO_SUCH_GROUP, "group not exist");
        } else if (!group.owner.equals(me.getUserName())) {
            callback.gotResult(NO_PERMISSION, "only the group owner may dissolve it");
        } else {
            groups.remove(groupId);
            callback.gotResult(0, SUCCESS);
        }
    }

    /** Answers the callback and returns false unless someone is signed in and every name has an account. */
    private static boolean checkUsers(List<String> userNames, BasicCallback callback) {
        if (me == null) {
            callback.gotResult(NOT_SIGNED_IN, NOT_SIGNED_IN_MSG);
            return false;
        }
        if (userNames == null || userNames.isEmpty()) {
            callback.gotResult(INVALID, "user list is empty");
            return false;
        }
        for (String userName : userNames) {
            if (!users.containsKey(userName)) {
                callback.gotResult(NO_SUCH_USER, "user not exist: " + userName);
                return false;
            }
        }
        return true;
    }

    static List<UserInfo> usersNamed(Collection<String> userNames) {
        List<UserInfo> list = new ArrayList<>();
        for (String userName : userNames) {
            list.add(users.get(userName));
        }
        return list;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** An account; the signed-in copy shares the account's contacts and conversations but has its own profile. */
    static final class User extends UserInfo {
        final String password;
        final Set<String> friends;
        final Set<String> blacklist;
        final List<Conversation> conversations;

        User(long userID, String userName, String password) {
            super(userID, userName, APP_KEY);
            this.password = password;
            friends = new LinkedHashSet<>();
            blacklist = new LinkedHashSet<>();
            conversations = new ArrayList<>();
        }

        User(User account) {
            super(account.getUserID(), account.getUserName(), account.getAppKey());
            password = account.password;
            nickname = account.nickname;
            avatarFile = account.avatarFile;
            friends = account.friends;
            blacklist = account.blacklist;
            conversations = account.conversations;
        }

        void avatarFile(File file) {
            avatarFile = file;
        }

        Conversation find(ConversationType type, String targetId, String appKey) {
            String key = isEmpty(appKey) ? APP_KEY : appKey;
            for (Conversation conversation : conversations) {
                if (conversation.getType() == type && conversation.getTargetId().equals(targetId)
                        && conversation.getTargetAppKey().equals(key)) {
                    return conversation;
                }
            }
            return null;
        }

        @Override
        protected Conversation conversation(ConversationType type, String targetId, String appKey) {
            Conversation conversation = find(type, targetId, appKey);
            if (conversation == null && (type == ConversationType.single || groups.containsKey(Long.valueOf(targetId)))) {
                conversation = new Conv(getUserName(), type, targetId, isEmpty(appKey) ? APP_KEY : appKey);
                Group group = type == ConversationType.group ? groups.get(Long.valueOf(targetId)) : null;
                if (group != null && group.members.contains(getUserName())) {
                    ((Conv) conversation).messages.addAll(group.messages);
                }
                conversations.add(0, conversation);
            }
            return conversation;
        }

        @Override
        public void removeFromFriendList(BasicCallback callback) {
            if (me == null) {
                callback.gotResult(NOT_SIGNED_IN, NOT_SIGNED_IN_MSG);
            } else if (!me.friends.remove(getUserName())) {
                callback.gotResult(INVALID, "not friends");
            } else {
                friends.remove(me.getUserName());
                callback.gotResult(0, SUCCESS);
            }
        }
    }

    private static final class Group extends GroupInfo {
        final long id;
        final String name;
        final String owner;
        final Set<String> members = new LinkedHashSet<>();
        final Set<String> keepers = new LinkedHashSet<>();
        /** Every message sent in the group, oldest first. */
        final List<Message> messages = new ArrayList<>();

        Group(long id, String name, String owner) {
            this.id = id;
            this.name = name;
            this.owner = owner;
            members.add(owner);
        }

        @Override
        public List<UserInfo> getGroupKeepers() {
            return usersNamed(keepers);
        }

        @Override
        public void addGroupKeeper(List<UserInfo> userInfos, BasicCallback callback) {
            if (me == null) {
                callback.gotResult(NOT_SIGNED_IN, NOT_SIGNED_IN_MSG);
                return;
            }
            if (!owner.equals(me.getUserName())) {
                callback.gotResult(NO_PERMISSION, "only the group owner may add keepers");
                return;
            }
            for (UserInfo user : userInfos) {
                if (!members.contains(user.getUserName())) {
                    callback.gotResult(INVALID, "not a group member: " + user.getUserName());
                    return;
                }
            }
            for (UserInfo user : userInfos) {
                keepers.add(user.getUserName());
            }
            callback.gotResult(0, SUCCESS);
        }
    }

    private static final class Member extends GroupMemberInfo {
        private final UserInfo userInfo;

        Member(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        @Override
        public UserInfo getUserInfo() {
            return userInfo;
        }
    }

    /** A conversation of the account named owner. */
    private static final class Conv extends Conversation {
        final String owner;
        final ConversationType type;
        final String targetId;
        final String targetAppKey;
        final List<Message> messages = new ArrayList<>();

        Conv(String owner, ConversationType type, String targetId, String targetAppKey) {
            this.owner = owner;
            this.type = type;
            this.targetId = targetId;
            this.targetAppKey = targetAppKey;
        }

        @Override
        public ConversationType getType() {
            return type;
        }

        @Override
        public String getTargetId() {
            return targetId;
        }

        @Override
        public String getTargetAppKey() {
            return targetAppKey;
        }

        @Override
        public String getTitle() {
            if (type == ConversationType.group) {
                Group group = groups.get(Long.valueOf(targetId));
                return group == null ? targetId : group.name;
            }
            User target = users.get(targetId);
            return target == null || isEmpty(target.getNickname()) ? targetId : target.getNickname();
        }

        @Override
        public List<Message> getAllMessage() {
            return new ArrayList<>(messages);
        }

        @Override
        public Message getLatestMessage() {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }

        @Override
        public Message createSendTextMessage(String text) {
            return new Msg(users.get(owner), this, new TextContent(text));
        }
    }

    /** A message; once sent, the same object sits in the conversations of its sender and its receivers. */
    private static final class Msg extends Message {
        final User from;
        final Conv conversation;
        final MessageContent content;
        BasicCallback callback;

        Msg(User from, Conv conversation, MessageContent content) {
            this.from = from;
            this.conversation = conversation;
            this.content = content;
        }

        @Override
        public MessageContent getContent() {
            return content;
        }

        @Override
        public UserInfo getFromUser() {
            return from;
        }

        @Override
        public MessageDirect getDirect() {
            return me != null && me.getUserName().equals(from.getUserName()) ? MessageDirect.send : MessageDirect.receive;
        }

        @Override
        public void setOnSendCompleteCallback(BasicCallback callback) {
            this.callback = callback;
        }

        void send() {
            User target = conversation.type == ConversationType.single ? users.get(conversation.targetId) : null;
            Group group = conversation.type == ConversationType.group ? groups.get(Long.valueOf(conversation.targetId)) : null;
            if (me == null || !me.getUserName().equals(from.getUserName())) {
                answer(NOT_SIGNED_IN, NOT_SIGNED_IN_MSG);
            } else if (conversation.type == ConversationType.single && target == null) {
                answer(NO_SUCH_USER, "user not exist");
            } else if (target != null && target.blacklist.contains(from.getUserName())) {
                answer(NO_PERMISSION, "the user has blacklisted you");
            } else if (conversation.type == ConversationType.group && group == null) {
                answer(NO_SUCH_GROUP, "group not exist");
            } else if (group != null && !group.members.contains(from.getUserName())) {
                answer(NO_PERMISSION, "req user not in group");
            } else {
                deliver(from, conversation);
                if (target != null) {
                    deliver(target, target.conversation(ConversationType.single, from.getUserName(), from.getAppKey()));
                } else {
                    for (String member : group.members) {
                        User account = users.get(member);
                        deliver(account, account.conversation(ConversationType.group, conversation.targetId, null));
                    }
                    group.messages.add(this);
                }
                answer(0, SUCCESS);
            }
        }

        private void deliver(User account, Conversation to) {
            if (!((Conv) to).messages.contains(this)) {
                ((Conv) to).messages.add(this);
            }
            account.conversations.remove(to);
            account.conversations.add(0, to);
        }

        private void answer(int code, String desc) {
            if (callback != null) {
                callback.gotResult(code, desc);
            }
        }
    }
}
