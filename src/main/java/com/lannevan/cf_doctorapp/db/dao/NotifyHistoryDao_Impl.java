/*
 * Stores and reads NotifyHistoryBean rows (an id key and a notifyStr text column) through one
 * RoomDatabase. The constructor builds an insert adapter, delete and update adapters that match by
 * id, and two shared delete statements. Each write method runs its adapter or statement inside its
 * own transaction, so a batch commits whole or not at all. The two read methods run a pooled
 * query, copy cursor rows into new beans, and close the cursor and release the query in finally.
 */
package com.lannevan.cf_doctorapp.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannevan.cf_doctorapp.db.bean.NotifyHistoryBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class NotifyHistoryDao_Impl implements NotifyHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNotifyHistoryBean;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNotifyHistoryBean;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNotifyHistoryBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotifyHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNotifyHistory;

  public NotifyHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) sends an id of 0 as SQL NULL rather than the literal 0, so the table's key
    // definition decides the stored id for a bean whose id was never set. OR ABORT makes a key
    // clash throw, and the caller's transaction then ends without commit.
    this.__insertionAdapterOfNotifyHistoryBean = new EntityInsertionAdapter<NotifyHistoryBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `NotifyHistoryBean`(`id`,`notifyStr`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotifyHistoryBean value) {
        stmt.bindLong(1, value.getId());
        // bindString does not accept null, so a missing notifyStr is bound with bindNull and
        // stored as SQL NULL.
        if (value.getNotifyStr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNotifyStr());
        }
      }
    };
    this.__deletionAdapterOfNotifyHistoryBean = new EntityDeletionOrUpdateAdapter<NotifyHistoryBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NotifyHistoryBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotifyHistoryBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Rewrites both columns of the row whose id equals the bean's id. The same id is bound to SET
    // and WHERE, so the key never changes. A bean whose id matches no row changes nothing and
    // raises no error.
    this.__updateAdapterOfNotifyHistoryBean = new EntityDeletionOrUpdateAdapter<NotifyHistoryBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `NotifyHistoryBean` SET `id` = ?,`notifyStr` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotifyHistoryBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getNotifyStr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNotifyStr());
        }
        stmt.bindLong(3, value.getId());
      }
    };
    // A shared statement is compiled once and reused: acquire lends it out and release returns it.
    // Callers therefore release it in finally, even when execution throws.
    this.__preparedStmtOfDeleteAllNotifyHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM NotifyHistoryBean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNotifyHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM NotifyHistoryBean where id =? ";
        return _query;
      }
    };
  }

  @Override
  public void insertNotifyHistory(NotifyHistoryBean... data) {
    // setTransactionSuccessful runs only after every bean is inserted. If insert throws partway,
    // endTransaction rolls back the rows already written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotifyHistoryBean.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNotifyHistory(NotifyHistoryBean... data) {
    __db.beginTransaction();
    try {
      // Each bean is matched by id alone, notifyStr is ignored, and the count of deleted rows is
      // discarded.
      __deletionAdapterOfNotifyHistoryBean.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updataNotifyHistory(NotifyHistoryBean... data) {
    __db.beginTransaction();
    try {
      __updateAdapterOfNotifyHistoryBean.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllNotifyHistory() {
    // The statement is acquired before the transaction and released only after endTransaction,
    // whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotifyHistory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNotifyHistory.release(_stmt);
    }
  }

  /**
   * Overloads the bean-based delete and removes the row with this id directly. An id with no row
   * deletes nothing.
   */
  @Override
  public void deleteNotifyHistory(int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotifyHistory.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotifyHistory.release(_stmt);
    }
  }

  @Override
  public List<NotifyHistoryBean> getAllNotifyHistory() {
    // There is no ORDER BY, so list order is whatever SQLite yields. An empty table gives an empty
    // list, never null.
    final String _sql = "SELECT * FROM NotifyHistoryBean ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNotifyStr = _cursor.getColumnIndexOrThrow("notifyStr");
      final List<NotifyHistoryBean> _result = new ArrayList<NotifyHistoryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpNotifyStr;
        _tmpNotifyStr = _cursor.getString(_cursorIndexOfNotifyStr);
        // notifyStr goes through the constructor and id is set afterwards. A NULL notifyStr column
        // arrives as a null String.
        final NotifyHistoryBean _item = new NotifyHistoryBean(_tmpNotifyStr);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NotifyHistoryBean getNotifyHistory(int id) {
    final String _sql = "SELECT * FROM NotifyHistoryBean where id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNotifyStr = _cursor.getColumnIndexOrThrow("notifyStr");
      final NotifyHistoryBean _result;
      // Only the first matching row is read. No match returns null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        final String _tmpNotifyStr;
        _tmpNotifyStr = _cursor.getString(_cursorIndexOfNotifyStr);
        _result = new NotifyHistoryBean(_tmpNotifyStr);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
