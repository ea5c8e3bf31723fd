/*
 * Holds one group's details and an in-memory member map, and turns the group API into requests.
 * Member lookups go through ensureMembersLoaded. It fills memberMap from GroupMemberStorage when
 * the map is empty, and starts a GetGroupMembersTask when storage does not mark the list complete;
 * that task's callback re-reads storage into the map. Most mutating calls check access with
 * CallbackHelper, validate input, turn users into ids and hand off to RequestManager, a background
 * Task or an upload, reporting through the caller's callback. Where they update local fields, they
 * do so only on status 0. ownerId, noDisturb, isGroupBlocked and maxMemberCount are read lazily
 * from storage while they hold their sentinel values.
 */
package cn.zensaro.biz.conversation2;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.zensaro.biz.ReportEvent;
import cn.zensaro.biz.SdkConfig;
import cn.zensaro.biz.cache.AnnouncementCache;
import cn.zensaro.biz.httptask.task.GetGroupAnnouncementsTask;
import cn.zensaro.biz.httptask.task.GetGroupBlacklistTask;
import cn.zensaro.biz.httptask.task.GetGroupInfoTask;
import cn.zensaro.biz.httptask.task.GetGroupMembersTask;
import cn.zensaro.biz.dispatch.RequestManager;
import cn.zensaro.biz.storage.GroupMemberStorage;
import cn.zensaro.biz.storage.GroupStorage;
import cn.zensaro.biz.upload.PendingUploads;
import cn.zensaro.biz.utils.AvatarHelper;
import cn.zensaro.biz.utils.CallbackHelper;
import cn.zensaro.biz.utils.FileKeys;
import cn.zensaro.biz.utils.InputValidator;
import cn.zensaro.biz.utils.UserIdHelper;
import cn.zensaro.core.concurrent.Task;
import cn.zensaro.core.io.EventReporter;
import cn.zensaro.core.log.Logger2;
import cn.zensaro.shared.api.ConversationApi;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetGroupMembersCallback;
import cn.jpush.im.android.api.callback.PublishAnnouncementCallback;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.GroupAnnouncement;
import cn.jpush.im.android.api.model.GroupBasicInfo;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GroupInfoImpl extends GroupInfo implements ConversationApi {
	/**
	 * Table of API names and messages, read by fixed index throughout the class and filled once by
	 * the static block below.
	 */
	private static final String[] strings;

	static {
		String[] decrypted = new String[56];
		String original = "";
		int index = -1;
		int value = 0;
		outer:
		while (true) {
			char[] chars = original.toCharArray();
			int len = chars.length;
			int i = 0;
			// every character is XORed with a repeating five-value key
			do {
				char c = chars[i];
				int l = i % 5;
				int v = l != 0 ? (l != 1 ? (l != 2 ? (l != 3 ? 7 : 89) : 52) : 126) : 116;
				chars[i] = (char) (c ^ v);
				i++;
			} while (i < len);
			final String s = new String(chars);
			final String string = s.intern();
			// The switch fills the slots in order. The first pass hits default (index -1) and
			// stores slot 0. Each case k then stores slot k+1 and moves on to k+1, so case 54
			// stores slot 55 and leaves the loop with all 56 entries set.
			switch (index) {
				case 0:
					decrypted[value] = string;
					value = 2;
					original = "";
					index = 1;
					break;
				case 1:
					decrypted[value] = string;
					value = 3;
					original = "";
					index = 2;
					break;
				case 2:
					decrypted[value] = string;
					value = 4;
					original = "";
					index = 3;
					break;
				case 3:
					decrypted[value] = string;
					value = 5;
					original = "";
					index = 4;
					break;
				case 4:
					decrypted[value] = string;
					value = 6;
					original = "";
					index = 5;
					break;
				case 5:
					decrypted[value] = string;
					value = 7;
					original = "";
					index = 6;
					break;
				case 6:
					decrypted[value] = string;
					value = 8;
					original = "";
					index = 7;
					break;
				case 7:
					decrypted[value] = string;
					value = 9;
					original = "";
					index = 8;
					break;
				case 8:
					decrypted[value] = string;
					value = 10;
					original = "";
					index = 9;
					break;
				case 9:
					decrypted[value] = string;
					value = 11;
					original = "";
					index = 10;
					break;
				case 10:
					decrypted[value] = string;
					value = 12;
					original = "";
					index = 11;
					break;
				case 11:
					decrypted[value] = string;
					value = 13;
					original = "";
					index = 12;
					break;
				case 12:
					decrypted[value] = string;
					value = 14;
					original = "";
					index = 13;
					break;
				case 13:
					decrypted[value] = string;
					value = 15;
					original = "";
					index = 14;
					break;
				case 14:
					decrypted[value] = string;
					value = 16;
					original = "";
					index = 15;
					break;
				case 15:
					decrypted[value] = string;
					value = 17;
					original = "";
					index = 16;
					break;
				case 16:
					decrypted[value] = string;
					value = 18;
					original = "";
					index = 17;
					break;
				case 17:
					decrypted[value] = string;
					value = 19;
					original = "";
					index = 18;
					break;
				case 18:
					decrypted[value] = string;
					value = 20;
					original = "";
					index = 19;
					break;
				case 19:
					decrypted[value] = string;
					value = 21;
					original = "";
					index = 20;
					break;
				case 20:
					decrypted[value] = string;
					value = 22;
					original = "";
					index = 21;
					break;
				case 21:
					decrypted[value] = string;
					value = 23;
					original = "";
					index = 22;
					break;
				case 22:
					decrypted[value] = string;
					value = 24;
					original = "";
					index = 23;
					break;
				case 23:
					decrypted[value] = string;
					value = 25;
					original = "";
					index = 24;
					break;
				case 24:
					decrypted[value] = string;
					value = 26;
					original = "";
					index = 25;
					break;
				case 25:
					decrypted[value] = string;
					value = 27;
					original = "";
					index = 26;
					break;
				case 26:
					decrypted[value] = string;
					value = 28;
					original = "";
					index = 27;
					break;
				case 27:
					decrypted[value] = string;
					value = 29;
					original = "";
					index = 28;
					break;
				case 28:
					decrypted[value] = string;
					value = 30;
					original = "";
					index = 29;
					break;
				case 29:
					decrypted[value] = string;
					value = 31;
					original = "";
					index = 30;
					break;
				case 30:
					decrypted[value] = string;
					value = 32;
					original = "";
					index = 31;
					break;
				case 31:
					decrypted[value] = string;
					value = 33;
					original = "";
					index = 32;
					break;
				case 32:
					decrypted[value] = string;
					value = 34;
					original = "";
					index = 33;
					break;
				case 33:
					decrypted[value] = string;
					value = 35;
					original = "";
					index = 34;
					break;
				case 34:
					decrypted[value] = string;
					value = 36;
					original = "";
					index = 35;
					break;
				case 35:
					decrypted[value] = string;
					value = 37;
					original = "";
					index = 36;
					break;
				case 36:
					decrypted[value] = string;
					value = 38;
					original = "";
					index = 37;
					break;
				case 37:
					decrypted[value] = string;
					value = 39;
					original = "";
					index = 38;
					break;
				case 38:
					decrypted[value] = string;
					value = 40;
					original = "";
					index = 39;
					break;
				case 39:
					decrypted[value] = string;
					value = 41;
					original = "";
					index = 40;
					break;
				case 40:
					decrypted[value] = string;
					value = 42;
					original = "";
					index = 41;
					break;
				case 41:
					decrypted[value] = string;
					value = 43;
					original = "";
					index = 42;
					break;
				case 42:
					decrypted[value] = string;
					value = 44;
					original = "";
					index = 43;
					break;
				case 43:
					decrypted[value] = string;
					value = 45;
					original = "";
					index = 44;
					break;
				case 44:
					decrypted[value] = string;
					value = 46;
					original = "";
					index = 45;
					break;
				case 45:
					decrypted[value] = string;
					value = 47;
					original = "";
					index = 46;
					break;
				case 46:
					decrypted[value] = string;
					value = 48;
					original = "";
					index = 47;
					break;
				case 47:
					decrypted[value] = string;
					value = 49;
					original = "";
					index = 48;
					break;
				case 48:
					decrypted[value] = string;
					value = 50;
					original = "";
					index = 49;
					break;
				case 49:
					decrypted[value] = string;
					value = 51;
					original = "";
					index = 50;
					break;
				case 50:
					decrypted[value] = string;
					value = 52;
					original = "";
					index = 51;
					break;
				case 51:
					decrypted[value] = string;
					value = 53;
					original = "";
					index = 52;
					break;
				case 52:
					decrypted[value] = string;
					value = 54;
					original = "";
					index = 53;
					break;
				case 53:
					decrypted[value] = string;
					value = 55;
					original = "";
					index = 54;
					break;
				case 54:
					decrypted[value] = string;
					break outer;
				default:
					decrypted[value] = string;
					original = "";
					index = 0;
					value = 1;
					break;
			}
		}
		strings = decrypted;
	}

	/**
	 * Members keyed by uid in insertion order. The synchronized wrapper guards single calls, but
	 * iterating its views needs a block synchronized on the map itself, as the copy and filter
	 * methods below use. An empty map is what makes ensureMembersLoaded reload from storage.
	 */
	private Map<Long, GroupMemberInfoImpl> memberMap = Collections.synchronizedMap(new LinkedHashMap<Long, GroupMemberInfoImpl>());
	/**
	 * -1 means not yet known. getOwnerId then reads the id from GroupMemberStorage and caches it,
	 * and resetOwnerId puts -1 back to force a fresh read.
	 */
	private long ownerId = -1L;
	/**
	 * True when the cached list counts as complete. It is set from
	 * GroupMemberStorage.isMemberListComplete, or by the replace methods, which clear it if any
	 * member has info timestamp 0. Member lists are sorted only while it is true. Volatile, so
	 * reads outside the lock see the fetch callback's update.
	 */
	private volatile boolean membersLoaded = false;

	public GroupInfoImpl() {
	}

	/**
	 * Shared by addGroupKeeper and removeGroupKeeper; isAdd picks both the API name for the access
	 * check and the RequestManager call. A list rejected by checkParams reports 871301. Otherwise
	 * ids keep the list's order, so users 7 and 9 are sent as [7, 9], and the server result goes
	 * straight to basicCallback.
	 */
	private void updateGroupKeepers(final List<UserInfo> targetList, boolean isAdd, BasicCallback basicCallback){
		final String api = isAdd ? strings[1] : strings[4];
		if (!CallbackHelper.checkApiCall(api, basicCallback)) {
			return;
		}
		String field = strings[2];
		if (!CallbackHelper.checkParams(field, new Object[]{targetList})) {
			CallbackHelper.invokeCallback(basicCallback, 871301, strings[3]);
			return;
		}

		List<Long> idList = new ArrayList<>();
		for (UserInfo userInfo : targetList) {
			idList.add(userInfo.getUserID());
		}
		if (isAdd) {
			Context context = ReportEvent.appContext;
			RequestManager.addGroupKeepers(groupID, idList, CallbackHelper.nextRequestId(), basicCallback);
		} else {
			Context context = ReportEvent.appContext;
			RequestManager.removeGroupKeepers(groupID, idList, CallbackHelper.nextRequestId(), basicCallback);
		}
	}

	/**
	 * An empty map triggers a full reloadMembers. A non-empty map starts a server fetch only when
	 * loadFromServer is set and the list is not marked complete. getMemberInfo, getMemberIds and
	 * buildMemberNameSummary pass false and so never reach the server here. findMember and the
	 * list queries pass true.
	 */
	private synchronized void ensureMembersLoaded(boolean loadFromServer) {
		if (memberMap.size() == 0) {
			reloadMembers(loadFromServer);
		} else {
			if (!membersLoaded && loadFromServer) {
				Logger2.info(strings[30], strings[31]);
				fetchMembers();
			}
		}
	}

	/**
	 * Always clears the map first, then refills it from storage and takes membersLoaded from
	 * storage's completeness flag. A fetch starts only when loadmemberfromsvr is set and storage
	 * is empty or incomplete. Stored rows still go into the map when a fetch is started.
	 */
	private synchronized void reloadMembers(boolean loadmemberfromsvr) {
		memberMap.clear();
		Map<Long, GroupMemberInfoImpl> saveMap = GroupMemberStorage.queryMembers(groupID);
		membersLoaded = GroupMemberStorage.isMemberListComplete(groupID);
		// Null or empty storage leaves the map empty, so the next ensureMembersLoaded call runs
		// this reload again.
		if (saveMap == null || saveMap.isEmpty()) {
			if (loadmemberfromsvr) {
				Logger2.info(strings[30], strings[55]);
				fetchMembers();
			}
		} else {
			if (!membersLoaded && loadmemberfromsvr) {
				Logger2.info(strings[30], strings[31]);
				fetchMembers();
			}
			memberMap.putAll(saveMap);
		}
	}

	/**
	 * The field is read once into a local, so the sentinel test and the returned value agree even
	 * if another thread changes ownerId meanwhile.
	 */
	private long getOwnerId() {
		long cur = ownerId;
		if (-1L == cur) {
			cur = GroupMemberStorage.queryOwnerId(groupID);
			ownerId = cur;
		}
		return cur;
	}

	/**
	 * Unlike getMemberInfo, this passes true, so a missing or incomplete list may start a server
	 * fetch first. Returns null when the uid is not cached.
	 */
	private GroupMemberInfo findMember(final long uid){
		ensureMembersLoaded(true);
		return memberMap.get(uid);
	}

	/**
	 * Starts the server member fetch. memberMap changes only when the callback below runs, not
	 * when this method returns.
	 */
	private synchronized void fetchMembers() {
		new GetGroupMembersTask(groupID, new GetGroupMembersCallback() {
			// Two-entry table for the warning logged on failure. The default pass stores slot 0
			// and case 0 stores slot 1.
			private static final String[] strings;

			static {
				String[] decrypted = new String[2];
				String original = "";
				int index = -1;
				int value = 0;
				outer:
				while (true) {
					char[] chars = original.toCharArray();
					int len = chars.length;
					int i = 0;
					do {
						char c = chars[i];
						int l = i % 5;
						int v = l != 0 ? (l != 1 ? (l != 2 ? (l != 3 ? 86 : 60) : 5) : 78) : 50;
						chars[i] = (char) (c ^ v);
						i++;
					} while (i < len);
					final String s = new String(chars);
					final String string = s.intern();
					switch (index) {
						case 0:
							decrypted[value] = string;
							break outer;
						default:
							decrypted[value] = string;
							index = 0;
							value = 1;
							original = "";
					}
				}
				strings = decrypted;
			}

			@Override
			public final void gotResult(int i, String s, List<UserInfo> userInfos) {
				// The returned user list is not used. The callback re-reads GroupMemberStorage and
				// replaces the map only when storage returns rows, so an empty read keeps the
				// current members. Failures are only logged.
				if (i == 0) {
					Map<Long, GroupMemberInfoImpl> saveMap = GroupMemberStorage.queryMembers(groupID);
					membersLoaded = GroupMemberStorage.isMemberListComplete(groupID);
					if (saveMap != null && !saveMap.isEmpty()) {
						memberMap.clear();
						GroupInfoImpl.this.memberMap.putAll(saveMap);
					}
				} else {
					Logger2.warn(strings[0], strings[1]);
				}
			}
		}, false, false).execute();
	}

	/**
	 * Forces the next getOwnerId, getGroupOwner or getOwnerAppkey call to read the owner from
	 * storage again.
	 */
	public final void resetOwnerId() {
		ownerId = -1L;
	}

	public final void setId(int ai) {
		_id = ai;
	}

	public final void setGroupID(long groupId) {
		groupID = groupId;
	}

	/**
	 * The old owner becomes group_member and the new one group_owner, each only if cached.
	 * Example: updateOwner(10, 20) on a loaded map retypes uids 10 and 20 and sets ownerId to 20.
	 * With an empty map nothing changes, not even ownerId.
	 */
	public final synchronized void updateOwner(long oriId, long newId) {
		if (memberMap.size() > 0) {
			GroupMemberInfoImpl oriownerinfo = this.memberMap.get(oriId);
			if (oriownerinfo != null) {
				oriownerinfo.updateType(GroupMemberInfo.Type.group_member.getValue());
			}
			GroupMemberInfoImpl newownerinfo = this.memberMap.get(newId);
			if (newownerinfo != null) {
				newownerinfo.updateType(GroupMemberInfo.Type.group_owner.getValue());
			}
			this.ownerId = newId;
		}
	}

	/**
	 * Renames a member only when the map is loaded, the name is non-null and the uid is cached;
	 * otherwise the call does nothing.
	 */
	public final void setMemberDisplayName(long uid, String s) {
		if (memberMap.size() > 0 && s != null) {
			GroupMemberInfoImpl memberInfoImpl = memberMap.get(uid);
			if (memberInfoImpl != null) {
				memberInfoImpl.updateNickname(s);
			}
		}
	}

	/**
	 * Copies the basic group fields from another instance. flag decides whether noDisturb is
	 * copied and flag2 whether isGroupBlocked is. ownerId, _id, groupOwner and the member map stay
	 * as they are.
	 */
	public final void copyFrom(GroupInfoImpl another, boolean flag, boolean flag2) {
		groupID = another.groupID;
		maxMemberCount = another.maxMemberCount;
		groupDescription = another.groupDescription;
		groupFlag = another.groupFlag;
		groupLevel = another.groupLevel;
		groupName = another.groupName;
		avatarMediaID = another.avatarMediaID;
		if (flag) {
			noDisturb = another.noDisturb;
		}
		if (flag2) {
			isGroupBlocked = another.isGroupBlocked;
		}
	}

	public final void setGroupOwner(String s) {
		groupOwner = s;
	}

	/**
	 * Each element must be a GroupMemberInfoImpl or the casts throw ClassCastException. A later
	 * element with the same uid overwrites an earlier one. membersLoaded ends true only for a
	 * non-empty collection with no timestamp-0 member. A null or empty collection empties the map
	 * and leaves membersLoaded unchanged.
	 */
	public final <T extends GroupMemberInfo> void replaceMembers(Collection<T> collection) {
		synchronized (this) {
			memberMap.clear();
			if (collection != null && !collection.isEmpty()) {
				membersLoaded = true;
				for (T t : collection) {
					if (((GroupMemberInfoImpl) t).getInfoTimestamp() == 0) {
						membersLoaded = false;
					}
					memberMap.put(((GroupMemberInfoImpl) t).getUid(), (GroupMemberInfoImpl) t);
				}
			}
		}
	}

	/**
	 * Gives every listed uid that is cached the same type value. Unknown uids are skipped, and an
	 * unloaded map stays empty.
	 */
	public final synchronized void setMemberTypes(List<Long> list, int type) {
		if (list != null && memberMap.size() > 0) {
			for (long uid : list) {
				GroupMemberInfoImpl memberInfoImpl = memberMap.get(uid);
				if (memberInfoImpl != null) {
					memberInfoImpl.updateType(type);
				}
			}
		}
	}

	/**
	 * Same guard as setMemberTypes. Each cached uid in the list gets the same silence flag, and a
	 * null list or empty map does nothing.
	 */
	public final synchronized void setMembersSilence(List<Long> list, boolean flag) {
		if (list != null && memberMap.size() > 0) {
			for (long uid : list) {
				GroupMemberInfoImpl memberInfoImpl = memberMap.get(uid);
				if (memberInfoImpl != null) {
					memberInfoImpl.updateKeepSilence(flag);
				}
			}
		}
	}

	/**
	 * Map form of replaceMembers. After copying, it scans under the map's lock and stops at the
	 * first member with timestamp 0. For example, timestamps 5, 0 and 8 leave membersLoaded false.
	 * A null or empty map leaves membersLoaded unchanged.
	 */
	public final void replaceMemberMap(Map<Long, GroupMemberInfoImpl> map) {
		synchronized (this) {
			memberMap.clear();
			if (map != null && !map.isEmpty()) {
				membersLoaded = true;
				memberMap.putAll(map);
			}
			synchronized (memberMap) {
				for (GroupMemberInfoImpl memberInfoImpl : memberMap.values()) {
					if (memberInfoImpl.getInfoTimestamp() == 0) {
						membersLoaded = false;
						break;
					}
				}
			}
		}
	}

	@Override
	public void addGroupBlacklist(final List<UserInfo> targetList, BasicCallback basicCallback) {
		// Same flow as updateGroupKeepers: access check, list check reporting 871301, ids in list
		// order, then one RequestManager call whose result goes to basicCallback. Nothing local
		// changes.
		if (!CallbackHelper.checkApiCall(strings[10], basicCallback)) {
			return;
		}
		String field = strings[10];
		if (!CallbackHelper.checkParams(field, new Object[]{targetList})) {
			CallbackHelper.invokeCallback(basicCallback, 871301, strings[3]);
			return;
		}

		List<Long> idList = new ArrayList<>();
		for (UserInfo userInfo : targetList) {
			idList.add(userInfo.getUserID());
		}
		Context context = ReportEvent.appContext;
		RequestManager.addGroupBlacklist(groupID, idList, CallbackHelper.nextRequestId(), basicCallback);
	}

	@Override
	public void addGroupKeeper(List<UserInfo> targetList, BasicCallback basicCallback) {
		updateGroupKeepers(targetList, true, basicCallback);
	}

	/**
	 * Storage-only lookup. It passes false and never starts a server fetch, and returns null if
	 * the uid is not cached.
	 */
	public final GroupMemberInfo getMemberInfo(long memId) {
		ensureMembersLoaded(false);
		return memberMap.get(memId);
	}

	/**
	 * Returns a copy taken under the map's lock, in insertion order. Callers can iterate it while
	 * the map changes.
	 */
	public final Set<Long> getMemberIds() {
		ensureMembersLoaded(false);
		synchronized (memberMap) {
			return new LinkedHashSet<>(memberMap.keySet());
		}
	}

	public final void setGroupLevel(int groupLevel) {
		this.groupLevel = groupLevel;
	}

	public final void setGroupName(String name) {
		this.groupName = name;
	}

	/**
	 * Removes each listed uid. Ids that are not present, and a null collection, are ignored.
	 */
	public final synchronized void removeMembers(Collection<Long> list) {
		if (list != null) {
			Iterator localObject = list.iterator();
			while (true) {
				if (!((Iterator) localObject).hasNext()) {
					break;
				}
				memberMap.remove(Long.valueOf(((Long) ((Iterator) localObject).next()).longValue()));
			}
		}
	}

	/**
	 * Merges only into an already loaded map. Filling an empty map would make it non-empty, so
	 * ensureMembersLoaded would skip the storage reload and serve a partial list. Existing uids
	 * are overwritten.
	 */
	public final synchronized void addMembers(Map<Long, GroupMemberInfoImpl> map) {
		if (map != null && memberMap.size() > 0) {
			memberMap.putAll(map);
		}
	}

	public final void setGroupFlag(int i) {
		groupFlag = i;
	}

	public final void setOwnerId(long ownerId) {
		this.ownerId = ownerId;
	}

	public final void setGroupDescription(String s) {
		this.groupDescription = s;
	}

	public final boolean isMembersLoaded() {
		return membersLoaded;
	}

	@Override
	public void changeGroupAdmin(final String s, final String s2, final BasicCallback basicCallback) {
		if (!CallbackHelper.checkApiCall(strings[6], basicCallback)) {
			return;
		}
		if (!InputValidator.isValidUsername(s)) {
			CallbackHelper.invokeCallback(basicCallback, 871303, strings[5]);
			return;
		}
		Task.submit(new ChangeAdminTask(this, s, s2, basicCallback));
	}

	@Override
	public void changeGroupType(GroupBasicInfo.Type type, BasicCallback basicCallback) {
		// A null or unknown type is rejected with 871301 before the access check runs.
		if (type == null || type == GroupBasicInfo.Type.unknown) {
			CallbackHelper.invokeCallback(basicCallback, 871301, strings[3]);
			return;
		}

		if (!CallbackHelper.checkApiCall(strings[12], basicCallback)) {
			return;
		}
		Context context = ReportEvent.appContext;
		RequestManager.changeGroupType(groupID, type.getValue(), CallbackHelper.nextRequestId(), basicCallback);
	}

	public final void setMaxMemberCount(int maxMemberCount) {
		this.maxMemberCount = maxMemberCount;
	}

	public final void setAvatarMediaID(String avatarMediaID) {
		this.avatarMediaID = avatarMediaID;
	}

	@Override
	public void delGroupAnnouncement(int i, BasicCallback basicCallback) {
		// The announcement id goes to the server unchanged. Nothing cached here is updated,
		// whatever the result.
		if (!CallbackHelper.checkApiCall(strings[0], basicCallback)) {
			return;
		}
		Context context = ReportEvent.appContext;
		RequestManager.delGroupAnnouncement(groupID, i, CallbackHelper.nextRequestId(), basicCallback);
	}

	@Override
	public void delGroupBlacklist(final List<UserInfo> targetList, BasicCallback basicCallback) {
		// Mirror of addGroupBlacklist with its own API name, sending the ids to
		// RequestManager.delGroupBlacklist.
		if (!CallbackHelper.checkApiCall(strings[13], basicCallback)) {
			return;
		}
		String field = strings[13];
		if (!CallbackHelper.checkParams(field, new Object[]{targetList})) {
			CallbackHelper.invokeCallback(basicCallback, 871301, strings[3]);
			return;
		}

		List<Long> idList = new ArrayList<>();
		for (UserInfo userInfo : targetList) {
			idList.add(userInfo.getUserID());
		}
		Context context = ReportEvent.appContext;
		RequestManager.delGroupBlacklist(groupID, idList, CallbackHelper.nextRequestId(), basicCallback);
	}

	/**
	 * Builds a label from at most five member display names, with ALIAS_SPLITTER between
	 * consecutive names, using storage only. Names are sorted by MemberComparator only when the
	 * list is complete; otherwise insertion order is kept. Example: seven cached members give the
	 * first five names and four separators.
	 */
	public final String buildMemberNameSummary(String gName) {
		StringBuilder localStringBuilder = new StringBuilder();
		ensureMembersLoaded(false);
		final String ALIAS_SPLITTER = "";
		List<GroupMemberInfo> list = new ArrayList<>(memberMap.values());
		if (list.size() > 0 && membersLoaded) {
			Collections.sort(list, new CallbackHelper.MemberComparator());
		}
		if (list.size() > 5) {
			// The view is of a local copy, so trimming it leaves memberMap untouched.
			list = list.subList(0, 5);
		}
		if (list == null || list.size() <= 0) {
			// With no members, the label falls back to gName, or to the group id when gName is
			// null or empty.
			if (!TextUtils.isEmpty(gName)) {
				Logger2.warn(strings[15], strings[54]);
				localStringBuilder.append(gName);
			} else {
				Logger2.warn(strings[15], strings[53]);
				localStringBuilder.append(getGroupID());
			}
		} else {
			for (int i = 0; i < list.size(); i++) {
				GroupMemberInfo localObject = list.get(i);
				localStringBuilder.append(((GroupMemberInfo) localObject).getDisplayName());
				if (i + 1 < list.size()) {
					localStringBuilder.append(ALIAS_SPLITTER);
				}
			}
		}
		return localStringBuilder.toString();
	}

	public final void setNoDisturb2(int i) {
		noDisturb = i;
	}

	public final void setGroupBlocked(int i) {
		isGroupBlocked = i;
	}

	/**
	 * Serves AnnouncementCache's list with code 0 while the cache does not need a refresh, without
	 * any network call. Otherwise it fetches and returns the list sorted by AnnouncementComparator
	 * when the network is available, and reports 871310 when it is not.
	 */
	@Override
	public void getAnnouncementsByOrder(final RequestCallback<List<GroupAnnouncement>> callback) {
		String api = strings[34];
		if (!CallbackHelper.checkQueryCall(api, callback)) {
			return;
		}

		AnnouncementCache.getInstance();
		if (!AnnouncementCache.needsRefresh(groupID)) {
			AnnouncementCache.getInstance();
			List<GroupAnnouncement> announcements = AnnouncementCache.getAnnouncements(groupID);
			CallbackHelper.invokeCallbackWithResult(callback, 0, strings[32], announcements);
		}else {
			if (SdkConfig.isNetworkAvailable()) {
				new GetGroupAnnouncementsTask(groupID, new RequestCallback<List<GroupAnnouncement>>() {
					// Single description passed with successful results, set once by the static
					// block.
					private static final String strings;
					static {
						char[] data = "".toCharArray();
						int dataLength = data.length;
						int j = 0;
						do {
							char ch = data[j];
							char checker;
							switch (j % 5) {
								case 0:
									checker = '{';
									break;
								case 1:
									checker = '!';
									break;
								case 2:
									checker = '1';
									break;
								case 3:
									checker = 'K';
									break;
								default:
									checker = 'O';
							}
							data[j] = (char) (ch ^ checker);
							++j;
						} while (dataLength > j);
						strings = new String(data).intern();
					}

					@Override
					public final void gotResult(int i, String errDesc, List<GroupAnnouncement> announcements) {
						if (i == 0) {
							// Sorts the server list in place before handing it over. Errors
							// forward the task's own code and description.
							Collections.sort(announcements, new CallbackHelper.AnnouncementComparator());
							CallbackHelper.invokeCallbackWithResult(callback, 0, strings, announcements);
						} else {
							CallbackHelper.invokeCallback(callback, i, errDesc);
						}
					}
				}, false).execute();
			} else {
				CallbackHelper.invokeCallback(callback, 871310, strings[33]);
			}
		}
	}

	@Override
	public void getAvatarBitmap(GetAvatarBitmapCallback callback) {
		AvatarHelper.getAvatarBitmap(avatarMediaID, callback);
	}

	@Override
	public File getAvatarFile() {
		return AvatarHelper.getAvatarFile(avatarMediaID);
	}

	@Override
	public void getBigAvatarBitmap(GetAvatarBitmapCallback callback) {
		AvatarHelper.getBigAvatarBitmap(avatarMediaID, callback);
	}

	@Override
	public File getBigAvatarFile() {
		return AvatarHelper.getBigAvatarFile(avatarMediaID);
	}

	/**
	 * Has no local cache. Each call runs a GetGroupBlacklistTask that reports to basicCallback.
	 */
	@Override
	public void getGroupBlackList(final RequestCallback<List<UserInfo>> basicCallback) {
		if (!CallbackHelper.checkApiCall(strings[51], basicCallback)) {
			return;
		}
		new GetGroupBlacklistTask(groupID, basicCallback, false).execute();
	}

	@Override
	public List<GroupMemberInfo> getGroupKeeperMemberInfos(){
		String api = strings[35];
		if (!CallbackHelper.checkQueryCall(api, null)) {
			return null;
		}

		ensureMembersLoaded(true);
		List<GroupMemberInfo> localList = new ArrayList<>();
		synchronized (memberMap) {
			for (GroupMemberInfo info : memberMap.values()) {
				if (info.getType() == GroupMemberInfo.Type.group_keeper) {
					localList.add(info);
				}
			}
		}

		if (localList.size() > 0 && membersLoaded) {
			Collections.sort(localList, new CallbackHelper.MemberComparator());
		}
		return localList;
	}

	@Override
	public List<UserInfo> getGroupKeepers() {
		if (!CallbackHelper.checkQueryCall(strings[18], null)) {
			return null;
		}
		List<GroupMemberInfo> localList2 = getGroupKeeperMemberInfos();
		List<UserInfo> localList = new ArrayList<>();
		for (GroupMemberInfo info : localList2) {
			localList.add(info.getUserInfo());
		}
		return localList;
	}

	@Override
	public GroupMemberInfo getGroupMember(String username, String appkey){
		String api = strings[48];
		if (!CallbackHelper.checkQueryCall(api, null)) {
			return null;
		}
		if (username == null) {
			Logger2.error(strings[15], strings[49]);
			return null;
		}
		if (TextUtils.isEmpty(appkey)) {
			appkey = JCoreInterface.getAppKey();
		}
		long uid = UserIdHelper.getUserId(username, appkey).longValue();
		GroupMemberInfo info = findMember(uid);
		if (info == null) {
			Logger2.debug(strings[15], strings[50]);
		}
		return info;
	}

	@Override
	public UserInfo getGroupMemberInfo(String username) {
		return getGroupMemberInfo(username, JCoreInterface.getAppKey());
	}

	@Override
	public UserInfo getGroupMemberInfo(String username, String appkey) {
		if (!CallbackHelper.checkQueryCall(strings[11], null)) {
			return null;
		}
		GroupMemberInfo groupMemberInfo = getGroupMember(username, appkey);
		if (groupMemberInfo == null) {
			return null;
		}
		return groupMemberInfo.getUserInfo();
	}

	@Override
	public List<GroupMemberInfo> getGroupMemberInfos(){
		String api = strings[37];
		if (!CallbackHelper.checkQueryCall(api, null)) {
			return null;
		}

		ensureMembersLoaded(true);
		List<GroupMemberInfo> localList = new ArrayList<>(memberMap.values());
		if (localList.size() > 0 && membersLoaded) {
			Collections.sort(localList, new CallbackHelper.MemberComparator());
		}
		return localList;
	}

	@Override
	public List<UserInfo> getGroupMembers() {
		String api = strings[41];
		if (!CallbackHelper.checkQueryCall(api, null)) {
			return null;
		}
		List<GroupMemberInfo> localList2 = getGroupMemberInfos();
		List<UserInfo> localList = new ArrayList<>();
		for (GroupMemberInfo info : localList2) {
			localList.add(info.getUserInfo());
		}
		return localList;
	}

	@Override
	public String getGroupOwner(){
		return UserIdHelper.getUsername(getOwnerId());
	}

	@Override
	public List<GroupMemberInfo> getGroupSilenceMemberInfos(){
		String api = strings[44];
		if (!CallbackHelper.checkQueryCall(api, null)) {
			return null;
		}

		ensureMembersLoaded(true);
		List<GroupMemberInfo> localList = new ArrayList<>();
		synchronized (memberMap) {
			for(GroupMemberInfo info : memberMap.values()){
				if (info.isKeepSilence()) {
					localList.add(info);
				}
			}
		}

		if (localList.size() > 0 && membersLoaded) {
			Collections.sort(localList, new CallbackHelper.MemberComparator());
		}

		return localList;
	}

	@Override
	public List<UserInfo> getGroupSilenceMembers() {
		if (!CallbackHelper.checkQueryCall(strings[29], null)) {
			return null;
		}

		List<UserInfo> silenceUsers = new ArrayList<>();
		for (GroupMemberInfo info : getGroupSilenceMemberInfos()) {
			silenceUsers.add(info.getUserInfo());
		}

		return silenceUsers;
	}

	@Override
	public int getMaxMemberCount() {
		if (maxMemberCount == 0) {
			this.maxMemberCount = GroupStorage.queryMaxMemberCount(groupID);
			if (maxMemberCount == 0) {
				Logger2.warn(strings[15], strings[52]);
				new GetGroupInfoTask(groupID, new GetGroupInfoCallback() {
					@Override
					public final void gotResult(int i, String s, GroupInfo groupInfo) {
						if (i == 0) {
							maxMemberCount = groupInfo.getMaxMemberCount();
						}
					}
				}, false, false).execute();
			}
		}
		return maxMemberCount == 0 ? 500 : maxMemberCount;
	}

	@Override
	public int getNoDisturb() {
		int i= noDisturb;
		if(i == -1){
			i = GroupStorage.queryIntField(groupID, strings[7]);
			noDisturb=i;
		}
		return i;
	}

	@Override
	public String getOwnerAppkey() {
		return UserIdHelper.getAppKey(getOwnerId());
	}

	@Override
	public GroupMemberInfo getOwnerMemberInfo() {
		if (!CallbackHelper.checkQueryCall(strings[36], null)) {
			return null;
		}
		return findMember(getOwnerId());
	}

	@Override
	public int isGroupBlocked() {
		int i = isGroupBlocked;
		if (-1 == i) {
			i = GroupStorage.queryIntField(groupID, strings[17]);
			this.isGroupBlocked = i;
		}
		return i;
	}

	@Override
	public boolean isKeepSilence(String username, String appkey) {
		if (!CallbackHelper.checkQueryCall(strings[46], null)) {
			return false;
		}
		GroupMemberInfo memberInfo = getGroupMember(username, appkey);
		if (memberInfo != null) {
			return memberInfo.isKeepSilence();
		}
		Logger2.info(strings[15], strings[47]);
		return false;
	}

	@Override
	public void publishGroupAnnouncement(String ann, Boolean tag, PublishAnnouncementCallback publishannouncementcallback) {
		if (!CallbackHelper.checkApiCall(strings[40], publishannouncementcallback)) {
			return;
		}
		if (!InputValidator.isValidAnnouncement(ann)) {
			CallbackHelper.invokeCallback(publishannouncementcallback, 871306, strings[39]);
			return;
		}
		Context context = ReportEvent.appContext;
		RequestManager.publishGroupAnnouncement(this.groupID, ann, tag, CallbackHelper.nextRequestId(), publishannouncementcallback);
	}

	@Override
	public void removeGroupKeeper(List<UserInfo> targetList, BasicCallback basicCallback) {
		updateGroupKeepers(targetList, false, basicCallback);
	}

	@Override
	public void setBlockGroupMessage(int i, BasicCallback basicCallback) {
		if (i == 1) {
			Context context = ReportEvent.appContext;
			RequestManager.blockGroupMessage(groupID, SdkConfig.getCurrentUid(), basicCallback);
		} else {
			Context context = ReportEvent.appContext;
			RequestManager.unblockGroupMessage(groupID, SdkConfig.getCurrentUid(), basicCallback);
		}
	}

	@Override
	public void setGroupMemSilence(final String s, final String s2, final boolean flag, final BasicCallback basicCallback) {
		if (!CallbackHelper.checkApiCall(strings[38], basicCallback)) {
			return;
		}
		if (!InputValidator.isValidUsername(s)) {
			CallbackHelper.invokeCallback(basicCallback, 871303, strings[5]);
			return;
		}
		Task.submit(new SetMemSilenceTask(this, s, s2, basicCallback, flag));
	}

	@Override
	public void setMemNickname(String s, String s2, String s3, BasicCallback basicCallback) {
		if (!CallbackHelper.checkApiCall(strings[43], basicCallback)) {
			return;
		}
		if (!InputValidator.isValidUsername(s)) {
			CallbackHelper.invokeCallback(basicCallback, 871303, strings[5]);
			return;
		}
		if (!InputValidator.isValidName(s3)) {
			CallbackHelper.invokeCallback(basicCallback, 871305, strings[9]);
			return;
		}
		Task.submit(new SetMemNicknameTask(this, s, s2, s3, basicCallback));
	}

	@Override
	public void setNoDisturb(int i, BasicCallback basicCallback) {
		if (1 == i) {
			Context context = ReportEvent.appContext;
			RequestManager.enableNoDisturb(groupID, SdkConfig.getCurrentUid(), basicCallback);
		} else {
			Context context = ReportEvent.appContext;
			RequestManager.disableNoDisturb(groupID, SdkConfig.getCurrentUid(), basicCallback);
		}
	}

	@Override
	public void setTopAnnouncement(int announcementId, boolean tag, BasicCallback basicCallback) {
		if (!CallbackHelper.checkApiCall(strings[42], basicCallback)) {
			return;
		}
		Context context = ReportEvent.appContext;
		RequestManager.setTopAnnouncement(groupID, announcementId, tag, CallbackHelper.nextRequestId(), basicCallback);
	}

	@Override
	public String toString() {
		String str = strings[28];
		String str2 = strings[24];
		String str3 = strings[27];
		String str4 = strings[21];
		String str5 = strings[25];
		String str6 = strings[20];
		String str7 = strings[26];
		String str8 = strings[19];
		String str9 = strings[22];
		String str10 = strings[23];

		String str11 = str + _id + str2 + groupID + str3 + ownerId + '\'' + str4 + groupName + '\'' + str5 + groupDescription + '\'' + str6 + groupLevel + str7 + groupFlag + str8 + maxMemberCount + str9 + avatarMediaID + str10 + getGroupType() + '}';
		return str11;
	}

	@Override
	public void updateAvatar(final File file, final String s1, final BasicCallback basicCallback) {
		String api = strings[14];
		if (!CallbackHelper.checkApiCall(api, basicCallback)) {
			return;
		}

		// A null or missing file is rejected with 871301 before any upload starts.
		if (file == null || !file.exists()) {
			Logger2.fatal(strings[15], strings[16]);
			CallbackHelper.invokeCallback(basicCallback, 871301, strings[3]);
			return;
		}

		PendingUploads uploader = new PendingUploads();
		uploader.uploadAvatar(file, s1, new PendingUploads.UploadCallback() {
			@Override
			public final void gotResult(int i, String errDesc, final String mediaId) {
				if (i == 0 && mediaId != null) {
					Context context = ReportEvent.appContext;
					RequestManager.updateGroupInfo(groupID, null, null, mediaId, CallbackHelper.nextRequestId(), new BasicCallback(false) {
						// Two-entry table for logging a failed cache copy. The default pass stores
						// slot 0 and case 0 stores slot 1.
						private static final String[] strings;
						static {
							String[] decrypted = new String[2];
							String original = "";
							int index = -1;
							int value = 0;
							outer:
							while (true) {
								char[] chars = original.toCharArray();
								int len = chars.length;
								int i = 0;
								do {
									char c = chars[i];
									int l = i % 5;
									int v = l != 0 ? (l != 1 ? (l != 2 ? (l != 3 ? 23 : 31) : 56) : 22) : 39;
									chars[i] = (char) (c ^ v);
									i++;
								} while (i < len);
								final String s = new String(chars);
								final String string = s.intern();
								switch (index) {
									case 0:
										decrypted[value] = string;
										break outer;
									default:
										decrypted[value] = string;
										index = 0;
										value = 1;
										original = "";
								}
							}
							strings = decrypted;
						}

						@Override
						public final void gotResult(int i, String errDesc) {
							if (i == 0) {
								setAvatarMediaID(mediaId);
								try {
									EventReporter.copyFile(file, new File(EventReporter.buildPath(ReportEvent.cacheDir, FileKeys.toFileName(mediaId))));
								} catch (IOException e) {
									Logger2.logThrowable(strings[1], strings[0], e);
								}
							}
							CallbackHelper.invokeCallback(basicCallback, i, errDesc);
						}
					});
				} else {
					CallbackHelper.invokeCallback(basicCallback, i, errDesc);
				}
			}
		});
	}

	@Override
	public void updateDescription(final String description, final BasicCallback basicCallback) {
		String api = strings[45];
		if (!CallbackHelper.checkApiCall(api, basicCallback)) {
			return;
		}

		String field = strings[8];
		if (!CallbackHelper.checkParams(field, new String[]{description})) {
			CallbackHelper.invokeCallback(basicCallback, 871301, strings[3]);
			return;
		}

		if (!InputValidator.isValidDescription(description)) {
			CallbackHelper.invokeCallback(basicCallback, 871306, strings[39]);
			return;
		}

		Context context = ReportEvent.appContext;
		RequestManager.updateGroupInfo(groupID, null, description, null, CallbackHelper.nextRequestId(), new BasicCallback() {
			@Override
			public final void gotResult(int i, String errDesc) {
				if (i == 0) {
					setGroupDescription(description);
				}
				CallbackHelper.invokeCallback(basicCallback, i, errDesc);
			}
		});
	}

	@Override
	public void updateName(final String name, final BasicCallback basicCallback) {
		String api = strings[8];
		if (!CallbackHelper.checkApiCall(api, basicCallback)) {
			return;
		}

		String field = strings[8];
		if (!CallbackHelper.checkParams(field, new String[]{name})) {
			CallbackHelper.invokeCallback(basicCallback, 871301, strings[3]);
			return;
		}

		if (!InputValidator.isValidName(name)) {
			CallbackHelper.invokeCallback(basicCallback, 871305, strings[9]);
			return;
		}

		Context context = ReportEvent.appContext;
		RequestManager.updateGroupInfo(groupID, name, null, null, CallbackHelper.nextRequestId(), new BasicCallback() {
			@Override
			public final void gotResult(int i, String errDesc) {
				if (i == 0) {
					setGroupName(name);
				}
				CallbackHelper.invokeCallback(basicCallback, i, errDesc);
			}
		});
	}

}
