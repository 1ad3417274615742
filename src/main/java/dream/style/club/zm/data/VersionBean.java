/*
 * Reply envelope whose data holds a level, an is_force flag, a content text and a url, all kept as
 * given with no checks.
 */
package dream.style.club.zm.data;

public class VersionBean extends NullBean<VersionBean.DataBean> {
    public VersionBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private int level;
        /**
         * An int flag rather than a boolean; this class gives its values no meaning, and callers
         * read them.
         */
        private int is_force;
        private String content;
        private String url;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getIs_force() {
            return is_force;
        }

        public void setIs_force(int is_force) {
            this.is_force = is_force;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
