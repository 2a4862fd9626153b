/*
 * Stores and reads UserMemberBean rows (an id key and five text columns) through one RoomDatabase.
 * The constructor prepares an insert adapter, delete and update adapters that match by id, and two
 * shared delete statements. Each write method runs in its own transaction and commits only if
 * every step succeeds. The read methods bind userId, run a pooled query, fill new beans through
 * setters, and close the cursor and release the query in finally. Lookups and deletes by userId
 * work on a different column than the entity update and delete, which use id.
 */
package com.lannevan.cf_doctorapp.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannevan.cf_doctorapp.db.bean.UserMemberBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UserMemberDao_Impl implements UserMemberDao {
  /**
   * Shared by all adapters and statements below; it also opens the transactions and read cursors.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUserMemberBean;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserMemberBean;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserMemberBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUserMember;

  private final SharedSQLiteStatement __preparedStmtOfDeleteIUserMemberByUserId;

  public UserMemberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserMemberBean = new EntityInsertionAdapter<UserMemberBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into SQL NULL, so the table's key definition chooses the
        // stored id. OR ABORT makes a constraint clash throw, which rolls back the caller's
        // transaction. Values are bound to positions 1 to 6 in the column order listed.
        return "INSERT OR ABORT INTO `UserMemberBean`(`id`,`userId`,`userName`,`userNickname`,`userUrl`,`platForm`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserMemberBean value) {
        stmt.bindLong(1, value.getId());
        // Each text field is checked for null because bindString rejects null; a null field is
        // stored as SQL NULL.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
        if (value.getUserNickname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserNickname());
        }
        if (value.getUserUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserUrl());
        }
        if (value.getPlatForm() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlatForm());
        }
      }
    };
    this.__deletionAdapterOfUserMemberBean = new EntityDeletionOrUpdateAdapter<UserMemberBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UserMemberBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserMemberBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUserMemberBean = new EntityDeletionOrUpdateAdapter<UserMemberBean>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is overwritten on the row whose id equals the bean's id. The
        // key never changes because positions 1 and 7 get the same id. userId can change here,
        // since it plays no part in matching.
        return "UPDATE OR ABORT `UserMemberBean` SET `id` = ?,`userId` = ?,`userName` = ?,`userNickname` = ?,`userUrl` = ?,`platForm` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserMemberBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
        if (value.getUserNickname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserNickname());
        }
        if (value.getUserUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserUrl());
        }
        if (value.getPlatForm() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlatForm());
        }
        // Position 7 feeds the WHERE clause. A bean whose id matches no row updates nothing and
        // raises no error.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllUserMember = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM UserMemberBean";
        return _query;
      }
    };
    // Removes every row whose userId equals the argument, however many there are.
    this.__preparedStmtOfDeleteIUserMemberByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM UserMemberBean where userId =? ";
        return _query;
      }
    };
  }

  @Override
  public void insertUserMember(UserMemberBean... data) {
    // If insert throws on any bean, setTransactionSuccessful is skipped and endTransaction rolls
    // back the beans already inserted. For example, inserting three beans where the second clashes
    // leaves none stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserMemberBean.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUserMember(UserMemberBean... data) {
    __db.beginTransaction();
    try {
      // Beans are matched by id only, other fields are ignored, and the deleted-row count is
      // discarded.
      __deletionAdapterOfUserMemberBean.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserMember(UserMemberBean... data) {
    __db.beginTransaction();
    try {
      __updateAdapterOfUserMemberBean.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllUserMember() {
    // Acquired before the transaction and returned in finally after endTransaction, so the shared
    // statement is released whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUserMember.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllUserMember.release(_stmt);
    }
  }

  @Override
  public void deleteIUserMemberByUserId(String userId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIUserMemberByUserId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null userId is bound as NULL, but SQL's userId = NULL is never true. A null argument
      // therefore deletes no rows, not even rows whose userId is NULL.
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteIUserMemberByUserId.release(_stmt);
    }
  }

  @Override
  public List<UserMemberBean> getAllUserMember() {
    // SQLite sorts NULL below any text, so with DESC the rows lacking a userId come last. An empty
    // table gives an empty list, never null.
    final String _sql = "SELECT * FROM UserMemberBean ORDER BY userId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name once, before the loop; a missing column throws before
      // any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfUserNickname = _cursor.getColumnIndexOrThrow("userNickname");
      final int _cursorIndexOfUserUrl = _cursor.getColumnIndexOrThrow("userUrl");
      final int _cursorIndexOfPlatForm = _cursor.getColumnIndexOrThrow("platForm");
      final List<UserMemberBean> _result = new ArrayList<UserMemberBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Each bean is built with the no-argument constructor and filled through setters; a NULL
        // column reads back as a null String.
        final UserMemberBean _item = new UserMemberBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpUserNickname;
        _tmpUserNickname = _cursor.getString(_cursorIndexOfUserNickname);
        _item.setUserNickname(_tmpUserNickname);
        final String _tmpUserUrl;
        _tmpUserUrl = _cursor.getString(_cursorIndexOfUserUrl);
        _item.setUserUrl(_tmpUserUrl);
        final String _tmpPlatForm;
        _tmpPlatForm = _cursor.getString(_cursorIndexOfPlatForm);
        _item.setPlatForm(_tmpPlatForm);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserMemberBean getUserMember(String userId) {
    final String _sql = "SELECT * FROM UserMemberBean where userId =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Same NULL rule as the delete: passing null matches no row, so the method returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfUserNickname = _cursor.getColumnIndexOrThrow("userNickname");
      final int _cursorIndexOfUserUrl = _cursor.getColumnIndexOrThrow("userUrl");
      final int _cursorIndexOfPlatForm = _cursor.getColumnIndexOrThrow("platForm");
      final UserMemberBean _result;
      // Only the first row is read. With no matching row the result is null, so callers must check
      // before use.
      if(_cursor.moveToFirst()) {
        _result = new UserMemberBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _result.setUserName(_tmpUserName);
        final String _tmpUserNickname;
        _tmpUserNickname = _cursor.getString(_cursorIndexOfUserNickname);
        _result.setUserNickname(_tmpUserNickname);
        final String _tmpUserUrl;
        _tmpUserUrl = _cursor.getString(_cursorIndexOfUserUrl);
        _result.setUserUrl(_tmpUserUrl);
        final String _tmpPlatForm;
        _tmpPlatForm = _cursor.getString(_cursorIndexOfPlatForm);
        _result.setPlatForm(_tmpPlatForm);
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
