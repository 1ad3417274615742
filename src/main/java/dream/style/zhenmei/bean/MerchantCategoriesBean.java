/*
 * Holds a category tree whose payload is a list rather than a wrapper object: each top-level
 * DataBean has a list of ListBeanX groups, and each group has a list of ListBean leaves with id,
 * name and picture. The top level also carries a mutable checked flag beside the received values.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.util.List;

/**
 * Unlike most beans in this package the NullBean payload is a List of DataBean directly, so
 * callers index into data without an intermediate getList.
 */
public class MerchantCategoriesBean extends NullBean<List<MerchantCategoriesBean.DataBean>> {
    public MerchantCategoriesBean(int status, String msg, List<DataBean> data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private int id;
        private String name;
        /**
         * Defaults to false and is changed only through setChecked; nothing here keeps at most one
         * entry checked.
         */
        private boolean checked;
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

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * Middle level of the tree; it has no id of its own, only parentId, name and the leaf
         * list.
         */
        public static class ListBeanX {
            /**
             * Nothing in this class checks that it matches the id of the DataBean that holds it.
             */
            private int parentId;
            private String name;
            private List<ListBean> list;

            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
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

            /**
             * Leaf level; fields stay at 0 or null until set.
             */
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
