/*
 * Stores the ids of locally read topics in the topic table and marks lists of Topic beans as read
 * or unread. One lazily created instance is shared. Each public operation takes the TopicDao.class
 * lock and calls an Unlocked variant, which opens the database, runs its SQL and passes cursor and
 * database to closeAll in a finally block. Errors are printed and swallowed, so callers get an
 * empty set, false or an unchanged list rather than an exception.
 */
package com.valrabex.bt.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.rentalor.util.CollectionUtils;
import com.rentalor.util.StringUtils;
import com.valrabex.bt.bean.topic.Topic;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TopicDao extends CommonDbHelper {

    private static TopicDao instance;

    private TopicDao(Context context) {
        super(context);
    }

    /**
     * Synchronized so two threads cannot both create an instance; the Context from the first call
     * is kept and later arguments are ignored.
     */
    public static synchronized TopicDao getInstance(Context context) {
        if (null == instance) {
            instance = new TopicDao(context);
        }
        return instance;
    }

    /**
     * 获取话题列表已读话题id
     */
    private Set<String> queryReadTopicIds(SQLiteDatabase db, List<? extends Topic> list) {
        Set<String> set = new HashSet<String>();
        // The query runs only when the list has items, so buildTopicIdsQuery is never asked to
        // produce an empty IN ().
        if (!CollectionUtils.isEmpty(list)) {
            Cursor cursor = null;
            try {
                String sql = buildTopicIdsQuery(list);
                cursor = db.rawQuery(sql, new String[]{});
                while (cursor.moveToNext()) {
                    String topic_id = cursor.getString(0);
                    set.add(topic_id);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeCursor(cursor);
            }
        }
        return set;
    }

    /**
     * Each id is turned into a string and quoted with sqlEscapeString before joining, so ids 5 and
     * 9 give SELECT topic_id FROM topic WHERE topic_id in ('5','9').
     */
    private String buildTopicIdsQuery(List<? extends Topic> list) {
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT topic_id FROM topic WHERE topic_id in (");
        for (int i = 0; i < list.size(); i++) {
            Topic topic = list.get(i);
            if (i == list.size() - 1) {
                builder.append(DatabaseUtils.sqlEscapeString(String.valueOf(topic.getId())));
            } else {
                builder.append(DatabaseUtils.sqlEscapeString(String.valueOf(topic.getId())));
                builder.append(',');
            }
        }
        builder.append(')');
        return builder.toString();
    }

    /**
     * 填充已读话题id
     */
    public void fillLocalRead(List<? extends Topic> list) {
        synchronized (TopicDao.class) {
            fillLocalReadUnlocked(list);
        }
    }

    /**
     * 是否有相同的话题id
     */
    public boolean hasTopic(String id) {
        synchronized (TopicDao.class) {
            return hasTopicUnlocked(id);
        }
    }

    /**
     * 添加新的话题id
     */
    public boolean addTopic(String user_id, String id) {
        synchronized (TopicDao.class) {
            return addTopicUnlocked(user_id, id);
        }
    }

    public void fillLocalReadUnlocked(List<? extends Topic> list) {
        if (!CollectionUtils.isEmpty(list)) {
            SQLiteDatabase db = null;
            try {
                db = getDatabase();
                Set<String> set = queryReadTopicIds(db, list);
                for (int i = 0; i < list.size(); i++) {
                    Topic topic = list.get(i);
                    // A topic is marked read only if its id came back from the single IN query;
                    // ids not stored get false, which overwrites any earlier flag.
                    topic.setLocalRead(set.contains(topic.getId()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeAll(null, db);
            }
        }
    }

    public boolean hasTopicUnlocked(String id) {
        id = StringUtils.filterNull(id);
        SQLiteDatabase db = null;
        Cursor cursor = null;
        boolean result = false;
        try {
            db = getDatabase();
            cursor = db.rawQuery("SELECT * FROM topic WHERE topic_id = ?", new String[]{id});
            result = cursor.moveToFirst();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeAll(cursor, db);
        }
        return result;
    }

    public boolean addTopicUnlocked(String user_id, String id) {
        user_id = StringUtils.filterNull(user_id);
        id = StringUtils.filterNull(id);
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getDatabase();
            cursor = db.rawQuery("SELECT * FROM topic WHERE topic_id = ?", new String[]{id});
            // Inserts only when no row has this id, so the table keeps one row per topic id and an
            // existing row keeps its stored user_id.
            if (!cursor.moveToFirst()) {
                db.execSQL("INSERT INTO topic (topic_id, user_id) values (?,?)", new Object[]{id, user_id});
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            closeAll(cursor, db);
        }
        // Reached when the id was already stored, so true means the id is present after the call;
        // false comes only from an exception.
        return true;
    }
}
