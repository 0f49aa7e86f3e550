package com.valrabex.bt.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.valrabex.bt.activity.aframe.BtActivity;
import com.valrabex.bt.adapter.AuthorAdapter;
import com.valrabex.bt.bean.community.Author;
import com.valrabex.bt.helper.FontManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 喜欢某单品的用户列表（列表由调用方带入）
 */
public class PersonalLikeAct extends BtActivity {

    AuthorAdapter adapter;
    private ListView listView;

    public static void start(Activity activity, ArrayList<Author> likes) {
        Intent intent = new Intent();
        intent.setClass(activity, PersonalLikeAct.class);
        intent.putExtra("likes", likes);
        activity.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        adapter = new AuthorAdapter("");
        adapter.setData((List<Author>) getIntent().getSerializableExtra("likes"));
        adapter.setOnItemViewClickListener(new AuthorItemClickListener(this));
    }

    @Override
    protected void initTitleView() {
        FontManager.applyTypeface(addTitleMiddleTextViewWithBack("喜欢列表"));
    }

    @Override
    protected void initContentView() {
        listView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);
    }
}
