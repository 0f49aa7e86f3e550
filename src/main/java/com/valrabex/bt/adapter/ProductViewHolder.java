/*
 * Fills one ranked product row inside a topic. initConvertView finds every child view once and
 * wires the more, like and comment listeners plus a shared item listener. bindData reads the
 * product at the current position and hands off to helpers for the rank badge, picture strip,
 * liker avatars, like count and comment count. Pictures and avatars are rebuilt as new views on
 * every bind after their containers are cleared, sized from Codes.screenWidth and dp conversions.
 * Their host prefixes come from the adapter's topicInfo, so it must be set before rows bind.
 */
package com.valrabex.bt.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.LayoutFactory;
import com.rentalor.util.NumberUtils;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.bean.topic.TopicInfoPic;
import com.valrabex.bt.bean.topic.TopicInfoProduct;
import com.valrabex.bt.bean.topic.TopicInfoUserLike;
import com.valrabex.bt.theme.ThemeUtils;
import com.valrabex.bt.view.BantangFontText;

import java.util.List;

final class ProductViewHolder extends ExViewHolderBase
{
	/**
	 * Supplies the items, the row count and the picture and avatar hosts; listeners reach it
	 * through this holder.
	 */
	final TopicProductAdapter adapter;
	//context
	Context context;
	//图片容器
	private LinearLayout picContainer;
	//描述
	private TextView descText;
	//标题
	private TextView titleText;
	//价格
	private TextView priceText;
	//排行图标
	private ImageView rankImage;
	//评论
	private TextView commentsText;
	//喜欢
	private TextView likesText;
	//喜欢容器
	private FrameLayout likeContainer;
	//头像容器
	private LinearLayout avatarContainer;
	//喜欢次数
	private TextView likeCountText;
	//底部分割线
	private View bottomLine;

	/**
	 * A single listener instance is shared by the like container and the picture strip; it holds
	 * the holder, so it reads the bound position when tapped.
	 */
	private View.OnClickListener clickListener = new ProductItemClickListener(this);

	ProductViewHolder(TopicProductAdapter adapter)
	{
		super();
		this.adapter = adapter;
	}

	@Override
	public int getLayoutId()
	{
		return LayoutIds.item_topic_product;
	}

	@Override
	public void initConvertView(View convertView)
	{
		// Kept so later binds can build picture and avatar views and format strings.
		context = convertView.getContext();
		picContainer = (LinearLayout) convertView.findViewById(ViewIds.ll_pics);
		descText = (TextView) convertView.findViewById(ViewIds.tv_desc);
		titleText = (TextView) convertView.findViewById(ViewIds.tv_title);
		priceText = (TextView) convertView.findViewById(ViewIds.tv_price);
		rankImage = (ImageView) convertView.findViewById(ViewIds.iv_rank);
		commentsText = (TextView) convertView.findViewById(ViewIds.tv_comments);
		likesText = (TextView) convertView.findViewById(ViewIds.tv_likes);
		likeContainer = (FrameLayout) convertView.findViewById(ViewIds.fl_likes);
		avatarContainer = (LinearLayout) convertView.findViewById(ViewIds.ll_avatars);
		likeCountText = (TextView) convertView.findViewById(ViewIds.tv_like_count);
		bottomLine = convertView.findViewById(ViewIds.v_bottom_line);

		ImageView moreImage = (ImageView) convertView.findViewById(ViewIds.tv_item_product_item_more);
		moreImage.setOnClickListener(new ProductMoreClickListener(this));
		likesText.setOnClickListener(new ProductLikeClickListener(this));
		commentsText.setOnClickListener(new ProductCommentClickListener(this));

		likeContainer.setOnClickListener(clickListener);
		picContainer.setOnClickListener(clickListener);
	}

	@Override
	public void bindData()
	{
		TopicInfoProduct product = adapter.getItem(position);

		//排行
		bindRankIcon();
		//图片列表
		bindPictures();
		//喜欢头像
		bindLikeAvatars(adapter.getItem(position).getLikes_list(), product);

		//描述
		descText.setText(product.getDesc());
		//标题
		titleText.setText(product.getTitle());
		//价格
		final String priceNumber = product.getPrice().replace("元", "");
		// Any 元 suffix is stripped before the number goes through price_format; the result gets a
		// reference-price label when it is set below.
		String priceText = context.getString(StringIds.price_format, priceNumber);

		//绑定喜欢数
		bindLikes(product);
		//评论
		bindComments(product);

		// Only the last row hides its divider. Every other row shows it again, because a recycled
		// view may have had it hidden.
		if(position == (adapter.getCount() - 1))
			ViewUtils.hideView(bottomLine);
		else
			ViewUtils.showView(bottomLine);

		// The field is named explicitly because a local called priceText holds the formatted
		// string.
		this.priceText.setText("参考价格：" + priceText);
	}

	/**
	 * 绑定评论数
	 */
	private void bindComments(TopicInfoProduct product)
	{
		// Any parse failure, including a null or non-numeric count, leaves the value at 0. So "12"
		// shows 12, while "0" or "abc" shows an empty label.
		int commentInt = 0;
		try
		{
			commentInt = Integer.parseInt(product.getComments());
		}
		catch(Exception e)
		{
		}

		if(commentInt > 0)
			commentsText.setText(product.getComments());
		else
			commentsText.setText("");

		// The icon follows the product's iscomments flag, independent of the count shown.
		if(product.iscomments())
			ViewUtils.setTextDrawable(commentsText, DrawableRes.ic_event_comment_selected);
		else
			ViewUtils.setTextDrawable(commentsText, DrawableRes.ic_event_comment_normal);
	}

	/**
	 * 绑定喜欢数
	 */
	private void bindLikes(TopicInfoProduct product)
	{
		// A liked product shows a fixed label instead of the count. Otherwise the count appears
		// only when it parses to a nonzero number.
		if(product.islike())
		{
			likesText.setText("收入心愿单");
			ViewUtils.setTextDrawable(likesText, DrawableRes.ic_event_like_selected);
		}
		else
		{
			String likeText = NumberUtils.parseInt(product.getLikes(), 0) == 0 ? "" : product.getLikes();
			likesText.setText(likeText);
			ViewUtils.setTextDrawable(likesText, DrawableRes.ic_event_like_normal);
		}
	}

	/**
	 * 绑定头像
	 */
	protected void bindLikeAvatars(List<TopicInfoUserLike> avatarList, TopicInfoProduct product)
	{
		//算出可显示的头像最大个数
		int avatarMax = (int) ((float) (Codes.screenWidth - DensityUtils.dp2px(37.0F)) / DensityUtils.dp2px(38.0F));
		// Each avatar takes 38dp (a 28dp image plus a 10dp right margin), so the screen width
		// minus 37dp divided by 38dp gives how many fit. For example, width 1080 at density 3
		// gives (1080 - 111) / 114 = 8, which is then capped at the list size.
		if(avatarMax > avatarList.size())
			avatarMax = avatarList.size();

		// With no avatars to show, the whole liker section two levels above the container is
		// hidden; the like count text is still set.
		if(avatarMax <= 0)
			ViewUtils.hideView((View) avatarContainer.getParent().getParent());
		else
			ViewUtils.showView((View) avatarContainer.getParent().getParent());

		likeCountText.setText(String.format("%s人喜欢", product.getLikes()));
		// Clearing first keeps avatars from a recycled row from piling up.
		avatarContainer.removeAllViews();
		for(int i = 0; i < avatarMax; i++)
		{
			TopicInfoUserLike like = avatarList.get(i);

			AsyncImageView avatarImage = new AsyncImageView(context);
			avatarImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

			//设置圆角
			avatarImage.setCircle(true);

			//添加数据
			LinearLayout.LayoutParams lps = new android.widget.LinearLayout.LayoutParams(DensityUtils.dp2px(28.0F), DensityUtils.dp2px(28.0F));
			lps.setMargins(0, 0, DensityUtils.dp2px(10.0F), 0);
			avatarContainer.addView(avatarImage, lps);
			avatarImage.loadImage(adapter.topicInfo.getUser_avatr_host() + like.getA(), DrawableRes.ic_load_fail);
			// Each avatar's listener is given its own like entry, so a tap identifies which liker
			// was touched.
			avatarImage.setOnClickListener(new ProductAvatarClickListener(this, like));
		}
	}

	/**
	 * 绑定排行标签图片
	 */
	private void bindRankIcon()
	{
		// Positions 0 to 19 map to badges 1 to 20, and every later position reuses the 20 badge.
		switch(position)
		{
		case 0:
			rankImage.setImageResource(DrawableRes.ic_rank_1);
			break;
		case 1:
			rankImage.setImageResource(DrawableRes.ic_rank_2);
			break;
		case 2:
			rankImage.setImageResource(DrawableRes.ic_rank_3);
			break;
		case 3:
			rankImage.setImageResource(DrawableRes.ic_rank_4);
			break;
		case 4:
			rankImage.setImageResource(DrawableRes.ic_rank_5);
			break;
		case 5:
			rankImage.setImageResource(DrawableRes.ic_rank_6);
			break;
		case 6:
			rankImage.setImageResource(DrawableRes.ic_rank_7);
			break;
		case 7:
			rankImage.setImageResource(DrawableRes.ic_rank_8);
			break;
		case 8:
			rankImage.setImageResource(DrawableRes.ic_rank_9);
			break;
		case 9:
			rankImage.setImageResource(DrawableRes.ic_rank_10);
			break;
		case 10:
			rankImage.setImageResource(DrawableRes.ic_rank_11);
			break;
		case 11:
			rankImage.setImageResource(DrawableRes.ic_rank_12);
			break;
		case 12:
			rankImage.setImageResource(DrawableRes.ic_rank_13);
			break;
		case 13:
			rankImage.setImageResource(DrawableRes.ic_rank_14);
			break;
		case 14:
			rankImage.setImageResource(DrawableRes.ic_rank_15);
			break;
		case 15:
			rankImage.setImageResource(DrawableRes.ic_rank_16);
			break;
		case 16:
			rankImage.setImageResource(DrawableRes.ic_rank_17);
			break;
		case 17:
			rankImage.setImageResource(DrawableRes.ic_rank_18);
			break;
		case 18:
			rankImage.setImageResource(DrawableRes.ic_rank_19);
			break;
		case 19:
			rankImage.setImageResource(DrawableRes.ic_rank_20);
			break;
		default:
			rankImage.setImageResource(DrawableRes.ic_rank_20);
			break;
		}
	}

	/**
	 * 绑定图片
	 */
	private void bindPictures()
	{
		TopicInfoProduct product = adapter.getItem(position);
		List<TopicInfoPic> picList = product.getPic();
		// An absent or empty picture list just clears the strip.
		if(picList != null && picList.size() > 0)
		{
			picContainer.removeAllViews();
			for(int i = 0; i < picList.size(); i++)
			{
				TopicInfoPic pic = picList.get(i);
				// The 120dp default height applies when either dimension is missing.
				int mImageHeight = DensityUtils.dp2px(120.0F);

				//按图片宽高比例计算高度
				if(!StringUtils.isEmpty(pic.getH()) && !StringUtils.isEmpty(pic.getW()))
				{
					// The height keeps the picture's aspect ratio across the screen width minus
					// 24dp. For example, h 600 and w 800 on a 1080 screen at density 3 gives 600 /
					// 800 × 1008 = 756. Unparseable values fall back to 1.
					float picWidth = Codes.screenWidth - DensityUtils.dp2px(24.0F);
					mImageHeight = (int) ((float) NumberUtils.parseLong(pic.getH(), 1L) / NumberUtils.parseLong(pic.getW(), 1L) * picWidth);
				}

				RelativeLayout subRootLayout = new RelativeLayout(context);

				AsyncImageView picImg = new AsyncImageView(context);
				picImg.setScaleType(ImageView.ScaleType.FIT_XY);

				BantangFontText line = new BantangFontText(context);

				RelativeLayout.LayoutParams lps = new android.widget.RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, mImageHeight);
				lps.setMargins(1, 1, 1, 1);
				lps.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

				// The image is laid out at full screen width with the computed height, the same
				// size as its wrapper gets below.
				subRootLayout.addView(picImg, LayoutFactory.relativeParams(Codes.screenWidth, mImageHeight));

				// The placeholder comes from the theme's default_image attribute, so it follows
				// the active theme.
				picImg.loadImage(adapter.topicInfo.getProduct_pic_host() + picList.get(i).getP()
						, ThemeUtils.getResourceId(context.getTheme(), AttrRes.default_image));

				picContainer.addView(subRootLayout, LayoutFactory.linearParams(Codes.screenWidth, mImageHeight));

				// A 5dp spacer goes between pictures only, never after the last one.
				if((i + 1) < picList.size())
					picContainer.addView(line,
							LayoutFactory.linearParams(LayoutFactory.MATCH_PARENT, DensityUtils.dp2px(5.0F)));
			}
		}
		else
			picContainer.removeAllViews();
	}
}
