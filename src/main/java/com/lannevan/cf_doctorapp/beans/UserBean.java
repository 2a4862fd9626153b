package com.lannevan.cf_doctorapp.beans;

/**
 * Platform service settings (conBusinessConfig): DataServicePhoneBean carries the customer service phone
 * and whether doctors may enter interactive live streams ("close" turns it off).
 */
public class UserBean {

    /**
     * UserBean itself has no fields, so this nested type carries the settings.
     */
    public static class DataServicePhoneBean {

        private String my_frame_customer_phone;
        /**
         * Kept as text and compared with "close". It stays null when never set.
         */
        private String doctor_interactive_live_enter_status;

        public String getMy_frame_customer_phone() {
            return my_frame_customer_phone;
        }

        public void setMy_frame_customer_phone(String my_frame_customer_phone) {
            this.my_frame_customer_phone = my_frame_customer_phone;
        }

        public String getDoctor_interactive_live_enter_status() {
            return doctor_interactive_live_enter_status;
        }

        public void setDoctor_interactive_live_enter_status(String doctor_interactive_live_enter_status) {
            this.doctor_interactive_live_enter_status = doctor_interactive_live_enter_status;
        }
    }
}
