/*
 * Binds one Folder to a list row. initConvertView looks up the icon, title and info views once per
 * inflated row and attaches a FolderClickListener that receives this holder. bindData then fills
 * those views from the adapter's item at the holder's current position each time the row is shown
 * or reused.
 */
package com.valrabex.bt.adapter.category;

import android.view.View;
import android.widget.TextView;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.pesonal.Folder;

final class FolderViewHolder extends ExViewHolderBase {

    final FolderAdapter adapter;

    FolderViewHolder(FolderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public int getLayoutId() {
        return LayoutIds.itemFolder;
    }

    @Override public void initConvertView(View itemView) {
        title = (TextView)itemView.findViewById(ViewIds.tvTitle);
        action = (TextView)itemView.findViewById(ViewIds.tvInfo);
        icon = (AsyncImageView)itemView.findViewById(ViewIds.ivFolderIcon);
        itemView.setOnClickListener(new FolderClickListener(this));
    }

    @Override public void bindData() {
        final Folder folder = adapter.getItem(position);
        icon.loadImage(folder.getIcon());
        title.setText(folder.getTitle());
        // The info text reads "创建" only for a folder that is not default and is flagged as a
        // create entry. Default and ordinary folders both get an empty string, so a recycled row
        // never keeps an earlier label.
        if (folder.is_default()) {
            action.setText("");
        } else if (folder.isCreateFolder()) {
            action.setText("创建");
        } else {
            action.setText("");
        }
    }

    private AsyncImageView icon;
    private TextView title;
    private TextView action;
}
