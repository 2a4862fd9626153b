package com.lannevan.cf_doctorapp.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import com.lannevan.cf_doctorapp.db.bean.InquiryNumber;
import com.lannevan.cf_doctorapp.db.dao.InquiryCountDao;
import com.lannevan.cf_doctorapp.db.database.InquiryCountDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InquiryCountDatabaseTest {
    @Test
    public void unreadCountIsStoredUpdatedAndClearedPerSession() {
        InquiryCountDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(),
                InquiryCountDatabase.class, "inquiry_database").allowMainThreadQueries().build();
        InquiryCountDao dao = db.getInquiryCountDao();
        dao.insertInquiryNumber(new InquiryNumber("s1", 1, ""));
        InquiryNumber row = dao.getInquiryNumber("s1");
        row.setReadNumber(row.getReadNumber() + 1);
        dao.updataInquiryNumber(row);
        assertEquals(2, dao.getInquiryNumber("s1").getReadNumber());
        assertNull(dao.getInquiryNumber("s2"));
        dao.deleteInquiryNumberBySessionId("s1");
        assertNull(dao.getInquiryNumber("s1"));
        db.close();
    }
}
