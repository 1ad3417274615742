/*
 * Holds five string ids: a product, its category, its type, a third-party id and a word id. Each
 * has a plain getter and setter with no checks, so any field stays null until it is set, and
 * nothing here relates the ids to one another.
 */
package dream.style.zhenmei.main.activity_zone;

public class Url {

    private String product_id;
    private String product_cate_id;
    private String product_type_id;
    private String third_part_id;
    private String word_id;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_cate_id() {
        return product_cate_id;
    }

    public void setProduct_cate_id(String product_cate_id) {
        this.product_cate_id = product_cate_id;
    }

    public String getProduct_type_id() {
        return product_type_id;
    }

    public void setProduct_type_id(String product_type_id) {
        this.product_type_id = product_type_id;
    }

    public String getThird_part_id() {
        return third_part_id;
    }

    public void setThird_part_id(String third_part_id) {
        this.third_part_id = third_part_id;
    }

    public String getWord_id() {
        return word_id;
    }

    public void setWord_id(String word_id) {
        this.word_id = word_id;
    }
}
