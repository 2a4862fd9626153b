/*
 * Plain holder for one order line, with a getter and setter per field and no checks.
 */
package com.lannevan.cf_doctorapp.mine.bean.financial;

/**
 * One order of the frozen / awaiting payment records.
 */
public class OrderListBean {
    private String title;
    private String code;
    /**
     * Price as a double; format it before showing.
     */
    private double price;
    /**
     * Creation time kept as received text.
     */
    private String createtime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
