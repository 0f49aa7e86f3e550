/*
 * Syncs a Weibo user's friend list to the app backend and returns the app users found among those
 * friends. fetchData pages through friendships/friends.json, drops ids already listed in the
 * weibosinalist cache file, uploads the rest in batches of 200, appends them to the cache, then
 * asks the backend for related users and keeps those whose attention type is
 * ComUserFollowType.NOT. start must set the token and uid before the sync runs, since every Weibo
 * page request reads them. A rejected upload or an unusable relation response throws
 * RuntimeException out of fetchData.
 */
package com.valrabex.bt.weibosync;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.rentalor.http.request.HttpRequest;
import com.rentalor.http.task.HttpClientWrapper;
import com.rentalor.http.task.HttpTaskUtil;
import com.rentalor.util.CollectionUtils;
import com.rentalor.util.DebugLog;
import com.rentalor.util.IoUtils;
import com.valrabex.bt.api.BaseApi;
import com.valrabex.bt.api.DeviceInfo;
import com.valrabex.bt.bean.community.ComUserFollowType;
import com.valrabex.bt.bean.community.invite.InviteFriend;
import com.valrabex.bt.bean.community.invite.InviteFriendPkg;
import com.valrabex.bt.config.AppState;
import com.valrabex.lib.result.ApiResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新浪微博好友同步工具
 */
public class WeiboFriendSync extends SyncTask implements DeviceInfo
{
	/**
	 * Supplies the cache directory that holds the weibosinalist file of uploaded ids.
	 */
	private Context context;
	/**
	 * Set by start and sent as access_token on every Weibo friends page request.
	 */
	private String accessToken;
	/**
	 * Weibo user id whose friends are listed; set by start.
	 */
	private String uid;

	public WeiboFriendSync(Context context)
	{
		this.context = context;
	}

	@Override
	protected List<InviteFriendPkg> fetchData(HttpClientWrapper httpApi)
	{
		// Stays empty when Weibo yields no friends; fetchWeiboFriends returns an empty list on an
		// error before the first page is read.
		List<InviteFriendPkg> retPkgs = new ArrayList<InviteFriendPkg>();
		List<WeiboUser> weiboUsers = fetchWeiboFriends(httpApi);

		if (DebugLog.isEnabled()) DebugLog.debug(getTaskName(), "devlog weibo friends getWeiboFollowFriends size = " + CollectionUtils.size(weiboUsers));

		if (!CollectionUtils.isEmpty(weiboUsers))
		{
			// Only friends missing from the cache are uploaded; if all were uploaded before, the
			// list is empty and uploadInBatches returns true without sending anything.
			List<WeiboUser> filterWeiboUsers = filterNewFriends(weiboUsers);
			if (DebugLog.isEnabled())
				DebugLog.debug(getTaskName(), "devlog weibo friends filterSameWeiboFriends size = " + CollectionUtils.size(filterWeiboUsers));

			// 上传微博好友
			if (!uploadInBatches(httpApi, filterWeiboUsers))
				throw new RuntimeException("devlog syncWeiboFriends failed");
			// 缓存已上传的好友
			cacheSyncedFriends(filterWeiboUsers);

			// 拉取微博好友中的半糖用户
			HttpUriRequest bantangRequest = buildRelationRequest();
			// The relation request carries only the base parameters built by BaseApi, no friend
			// ids.
			String findBantangFriendResult = httpApi.executeAsString(bantangRequest);
			if (DebugLog.isEnabled()) DebugLog.debug(getTaskName(), "devlog weibo follow friends bantang user result = " + findBantangFriendResult);
			List<InviteFriend> weiboBanTangFriends = parseBanTangFriends(findBantangFriendResult);
			if (DebugLog.isEnabled()) DebugLog.debug(getTaskName(), "devlog weiboBanTangFriends = " + (weiboBanTangFriends == null ? 0 : weiboBanTangFriends.size()));
			// Null means either a non-success result or missing data, and both abort the sync
			// after the uploads and caching are already done.
			if (weiboBanTangFriends == null)
				throw new RuntimeException("parseWeiboFollowBanTangFriends failed");
			retPkgs = buildFriendPkgs(weiboUsers, weiboBanTangFriends);
		}

		return retPkgs;
	}

	/**
	 * 过滤之前已经上传过的微博好友
	 */
	private List<WeiboUser> filterNewFriends(List<WeiboUser> weiboUsers)
	{
		// If an exception is thrown before the filtering loop, retList stays empty, so that run
		// uploads and caches nobody.
		List<WeiboUser> retList = new ArrayList<WeiboUser>();
		if (CollectionUtils.isEmpty(weiboUsers))
			return retList;

		BufferedReader bufReader = null;
		try
		{
			// Without the cache file nothing has been recorded yet, so every friend counts as new.
			File cacheFile = new File(context.getCacheDir(), "weibosinalist");
			if (!cacheFile.exists())
			{
				retList.addAll(weiboUsers);
				return retList;
			}

			// 先加载已经上传过的用户ID, 防止重复上传
			HashSet<String> syncedIds = new HashSet<String>();
			String uid = null;
			bufReader = new BufferedReader(new InputStreamReader(new FileInputStream(cacheFile), "utf-8"));
			// Each line is one id, in the form written by cacheSyncedFriends.
			while ((uid = bufReader.readLine()) != null)
				syncedIds.add(uid);

			if (syncedIds.isEmpty())
			{
				retList.addAll(weiboUsers);
				return retList;
			}

			for (int i = 0; i < weiboUsers.size(); i++)
			{
				WeiboUser weiboUser = weiboUsers.get(i);
				// Example: a cache holding ids 1 and 2 with friends 1 and 3 yields only friend 3.
				if (!syncedIds.contains(weiboUser.getId()))
					retList.add(weiboUser);
			}
		}
		catch (Exception e)
		{
			if (DebugLog.isEnabled()) e.printStackTrace();
		}
		finally
		{
			IoUtils.closeQuietly(bufReader);
		}

		return retList;
	}

	private List<WeiboUser> fetchWeiboFriends(HttpClientWrapper httpApi)
	{
		List<WeiboUser> weiboFriends = new ArrayList<WeiboUser>();
		// Cursor 0 requests the first page; the loop stops once a page reports next_cursor of zero
		// or less.
		int nextCursor = 0;
		try
		{
			do
			{
				HttpUriRequest weiboRequest = buildFriendsRequest(nextCursor);
				String weiboResult = httpApi.executeAsString(weiboRequest);

				if (DebugLog.isEnabled()) DebugLog.debug(getTaskName(), "devlog weibo follow friends result = " + weiboResult);
				// Throws JSONException if the page lacks next_cursor or users, which ends paging.
				FriendPage friendPage = parseFriendPage(weiboResult);
				if (DebugLog.isEnabled())
					DebugLog.debug(getTaskName(), "devlog weibo follow friends parse result = " + CollectionUtils.size(friendPage.users));

				if (!CollectionUtils.isEmpty(friendPage.users))
					weiboFriends.addAll(friendPage.users);
				nextCursor = friendPage.nextCursor;

			} while (nextCursor > 0);
		}
		catch (Exception e)
		{
			// A network or JSON error ends paging but keeps the friends already collected from
			// earlier pages.
			if (DebugLog.isEnabled()) e.printStackTrace();
		}
		return weiboFriends;
	}

	public void start(String accessToken, String uid)
	{
		// Stored before startTask because buildFriendsRequest reads both fields for each page.
		this.accessToken = accessToken;
		this.uid = uid;
		startTask();
	}

	private List<InviteFriendPkg> buildFriendPkgs(List<WeiboUser> weiboUsers, List<InviteFriend> bantangUsers)
	{
		// All filtered app users go into one package of type TYPE_INVITE_ALREADY; an empty package
		// is dropped, so the caller gets an empty list instead.
		InviteFriendPkg pkg = new InviteFriendPkg();
		pkg.setType(InviteFriendPkg.TYPE_INVITE_ALREADY);
		List<InviteFriend> filterUsers = filterByAttention(bantangUsers);

		pkg.addAll(filterUsers);

		List<InviteFriendPkg> pkgs = new ArrayList<InviteFriendPkg>();
		if (pkg.pkgSize() > 0)
			pkgs.add(pkg);
		return pkgs;
	}

	private List<InviteFriend> filterByAttention(List<InviteFriend> bantangUsers)
	{
		if (!CollectionUtils.isEmpty(bantangUsers))
		{
			// Walks backwards so removing index i does not shift elements not yet visited; the
			// input list itself is modified and returned.
			for (int i = bantangUsers.size() - 1; i >= 0; i--)
			{
				// Keeps only users whose attention type equals NOT; equals is called on the
				// constant, so a null attention type is removed rather than throwing.
				if (!ComUserFollowType.NOT.equals(bantangUsers.get(i).getAttention_type()))
					bantangUsers.remove(i);
			}
		}
		return bantangUsers;
	}

	private HttpUriRequest buildFriendsRequest(int nextCursor)
	{
		HttpRequest urlBuilder = HttpRequest.create(AppState.weiboHost, "friendships/friends.json");
		urlBuilder.addParam("access_token", this.accessToken);
		urlBuilder.addParam("uid", uid);
		// Asks for 200 friends per page; cursor is the next_cursor value from the previous page.
		urlBuilder.addParam("count", "200");
		urlBuilder.addParam("cursor", String.valueOf(nextCursor));

		HttpGet httpGet = new HttpGet();
		HttpTaskUtil.setupRequest(httpGet, urlBuilder.getUrl(), urlBuilder.getParams());
		return httpGet;
	}

	private void cacheSyncedFriends(List<WeiboUser> weiboUsers)
	{
		if (CollectionUtils.isEmpty(weiboUsers))
			return;

		FileWriter fileWriter = null;
		try
		{
			File cacheDir = context.getCacheDir();
			if (!cacheDir.exists())
				cacheDir.mkdirs();

			File cacheFile = new File(cacheDir, "weibosinalist");
			// Append mode keeps ids from earlier runs, so the file only grows across syncs.
			fileWriter = new FileWriter(cacheFile, true);
			for (int i = 0; i < weiboUsers.size(); i++)
			{
				fileWriter.write(weiboUsers.get(i).getId());
				fileWriter.write("\n");
			}
		}
		catch (Exception e)
		{
			// A write failure is only logged; ids that were not written are absent from the cache
			// and are uploaded again next run.
			if (DebugLog.isEnabled()) e.printStackTrace();
		}
		finally
		{
			IoUtils.closeQuietly(fileWriter);
		}
	}

	private boolean uploadInBatches(HttpClientWrapper httpApi, List<WeiboUser> weiboUsers)
	{
		if (CollectionUtils.isEmpty(weiboUsers))
			return true;
		// Each batch is the half-open range from start to end; with 450 users it posts 0–200,
		// 200–400, then 400–450 after end is clamped to the size.
		int start = 0;
		int end = 200;
		do
		{
			if (end >= weiboUsers.size()) end = weiboUsers.size();
			List<WeiboUser> nextFive = weiboUsers.subList(start, end);

			HttpUriRequest httpPost = buildUploadRequest(nextFive);
			String idsUploadResult = httpApi.executeAsString(httpPost);
			if (DebugLog.isEnabled())
				DebugLog.debug(getTaskName(), "devlog pnList sync size = " + nextFive.size() + ", result = " + idsUploadResult);
			if (!isResponseOk(idsUploadResult))
			{
				// A rejected batch stops the remaining batches; earlier batches were sent but none
				// are cached, because cacheSyncedFriends runs only after all succeed.
				throw new RuntimeException("devlog getWeiboFollowFriendsSyncRequest failed");
			}

			if (end >= weiboUsers.size())
				break;
			start = end;
			end += 200;
		} while (true);

		return true;
	}

	/**
	 * 检查微博同步数据的结果
	 */
	private boolean isResponseOk(String response)
	{
		// A fresh handler is built for each check, and only the success flag of the parsed
		// ApiResult is read.
		ObjectResponseHandler handler = new ObjectResponseHandler(this, Object.class);
		ApiResult<Object> responseResult = handler.parse(response);
		return responseResult.isSuccess();
	}

	/**
	 * 解析微博好友中的半糖用户
	 */
	private List<InviteFriend> parseBanTangFriends(String response)
	{
		FriendListHandler handler = new FriendListHandler(this, InviteFriend.class);
		ApiResult<List<InviteFriend>> responseResult = handler.parse(response);
		List<InviteFriend> bantangBean = null;
		// A successful result with an empty list is returned as is; fetchData then builds no
		// package.
		if (responseResult.isSuccess() && responseResult.getData() != null)
		{
			bantangBean = responseResult.getData();
		}
		else
		{
			return null;
		}
		return bantangBean;
	}

	private HttpUriRequest buildUploadRequest(List<WeiboUser> users)
	{
		HttpPost weiboSyncRequest = new HttpPost();

		HttpRequest urlBuilder = BaseApi.buildParams(AppState.baseUrl + "base/upload/weiboSync");
		// fastjson serializes the whole batch into the single data parameter.
		urlBuilder.addParam("data", JSON.toJSONString(users));
		HttpTaskUtil.setupRequest(weiboSyncRequest, urlBuilder.getUrl(), urlBuilder.getParams());
		return weiboSyncRequest;
	}

	/**
	 * 构建查询微博好友中半糖用户的请求
	 */
	private HttpUriRequest buildRelationRequest()
	{
		HttpPost findUserRequest = new HttpPost();

		HttpRequest urlBuilder = BaseApi.buildParams(AppState.baseUrl + "user/userWeiboRelation");
		HttpTaskUtil.setupRequest(findUserRequest, urlBuilder.getUrl(), urlBuilder.getParams());

		return findUserRequest;
	}

	public FriendPage parseFriendPage(String response) throws JSONException
	{
		// getInt, getJSONArray and getString throw JSONException on a missing key, so a response
		// without users fails the whole fetch.
		JSONObject jsonObject = new JSONObject(response);
		int nextCursor = jsonObject.getInt("next_cursor");
		List<WeiboUser> users = new ArrayList<WeiboUser>();
		JSONArray jsonArray = jsonObject.getJSONArray("users");
		for (int i = 0; i < jsonArray.length(); i++)
		{
			JSONObject userObject = jsonArray.getJSONObject(i);
			WeiboUser user = new WeiboUser();
			user.setId(userObject.getString("id"));
			user.setScreenName(userObject.getString("screen_name"));
			user.setAvatarUrl(userObject.getString("avatar_large"));
			users.add(user);
		}
		FriendPage page = new FriendPage(this);
		page.nextCursor = nextCursor;
		page.users = users;
		return page;
	}

}
