/*
 * Screen for editing or creating a wish folder. The folder, and optionally a default folder,
 * arrive in the Intent, and the title and description fields are filled from it. The title bar
 * holds a confirm button with a progress bar over it. Helper classes in the package use its
 * package-visible fields and methods to send add, update or delete broadcasts and to return the
 * folder through setResult.
 */
package com.valrabex.bt.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rentalor.util.DensityUtils;
import com.rentalor.util.StringUtils;
import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.ColorRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.EditBoxId;
import com.valrabex.bt.bean.pesonal.Folder;
import com.valrabex.bt.bean.pesonal.Product;
import com.valrabex.bt.config.AppState;
import com.valrabex.bt.dialog.DialogFactory;
import com.valrabex.bt.dialog.TextListDialog;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.bt.view.BantangFontText;

public class WishEditAct extends BtFragmentActivity implements View.OnClickListener{
	
	EditText titleEdit;
	EditText descEdit;
	TextView confirmButton;
	ProgressBar progressBar;
	
	Folder folder;
	private LinearLayout deleteLayout;
	/**
	 * Read by SubmitBoxCallback after a create to decide whether to open the move-products screen.
	 */
	boolean hasProducts;
	/**
	 * Optional; when present, onCreate requests its liked products and the create path passes it
	 * to the move screen.
	 */
	Folder defaultFolder;
	
	public static void start(Activity activity,Folder f,int requestCode){
		Intent intent = new Intent();
        intent.setClass(activity,WishEditAct.class);
        intent.putExtra("folder", f);
        activity.startActivityForResult(intent,requestCode);
	}
	
	/**
	 * Also passes the default folder, which turns on the product request in onCreate.
	 */
	public static void start(Activity activity,Folder f,int requestCode,Folder defaultFolder){
		Intent intent = new Intent();
        intent.setClass(activity,WishEditAct.class);
        intent.putExtra("folder", f);
        intent.putExtra("defaultFolder", defaultFolder);
        activity.startActivityForResult(intent,requestCode);
	}

	/**
	 * Starting from a Fragment delivers the result to that fragment's onActivityResult.
	 */
	public static void start(Fragment activity,Folder f,int requestCode){
		Intent intent = new Intent();
        intent.setClass(activity.getActivity(),WishEditAct.class);
        intent.putExtra("folder", f);
        activity.startActivityForResult(intent,requestCode);
	}

	/**
	 * Builds a new Folder from the reply instead of sending the activity's own. The box id becomes
	 * a String by concatenation and the count starts at "0".
	 */
	void sendAddFolderBroadcast(EditBoxId result){
		Folder f = new Folder();
		f.setBox_id(""+result.getBox_id());
		f.setTitle(result.getTitle());
		f.setCount("0");
		Intent intent = new Intent();
		intent.setAction("com.valrabex.bt.like.add.folder");
		intent.putExtra("folder",f);
		sendBroadcast(intent);
	}
	
	void updateConfirmState(CharSequence text){
		// An empty title disables confirm and greys its text; a length of one or more re-enables
		// it in white.
		if(text.length() <= 0){
			confirmButton.setTextColor(getResources().getColor(ColorRes.disabledText));
			confirmButton.setEnabled(false);
		}else{
			confirmButton.setTextColor(Color.WHITE);
			confirmButton.setEnabled(true);
		}
	}
	

	final void sendUpdateFolderBroadcast() {
		Intent intent = new Intent();
		intent.setAction("com.valrabex.bt.like.update.folder");
		intent.putExtra("folder", folder);
		sendBroadcast(intent);
	}
	
	/**
	 * Sets the same AppState.dataChanged flag that the create path sets, before broadcasting.
	 */
	private void sendDeleteFolderBroadcast(){
		AppState.dataChanged=true;
		Intent intent = new Intent();
		intent.setAction("com.valrabex.bt.like.del.folder");
		intent.putExtra("folder",folder);
		sendBroadcast(intent);
	}
	
	/**
	 * The result carries isDel=true with the folder, which sets it apart from an edit result,
	 * which carries "result" instead.
	 */
	final void deleteAndFinish() {
		Intent intent = getIntent();
		intent.putExtra("folder",folder);
		 intent.putExtra("isDel", true);
		setResult(Activity.RESULT_OK,intent);
		sendDeleteFolderBroadcast();
		finish();
	}
	
	@Override
	protected void initData() {
		folder = (Folder)getIntent().getSerializableExtra("folder");
	}
	
	@Override
	protected void initTitleView(){
		FontManager.applyTypeface(addTitleMiddleTextView("编辑心愿单"));
		
		FrameLayout fl = new FrameLayout(this);
        confirmButton = new BantangFontText(this);
        confirmButton.setGravity(Gravity.CENTER);
        confirmButton.setText("确认");
        // The button is 60x45 dp. The 26 dp progress bar shares the FrameLayout with a 17/10 dp
        // margin, because (60−26)/2 = 17 and (45−26)/2 ≈ 10 centre it over the button.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(DensityUtils.dp2px(60.0F),DensityUtils.dp2px(45.0F));
        confirmButton.setLayoutParams(lp);
        fl.addView(confirmButton);
        addTitleRightView(fl);
        
        progressBar = new ProgressBar(this);
        FrameLayout.LayoutParams progLP = new FrameLayout.LayoutParams(DensityUtils.dp2px(26.0F),DensityUtils.dp2px(26.0F));
        progLP.setMargins(DensityUtils.dp2px(17.0F), DensityUtils.dp2px(10.0F), 0, 0);
        progressBar.setLayoutParams(progLP);
        fl.addView(progressBar);
        // Stays hidden until a submit; SubmitBoxCallback.onTaskFailed hides it again and shows the
        // button.
        progressBar.setVisibility(View.INVISIBLE);
        
        confirmButton.setOnClickListener(new PublishClickListener(this));
	}
	
	@Override
	protected void initContentView() {
		titleEdit = (EditText)findViewById(ViewIds.wishTitle);
		descEdit = (EditText)findViewById(ViewIds.wishDesc);
		deleteLayout = (LinearLayout) findViewById(ViewIds.wishDelete);
		deleteLayout.setOnClickListener(this);
		titleEdit.addTextChangedListener(new TitleTextWatcher(this)); //设置标题字数按键监听
		if(folder!=null){
			if(!StringUtils.isEmpty(folder.getTitle())){
				titleEdit.setText(folder.getTitle());
			}
			if(!StringUtils.isEmpty(folder.getDesc())){
				descEdit.setText(folder.getDesc());			
			}
		}
		// A folder with no box id has not been created yet, so the delete row is hidden.
		if (StringUtils.isEmpty(folder.getBox_id())) {
			deleteLayout.setVisibility(View.GONE);
		}
	}
	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.wishDelete) {
			// Offers to delete the folder with its products, move the products to the default
			// likes, or cancel; WishBoxChoiceListener handles the pick.
			String[] items = new String[]{"删除心愿单和单品","将单品移动至我的喜欢","取消" };
			trackEvent("click_DeleteBox");
			TextListDialog dialog = DialogFactory.createChoiceDialog(this, items);
			dialog.setItemClickListener(new WishBoxChoiceListener(this, dialog));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.actWishEdit);
		defaultFolder = (Folder)getIntent().getSerializableExtra("defaultFolder");
		
		if(defaultFolder!=null){
			User user = BtApp.getAppSettings().getUser();
			// Requests the default folder's liked products with the signed-in user's access token,
			// and ProductListCallback receives the reply.
			executeHttpTask(2, UserApi.likedCategoryList(defaultFolder.getBox_id(), "2", 0, 10, 1, user.getAccess_token(), "0"),new ProductListCallback(this, Product.class));
		}
		
		trackEvent("click_Edit_Box");
	}
}
