package com.valrabex.bt.adapter.community;

import com.rentalor.adapter.ExViewHolder;
import com.valrabex.bt.bean.community.Comments;
import com.valrabex.bt.bean.community.post.PostInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区帖子列表(图片、标签、商品、最新评论)
 */
public class PostListAdapter extends CommunityAdapter<PostInfo> {

    PostActionListener listener;

    @Override
    protected ExViewHolder createViewHolder(int position) {
        return new PostItemHolder(this);
    }

    public void setPostActionListener(PostActionListener listener) {
        this.listener = listener;
    }

    private PostInfo findPost(String postId) {
        for (PostInfo post : getData()) {
            if (post != null && post.getId().equals(postId)) {
                return post;
            }
        }
        return null;
    }

    /**
     * 新评论加到对应帖子的评论最前面
     */
    public void addComment(Comments comment) {
        if (comment == null) {
            return;
        }
        PostInfo post = findPost(comment.getLocalTargetId());
        if (post != null) {
            List<Comments> comments = post.getComments();
            if (comments == null) {
                comments = new ArrayList<Comments>();
                post.setComments(comments);
            }
            comments.add(0, comment);
            post.setCommentsNum(1);
            notifyDataSetChanged();
        }
    }

    /**
     * 评论被删除, 从对应帖子中移除
     */
    public void removeComment(Comments comment) {
        if (comment == null) {
            return;
        }
        for (PostInfo post : getData()) {
            List<Comments> comments = post == null ? null : post.getComments();
            if (comments == null) {
                continue;
            }
            for (int i = 0; i < comments.size(); i++) {
                if (comment.getId().equals(comments.get(i).getId())) {
                    comments.remove(i);
                    post.setCommentsNum(-1);
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * 帖子(收藏/评论等)有变化, 替换列表中的同一帖子
     */
    public void updatePost(PostInfo item) {
        if (item == null) {
            return;
        }
        List<PostInfo> posts = getData();
        for (int i = 0; i < posts.size(); i++) {
            PostInfo post = posts.get(i);
            if (post != null && post.getId().equals(item.getId())) {
                posts.set(i, item);
                notifyDataSetChanged();
                return;
            }
        }
    }
}
