/*
 * Declares a Room DAO with no methods, so it offers no database operations.
 */
package com.lannevan.cf_doctorapp.db.dao;

import androidx.room.Dao;

@Dao
public interface QueryDrugLocalDao {
}
