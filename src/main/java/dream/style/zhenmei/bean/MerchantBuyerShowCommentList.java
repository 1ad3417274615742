/*
 * Holds one page of buyer-show comments: NullBean receives status, message and a DataBean whose
 * count and list sit side by side, with each list entry giving a commenter's picture, nickname,
 * text and time.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.util.List;

public class MerchantBuyerShowCommentList extends NullBean<MerchantBuyerShowCommentList.DataBean> {
    public MerchantBuyerShowCommentList(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        /**
         * A String that nothing here ties to the size of list, so the two can differ and callers
         * should not assume they match.
         */
        private String count;
        /**
         * Null until set; the getter returns the stored list itself.
         */
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String head_pic;
            private String nickname;
            private String content;
            /**
             * Stored as received, as a String; no parsing happens here.
             */
            private String add_time;

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }
        }
    }
}
