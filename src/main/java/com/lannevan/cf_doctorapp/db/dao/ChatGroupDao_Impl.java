/*
 * Implements ChatGroupDao on a RoomDatabase by turning each interface call into SQLite work on the
 * ChatGroupBean table. The constructor builds the insert, delete and update adapters and two
 * shared delete statements once, and every later call reuses them. Write methods wrap their
 * statement in a transaction that commits only when no exception escapes, while the two queries
 * borrow a pooled query, read a cursor and rebuild beans from its columns. The positional indexes
 * in each bind must match the column lists in the matching createQuery, or values land in the
 * wrong columns.
 */
package com.lannevan.cf_doctorapp.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannevan.cf_doctorapp.db.bean.ChatGroupBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatGroupDao_Impl implements ChatGroupDao {
  // Database used by every method; all adapters and shared statements are bound to it in the
  // constructor.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfChatGroupBean;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfChatGroupBean;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfChatGroupBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChatGroup;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChatGroupByGroupId;

  public ChatGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once so the INSERT is compiled a single time and reused for every bean in later insert
    // calls.
    this.__insertionAdapterOfChatGroupBean = new EntityInsertionAdapter<ChatGroupBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into SQL NULL, so a bean with id 0 is stored without that 0
        // while id 7 stays 7; OR ABORT makes a constraint conflict throw instead of replacing the
        // row.
        return "INSERT OR ABORT INTO `ChatGroupBean`(`id`,`groupId`,`groupName`,`groupNumber`,`groupKeepTime`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatGroupBean value) {
        // Positions 1 to 5 follow the column order of the INSERT above; null strings go through
        // bindNull so they are stored as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getGroupId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupId());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        if (value.getGroupNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupNumber());
        }
        stmt.bindLong(5, value.getGroupKeepTime());
      }
    };
    this.__deletionAdapterOfChatGroupBean = new EntityDeletionOrUpdateAdapter<ChatGroupBean>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so a bean whose other fields differ from the stored row
        // still removes it, and a bean whose id is absent removes nothing.
        return "DELETE FROM `ChatGroupBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatGroupBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfChatGroupBean = new EntityDeletionOrUpdateAdapter<ChatGroupBean>(__db) {
      @Override
      public String createQuery() {
        // The row is located by the sixth parameter and every column, id included, is rewritten
        // from the bean; a bean whose id matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `ChatGroupBean` SET `id` = ?,`groupId` = ?,`groupName` = ?,`groupNumber` = ?,`groupKeepTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatGroupBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getGroupId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupId());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        if (value.getGroupNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupNumber());
        }
        stmt.bindLong(5, value.getGroupKeepTime());
        // Binds the same id as position 1, so an update never moves a row to a different id.
        stmt.bindLong(6, value.getId());
      }
    };
    // Compiled once and shared; each call must acquire it and hand it back with release.
    this.__preparedStmtOfDeleteAllChatGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM ChatGroupBean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChatGroupByGroupId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM ChatGroupBean where groupId =? ";
        return _query;
      }
    };
  }

  // All beans go in under one transaction: if any of them hits a constraint conflict, the
  // exception skips setTransactionSuccessful and endTransaction rolls back the earlier rows too,
  // so three beans where the second conflicts leave the table unchanged.
  @Override
  public void insertChatGroup(ChatGroupBean... entity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatGroupBean.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteChatGroup(ChatGroupBean... entity) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per bean; the count of removed rows it yields is not
      // kept.
      __deletionAdapterOfChatGroupBean.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateChatGroup(ChatGroupBean... entity) {
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per bean inside the same transaction, so a conflict on any bean
      // undoes the updates already made for the others.
      __updateAdapterOfChatGroupBean.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllChatGroup() {
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChatGroup.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllChatGroup.release(_stmt);
    }
  }

  @Override
  public void deleteChatGroupByGroupId(String groupId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChatGroupByGroupId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null groupId is bound as SQL NULL, and groupId = NULL is never true in SQL, so a null
      // argument deletes no rows.
      if (groupId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, groupId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChatGroupByGroupId.release(_stmt);
    }
  }

  @Override
  public List<ChatGroupBean> getAllChatGroup() {
    final String _sql = "SELECT * FROM ChatGroupBean   ORDER BY groupId DESC";
    // Pooled query with zero arguments; it goes back to the pool in finally together with the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once before the loop; getColumnIndexOrThrow throws if the
      // result lacks any of these columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfGroupNumber = _cursor.getColumnIndexOrThrow("groupNumber");
      final int _cursorIndexOfGroupKeepTime = _cursor.getColumnIndexOrThrow("groupKeepTime");
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<ChatGroupBean> _result = new ArrayList<ChatGroupBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatGroupBean _item;
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        final String _tmpGroupNumber;
        _tmpGroupNumber = _cursor.getString(_cursorIndexOfGroupNumber);
        final long _tmpGroupKeepTime;
        _tmpGroupKeepTime = _cursor.getLong(_cursorIndexOfGroupKeepTime);
        // The constructor takes the four data fields, and id is filled afterwards through setId
        // from the same row.
        _item = new ChatGroupBean(_tmpGroupId,_tmpGroupName,_tmpGroupNumber,_tmpGroupKeepTime);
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
  public ChatGroupBean getChatGroup(String groupId, long time) {
    // Keeps only rows whose groupKeepTime is at least time, so with time 1000 a row holding 1200
    // matches and one holding 900 does not.
    final String _sql = "SELECT * FROM ChatGroupBean where groupId =? and groupKeepTime>=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfGroupNumber = _cursor.getColumnIndexOrThrow("groupNumber");
      final int _cursorIndexOfGroupKeepTime = _cursor.getColumnIndexOrThrow("groupKeepTime");
      final ChatGroupBean _result;
      // Only the first matching row is read, and with no ORDER BY the query does not fix which of
      // several matches comes first; no match gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        final String _tmpGroupNumber;
        _tmpGroupNumber = _cursor.getString(_cursorIndexOfGroupNumber);
        final long _tmpGroupKeepTime;
        _tmpGroupKeepTime = _cursor.getLong(_cursorIndexOfGroupKeepTime);
        _result = new ChatGroupBean(_tmpGroupId,_tmpGroupName,_tmpGroupNumber,_tmpGroupKeepTime);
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
