/*
 * Shows a list of recommended apps supplied by the caller. start packs the list into the launch
 * intent, and onCreate makes a bare ListView the whole content. initData reads the list back and
 * binds it through a RecommendAdapter whose item clicks go to RecAppItemClickListener.
 */
package com.valrabex.bt.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.rentalor.activity.ExActivity;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.adapter.recommend.RecommendAdapter;
import com.valrabex.bt.bean.setting.Recommend;

import java.util.ArrayList;

public class RecAppAct extends ExActivity
{
    private ListView listView;
    RecommendAdapter adapter;

    public static void start(Activity activity, ArrayList<Recommend> recommends) {
        Intent intent = new Intent();
        intent.setClass(activity, RecAppAct.class);
        // The list travels as a Serializable extra under "recommends", the same key initData reads
        // back.
        intent.putExtra("recommends", recommends);
        activity.startActivity(intent);
    }

    @Override
    protected void initContentView()
    {
    }

    @Override
    protected void initData()
    {
        adapter = new RecommendAdapter();
        adapter.setOnItemViewClickListener(new RecAppItemClickListener(this));
        adapter.setData((ArrayList<Recommend>) getIntent().getSerializableExtra("recommends"));
        // listView is assigned in onCreate, so this must run after onCreate or it dereferences
        // null.
        listView.setAdapter(adapter);
    }

    @Override
    protected void initTitleView()
    {
        addTitleMiddleTextViewWithBack("推荐应用");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        listView = ViewUtils.createListView(this, 819);
        setContentView(listView);
    }
}
