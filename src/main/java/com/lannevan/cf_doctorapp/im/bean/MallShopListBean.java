/*
 * The outer class has no fields. It holds the nested types: DataBean for one good of a pharmacy,
 * and ComposeDrugsBean for each drug the good is made of.
 */
package com.lannevan.cf_doctorapp.im.bean;

import java.util.List;

/**
 * The goods of a pharmacy in the Chinese medicine mall; DataBean is one good (stock as a number string,
 * selectEd its selection state), ComposeDrugsBean one drug it is made of.
 */
public class MallShopListBean {

    public static class DataBean {

        private String id;
        private String goodsName;
        private String pic;
        private String price;
        /**
         * Stock is text, so it can be compared as a number only after parsing. A null or
         * non-numeric value cannot be parsed.
         */
        private String stock;
        /**
         * Each composed drug carries its own stock, separate from the good's own stock value.
         */
        private List<ComposeDrugsBean> composeDrugs;
        /**
         * Defaults to false, so goods arrive unselected.
         */
        private boolean selectEd;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public List<ComposeDrugsBean> getComposeDrugs() {
            return composeDrugs;
        }

        public void setComposeDrugs(List<ComposeDrugsBean> composeDrugs) {
            this.composeDrugs = composeDrugs;
        }

        public boolean isSelectEd() {
            return selectEd;
        }

        public void setSelectEd(boolean selectEd) {
            this.selectEd = selectEd;
        }

        public static class ComposeDrugsBean {

            /**
             * Stock is the only property kept for a composed drug, and it is text like the good's
             * stock.
             */
            private String stock;

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }
        }
    }
}
