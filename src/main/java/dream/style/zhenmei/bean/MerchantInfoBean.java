/*
 * Holds a merchant profile response without extending NullBean: status, msg and data are its own
 * fields, and both it and the nested DataBean implement Serializable, so the whole object graph
 * can go through Java serialization.
 */
package dream.style.zhenmei.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure and adding
 * or removing fields changes it.
 */
public class MerchantInfoBean implements Serializable {
    /**
     * An int, so it reads 0 until set; this class attaches no meaning to particular values.
     */
    private int status;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must stay Serializable because the outer class holds it in a field that Java serialization
     * writes out.
     */
    public static class DataBean implements Serializable {
        private int id;
        /**
         * Stored as an int and only passed through; nothing here toggles it or keeps attention_num
         * in step with it.
         */
        private int isLike;
        private int attention_num;
        private String background_img;
        private String image;
        private String name;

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

        public int getAttention_num() {
            return attention_num;
        }

        public void setAttention_num(int attention_num) {
            this.attention_num = attention_num;
        }

        public String getBackground_img() {
            return background_img;
        }

        public void setBackground_img(String background_img) {
            this.background_img = background_img;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
