/*
 * Implements ChatUserRelativeGroupDao on a RoomDatabase, mapping each call to SQLite work on the
 * UserRelativeGroupBean table with its seven columns. The constructor prepares insert, delete and
 * update adapters plus two shared delete statements, and the methods only reuse them. Every write
 * runs inside a transaction that is committed only if no exception escapes, so a failure midway
 * leaves the table as it was. The two reads borrow a pooled query, walk a cursor and rebuild beans
 * through the six-argument constructor followed by setId. All string columns, isShow and
 * isTeamShow included, are stored and read back as text.
 */
package com.lannevan.cf_doctorapp.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannevan.cf_doctorapp.db.bean.UserRelativeGroupBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatUserRelativeGroupDao_Impl implements ChatUserRelativeGroupDao {
  // Database shared by every adapter, statement and query in this class.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUserRelativeGroupBean;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserRelativeGroupBean;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserRelativeGroupBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChatUserRelativeGroup;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChatUserRelativeGroupByUserId;

  public ChatUserRelativeGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once so the seven-column INSERT is compiled a single time and reused across calls.
    this.__insertionAdapterOfUserRelativeGroupBean = new EntityInsertionAdapter<UserRelativeGroupBean>(__db) {
      @Override
      public String createQuery() {
        // nullif stores an id of 0 as SQL NULL while any other id, such as 12, is kept; OR ABORT
        // makes a constraint conflict throw rather than overwrite the existing row.
        return "INSERT OR ABORT INTO `UserRelativeGroupBean`(`id`,`userId`,`groupId`,`userPreName`,`type`,`isShow`,`isTeamShow`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserRelativeGroupBean value) {
        // Positions 1 to 7 match the INSERT column list; each string field that is null is bound
        // as SQL NULL instead.
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupId());
        }
        if (value.getUserPreName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserPreName());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getIsShow() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIsShow());
        }
        if (value.getIsTeamShow() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIsTeamShow());
        }
      }
    };
    this.__deletionAdapterOfUserRelativeGroupBean = new EntityDeletionOrUpdateAdapter<UserRelativeGroupBean>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only, so the bean's userId and groupId play no part in which row is
        // removed, and an unknown id removes nothing.
        return "DELETE FROM `UserRelativeGroupBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserRelativeGroupBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUserRelativeGroupBean = new EntityDeletionOrUpdateAdapter<UserRelativeGroupBean>(__db) {
      @Override
      public String createQuery() {
        // Finds the row by the eighth parameter and rewrites all seven columns from the bean; an
        // id with no row affects nothing and throws nothing.
        return "UPDATE OR ABORT `UserRelativeGroupBean` SET `id` = ?,`userId` = ?,`groupId` = ?,`userPreName` = ?,`type` = ?,`isShow` = ?,`isTeamShow` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserRelativeGroupBean value) {
        // Positions 1 to 7 follow the SET list in order, and position 8 below feeds the WHERE
        // clause.
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupId());
        }
        if (value.getUserPreName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserPreName());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getIsShow() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIsShow());
        }
        if (value.getIsTeamShow() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIsTeamShow());
        }
        // Same id as position 1, so updating never changes which id a row has.
        stmt.bindLong(8, value.getId());
      }
    };
    // Compiled once; each use must pair acquire with release so the statement can be reused.
    this.__preparedStmtOfDeleteAllChatUserRelativeGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM UserRelativeGroupBean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChatUserRelativeGroupByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM UserRelativeGroupBean where userId =? ";
        return _query;
      }
    };
  }

  @Override
  public void insertChatUserRelativeGroup(UserRelativeGroupBean... entity) {
    // Every bean is inserted in one transaction: a conflict on the third of four beans throws
    // before setTransactionSuccessful, and endTransaction rolls back the first two as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserRelativeGroupBean.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteChatUserRelativeGroup(UserRelativeGroupBean... entity) {
    __db.beginTransaction();
    try {
      // Issues the DELETE once per bean; the total of removed rows is discarded.
      __deletionAdapterOfUserRelativeGroupBean.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateChatUserRelativeGroup(UserRelativeGroupBean... entity) {
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per bean, and an exception on any of them rolls back the updates
      // already applied in this call.
      __updateAdapterOfUserRelativeGroupBean.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllChatUserRelativeGroup() {
    // Taken before beginTransaction and returned in finally after endTransaction, so the shared
    // statement is freed whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChatUserRelativeGroup.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllChatUserRelativeGroup.release(_stmt);
    }
  }

  @Override
  public void deleteChatUserRelativeGroupByUserId(String userId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChatUserRelativeGroupByUserId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null userId is bound as SQL NULL, and userId = NULL never holds in SQL, so nothing is
      // deleted; a real userId removes every row for that user regardless of group.
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChatUserRelativeGroupByUserId.release(_stmt);
    }
  }

  @Override
  public List<UserRelativeGroupBean> getAllChatUserRelativeGroup() {
    final String _sql = "SELECT * FROM UserRelativeGroupBean ORDER BY userId DESC";
    // Pooled query with no arguments, returned to the pool in finally after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop; a missing column makes
      // getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfUserPreName = _cursor.getColumnIndexOrThrow("userPreName");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfIsShow = _cursor.getColumnIndexOrThrow("isShow");
      final int _cursorIndexOfIsTeamShow = _cursor.getColumnIndexOrThrow("isTeamShow");
      // Capacity comes from the row count; no rows yields an empty list rather than null.
      final List<UserRelativeGroupBean> _result = new ArrayList<UserRelativeGroupBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserRelativeGroupBean _item;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        final String _tmpUserPreName;
        _tmpUserPreName = _cursor.getString(_cursorIndexOfUserPreName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpIsShow;
        _tmpIsShow = _cursor.getString(_cursorIndexOfIsShow);
        final String _tmpIsTeamShow;
        _tmpIsTeamShow = _cursor.getString(_cursorIndexOfIsTeamShow);
        // Rebuilt from the six data columns first, then given its id from the same row, so each
        // bean carries the key that delete and update match on.
        _item = new UserRelativeGroupBean(_tmpUserId,_tmpGroupId,_tmpUserPreName,_tmpType,_tmpIsShow,_tmpIsTeamShow);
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
  public UserRelativeGroupBean getChatUserRelativeGroupByUserId(String userId, String groupId) {
    final String _sql = "SELECT * FROM UserRelativeGroupBean where userId =? and groupId=?";
    // Two arguments are reserved: position 1 for userId and position 2 for groupId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Either argument being null binds SQL NULL, which never equals anything, so the lookup then
    // returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfUserPreName = _cursor.getColumnIndexOrThrow("userPreName");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfIsShow = _cursor.getColumnIndexOrThrow("isShow");
      final int _cursorIndexOfIsTeamShow = _cursor.getColumnIndexOrThrow("isTeamShow");
      final UserRelativeGroupBean _result;
      // Reads only the first matching row; the query has no ORDER BY, so which of several rows for
      // the same pair is returned is not fixed, and no match gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        final String _tmpUserPreName;
        _tmpUserPreName = _cursor.getString(_cursorIndexOfUserPreName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpIsShow;
        _tmpIsShow = _cursor.getString(_cursorIndexOfIsShow);
        final String _tmpIsTeamShow;
        _tmpIsTeamShow = _cursor.getString(_cursorIndexOfIsTeamShow);
        _result = new UserRelativeGroupBean(_tmpUserId,_tmpGroupId,_tmpUserPreName,_tmpType,_tmpIsShow,_tmpIsTeamShow);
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
