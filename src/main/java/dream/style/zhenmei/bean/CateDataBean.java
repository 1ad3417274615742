/*
 * Models a three-level category tree in a response. data is a list of top-level DataBean entries,
 * each with id, name, ad_pic, a checked flag and a list of ListBeanX groups. Each group has a
 * name, a parentId and a list of ListBean leaves with id, name and pic. The constructor passes
 * status, msg and the list to NullBean.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

import java.util.List;

public class CateDataBean extends NullBean<List<CateDataBean.DataBean>> {
    public CateDataBean(int status, String msg, List<DataBean> data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private int id;
        private String name;
        private String ad_pic;
        private List<ListBeanX> list;
        /**
         * checked is a mutable boolean on the top level only; it starts false, and nothing here
         * clears other entries when one is set, so keeping a single selection is up to callers.
         */
        private boolean checked;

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

        public String getAd_pic() {
            return ad_pic;
        }

        public void setAd_pic(String ad_pic) {
            this.ad_pic = ad_pic;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public static class ListBeanX {
            private String name;
            /**
             * parentId is a plain int that is not checked against any DataBean id; it reads 0 when
             * unset.
             */
            private int parentId;
            /**
             * Leaf list of this group; null until setList is called.
             */
            private List<ListBean> list;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {
                private int id;
                private String name;
                private String pic;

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

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }
            }
        }
    }
}
