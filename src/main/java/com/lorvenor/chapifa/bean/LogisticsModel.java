/*
 * Holds a logistics tracking reply as three nested holders, LogisticsModel to DataBean to
 * ExpressBean, so a reader reaches the step list through getData().getExpress().getTraces(). Every
 * accessor is a plain field read or write with no checks. Any level that was never set stays null,
 * so each level needs its own null check before the next call.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Logistics tracking reply; data.express.Traces holds the tracking steps.
 */
public class LogisticsModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ExpressBean express;

        public ExpressBean getExpress() {
            return express;
        }

        public void setExpress(ExpressBean express) {
            this.express = express;
        }

        public static class ExpressBean {
            private List<TracesBean> Traces;

            public List<TracesBean> getTraces() {
                return Traces;
            }

            public void setTraces(List<TracesBean> Traces) {
                this.Traces = Traces;
            }

            /**
             * One tracking step: time ("yyyy-MM-dd HH:mm:ss") and station text.
             */
            public static class TracesBean {
                /**
                 * Kept as a String, so ordering the steps or doing date arithmetic needs the
                 * caller to parse it first.
                 */
                private String AcceptTime;
                private String AcceptStation;

                public String getAcceptTime() {
                    return AcceptTime;
                }

                public void setAcceptTime(String AcceptTime) {
                    this.AcceptTime = AcceptTime;
                }

                public String getAcceptStation() {
                    return AcceptStation;
                }

                public void setAcceptStation(String AcceptStation) {
                    this.AcceptStation = AcceptStation;
                }
            }
        }
    }
}
