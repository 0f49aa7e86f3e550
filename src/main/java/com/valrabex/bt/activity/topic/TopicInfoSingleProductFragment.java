/*
 * Shows one topic as a list whose header holds the cover, title and description, followed by the
 * topic's products from TopicProductAdapter, with a TipView bar over the page. onActivityCreated
 * sets the list as content, binds the TopicInfo from the arguments and registers with
 * TopicStateNotifier; onDestroy undoes the registration. Product likes change the model and the
 * view first and only then send the request on HTTP task slot 8. Topic likes go through
 * TopicStateNotifier instead. Several methods cast the host activity to TopicInfoAct.
 */
package com.valrabex.bt.activity.topic;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.rentalor.adapter.OnItemViewClickListener;
import com.rentalor.http.request.HttpRequest;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.LayoutFactory;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.product.ProductInfoAct;
import com.valrabex.bt.activity.setting.Login;
import com.valrabex.bt.adapter.topic.TopicProductAdapter;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.bean.pesonal.Folder;
import com.valrabex.bt.bean.topic.TopicInfo;
import com.valrabex.bt.bean.topic.TopicInfoPic;
import com.valrabex.bt.bean.topic.TopicInfoProduct;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.config.AppState;
import com.valrabex.bt.header.TipView;
import com.valrabex.bt.helper.TradeHelper;
import com.valrabex.bt.listener.topic.TopicListener;
import com.valrabex.bt.listener.topic.TopicStateNotifier;
import com.valrabex.bt.theme.ThemeUtils;
import com.valrabex.lib.activity.JzydFragment;

public class TopicInfoSingleProductFragment extends JzydFragment implements AbsListView.OnScrollListener,
		OnItemViewClickListener, Codes, TopicListener {

	private TopicProductAdapter adapter;

	private TopicInfo topicInfo;
	private TopicInfoHeaderView headerView;

	/**
	 * Target of the latest add-like tap, set in onLikeClicked; addLike reads product and folder
	 * from these fields to fill the bottom bar.
	 */
	private View likeView;
	private TipView bottomBar;
	private TopicInfoProduct product;
	private Folder folder;

	public static TopicInfoSingleProductFragment newInstance(Activity act, TopicInfo item) {
		Bundle b = new Bundle(act.getIntent().getExtras());
		b.putSerializable("TopicItem", item);
		return (TopicInfoSingleProductFragment) Fragment.instantiate(act,
				TopicInfoSingleProductFragment.class.getName(), b);
	}
	
	/**
	 * Logged-out users are sent to login. A liked product is unliked; otherwise the view is
	 * selected at once and the like is added to folder 0, with a local Folder whose title the
	 * bottom bar shows.
	 */
	private void onLikeClicked(View v, TopicInfoProduct product) {
		if (BtApp.getAppSettings().getUser().isLogin()) {
			if (product.islike()) {
				this.cancelLike("2", product, v);
				trackEvent("clickCancelCollection");
			} else {
				this.product = product;
				this.likeView = v;
				folder = new Folder();
				folder.setBox_id("0");
				folder.setTitle("我的喜欢");				
				v.setSelected(true);
				this.addLike("0", "2", product, v);
				trackEvent("clickAddToCollection");
			}
		} else {
			Login.startLogin(getActivity());
		}
	}

	/**
	 * Category 1 updates the activity's topic like button. Category 2 treats v as the product's
	 * count TextView: it shows the count when liked and, when unliked, the count or a fixed label
	 * if the count is "0". Other categories change nothing.
	 */
	private void refreshLikeView(String category, View v, TopicInfoProduct product) {
		if ("1".equals(category)) {
			((TopicInfoAct) getActivity()).updateLikeButton(topicInfo);
		} else if ("2".equals(category)) {
			TextView tv = ((TextView) v);
			if (product.islike()) {
				tv.setText(product.getLikes());
				tv.setSelected(true);
			} else {
				tv.setSelected(false);
				tv.setText("0".equals(product.getLikes()) ? "喜欢" : product.getLikes());
			}
		}
	}

	/**
	 * Category 1 unlikes the topic and shows a loading icon; any other category needs a product.
	 * The model and the view change before the request is sent.
	 */
	private void cancelLike(String category, TopicInfoProduct product, View v) {
		if (isFinishing()) {
			return;
		}
		HttpRequest request = null;
		if ("1".equals(category)) {
			((TopicInfoAct) getActivity()).showLoading(DrawableRes.unlikedIcon);
			request = UserApi.deleteLike("" + getActivity().getIntent().getStringExtra("topic_id"), category, topicInfo.getId());
		} else {
			if (product == null) {
				return;
			}
			request = UserApi.deleteLikeByTarget(product.getId(), category, topicInfo.getId());
		}
		// Aborts any like request, add or cancel, still running on slot 8, so only the latest one
		// stays pending.
		abortHttpTask(8);
		// Counts are stored as decimal strings; for example, "5" becomes "4". The topic total also
		// drops when a product is unliked. If parsing throws, the rest of this block, including
		// the likeStateChanged flag, is skipped without any notice.
		try {
			if ("1".equals(category)) {
				topicInfo.setIslike(false);
			} else {
				product.setIslike(false);
				product.setLikes((Integer.parseInt(product.getLikes()) - 1) + "");
			}
			topicInfo.setLikes((Integer.parseInt(topicInfo.getLikes()) - 1) + "");
			AppState.likeStateChanged = true;
		} catch (Exception e) {
		}
		refreshLikeView(category, v, product);
		executeHttpTask(8, request, new CancelLikeCallback(this, Result.class));
	}

	/**
	 * Mirror of cancelLike. Category 1 likes the topic; otherwise the product goes to box folderId
	 * with type "2". The model and the view change first, and AddLikeCallback then receives the
	 * result.
	 */
	private void addLike(String folderId, String category, TopicInfoProduct product, View v) {
		if (isFinishing()) {
			return;
		}
		HttpRequest request = null;
		if ("1".equals(category)) {
			((TopicInfoAct) getActivity()).showLoading(ThemeUtils.getResourceId(getActivity().getTheme(), AttrRes.likedIcon));
			request = UserApi.addLike(getActivity().getIntent().getStringExtra("topic_id"), category,
					topicInfo.getId(), topicInfo.getCategory());
		} else {
			if (product == null) {
				return;
			}
			request = UserApi.addLikeToBox(folderId, product.getId(), "2", this.topicInfo.getId(), product.getCategory());
		}
		abortHttpTask(8);
		try {
			if ("1".equals(category)) {
				topicInfo.setIslike(true);
			} else {
				// Uses this.product, the field set in onLikeClicked, and its first picture
				// prefixed by the topic's picture host. An empty picture list throws here, which
				// skips the count updates below.
				bottomBar.show(
						topicInfo.getProduct_pic_host() + this.product.getPic().get(0).getP(),
						folder.getTitle(), 1);
				product.setIslike(true);
				product.setLikes((Integer.parseInt(product.getLikes()) + 1) + "");
			}
			topicInfo.setLikes((Integer.parseInt(topicInfo.getLikes()) + 1) + "");
			AppState.likeStateChanged = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		refreshLikeView(category, v, product);		
		executeHttpTask(8, request, new AddLikeCallback(this, Result.class));
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initTitleView() {
		setStatusBarTranslucent(true, false);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (isFinishing()) {
			return;
		}
		// A height of zero means the header has not been laid out yet, so no alpha is derived.
		if (headerView.getContentView().getHeight() == 0) {
			return;
		}
		// Scrolling up makes getTop negative, so its negation is the scrolled distance; alpha is
		// that distance as a share of 200 dp, times 255. Example: if 200 dp = 600 px and top is
		// -300, alpha is 300/600*255 = 127. Past 200 dp the value goes above 255 and is passed on
		// unclamped.
		int top = (int) ((float) -headerView.getContentView().getTop() / DensityUtils.dp2px(200f) * 255f);
		((TopicInfoAct) getActivity()).pageHelper.setTitleAlpha(top);
	}

	private void setupBottomBar() {
		bottomBar = new TipView(getActivity());
		FrameLayout.LayoutParams layoutParams = LayoutFactory.createFrameMatchWrapParams();
		layoutParams.topMargin = getExDecorView().getSectionHeight();
		getExDecorView().addFrameViewWithParams(bottomBar.getView(), layoutParams);
	}

	/**
	 * Does nothing for a null topic or before initContentView has created the adapter and the
	 * header. Otherwise it fills the header and the product rows, then syncs the activity's like
	 * button if the fragment is still attached.
	 */
	public void bindTopic(TopicInfo topicInfo) {
		if (topicInfo == null || this.adapter == null || headerView == null) {
			return;
		}
		this.topicInfo = topicInfo;
		headerView.bind(topicInfo.getPic(), topicInfo.getTitle(), topicInfo.getDesc());
		this.adapter.setPicPrefix(topicInfo.getProduct_pic_host());
		this.adapter.setData(topicInfo.getProduct());
		this.adapter.notifyDataSetChanged();
		if (getActivity() != null) {
			((TopicInfoAct) getActivity()).updateLikeButton(topicInfo);
		}
	}

	/**
	 * The header and a 5 dp spacer go above the products and another spacer goes below them; the
	 * same spacing and the screen width are also passed to the adapter.
	 */
	@Override
	protected void initContentView() {
		int space = DensityUtils.dp2px(5f);
		this.headerView = new TopicInfoHeaderView(getActivity());
		ListView lv = (ListView) findViewById(ViewIds.listView);
		lv.addHeaderView(headerView.getContentView());
		lv.addHeaderView(ViewUtils.createSpaceView(getActivity(), space));
		lv.addFooterView(ViewUtils.createSpaceView(getActivity(), space));
		
		adapter = new TopicProductAdapter(screenWidth, space);
		adapter.setOnItemViewClickListener(this);
		lv.setAdapter(adapter);
		lv.setOnScrollListener(this);
		setupBottomBar();
	}

	/**
	 * Routes by the id of the tapped child view: like count, buy action, or cover, which opens the
	 * product page with request code 3. Other ids, and positions without a product, are ignored.
	 */
	@Override
	public void onItemViewClick(int position, View v) {			
		TopicInfoProduct product = adapter.getItem(position);
		if (product == null) {
			return;
		}		
		int id = v.getId();
		if (id == ViewIds.likeCount) {
			this.onLikeClicked(v, product);
		} else if(id == ViewIds.actionContainer) {
			TradeHelper.openProductBuy(getActivity(), product.getTitle(),
					product.getItem_id(), product.getId(), product.getUrl(), product.getPlatform());
		} else if(id == ViewIds.productCoverContainer) {
			ProductInfoAct.startForResult(this.getActivity(), product.getId(), 3);
		}
	}

	/**
	 * Ignored until a topic is bound. The loading icon is shown only when going from unliked to
	 * liked; the toggle itself is left to TopicStateNotifier.
	 */
	public void likeTopic() {
		if (topicInfo != null) {
			if (BtApp.getAppSettings().getUser().isLogin()) {
				if (!topicInfo.islike()) {
					((TopicInfoAct) getActivity()).showLoading(ThemeUtils.getResourceId(getActivity().getTheme(), AttrRes.likedIcon));
				}
				TopicStateNotifier.getInstance().toggleLike(topicInfo);
			} else {
				Login.startLogin(getActivity());
			}
		}
	}

	@Override
	public void onTopicRead(TopicInfo topic) {
	}

	@Override
	public void onTopicLiked(TopicInfo topic) {
		// Only events for the bound topic's id are applied; the like flag is copied but the count
		// is not.
		if (isFinishing() || topicInfo == null || topic == null || !topicInfo.getId().equals(topic.getId())) {
			return;
		}
		topicInfo.setIslike(topic.islike());
		((TopicInfoAct) getActivity()).updateLikeButton(topic);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ListView pullRefreshList = ViewUtils.createListView(getActivity(), ViewIds.listView);
		setContentView(pullRefreshList);
		Bundle bundle = getArguments();
		TopicInfo item = (TopicInfo) bundle.getSerializable("TopicItem");
		bindTopic(item);
		TopicStateNotifier.getInstance().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		TopicStateNotifier.getInstance().unregister(this);
	}

}
