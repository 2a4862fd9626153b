/*
 * Holds sixteen int counters: four totals and twelve short-named counters grouped under them, each
 * with a plain getter and setter. Nothing is computed, so a total is never derived from the
 * counters in its group, and whoever fills the bean must set each one. Changing one field leaves
 * every other field unchanged. A counter that was never set reads as 0.
 */
package com.lannevan.cf_doctorapp.beans;

public class ConsultaCountBean {
    //数量统计  待回复
    private int replyCount;

    private int ydhf;
    private int yyhf;

    private int dhf;
    private int yhf;

    //进行中
    private int conductCount;
    private int dywc;
    private int sywc;

    //已完成
    private int completedCount;
    private int ddwc;
    private int sdwc;
    private int syqx;
    private int yywj;
    private int ywj;

    //已取消
    private int cancelledCount;
    /**
     * This is the only counter under the cancelled heading. Like the others, it is independent of
     * cancelledCount, so the two simply hold whatever values were set last.
     */
    private int dyqx;

    /**
     * Returns the total exactly as it was set; it is not the sum of the counters listed under it.
     */
    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getConductCount() {
        return conductCount;
    }

    public void setConductCount(int conductCount) {
        this.conductCount = conductCount;
    }

    public int getCompletedCount() {
        return completedCount;
    }

    public void setCompletedCount(int completedCount) {
        this.completedCount = completedCount;
    }

    public int getCancelledCount() {
        return cancelledCount;
    }

    public void setCancelledCount(int cancelledCount) {
        this.cancelledCount = cancelledCount;
    }

    public int getYdhf() {
        return ydhf;
    }

    public void setYdhf(int ydhf) {
        this.ydhf = ydhf;
    }

    public int getYyhf() {
        return yyhf;
    }

    public void setYyhf(int yyhf) {
        this.yyhf = yyhf;
    }

    public int getYywj() {
        return yywj;
    }

    public void setYywj(int yywj) {
        this.yywj = yywj;
    }

    public int getDhf() {
        return dhf;
    }

    public void setDhf(int dhf) {
        this.dhf = dhf;
    }

    public int getYhf() {
        return yhf;
    }

    public void setYhf(int yhf) {
        this.yhf = yhf;
    }

    public int getYwj() {
        return ywj;
    }

    public void setYwj(int ywj) {
        this.ywj = ywj;
    }

    public int getDdwc() {
        return ddwc;
    }

    public void setDdwc(int ddwc) {
        this.ddwc = ddwc;
    }

    public int getDywc() {
        return dywc;
    }

    public void setDywc(int dywc) {
        this.dywc = dywc;
    }

    public int getDyqx() {
        return dyqx;
    }

    public void setDyqx(int dyqx) {
        this.dyqx = dyqx;
    }

    public int getSdwc() {
        return sdwc;
    }

    public void setSdwc(int sdwc) {
        this.sdwc = sdwc;
    }

    public int getSywc() {
        return sywc;
    }

    public void setSywc(int sywc) {
        this.sywc = sywc;
    }

    public int getSyqx() {
        return syqx;
    }

    public void setSyqx(int syqx) {
        this.syqx = syqx;
    }
}
