/*
 * Holds a list reply in its own shape rather than the BaseResponse envelope. code sits at top
 * level beside data, and there is no msg field, so a reply's message is not kept.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * The shop activities list: data.ds holds the activities.
 */
public class ActivityProjectListModel {
    private int code;
    /**
     * Null until set, so a reply without data leaves it null and getData().getDs() then throws; a
     * caller must check it first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null, not an empty list, until set.
         */
        private List<DsBean> ds;

        public List<DsBean> getDs() {
            return ds;
        }

        public void setDs(List<DsBean> ds) {
            this.ds = ds;
        }

        /** One activity. */
        public static class DsBean {
            /**
             * ID and activityId are separate fields, and both default to 0 when unset.
             */
            private int ID;
            private int activityId;
            private String activityName;
            /**
             * Begin and end times are kept as the strings received, unparsed and not checked
             * against each other.
             */
            private String beginTime;
            private String endTime;
            private int procount;
            /**
             * Named as it stands, capitals and underscores included; the getter and setter keep
             * the same spelling.
             */
            private String M_Home_BG_Pic;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getActivityId() {
                return activityId;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public String getActivityName() {
                return activityName;
            }

            public void setActivityName(String activityName) {
                this.activityName = activityName;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getProcount() {
                return procount;
            }

            public void setProcount(int procount) {
                this.procount = procount;
            }

            public String getM_Home_BG_Pic() {
                return M_Home_BG_Pic;
            }

            public void setM_Home_BG_Pic(String M_Home_BG_Pic) {
                this.M_Home_BG_Pic = M_Home_BG_Pic;
            }
        }
    }
}
