/*
 * Groups the activity figures attached to a topic: view, like, post, comment and praise counts as
 * strings, a ranking list, the users who liked it, the current user, and whether that user
 * commented or collected. Count fields start as "" and are filtered on set. The lists, part_in_num
 * and current_user start null, and their setters store the reference given.
 */
package com.valrabex.bt.bean.community;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.bean.community.square.ComUserRanker;

import java.io.Serializable;
import java.util.List;

/**
 * 动态类
 *
 */
public class Dynamic implements Serializable {
    /** 浏览数 */
    private String views = "";
    /** 人气 */
    private String likes ="";
    /** 帖子数 */
    private String posts = "";
    /** 评论数 */
    private String comments ="";
    private String praises = "";
    /** 排名 */
    private List<ComUserRanker> rank_list;
    /** 参与用户数 */
    private String part_in_num;
    /** 点赞用户ID */
    private List<String> likes_user_ids;
    /** 点赞用户 */
    private List<Author> likes_users;
    /** 当前用户 */
    private Author current_user;
    /** 当前用户是否评论 */
    private boolean is_comment;
    /** 当前用户是否收藏 */
    private boolean is_collect;


    /** 未实现 Cloneable，复制失败时返回 null */
    @Override
    public Dynamic clone (){
        // Starts null so the method still has a value to return when super.clone throws.
        Dynamic clone = null;
        try {
            clone = (Dynamic) super.clone();
        } catch (CloneNotSupportedException e) {
            // The failure is only printed to standard output and not rethrown, so execution
            // continues to the return.
            System.out.println (e.toString());
        }
        // Callers need a null check on this result before using the copy.
        return clone;
    }

    public String getComments() {
        return comments;
    }

    public Author getCurrent_user() {
        return current_user;
    }

    public String getLikes() {
        return likes;
    }

    public List<String> getLikes_user_ids() {
        return likes_user_ids;
    }

    public List<Author> getLikes_users() {
        return likes_users;
    }

    public String getPart_in_num() {
        return part_in_num;
    }

    public String getPosts() {
        return posts;
    }

    public String getPraises() {
        return praises;
    }

    public List<ComUserRanker> getRank_list() {
        return rank_list;
    }

    public String getViews() {
        return views;
    }

    /**
     * Returns false until setIs_collect(true) is called, since the field has no initializer.
     */
    public boolean is_collect() {
        return is_collect;
    }

    /**
     * Has the same default of false as is_collect until it is set.
     */
    public boolean is_comment() {
        return is_comment;
    }

    public void setComments(String comments) {
        this.comments = StringUtils.filterNull(comments);
    }

    public void setCurrent_user(Author author) {
        this.current_user = author;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    public void setIs_comment(boolean is_comment) {
        this.is_comment = is_comment;
    }

    public void setLikes(String likes) {
        this.likes = StringUtils.filterNull(likes);
    }

    public void setLikes_user_ids(List<String> likes_user_ids) {
        this.likes_user_ids = likes_user_ids;
    }

    public void setLikes_users(List<Author> likes_users) {
        this.likes_users = likes_users;
    }

    public void setPart_in_num(String part_in_num) {
        // Stored as given, so null stays null, unlike the filtered counters.
        this.part_in_num = part_in_num;
    }

    public void setPosts(String posts) {
        this.posts = StringUtils.filterNull(posts);
    }

    public void setPraises(String praises) {
        this.praises = StringUtils.filterNull(praises);
    }

    public void setRank_list(List<ComUserRanker> rank_list) {
        this.rank_list = rank_list;
    }

    public void setViews(String views) {
        this.views = StringUtils.filterNull(views);
    }
}
