/*
 * Drives a subject detail card. createView inflates the layout, looks up its views and sizes the
 * cover. updateSubject then fills the text, cover, author avatar and official badge, and hands the
 * ranking area to updateRanking. The first ranker gets its own avatar view, and later rankers form
 * a row of small avatars, as many as fit the screen width. The accepted subject is kept in a field
 * so that updateRankerAttention can later change follow state on its rankers in memory. createView
 * must run before the update methods, since they use the views it finds.
 */
package com.valrabex.bt.view.community;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.CollectionUtils;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.ViewUtils;
import com.rentalor.ui.ActivityViewController;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.community.Author;
import com.valrabex.bt.bean.community.Dynamic;
import com.valrabex.bt.bean.community.Subject;
import com.valrabex.bt.bean.community.square.ComUserRanker;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.loader.community.FollowUserAttrs;

import java.util.List;

// 话题详情排行榜
public class SubjectRankCard extends ActivityViewController implements Codes {

    private LinearLayout rankContainer;

    private FrameLayout rankLayout;

    private TextView countText;

    private TextView nicknameText;

    private TextView dateText;

    private TextView descText;

    private View officialBadge;

    private AsyncImageView coverImage;

    private AsyncImageView avatarImage;

    private AsyncImageView rankerAvatar;

    /**
     * Last subject accepted by updateSubject; null until then.
     */
    Subject subject;

    public SubjectRankCard(Activity activity) {
        super(activity);
    }

    /**
     * A null list hides the avatar row; otherwise the row is cleared and rebuilt, so repeated
     * calls don't stack avatars.
     */
    private void addRankAvatars(List<ComUserRanker> dataList) {
        if (dataList == null) {
            ViewUtils.hideView(rankContainer);
        } else {
            int availWidth = screenWidth - DensityUtils.dp2px(111);
            // Each avatar takes 38dp: 28dp wide plus a 10dp left margin. For example, an available
            // width of 380px at a density where 38dp is 38px gives 10, and a 6-item list then caps
            // count at 6.
            int initCount = (int)(availWidth / DensityUtils.dp2px(38));
            int count = initCount > dataList.size() ? dataList.size() : initCount;
            rankContainer.removeAllViews();
            // Starts at 1 because index 0 is shown in rankerAvatar by updateRanking, so a count of
            // 6 adds avatars for indices 1 to 5, and a count of 0 or 1 adds none.
            for(int i = 1; i < count; i++) {
                ComUserRanker user = dataList.get(i);
                AsyncImageView img = new AsyncImageView(getActivity());
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                img.setCircle(true);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtils.dp2px(28), DensityUtils.dp2px(28));
                lp.setMargins(DensityUtils.dp2px(10), 0, 0, 0);
                rankContainer.addView(img, lp);
                img.loadImage(user.getAvatar(), DrawableRes.default_avatar);
            }
        }
    }

    private void updateRanking(Subject subject) {
        // 有排名信息,展示排名区域
        if (subject.getDynamic() == null || CollectionUtils.isEmpty(subject.getDynamic().getRank_list())) {
            rankLayout.setVisibility(View.GONE);
        } else {
            rankLayout.setVisibility(View.VISIBLE);
            // The list is known to be non-empty here, so get(0) cannot go out of range.
            ComUserRanker ranker = subject.getDynamic().getRank_list().get(0);
            rankerAvatar.loadImage(ranker.getAvatar(), DrawableRes.default_avatar);
            // 添加其他排名人数
            addRankAvatars(subject.getDynamic().getRank_list());
        }
    }

    @Override
    protected View createView(Activity activity, Object... agr) {
        View view = activity.getLayoutInflater().inflate(LayoutIds.layout_subject_rank_card, null);

        {
            rankContainer = (LinearLayout) view.findViewById(ViewIds.ll_rank_avatars);
            rankLayout = (FrameLayout) view.findViewById(ViewIds.fl_rank);
            countText = (TextView) view.findViewById(ViewIds.tv_count);
            nicknameText = (TextView) view.findViewById(ViewIds.tv_nickname);
            dateText = (TextView) view.findViewById(ViewIds.tv_date);
            descText = (TextView) view.findViewById(ViewIds.tv_desc);
            officialBadge = (View) view.findViewById(ViewIds.iv_official);
            coverImage = (AsyncImageView) view.findViewById(ViewIds.aiv_cover);
            {
                // 调整封面图尺寸
                int height = (int) ((screenWidth - DensityUtils.dp2px(12)) * 0.4311111F);
                ViewGroup.LayoutParams lp = coverImage.getLayoutParams();
                // Height is the width minus 12dp times a fixed ratio: with screenWidth 1080 and
                // 12dp as 36px, (1080 - 36) * 0.4311111 truncates to 450.
                lp.height = height;
                lp.width = screenWidth;
                coverImage.setLayoutParams(lp);
            }
            avatarImage = (AsyncImageView) view.findViewById(ViewIds.aiv_avatar);
            avatarImage.setCircle(true);
            rankerAvatar = (AsyncImageView) view.findViewById(ViewIds.aiv_ranker);
            rankerAvatar.setCircle(true);
        }

        rankLayout.setOnClickListener(new RankListClickListener(this));
        return view;
    }

    public void updateSubject(Subject subject) {
        // Returns without touching the views or the stored subject when the subject, its author or
        // its dynamic data is missing.
        if (subject == null || subject.getAuthor() == null || subject.getDynamic() == null) {
            return;
        }
        // Stored before the views are filled, so updateRankerAttention edits the same object shown
        // here.
        this.subject = subject;
        Dynamic dynamic = subject.getDynamic();
        Author author = subject.getAuthor();
        countText.setText(String.format("%s人参加", dynamic == null ? "0" : dynamic.getPart_in_num()));
        nicknameText.setText(author == null ? "" : author.getNickname());
        dateText.setText(subject.getDatestr());
        descText.setText(subject.getDescription());
        coverImage.loadImage(subject.getPic2());
        if (author != null) {
            // Visibility is set in both branches because the card can be updated again with a
            // different author.
            if (author.checkOfficial()) {
                officialBadge.setVisibility(View.VISIBLE);
            } else {
                officialBadge.setVisibility(View.GONE);
            }
            avatarImage.loadImage(author.getAvatar(), DrawableRes.default_avatar);
        } else {
            avatarImage.loadImage("", DrawableRes.default_avatar);
            officialBadge.setVisibility(View.GONE);
        }
        updateRanking(subject);
    }

    // 关注变化时同步修改内存中的对象值
    public void updateRankerAttention(FollowUserAttrs attr) {
        // Returns quietly when there is no attribute change, no stored subject or no rankers.
        if (attr == null || subject == null || subject.getDynamic() == null || CollectionUtils.isEmpty(subject.getDynamic().getRank_list())) {
            return;
        }
        List<ComUserRanker> rankerList = subject.getDynamic().getRank_list();
        // Checks every entry instead of stopping at the first match, so all entries for one user
        // get the new follow type.
        for (int i = 0; i < rankerList.size(); i++) {
            ComUserRanker ranker = rankerList.get(i);
            if (ranker.getUser_id().equals(attr.getAttrUserId())) {
                ranker.setAttention_type(attr.getAttrFollowType());
            }
        }
    }

}
