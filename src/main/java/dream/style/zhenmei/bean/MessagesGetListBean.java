/*
 * Holds a page of messages: NullBean receives a DataBean whose list holds ListBean entries with
 * int type codes, a long expire time and String text fields. The bean only stores and returns
 * values; grouping or reading the type codes happens outside it.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.util.List;

public class MessagesGetListBean extends NullBean<MessagesGetListBean.DataBean> {
    public MessagesGetListBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        /**
         * Null until set; the getter returns the stored list itself.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One message; unset ints read 0 and unset Strings read null.
         */
        public static class ListBean {
            private int id;
            /**
             * type, sec_type and tag_id are plain ints with no range checks, so any value,
             * including 0 from an absent field, is kept.
             */
            private int type;
            private int sec_type;
            private int tag_id;
            /**
             * The only long field, so it holds values past int range; its unit is not fixed by
             * this class.
             */
            private long expire_time;
            private String title;
            private String message;
            private String pic;
            private String head_pic;
            private String nickname;
            /**
             * A String, unlike expire_time, so comparing it with expire_time needs parsing first.
             */
            private String add_time;
            /**
             * Kept as one raw String; no parsing of its contents happens here.
             */
            private String extra;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getSec_type() {
                return sec_type;
            }

            public void setSec_type(int sec_type) {
                this.sec_type = sec_type;
            }

            public int getTag_id() {
                return tag_id;
            }

            public void setTag_id(int tag_id) {
                this.tag_id = tag_id;
            }

            public long getExpire_time() {
                return expire_time;
            }

            public void setExpire_time(long expire_time) {
                this.expire_time = expire_time;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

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

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getExtra() {
                return extra;
            }

            public void setExtra(String extra) {
                this.extra = extra;
            }
        }
    }
}
