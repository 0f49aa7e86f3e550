/*
 * Dialog that lets the user pick a folder for a category and target. onCreate sets the layout,
 * centers the window and wires the views, then starts an asynchronous request whose response goes
 * to FolderListCallback. refreshFolderList shows the loaded folders minus the current one. Row,
 * create and cancel clicks are forwarded to the FolderPickerCallback when one is set.
 */
package com.valrabex.bt.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.rentalor.http.task.HttpTask;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.adapter.category.FolderAdapter;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.pesonal.Folder;
import com.valrabex.bt.bean.pesonal.FolderList;
import com.valrabex.bt.view.BtLoadingView;

import java.util.List;

public class FolderPickerDialog extends BaseDialog
{

	private Context context;
	private ListView listView;
	private FrameLayout createBoxButton;
	private FolderPickerCallback callback;
	FolderAdapter folderAdapter;
	FolderList folderList;
	BtLoadingView loadingView;
	private String targetId;
	private String category;
	private Folder currentFolder;

	public FolderPickerDialog(Context context, String category, Folder folder, String targetId)
	{
		super(context);
		this.context = context;
		this.category = category;
		this.targetId = targetId;
		this.currentFolder = folder;
	}

	private void loadFolders()
	{
		HttpTask task = new HttpTask();
		task.setRequest(UserApi.likeBoxByCategory(category, targetId));
		task.setListener(new FolderListCallback(this, FolderList.class));
		task.execute();
	}

	private void initViews()
	{
		listView = (ListView) findViewById(ViewIds.folder_list);
		// With a target id the cancel button is hidden, though its click listener is still
		// attached below.
		if(!StringUtils.isEmpty(targetId))
		{
			ViewUtils.hideView(findViewById(ViewIds.cancel));
		}
		findViewById(ViewIds.cancel).setOnClickListener(new CancelClickListener(this));
		findViewById(ViewIds.close).setOnClickListener(new DismissClickListener(this));
		loadingView = (BtLoadingView) findViewById(ViewIds.loading_view);
		createBoxButton = (FrameLayout) findViewById(ViewIds.create_box);
		createBoxButton.setOnClickListener(new CreateBoxClickListener(this));
		// The adapter is created here but is attached to the list only in refreshFolderList.
		folderAdapter = new FolderAdapter();
		folderAdapter.setOnItemViewClickListener(new FolderItemClickListener(this));
	}

	private void showEmptyView()
	{
		View emptyView = View.inflate(getContext(), LayoutIds.folder_list_empty, null);
		emptyView.setVisibility(View.GONE);
		ViewUtils.setEmptyView(listView, emptyView);
	}

	final void refreshFolderList()
	{
		List<Folder>lists = null;
		// Removes the first folder whose box_id equals the current folder's, editing folderList's
		// own list; for [A, B, C] with current B the adapter gets [A, C].
		if(null != folderList && folderList.getBoxlist().size() > 0)
		{
			lists = folderList.getBoxlist(); 
			for(int i = 0; i < lists.size(); i++)
			{
				if(lists.get(i).getBox_id().equals(currentFolder.getBox_id()))
				{
					lists.remove(i);
					break;
				}
			}
		}
		// Both a missing list and one emptied by that removal, such as [B] with current B, set the
		// empty view.
		if(lists == null || lists.size() <= 0)
		{
			showEmptyView();
		}
		folderAdapter.setData(lists);
		listView.setAdapter(folderAdapter);
	}

	public void onCreateBoxClicked()
	{
		if(callback != null)
		{
			callback.onCreateBox();
		}
	}

	public void onDefaultBoxClicked(Folder box, int position)
	{
		if(callback != null)
		{
			callback.onDefaultBoxSelected(box, position);
		}
	}

	public void setCallback(FolderPickerCallback callback)
	{
		this.callback = callback;
	}

	public void onExistBoxClicked(Folder box, int position)
	{
		if(callback != null)
		{
			callback.onExistBoxSelected(box, position);
		}
	}

	public void onCancelClicked()
	{
		if(callback != null)
		{
			callback.onCancel();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.dialog_folder_picker);
		getWindow().setGravity(Gravity.CENTER);
		initViews();
		// Loading starts last, once listView and folderAdapter, which refreshFolderList uses,
		// exist.
		loadFolders();
	}
}
