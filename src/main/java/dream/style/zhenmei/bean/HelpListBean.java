/*
 * Holds a help-content response as a tree: status, msg and a list of DataBean nodes, each with id,
 * title, content and its own child list of DataBean. Java serialization writes the whole tree,
 * because both the outer class and DataBean are Serializable.
 */
package dream.style.zhenmei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Goes through Intent extras whole, so it keeps its own status, msg and data instead of extending NullBean.
 */
public class HelpListBean implements Serializable {
    private int status;
    private String msg;
    /**
     * Top level of the tree; it is null until set, as are child lists, so walkers check before
     * iterating.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String title;
        private String content;
        /**
         * Same type as the node itself, so nesting has no fixed depth; Java serialization of it
         * also needs the List implementation to be serializable, as ArrayList is.
         */
        private List<DataBean> child;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<DataBean> getChild() {
            return child;
        }

        public void setChild(List<DataBean> child) {
            this.child = child;
        }
    }
}
