/*
 * Holds a page of video entries. DataBean wraps a list of ListBean, and each entry has an id, a
 * like flag and count, an image, a video, share text and its own list of linked products. The
 * outer class forwards status, message and payload to NullBean, and each nested level is a plain
 * holder. Reading a product therefore means walking data, then list, then product_list, with a
 * null check at each list.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.util.List;

public class VideoListBean extends NullBean<VideoListBean.DataBean> {
    public VideoListBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private int id;
            /**
             * isLike is an int rather than a boolean. Its values are not restricted here, and an
             * unset one reads as 0.
             */
            private int isLike;
            /**
             * like_num is not tied to isLike in this class, so code that toggles a like must
             * update both fields itself.
             */
            private int like_num;
            private String image;
            private String video;
            private String share_title;
            private String share_synopsis;
            /**
             * Null until set, so callers should handle both null and an empty list for an entry
             * with no linked products.
             */
            private List<ProductListBean> product_list;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIsLike() {
                return isLike;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public int getLike_num() {
                return like_num;
            }

            public void setLike_num(int like_num) {
                this.like_num = like_num;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public String getShare_synopsis() {
                return share_synopsis;
            }

            public void setShare_synopsis(String share_synopsis) {
                this.share_synopsis = share_synopsis;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            /**
             * Each linked product has an int id, which reads 0 when unset, and keeps price and pv
             * as unparsed text.
             */
            public static class ProductListBean {
                private int id;
                private String product_name;
                private String image;
                private String price;
                private String pv;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getProduct_name() {
                    return product_name;
                }

                public void setProduct_name(String product_name) {
                    this.product_name = product_name;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getPv() {
                    return pv;
                }

                public void setPv(String pv) {
                    this.pv = pv;
                }
            }
        }
    }
}
