/*
 * Keeps a per-session counter in a Room database: one lazily created singleton opens the database
 * once and every method reads or writes rows through its DAO. Failures never escape; they become 0
 * or false.
 */
package com.lannevan.cf_doctorapp.db;

import androidx.room.Room;

import com.lannevan.cf_doctorapp.base.Mapplication;
import com.lannevan.cf_doctorapp.db.bean.InquiryNumber;
import com.lannevan.cf_doctorapp.db.dao.InquiryCountDao;
import com.lannevan.cf_doctorapp.db.database.InquiryCountDatabase;
import com.lannevan.cf_doctorapp.im.bean.ChatImDateBean;

public class InquiryCountUtils {
    InquiryCountDatabase inquiryCountDatabase;
    InquiryCountDao Dao;
    private InquiryCountUtils(){
        // allowMainThreadQueries lets the DAO calls below run on the UI thread instead of
        // throwing.
        inquiryCountDatabase = Room.databaseBuilder(Mapplication.getInstance(), InquiryCountDatabase.class, "inquiry_database")
                .allowMainThreadQueries()
                .build();
        Dao = inquiryCountDatabase.getInquiryCountDao();
    }

    /**
     * volatile so the double-checked locking publishes the fully built object, database and DAO
     * included.
     */
    private volatile static InquiryCountUtils instance;

    public static InquiryCountUtils getInstance() {
        if (instance==null){
            synchronized (InquiryCountUtils.class) {
                if (instance==null) {
                    instance = new InquiryCountUtils();
                }
            }
        }
        return instance;
    }
    /**
     * 获取会话的咨询计数，查询失败时返回 0
     */
    public int getInquiryCountBySessionId(String sessionId){
        try {
           // A session with no row makes getInquiryNumber return null here, and the resulting
           // exception is caught, so a missing session also yields 0.
           return Dao.getInquiryNumber(sessionId).getReadNumber();
        } catch (Exception e) {
            return 0;
        }
    }

    public boolean updateInquiryCount(ChatImDateBean bean){
        try {
            // Read, add one, write back: a row holding 3 becomes 4; a missing row is inserted with
            // 1 and an empty third field. A null head ends in false.
            InquiryNumber inquiryNumber = Dao.getInquiryNumber(bean.getHead().getSessionId());
            if(inquiryNumber!=null){
                inquiryNumber.setReadNumber(inquiryNumber.getReadNumber()+1);
                Dao.updataInquiryNumber(inquiryNumber);
            }else{
                InquiryNumber inquiryNumber1 = new InquiryNumber(bean.getHead().getSessionId(), 1, "");
                Dao.insertInquiryNumber(inquiryNumber1);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 清除会话的咨询计数
     */
    public boolean clearInquiryCountNumberBySessionId(String sessionId){
        try {
            Dao.deleteInquiryNumberBySessionId(sessionId);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
