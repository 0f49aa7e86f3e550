/*
 * Search result page for posts: it builds the paged search request with code "4", fills a
 * PostAdapter, and opens the post detail screen when a post is tapped.
 */
package com.valrabex.bt.activity.search.result;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.http.request.HttpRequest;
import com.valrabex.bt.activity.community.PostInfoAct;
import com.valrabex.bt.adapter.listing.PostAdapter;
import com.valrabex.bt.adapter.listing.PostClickListener;
import com.valrabex.bt.api.AppApi;
import com.valrabex.bt.bean.search.Post;

import java.util.List;

public class PostResultPageFra extends BaseResultPageFra<List<Post>>
        implements PostClickListener {

    private PostAdapter postAdapter;

    /**
     * Fragment.instantiate attaches the bundle as the fragment's arguments, which the framework
     * keeps when it recreates the fragment.
     */
    public static PostResultPageFra newInstance(Context context, String searchKey, int
            position) {
        Bundle args = new Bundle();
        args.putString("searchKey", searchKey);
        args.putInt("position", position);
        return (PostResultPageFra) Fragment.instantiate(context, PostResultPageFra.class
                .getName(), args);
    }

    @Override
    protected ExAdapter createAdapter() {
        postAdapter = new PostAdapter();
        postAdapter.setListener(this);
        return postAdapter;
    }

    @Override
    protected com.valrabex.lib.result.RequestSpec buildPageRequest(int pageId, int pageSize) {
        // A null key is replaced in the field itself, so later pages also send the empty string.
        if (searchKey == null) {
            searchKey = "";
        }
        HttpRequest aHttp = AppApi.searchList(searchKey, "4", pageId, pageSize);
        return new com.valrabex.lib.result.RequestSpec(aHttp, Post.class);
    }

    @Override
    protected com.valrabex.lib.result.RequestSpec buildRequest(Object... params) {
        // Params are ignored; the request always starts at the base class's first page and page
        // size.
        return buildPageRequest(getStartPage(), getPageSize());
    }

    @Override
    public void onItemViewClick(int position, View view) {

    }

    @Override
    public void onPostClick(View view, Post post) {
        PostInfoAct.start(getActivity(), post.getId());
        sendClickStat("4", post.getId(), "2");
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        getXListView().setAdapter(postAdapter);
    }
}
