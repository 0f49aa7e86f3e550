/*
 * Stand-in for com.xiaomi.mipush.sdk.MiPushMessage (Xiaomi push SDK): a pushed message (its content is the
 * app's JSON), as handed to PushMessageReceiver.
 */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String content;
    private String topic;
    private String alias;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    @Override public String toString() {
        return "MiPushMessage{topic=" + topic + ", alias=" + alias + ", content=" + content + "}";
    }
}
