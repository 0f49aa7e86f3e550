/*
 * Holds one flat list of mixed BaseProductType rows for a product detail list and turns each row
 * into a view holder chosen by the row's own type. Callers fill the list through the add, set,
 * prepend and append methods, and holders read their row back through getProductType(position).
 * commentCount tracks the size of the comment block, counted from index 0, so that appendComments
 * can insert right after it. hotCommentIndex records where the split row went, so
 * CommentViewHolder can hide a divider. updateLikes changes Product objects in place and redraws
 * only when one of them matches.
 */
package com.valrabex.bt.adapter.product;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.adapter.ExViewHolder;
import com.rentalor.util.CollectionUtils;
import com.valrabex.bt.adapter.product.holder.CommentViewHolder;
import com.valrabex.bt.adapter.product.holder.CommodityViewHolder;
import com.valrabex.bt.adapter.product.holder.EmptyViewHolder;
import com.valrabex.bt.adapter.product.holder.MoreCommentViewHolder;
import com.valrabex.bt.adapter.product.holder.ProductPairViewHolder;
import com.valrabex.bt.adapter.product.holder.ItemTitleViewHolder;
import com.valrabex.bt.adapter.product.holder.TopicViewHolder;
import com.valrabex.bt.bean.product.Info.BaseProductType;
import com.valrabex.bt.bean.product.Info.CommentItem;
import com.valrabex.bt.bean.product.Info.Commodity;
import com.valrabex.bt.bean.product.Info.HotCommentSplit;
import com.valrabex.bt.bean.product.Info.ItemTitle;
import com.valrabex.bt.bean.product.Info.MoreComment;
import com.valrabex.bt.bean.product.Info.Product;
import com.valrabex.bt.bean.product.Info.Products;
import com.valrabex.bt.bean.product.Info.Topics;
import com.valrabex.bt.collect.event.LikeState;
import com.valrabex.bt.callback.Codes;

import java.util.ArrayList;
import java.util.List;

public class ProductInfoListAdapter extends ExAdapter implements Codes {
	/**
	 * The same MoreComment object that setMoreComment appends to the list, kept so callers can
	 * reach it without searching the rows.
	 */
	private MoreComment moreComment;

	/**
	 * Index given to the last addHotCommentSplit call. It stays 0 until then, and
	 * CommentViewHolder compares it with position + 1.
	 */
	private int hotCommentIndex = 0;

	private List<BaseProductType> items = new ArrayList<>();

	/**
	 * Rows counted as the comment section: comments plus the hot-comment split. appendComments
	 * uses it as its insertion index, so the code expects those rows to form one block starting at
	 * index 0.
	 */
	private int commentCount;

	@Override public List<BaseProductType> getData() {
		return items;
	}

	/**
	 * Later rows shift right. The index must lie between 0 and the list size, or List.add throws
	 * IndexOutOfBoundsException.
	 */
	public void addComment(CommentItem comment, int index) {
		items.add(index, comment);
		commentCount++;
	}

	public void addHotCommentSplit(HotCommentSplit hotCommentSplit, int hotCommentIndex) {
		items.add(hotCommentIndex, hotCommentSplit);
		this.hotCommentIndex = hotCommentIndex;
		// The split row is counted as a comment. For example, 3 comments plus a split give 4, so
		// appended comments land after the split.
		commentCount++;
	}

	public void addItemTitle(ItemTitle title) {
		items.add(title);
	}

	public void setMoreComment(MoreComment moreComment) {
		this.moreComment = moreComment;
		// Appended at the current end, so its position depends on what was added before.
		items.add(moreComment);
	}

	public void addTopics(Topics topics) {
		items.add(topics);
	}

	/**
	 * Walks every row and applies the state to both sides of each Products pair. The call comes
	 * before `|| changed`, so it still runs after an earlier match. The list is redrawn once, and
	 * only if some product matched.
	 */
	public void updateLikes(LikeState likeState) {
		if (likeState != null) {
			List<BaseProductType> productTypes = getData();
			if (!CollectionUtils.isEmpty(productTypes)) {
				boolean changed = false;
				BaseProductType productType;
				for (int i = 0; i < productTypes.size(); i++) {
					productType = productTypes.get(i);
					if (productType instanceof Products) {
						Products productPair = (Products) productType;
						changed = updateLikeState(likeState, productPair.getlProduct()) || changed;
						changed = updateLikeState(likeState, productPair.getrProduct()) || changed;
					}
				}
				if (changed) {
					notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * Copies the like flag and count when the ids are equal under equals. A null product is
	 * skipped and reports no change.
	 */
	private boolean updateLikeState(LikeState likeState, Product product) {
		boolean changed = false;
		if (product != null && likeState.getId().equals(product.getId())) {
			product.setIslike(likeState.islike());
			product.setLikes(likeState.getLikes());
			changed = true;
		}
		return changed;
	}

	public MoreComment getMoreComment() {
		return moreComment;
	}

	public void prependComments(List<CommentItem> cItems) {
		// The size is read first, so a null list throws before anything is inserted.
		commentCount += cItems.size();

		items.addAll(0, cItems);
	}

	public int getHotCommentIndex() {
		return hotCommentIndex;
	}

	public BaseProductType getProductType(int position) {
		return items.get(position);
	}

	/**
	 * Maps the row's type to a holder. A type outside these seven cases makes the method return
	 * null.
	 */
	@Override protected ExViewHolder createViewHolder(int position) {
		ExViewHolder vh = null;
		switch (getItemViewType(position)) {
			case BaseProductType.TITLE_TYPE:
				vh = new ItemTitleViewHolder(this);
				break;
			case BaseProductType.RELATIVE_PRODUCT_TYPE:
				vh = new ProductPairViewHolder(this);
				break;
			case BaseProductType.RELATIVE_TOPIC_TYPE:
				vh = new TopicViewHolder(this);
				break;
			case BaseProductType.MORE_OR_ADD_COMMENT_TYPE:
				vh = new MoreCommentViewHolder(this);
				break;
			case BaseProductType.COMMODITY_TYPE:
				vh = new CommodityViewHolder(this);
				break;
			case BaseProductType.COMMENT_LIST_TYPE:
				vh = new CommentViewHolder(this);
				break;
			case BaseProductType.HOT_COMMENT_SPLIT_TYPE:
				vh = new EmptyViewHolder(this);
				break;
			default:
				break;
		}
		return vh;
	}

	public void appendComments(List<CommentItem> cItems) {
		// Uses the old count as the index. With commentCount 5 and 3 new items, they go to indices
		// 5 to 7 and the count becomes 8.
		items.addAll(commentCount, cItems);

		commentCount += cItems.size();
	}

	public void addCommodities(List<Commodity> commodities) {
		items.addAll(commodities);
	}

	public void addProducts(List<Products> productPairs) {
		items.addAll(productPairs);
	}

	@Override public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override public Object getItem(int position) {
		return getProductType(position);
	}

	/**
	 * Each item supplies its own type constant, which createViewHolder switches on.
	 */
	@Override public int getItemViewType(int position) {
		return items.get(position).getType();
	}

	@Override public int getViewTypeCount() {
		return 8;
	}
}
