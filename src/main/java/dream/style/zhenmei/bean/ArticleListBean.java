/*
 * Models a paged list grouped by day: data is a DataBean with a page count and a list of ListBeanX
 * groups, each naming a day and holding ListBean items of id, title and image. Reading an item
 * means going from data to the group to the item list, and every list may be null if it was never
 * set.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

import java.util.List;

public class ArticleListBean extends NullBean<ArticleListBean.DataBean> {
    public ArticleListBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        /**
         * pages sits beside the list and is not derived from it; it stays 0 unless set.
         */
        private int pages;
        private List<ListBeanX> list;

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        public static class ListBeanX {
            private String day;
            /**
             * Items for one day, held apart from the outer list, so a group with no items can have
             * a null list or an empty one.
             */
            private List<ListBean> list;

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {
                private int id;
                private String title;
                private String image;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }
            }
        }
    }
}
