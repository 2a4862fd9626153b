/*
 * Concrete InquiryCountDatabase holding one table, InquiryNumber, with the same open, create,
 * validate, clear and DAO flow as the larger database class. The CREATE statement, the column map
 * in validateMigration and the tracker's table list all describe that one table and must change
 * together. The identity hash written at creation must match the first hash passed to
 * RoomOpenHelper.
 */
package com.lannevan.cf_doctorapp.db.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lannevan.cf_doctorapp.db.dao.InquiryCountDao;
import com.lannevan.cf_doctorapp.db.dao.InquiryCountDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class InquiryCountDatabase_Impl extends InquiryCountDatabase {
  private volatile InquiryCountDao _inquiryCountDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // ReadNumber is NOT NULL and is validated with notNull true, while SessionId and
        // LastContent may hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InquiryNumber` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SessionId` TEXT, `ReadNumber` INTEGER NOT NULL, `LastContent` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b9c7c0e5c071bca3e363c3948c20bafa\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only InquiryNumber; the master table with the stored hash stays.
        _db.execSQL("DROP TABLE IF EXISTS `InquiryNumber`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database and starts change tracking before any builder callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected layout: id is primary-key column 1, and the other three columns are not part of
        // the key. A mismatch with the file throws and shows both layouts.
        final HashMap<String, TableInfo.Column> _columnsInquiryNumber = new HashMap<String, TableInfo.Column>(4);
        _columnsInquiryNumber.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsInquiryNumber.put("SessionId", new TableInfo.Column("SessionId", "TEXT", false, 0));
        _columnsInquiryNumber.put("ReadNumber", new TableInfo.Column("ReadNumber", "INTEGER", true, 0));
        _columnsInquiryNumber.put("LastContent", new TableInfo.Column("LastContent", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInquiryNumber = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInquiryNumber = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInquiryNumber = new TableInfo("InquiryNumber", _columnsInquiryNumber, _foreignKeysInquiryNumber, _indicesInquiryNumber);
        final TableInfo _existingInquiryNumber = TableInfo.read(_db, "InquiryNumber");
        if (! _infoInquiryNumber.equals(_existingInquiryNumber)) {
          throw new IllegalStateException("Migration didn't properly handle InquiryNumber(com.lannevan.cf_doctorapp.db.bean.InquiryNumber).\n"
                  + " Expected:\n" + _infoInquiryNumber + "\n"
                  + " Found:\n" + _existingInquiryNumber);
        }
      }
    }, "b9c7c0e5c071bca3e363c3948c20bafa", "8599439d71b8796842af9f78e23ad2fa");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the configuration's factory and opens the file under
    // configuration.name with the callback above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "InquiryNumber");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction that endTransaction commits only if
      // setTransactionSuccessful was reached. A checkpoint follows, then VACUUM when no enclosing
      // transaction remains.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `InquiryNumber`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Built once under the database's lock and cached in a volatile field, so later calls skip
   * locking.
   */
  @Override
  public InquiryCountDao getInquiryCountDao() {
    if (_inquiryCountDao != null) {
      return _inquiryCountDao;
    } else {
      synchronized(this) {
        if(_inquiryCountDao == null) {
          _inquiryCountDao = new InquiryCountDao_Impl(this);
        }
        return _inquiryCountDao;
      }
    }
  }
}
