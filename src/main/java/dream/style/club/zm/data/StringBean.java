/*
 * Reply envelope whose data holds a single text field, content.
 */
package dream.style.club.zm.data;

public class StringBean extends NullBean<StringBean.DataBean> {
    public StringBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
