/*
 * Holds a page of collected goods: NullBean receives a DataBean whose list entries carry product
 * id, name, image and price as received, plus a choose flag that only setChoose changes.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.util.List;

public class MyCollectGoodsBean extends NullBean<MyCollectGoodsBean.DataBean> {
    public MyCollectGoodsBean(int status, String msg, DataBean data) {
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
            /**
             * An int, so it reads 0 until set.
             */
            private int product_id;
            private String name;
            private String image;
            private String price;
            /**
             * Defaults to false; nothing here limits how many entries are chosen or clears the
             * flag when the list is set again.
             */
            private boolean choose;

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }
        }
    }
}
