/*
 * Stores and reads InquiryNumber rows, each holding a session id, an int read count and a
 * last-content string under an int id, through the Room database passed to the constructor. The
 * constructor builds one insert adapter, one delete adapter, one update adapter and two shared
 * delete statements, and the write methods reuse them. Each write method wraps its work in a
 * transaction that commits only if no exception escapes. The two read methods bind into a pooled
 * RoomSQLiteQuery, map cursor rows onto the three-argument constructor plus setId, and close the
 * cursor and release the query in finally blocks.
 */
package com.lannevan.cf_doctorapp.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannevan.cf_doctorapp.db.bean.InquiryNumber;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class InquiryCountDao_Impl implements InquiryCountDao {
  /**
   * Database that every adapter, shared statement and query in this class runs against; its
   * transactions frame each write method.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfInquiryNumber;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfInquiryNumber;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfInquiryNumber;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInquiryNumber;

  private final SharedSQLiteStatement __preparedStmtOfDeleteInquiryNumberBySessionId;

  public InquiryCountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInquiryNumber = new EntityInsertionAdapter<InquiryNumber>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns a fresh key, e.g. a bean with id 0
        // gets the next free rowid while id 7 is stored as 7; OR ABORT makes a duplicate id throw,
        // which skips setTransactionSuccessful.
        return "INSERT OR ABORT INTO `InquiryNumber`(`id`,`SessionId`,`ReadNumber`,`LastContent`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InquiryNumber value) {
        // Parameter positions must follow the column order in createQuery; a null string goes
        // through bindNull so the column holds SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getSessionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSessionId());
        }
        stmt.bindLong(3, value.getReadNumber());
        if (value.getLastContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastContent());
        }
      }
    };
    this.__deletionAdapterOfInquiryNumber = new EntityDeletionOrUpdateAdapter<InquiryNumber>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on the primary key only, so the other fields of a passed bean do not
        // affect which row is removed.
        return "DELETE FROM `InquiryNumber` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InquiryNumber value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfInquiryNumber = new EntityDeletionOrUpdateAdapter<InquiryNumber>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, as the SET value and as the WHERE match, so the row keeps its
        // key; a bean whose id matches no row changes nothing.
        return "UPDATE OR ABORT `InquiryNumber` SET `id` = ?,`SessionId` = ?,`ReadNumber` = ?,`LastContent` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InquiryNumber value) {
        stmt.bindLong(1, value.getId());
        if (value.getSessionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSessionId());
        }
        stmt.bindLong(3, value.getReadNumber());
        if (value.getLastContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastContent());
        }
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllInquiryNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM InquiryNumber";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInquiryNumberBySessionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM InquiryNumber where sessionId =? ";
        return _query;
      }
    };
  }

  @Override
  public void insertInquiryNumber(InquiryNumber... histories) {
    // All beans in the varargs array go into this one transaction, so a failure on any of them
    // rolls back those already inserted.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInquiryNumber.insert(histories);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached and otherwise rolls
      // back, while the exception still reaches the caller.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteInquiryNumber(InquiryNumber... histories) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfInquiryNumber.handleMultiple(histories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updataInquiryNumber(InquiryNumber... histories) {
    __db.beginTransaction();
    try {
      __updateAdapterOfInquiryNumber.handleMultiple(histories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllInquiryNumber() {
    // The shared statement is acquired before the transaction and released after endTransaction
    // inside finally, so it is handed back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInquiryNumber.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllInquiryNumber.release(_stmt);
    }
  }

  @Override
  public void deleteInquiryNumberBySessionId(String sessionId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInquiryNumberBySessionId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null sessionId is bound as SQL NULL, and a comparison with NULL is never true, so such a
      // call deletes no rows.
      if (sessionId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, sessionId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteInquiryNumberBySessionId.release(_stmt);
    }
  }

  @Override
  public List<InquiryNumber> getAllInquiryNumber() {
    // SQLite matches the lowercase sessionId here against the SessionId column because identifiers
    // are case-insensitive.
    final String _sql = "SELECT * FROM InquiryNumber ORDER BY sessionId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so a schema
      // that drifts from these names fails here.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSessionId = _cursor.getColumnIndexOrThrow("SessionId");
      final int _cursorIndexOfReadNumber = _cursor.getColumnIndexOrThrow("ReadNumber");
      final int _cursorIndexOfLastContent = _cursor.getColumnIndexOrThrow("LastContent");
      // An empty table gives an empty list, never null.
      final List<InquiryNumber> _result = new ArrayList<InquiryNumber>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InquiryNumber _item;
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final int _tmpReadNumber;
        _tmpReadNumber = _cursor.getInt(_cursorIndexOfReadNumber);
        final String _tmpLastContent;
        _tmpLastContent = _cursor.getString(_cursorIndexOfLastContent);
        _item = new InquiryNumber(_tmpSessionId,_tmpReadNumber,_tmpLastContent);
        // The id is set after construction because the constructor takes only the three data
        // fields.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public InquiryNumber getInquiryNumber(String sessionId) {
    final String _sql = "SELECT * FROM InquiryNumber where sessionId =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSessionId = _cursor.getColumnIndexOrThrow("SessionId");
      final int _cursorIndexOfReadNumber = _cursor.getColumnIndexOrThrow("ReadNumber");
      final int _cursorIndexOfLastContent = _cursor.getColumnIndexOrThrow("LastContent");
      final InquiryNumber _result;
      // Only the first matching row is read; other rows with the same sessionId are ignored, and
      // no match returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final int _tmpReadNumber;
        _tmpReadNumber = _cursor.getInt(_cursorIndexOfReadNumber);
        final String _tmpLastContent;
        _tmpLastContent = _cursor.getString(_cursorIndexOfLastContent);
        _result = new InquiryNumber(_tmpSessionId,_tmpReadNumber,_tmpLastContent);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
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
