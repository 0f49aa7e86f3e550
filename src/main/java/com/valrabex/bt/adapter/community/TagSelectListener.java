/*
 * Shows a post's tags by name in a TagGroup and maps a tapped name back to its tag id. bindTags
 * builds the names in tag order and installs a TagSelectListener that holds the full tag list.
 * onTagClick then forwards the id and name to the PostTagClickListener.
 */
package com.valrabex.bt.adapter.community;

import com.rentalor.view.OnTagClickListener;
import com.rentalor.view.TagGroup;
import com.valrabex.bt.bean.community.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子标签的点击: 按标签名找到标签, 交给 listener (帖子列表和帖子详情共用)
 */
public class TagSelectListener implements OnTagClickListener {

    final PostTagClickListener listener;
    /**
     * Raw list; onTagClick casts each element to Tag.
     */
    final List tags;

    TagSelectListener(PostTagClickListener listener, List tags) {
        this.listener = listener;
        this.tags = tags;
    }

    /**
     * 标签组显示帖子的标签, 点击交给 listener (为 null 时标签不可点)
     */
    public static void bindTags(TagGroup tagGroup, List<Tag> tags, PostTagClickListener listener) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < tags.size(); i++) {
            names.add(tags.get(i).getName());
        }
        tagGroup.setTags(names);
        tagGroup.setOnTagClickListener(listener == null ? null : new TagSelectListener(listener, tags));
    }

    @Override
    public void onTagClick(String name) {
        // If no tag has this name, the empty id is passed on; with duplicate names the first match
        // wins.
        String id = "";
        for (int t = 0; t < tags.size(); t++) {
            Tag tag = (Tag) tags.get(t);
            if (name.equals(tag.getName())) {
                id = tag.getId();
                break;
            }
        }
        listener.onTagClick(id, name);
    }
}
