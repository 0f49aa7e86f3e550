/*
 * One product cell inside a row. The constructor sizes the cell and its cover to the adapter's
 * square column width, finds the child views and attaches cover, like and action click listeners
 * that read this cell's position. bindItem then stores the flat product index and either fills the
 * views or hides the whole cell.
 */
package com.valrabex.bt.adapter.topic;

import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.topic.TopicInfoProduct;

/*********************************************************************************************
 * 
 * 单个商品格子
 *
 */
class TopicProductViewHolder {
    
    private View rootView;
    
    final TopicProductAdapter adapter;
    /**
     * Flat product index last bound, which the click listeners read when a click happens.
     */
    int position;
    
    private FrameLayout coverContainer, likeContainer, actionContainer;
    private AsyncImageView cover;
    private TextView title, price;
    TextView likeCount;
    
    protected TopicProductViewHolder(TopicProductAdapter adapter, View rootView) {
        super();
        this.adapter = adapter;
        
        this.rootView = rootView;
        // The cell gets the column width and a gap on each side, matching the six gaps the adapter
        // subtracted.
        MarginLayoutParams cellParams = (MarginLayoutParams)rootView.getLayoutParams();
        cellParams.width = adapter.columnWidth;
        cellParams.leftMargin = adapter.gap;
        cellParams.rightMargin = adapter.gap;
        
        coverContainer = (FrameLayout) rootView.findViewById(ViewIds.productCoverContainer);
        // The cover container and image are both set to columnWidth by columnWidth, so covers are
        // square.
        MarginLayoutParams containerParams = (MarginLayoutParams)coverContainer.getLayoutParams();
        containerParams.width = adapter.columnWidth;
        containerParams.height = adapter.columnWidth;
        coverContainer.setOnClickListener(new TopicProductCoverClickListener(this, adapter));
        cover = (AsyncImageView) rootView.findViewById(ViewIds.cover);
        MarginLayoutParams imageParams = (MarginLayoutParams)cover.getLayoutParams();
        imageParams.width = adapter.columnWidth;
        imageParams.height = adapter.columnWidth;
        title = (TextView) rootView.findViewById(ViewIds.title);
        price = (TextView) rootView.findViewById(ViewIds.price);
        likeCount = (TextView) rootView.findViewById(ViewIds.likeCount);
        likeContainer = (FrameLayout) rootView.findViewById(ViewIds.likeContainer);
        likeContainer.setOnClickListener(new TopicProductLikeClickListener(this, adapter));
        actionContainer = (FrameLayout) rootView.findViewById(ViewIds.actionContainer);
        actionContainer.setOnClickListener(new TopicProductActionClickListener(this, adapter));
    }
    
    protected void bindItem(int position) {
        this.position = position;
        // Indices at or past the product count give no product, as with the last row's second cell
        // when the count is odd.
        TopicInfoProduct product = position < adapter.getProductCount() ? adapter.getItem(position) : null;
        if (product == null) {
            // Hiding clears the cover image but leaves the title, price and like text as they
            // were.
            ViewUtils.hideView(rootView);
            cover.clearImage(true);
        } else {
            // The cover URL is picPrefix followed by the product's first picture.
            cover.loadImage(adapter.picPrefix + product.getPicItemFirst());
            title.setText(product.getTitle());
            price.setText(product.getLocalPriceRmb());
            
            // The like state is shown as the selected state, and a like count of exactly "0" is
            // replaced by a fixed label.
            likeCount.setSelected(product.islike());
            likeCount.setText("0".equals(product.getLikes()) ? "喜欢" : product.getLikes());
            ViewUtils.showView(rootView);
        }
        
    }
}
