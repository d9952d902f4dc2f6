/*
 * Models a three-level tree: DataBean provinces hold ListBeanX cities, which hold ListBean
 * districts, and every node carries an int id and a name. Nothing here indexes the tree, so
 * finding a node means walking the nested lists. For example,
 * getData().get(0).getList().get(0).getList() yields the districts of the first city of the first
 * province.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * The region tree (provinces, their cities and districts) read from the bundled region file.
 */
public class CityModel {
    /**
     * Null when never set, and each nested list below can be null in the same way, so a walk must
     * check every level.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** A province. */
    public static class DataBean {
        /**
         * A primitive int, so a node whose id was never set reads 0.
         */
        private int id;
        private String name;
        private List<ListBeanX> list;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /** A city. */
        public static class ListBeanX {
            private int id;
            private String name;
            /**
             * Has the same field name, list, as the province level but holds the next level down,
             * the ListBean districts.
             */
            private List<ListBean> list;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /** A district. */
            public static class ListBean {
                /**
                 * The leaf of the tree: a district has no list of its own.
                 */
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
