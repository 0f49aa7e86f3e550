package com.valrabex.bt.weibosync;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rentalor.http.request.HttpRequest;
import com.rentalor.http.task.HttpClientWrapper;
import com.rentalor.util.StringUtils;
import com.valrabex.bt.api.BaseApi;
import com.valrabex.bt.bean.community.ComUserFollowType;
import com.valrabex.bt.bean.community.invite.InviteFriend;
import com.valrabex.bt.bean.community.invite.InviteFriendPkg;
import com.valrabex.bt.config.AppState;
import com.valrabex.bt.helper.StringCrypto;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 手机通讯录好友同步: 读取通讯录, 上传(手机号加密), 再取通讯录中已注册的用户.
 * 结果分两组: 已注册但未关注的用户, 以及可邀请的通讯录好友
 */
public class PhoneContactSync extends SyncTask {

	/** 每批上传的号码数 */
	private static final int BATCH_SIZE = 200;

	/**
	 * Registered users' phones are compared against numbers encrypted with this key, so both sides
	 * must use the same key.
	 */
	private static final String PHONE_KEY = "CHANGEME";

	private Context context;

	/** 开始同步 */
	public void init(Context context) {
		// The context must be set before startTask, because fetchData reads the contacts through
		// it on the worker thread.
		this.context = context;
		startTask();
	}

	@Override
	protected List<InviteFriendPkg> fetchData(HttpClientWrapper httpApi) {
		List<PhoneNum> contacts = readContacts();
		List<PhoneNum> encrypted = encrypt(contacts);

		// Numbers are uploaded in batches of 200, so 450 numbers go as 200, 200 and 50. Any failed
		// batch aborts the whole sync. With no contacts the upload is skipped, but relations are
		// still queried.
		for (int start = 0; start < encrypted.size(); start += BATCH_SIZE) {
			List<PhoneNum> batch = encrypted.subList(start, Math.min(start + BATCH_SIZE, encrypted.size()));
			HttpRequest upload = BaseApi.buildParams(AppState.baseUrl + "base/upload/phoneSync");
			upload.addParam("data", JSON.toJSONString(batch));
			// parseResult returns null for an unparsable reply or a status other than 1.
			if (parseResult(httpApi.executeAsString(upload.toHttpRequest())) == null) {
				throw new RuntimeException("phone contact upload failed");
			}
		}

		HttpRequest relation = BaseApi.buildParams(AppState.baseUrl + "user/userPhoneRelation");
		JSONObject result = parseResult(httpApi.executeAsString(relation.toHttpRequest()));
		if (result == null) {
			throw new RuntimeException("phone contact relation failed");
		}
		JSONArray data = result.getJSONArray("data");
		// Missing data gives an empty list, which makes every contact an invite candidate.
		List<InviteFriend> users = data == null ? new ArrayList<InviteFriend>() : data.toJavaList(InviteFriend.class);
		return buildFriendPkgs(contacts, encrypted, users);
	}

	/** 读取通讯录中的姓名和手机号(按号码去重) */
	private List<PhoneNum> readContacts() {
		// LinkedHashMap keeps cursor order and, for each number, the first name seen.
		Map<String, PhoneNum> numbers = new LinkedHashMap<String, PhoneNum>();
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
					new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
							ContactsContract.CommonDataKinds.Phone.NUMBER }, null, null, null);
			// A null cursor yields an empty list rather than an error.
			while (cursor != null && cursor.moveToNext()) {
				String number = normalize(cursor.getString(1));
				if (!StringUtils.isEmpty(number) && !numbers.containsKey(number)) {
					PhoneNum phoneNum = new PhoneNum();
					phoneNum.setName(cursor.getString(0));
					phoneNum.setNum(number);
					numbers.put(number, phoneNum);
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return new ArrayList<PhoneNum>(numbers.values());
	}

	/** 只留数字, 去掉国家码 86 */
	private static String normalize(String number) {
		StringBuilder digits = new StringBuilder();
		String value = StringUtils.filterNull(number);
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c >= '0' && c <= '9') {
				digits.append(c);
			}
		}
		String result = digits.toString();
		// Only a 13-digit string starting with 86 loses the prefix. "+86 138-0013-8000" becomes
		// "8613800138000" and then "13800138000". Shorter numbers that start with 86 are kept
		// whole.
		if (result.length() == 13 && result.startsWith("86")) {
			result = result.substring(2);
		}
		return result;
	}

	/**
	 * The result keeps the order of contacts, so index i refers to the same person in both lists.
	 * buildFriendPkgs relies on this. Any encryption failure aborts the sync.
	 */
	private static List<PhoneNum> encrypt(List<PhoneNum> contacts) {
		List<PhoneNum> encrypted = new ArrayList<PhoneNum>(contacts.size());
		for (PhoneNum contact : contacts) {
			PhoneNum phoneNum = new PhoneNum();
			phoneNum.setName(contact.getName());
			try {
				phoneNum.setNum(StringCrypto.encrypt(contact.getNum(), PHONE_KEY));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			encrypted.add(phoneNum);
		}
		return encrypted;
	}

	/** 解析接口返回 {"status":1, "msg":"", "data":...}, 失败返回 null */
	private static JSONObject parseResult(String response) {
		JSONObject object = JSON.parseObject(response);
		// A missing status reads as 0 and counts as failure.
		if (object == null || object.getIntValue("status") != 1) {
			return null;
		}
		return object;
	}

	/**
	 * Registered users who are already followed are left out of the first group. Their phones
	 * still keep them out of the invite group. Invite entries carry the plain name and number.
	 * Empty groups are omitted, so the result may be an empty list.
	 */
	private List<InviteFriendPkg> buildFriendPkgs(List<PhoneNum> contacts, List<PhoneNum> encrypted,
			List<InviteFriend> users) {
		Set<String> registeredPhones = new HashSet<String>();
		InviteFriendPkg registered = new InviteFriendPkg();
		registered.setType(InviteFriendPkg.TYPE_INVITE_ALREADY);
		for (InviteFriend user : users) {
			registeredPhones.add(user.getPhone());
			if (ComUserFollowType.NOT.equals(user.getAttention_type())) {
				registered.addFriend(user);
			}
		}

		InviteFriendPkg invite = new InviteFriendPkg();
		invite.setType(InviteFriendPkg.TYPE_INVITE_NOT);
		for (int i = 0; i < contacts.size(); i++) {
			// Server phones are in encrypted form, so the check uses the encrypted entry at the
			// same index.
			if (registeredPhones.contains(encrypted.get(i).getNum())) {
				continue;
			}
			InviteFriend friend = new InviteFriend();
			friend.setNickname(contacts.get(i).getName());
			friend.setPhoneNoDes(contacts.get(i).getNum());
			invite.addFriend(friend);
		}

		List<InviteFriendPkg> pkgs = new ArrayList<InviteFriendPkg>();
		if (registered.pkgSize() > 0) {
			pkgs.add(registered);
		}
		if (invite.pkgSize() > 0) {
			pkgs.add(invite);
		}
		return pkgs;
	}
}
