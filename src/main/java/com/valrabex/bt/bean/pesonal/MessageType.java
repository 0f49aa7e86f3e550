package com.valrabex.bt.bean.pesonal;

public interface MessageType {
    
     String TYPE_SYSTEM = "1";//系统消息
     String TYPE_FANS = "2";//新增粉丝
     String TYPE_POST_REPLY = "3";//帖子评论
     String TYPE_POST_COMMENT = "4";//评论帖子
     String TYPE_POST_LIKE = "6";//赞
     String TYPE_POST_REWARD = "8"; //打赏
     String TYPE_POST_BADGE = "9"; //徽章
}
